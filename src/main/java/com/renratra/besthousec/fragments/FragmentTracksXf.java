/*
 * Shows a paged list of browsed house records fetched from the server, and opens a detail screen
 * when a row is tapped. The base refresh fragment drives paging. refresh asks for page 0, while
 * loadMore requests rows at offset pageIndex * pageSize and hands the result or error back through
 * onLoadSuccess or onLoadFailed. The inner adapter inflates rows, and its holder fills each row
 * from the item at its position. onCreateView registers this fragment with
 * MyTracksActivity.MyTracksImp so that clear() can be called from there. onResume starts a new
 * load whenever the fragment comes back to the foreground.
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
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.mine.MyTracksActivity;
import com.renratra.besthousec.activities.mine.MyTracksInterFace1;
import com.renratra.besthousec.bean.mine.MyTracksBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.TextViewBorder;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewFragment;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * List items are MyTracksBean.InfoBean. The interface supplies clear(), which the activity's
 * registered reference can call.
 */
public class FragmentTracksXf extends RefreshRecycleViewFragment<MyTracksBean.InfoBean> implements MyTracksInterFace1{

    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * This holds the binding made in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.empty)
    CommonEmptyView empty;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attention;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding runs on the view the base class returns, so the @BindView fields are only usable
        // after this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The registration is static, so the activity reaches this fragment instance through
        // MyTracksImp rather than through a reference of its own.
        MyTracksActivity.MyTracksImp.setMyTracksInterFace1(this);
        return view;
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new AttentionAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is just a load of the first page. For example, pageSize 10 requests 10 rows
        // from offset 0.
        loadMore(0, pageSize);
    }
    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The fifth argument is a row offset, not a page number. pageIndex 2 with pageSize 10 asks
        // for rows starting at offset 20.
        sendRequest(CommonServiceFactory.getInstance().commonService().browseRecords(Config.user_id,1,Config.szImei, pageSize, pageIndex * pageSize), r -> {
            MyTracksBean myTracksBean = (MyTracksBean) r.data;
            PageListDto<MyTracksBean.InfoBean> pageListDto = obtainPageListDto();
            // A null info list leaves dataList as obtainPageListDto supplied it, and success is
            // still reported. The cast requires getInfo to return an ArrayList.
            if (myTracksBean.getInfo()!=null) {
                pageListDto.dataList = (ArrayList<MyTracksBean.InfoBean>) myTracksBean.getInfo();
            }
            onLoadSuccess(pageListDto);
        },  e -> {
            // The base class learns of the failure before any toast is shown. If the message text
            // contains TaskException, the error is cast to TaskException and its description is
            // shown instead of the raw message.
            onLoadFailed(e);
            if(e.getMessage() != null && e.getMessage().contains("TaskException")) {
                ActivityUIHelper.toast(((TaskException) e).getDesc(), getContext());
            }else{
                ActivityUIHelper.toast(e.getMessage(), getContext());}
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
            public UniversalItemDecoration.Decoration getItemOffsets(int position) {
                // Every position gets the same decoration: a bottom offset of 1 with color value
                // 0.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom=1;
                decoration.decorationColor = 0;
                return decoration;
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment's bound view fields are released after the base teardown. This relies on
        // onCreateView having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void clear() {
        // Clearing does not empty the list locally. It reloads the first page with a page size of
        // 10.
        refresh(10);
    }


    /**
     * Rows come from the base adapter's item list through getItem.
     */
    public class AttentionAdapter extends PullToRefreshRecycleAdapter<MyTracksBean.InfoBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // params without adding it yet.
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.new_house_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        /**
         * Each holder is its own row click listener and keeps the last bound item for onClick.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseType_tv)
            TextView houseTypeTv;
            @BindView(R.id.isSeal_tv)
            TextView isSealTv;
            @BindView(R.id.address_tv)
            TextView addressTv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.area_tv)
            TextView areaTv;
            @BindView(R.id.trait_tvb)
            TextViewBorder traitTvb;
            com.renratra.besthousec.bean.mine.MyTracksBean.InfoBean bean;
            int position;

            public ViewHolder(View itemView) {
                super(itemView);
                // This fills the @BindView fields through this holder's ViewBinding class.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void bind(int position) {
                this.position = position;
                // The bean is kept so that onClick opens the item currently shown, not the one the
                // holder was created for.
                bean = getItem(position);
                GlideImageLaoder glideImageLaoder = new GlideImageLaoder();
                // The image URL is Config.imgUrl with the photo path appended directly.
                glideImageLaoder.displayImage(getContext(), Config.imgUrl + bean.getPhoto(), picIv);
                // Appending "" turns the title into text, so a null title is displayed as "null".
                houseNameTv.setText(bean.getTitle() + "");
                // The trait row is reset to hidden because holders are reused. It becomes visible
                // only if property type, sale status or trait is non-empty.
                traitLinear.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getPropertyType())){
                    traitLinear.setVisibility(View.VISIBLE);
                    houseTypeTv.setVisibility(View.VISIBLE);
                    houseTypeTv.setText(bean.getPropertyType()+"");
                } else {
                    houseTypeTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getSaleStatus())){
                    traitLinear.setVisibility(View.VISIBLE);
                    isSealTv.setVisibility(View.VISIBLE);
                    isSealTv.setText(bean.getSaleStatus() + "");
                } else {
                    isSealTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getTrait())){
                    traitLinear.setVisibility(View.VISIBLE);
                    traitTvb.setVisibility(View.VISIBLE);
                    traitTvb.setText(bean.getTrait()+"");
                } else {
                    traitTvb.setVisibility(View.GONE);
                }
                addressTv.setText(bean.getAddress() + "");
                priceTv.setText(MyUtils.priceHanding(bean.getPrice(), 1));
                // An empty area or "0" shows nothing. For example, "89" is displayed as "89㎡".
                if (!TextUtils.isEmpty(bean.getArea())&&!bean.getArea().equals("0")){
                    areaTv.setText(bean.getArea()+"㎡");
                }else {
                    areaTv.setText("");
                }
            }

            @Override
            public void onClick(View v) {
                // This launches the detail screen with the id of the bean last bound to this
                // holder.
                NewHouseDetailActivity.launch(getContext(),bean.getId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, including on return from a detail
        // screen.
        triggerRefresh(true,true);
    }



    @Override
    public boolean onBackPressed() {
        // This returns true unconditionally, whatever the fragment's state.
        return true;
    }
}
