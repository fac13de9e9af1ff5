/*
 * Shows a paged, pull-to-refresh list of browse records from the common service. Each row shows
 * one listing with photo, title, layout, address, area, price and up to two traits, and tapping a
 * row opens the detail screen. The base fragment drives refresh and loadMore. loadMore sends the
 * request, wraps the returned list in a page object and reports success or failure back to the
 * base class. onCreateView binds the views and registers this fragment with
 * MyTracksActivity.MyTracksImp so that clear() can be called from there. onResume refreshes each
 * time the fragment returns, and onDestroyView releases the bindings made in onCreateView.
 */
package com.renratra.besthousec.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.activities.mine.MyTracksActivity;
import com.renratra.besthousec.activities.mine.MyTracksInterFace2;
import com.renratra.besthousec.bean.mine.MyTracksBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewFragment;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class FragmentTracksEsf extends RefreshRecycleViewFragment<MyTracksBean.InfoBean> implements MyTracksInterFace2 {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attention;
    }

    /**
     * Set in onCreateView and released in onDestroyView, which expects onCreateView to have run
     * first.
     */
    Unbinder unbinder;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registers this fragment as the MyTracksInterFace2 receiver, which is how clear() below
        // gets called.
        MyTracksActivity.MyTracksImp.setMyTracksInterFace2(this);
        return rootView;
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new AttentionAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page index 0, so the request starts at offset 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        sendRequest(CommonServiceFactory.getInstance()
                    .commonService()
                    .browseRecords(Config.user_id,2,Config.szImei,pageSize,pageIndex*pageSize),
                response -> {
                    MyTracksBean tResponse = response.data;
                    PageListDto<MyTracksBean.InfoBean> pageListDto = obtainPageListDto();
                    // When info is null, the page object from obtainPageListDto is passed on
                    // without this list; otherwise getInfo must return an ArrayList for the cast
                    // to hold.
                    if (tResponse.getInfo() != null) {
                        pageListDto.dataList = (ArrayList<MyTracksBean.InfoBean>) tResponse.getInfo();
                    }
                    // The list goes back through the base class so that it can update the adapter
                    // and paging state.
                    onLoadSuccess(pageListDto);
                }, e -> {
                    // The failure goes to the base class first, so its loading state ends before
                    // the toast is shown.
                    onLoadFailed(e);
                    // Only TaskException errors are cast and show their description. All others
                    // show the raw message.
                    if(e instanceof TaskException) {
                        TaskException e1 = (TaskException) e;
                        getActivityHelper().toast(e1.getDesc(), getContext());
                    } else {
                        getActivityHelper().toast(e.getMessage(), getContext());
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
     return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Each row gets a bottom decoration of 1 in color 0, which as an ARGB int is fully
                // transparent.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = 0;
                return decoration;
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void clear() {
        // Clearing does not empty the list here; it reloads the first page with a page size of 10.
        refresh(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so the list reflects records added while the fragment was
        // hidden.
        triggerRefresh(true,true);
    }

    public class AttentionAdapter extends PullToRefreshRecycleAdapter<MyTracksBean.InfoBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params but not attached,
            // because RecyclerView attaches it itself.
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.second_house_item, parent, false);
            ViewHolder holder = new ViewHolder(rootView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder vHolder = (ViewHolder) holder;
            // The holder keeps the position and item it was bound to, for use by its click
            // handler.
            vHolder.bind(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseAddress_tv)
            TextView houseAddressTv;
            @BindView(R.id.houseLayout_tv)
            TextView houseLayoutTv;
            @BindView(R.id.houseArea_tv)
            TextView houseAreaTv;
            @BindView(R.id.housePrice_tv)
            TextView housePriceTv;

            @BindView(R.id.trait1_tv)
            TextView trait1_tv;
            @BindView(R.id.trait2_tv)
            TextView trait2_tv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;

            /**
             * The item from the last bind call; onClick reads its id.
             */
            MyTracksBean.InfoBean bean;
            int position;
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The whole row is the click target.
                itemView.setOnClickListener(this);
            }

            public void bind(int position) {
                this.position = position;
                bean = getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image URL is the configured prefix followed by the item's photo path.
                laoder.displayImage(getContext(),Config.imgUrl+bean.getPhoto(),picIv);
                // Concatenating with an empty string turns each value into a String before it
                // reaches setText.
                houseNameTv.setText(""+bean.getTitle());
                houseLayoutTv.setText(""+bean.getLayout());
                houseAddressTv.setText(""+bean.getAddress());
                // For example, area "89" shows as "89㎡", while "0" or an empty value leaves the
                // field blank.
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")){
                    houseAreaTv.setText(bean.getArea()+"㎡");
                }else {
                    houseAreaTv.setText("");
                }
                housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 2));

                String trait = bean.getTrait();
                // Both trait views are hidden first because holders are recycled, and a previous
                // row's traits would otherwise stay visible.
                trait1_tv.setVisibility(View.GONE);
                trait2_tv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(trait)){
                    traitLinear.setVisibility(View.VISIBLE);
                    // A value such as "A,B,C" shows only A and B. "A," splits to one element,
                    // because trailing empty strings are dropped, so only A shows.
                    if (trait.contains(",")){
                        String[] split = trait.split(",");
                        if(split.length>1) {
                            trait1_tv.setText("" + split[0]);
                            trait1_tv.setVisibility(View.VISIBLE);
                            trait2_tv.setText("" + split[1]);
                            trait2_tv.setVisibility(View.VISIBLE);
                        }else if(split.length==1){
                            trait1_tv.setText(split[0]);
                            trait1_tv.setVisibility(View.VISIBLE);
                        }
                    }else {
                        trait1_tv.setText(trait);
                        trait1_tv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onClick(View v) {
                // Opens the detail screen for the bound item's id, with the remaining arguments
                // fixed.
                SecondHouseDetailActivity.launch(getContext(),bean.getId(),0,1,"FragmentTracksEsf",2);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every call, whatever the fragment's state.
        return true;
    }
}
