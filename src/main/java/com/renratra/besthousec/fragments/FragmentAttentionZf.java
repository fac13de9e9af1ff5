/*
 * Shows a paged, pull-to-refresh list of house entries fetched for Config.user_id, with each row
 * showing a photo, title, layout, address, area, price and up to two traits, and opening a detail
 * screen on tap. The base fragment drives refresh and loadMore. Both send the same request and
 * pass results to onLoadSuccess or failures to onLoadFailed. View binding is created in
 * onCreateView and released in onDestroyView, and every onResume forces a fresh refresh.
 */
package com.renratra.besthousec.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.renratra.besthousec.bean.mine.MyAttentionBeanZf;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.rent.zona.baselib.network.httpbean.TResponse;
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
import java.util.List;

public class FragmentAttentionZf extends RefreshRecycleViewFragment<MyAttentionBeanZf> {
    Unbinder unbinder;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attention;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutResId; binding must follow so the
        // annotated fields resolve, and the unbinder is kept for onDestroyView.
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, ret);
        return ret;
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new FragmentAttentionZf.AttentionAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // Refresh reuses loadMore with page index 0, so both paths share one request and one
        // result handler.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The request takes page size before page index, the reverse of this method's parameter
        // order, with a fixed 3 between user id and size.
        sendRequest(CommonServiceFactory.getInstance().commonService().followHouse3(Config.user_id, 3, pageSize, pageIndex),
                (ret) -> {
                    PageListDto<MyAttentionBeanZf> listDto = obtainPageListDto();
                    // The response data is cast straight to ArrayList, so any other list type
                    // would throw ClassCastException here.
                    listDto.dataList = (ArrayList<MyAttentionBeanZf>) ret.data;
                    onLoadSuccess(listDto);
                },(e)->{
                    // The base class is told of the failure before the toast is shown.
                    onLoadFailed(e);
                    // When the message mentions TaskException, the error is cast to TaskException
                    // and its description is shown; otherwise the raw message is toasted.
                    if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), getContext());
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), getContext());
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
                // Every row gets the same bottom offset of 1 with colour value 0, whatever its
                // position.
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
        // This releases the views bound in onCreateView, after the base class has torn down its
        // own view.
        unbinder.unbind();
    }

    public class AttentionAdapter extends PullToRefreshRecycleAdapter<MyAttentionBeanZf> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false applies the parent's layout params but leaves
            // attaching the row to RecyclerView.
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.second_house_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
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

            int position;
            MyAttentionBeanZf bean;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding fills the fields through the generated ViewHolder_ViewBinding, and the
                // whole row becomes the click target.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void bind(int position) {
                // Position and bean are stored so onClick opens the entry from the most recent
                // bind.
                this.position = position;
                bean = getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is Config.imgUrl followed by the bean's photo value.
                laoder.displayImage(getContext(), Config.imgUrl + bean.getPhoto(), picIv);
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of throwing.
                houseNameTv.setText("" + bean.getTitle());
                houseLayoutTv.setText("" + bean.getLayout());
                houseAddressTv.setText( "" + bean.getSubtitle());
                houseAreaTv.setText(bean.getHouseArea() + "㎡");
                // A price equal to the placeholder literal is shown unchanged; any other price
                // gets the monthly suffix, so "2500" becomes "2500元/月".
                if (bean.getPrice().equals("价格待定")){
                    housePriceTv.setText(bean.getPrice());
                }else {
                    housePriceTv.setText(bean.getPrice() + "元/月");
                }
                List<String> trait =bean.getTrait();
                // With no traits, the trait row is hidden.
                if (trait != null && trait.size() != 0) {
                    traitLinear.setVisibility(View.VISIBLE);
                    // With one trait, only the first label shows. With two or more, the first two
                    // show and the rest are dropped, so a, b, c displays a and b.
                    if (trait.size() == 1) {
                        trait1_tv.setText("" + trait.get(0));
                        trait1_tv.setVisibility(View.VISIBLE);
                        trait2_tv.setVisibility(View.GONE);
                    } else if (trait.size() > 1) {
                        trait1_tv.setText("" + trait.get(0));
                        trait1_tv.setVisibility(View.VISIBLE);
                        trait2_tv.setText("" + trait.get(1));
                        trait2_tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    traitLinear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // The detail screen gets the bean id, fixed values 0 and 1, this class's name, and
                // 3.
                SecondHouseDetailActivity.launch(getContext(), bean.getId(), 0,1, "FragmentAttentionZf",3);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every back press without doing anything else.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from the detail screen, reloads the list with both flags
        // set.
        triggerRefresh(true,true);
    }
}
