/*
 * Shows the followed new-house listings for the user id in Config as a paged, pull-to-refresh list
 * inside a RefreshRecycleViewFragment. The base fragment calls refresh or loadMore, and each sends
 * a followHouse1 request and passes the page back through onLoadSuccess or onLoadFailed.
 * AttentionAdapter renders each MyAttentionBeanXf into a new_house_item row, and tapping a row
 * opens the house detail screen. Views are bound in onCreateView and unbound in onDestroyView, and
 * every onResume triggers a fresh reload.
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
import com.renratra.besthousec.bean.mine.MyAttentionBeanXf;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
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

public class FragmentAttentionXf extends RefreshRecycleViewFragment<MyAttentionBeanXf> {


    /**
     * Result of binding this fragment's views in onCreateView and released in onDestroyView, so it
     * is null until the view has been created.
     */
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutResId, so binding has to follow
        // this call and use the root view it returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    //创建列表适配器
    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new AttentionAdapter();
    }

    //下拉刷新：加载第一页
    @Override
    protected void refresh(int pageSize) {
        // A refresh is just a load of page index 0, so the first page and later pages share the
        // same request and callbacks.
        loadMore(0, pageSize);
    }

    //上拉加载：加载新的pageIndex
    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // Arguments go in the order user id, the constant 1, page size, then page index. On
        // success, the response data is cast to the bean list, placed in the DTO from
        // obtainPageListDto (only dataList is filled) and handed to onLoadSuccess.
        sendRequest(CommonServiceFactory.getInstance().commonService().followHouse1(Config.user_id,1,pageSize,pageIndex), r -> {
                    PageListDto<MyAttentionBeanXf> listDto = obtainPageListDto();
                    listDto.dataList = (ArrayList<MyAttentionBeanXf>) r.data;
                    onLoadSuccess(listDto);
                }, e -> {
                    // The base class is told of the failure first. A toast then shows the
                    // TaskException description when the message mentions that name, or the raw
                    // message otherwise.
                    onLoadFailed(e);
                    if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), getContext());
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), getContext());
                    }
                }

        );
    }

    //recyclerView 的布局显示
    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    //recyclerView 显示时的分割线
    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // Each row gets a bottom offset of 1, and with alpha 0 in this ARGB colour the gap
                // is transparent, so rows are spaced apart, not ruled.
                decoration.bottom=1;//分割线高度
                decoration.decorationColor = 0x00000000;//分割线颜色
                return decoration;
            }
        };
    }

    /**
     * Inflates new_house_item rows and hands all filling to ViewHolder.bind, which reads rows
     * through getItem from the pull-to-refresh base adapter.
     */
    public class AttentionAdapter extends PullToRefreshRecycleAdapter<MyAttentionBeanXf>{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.new_house_item,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

            ((ViewHolder) viewHolder).bind(position);

        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * Row data from the latest bind call, kept so onClick opens the house this recycled
             * row currently shows.
             */
            MyAttentionBeanXf bean;
            int position;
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
            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields below before any bind call and makes the whole row
                // clickable.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void bind(int position) {
                this.position=position;
                bean = (MyAttentionBeanXf) getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is Config.imgUrl with the bean's photo value appended
                // directly, with no separator added.
                laoder.displayImage(getContext(), Config.imgUrl +bean.getPhoto(),picIv);

                houseNameTv.setText(""+bean.getTitle());
                // The type label is made visible only when a value is present; an empty value
                // hides it.
                if (!TextUtils.isEmpty(bean.getPropertyType())){
                    houseTypeTv.setVisibility(View.VISIBLE);
                    houseTypeTv.setText(""+bean.getPropertyType());
                } else {
                    houseTypeTv.setVisibility(View.GONE);
                }

                // Sale status follows the same show-or-hide rule as the type label above.
                if(!TextUtils.isEmpty(bean.getSaleStatus())) {
                    isSealTv.setVisibility(View.VISIBLE);
                    isSealTv.setText("" + bean.getSaleStatus());
                } else {
                    isSealTv.setVisibility(View.GONE);
                }

                addressTv.setText(""+bean.getSubtitle());

                // A price equal to the literal 售价待定 is shown as it is, and any other value gets a
                // per-square-metre suffix, so 12000 becomes 12000元/㎡. Area is always given a plain
                // ㎡ suffix.
                if(bean.getPrice().equals("售价待定")){
                    priceTv.setText(bean.getPrice());
                }else {
                    priceTv.setText(bean.getPrice() + "元/㎡");
                }
                areaTv.setText(bean.getHouseArea()+"㎡");


            }

            @Override
            public void onClick(View v) {
                // Uses the bean saved by the most recent bind, so the id matches the row's current
                // content.
                NewHouseDetailActivity.launch(getContext(),bean.getId());
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's bindings after the base class has torn down the view. They stay
        // cleared until onCreateView binds again.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again each time the fragment comes back
        // to the foreground. Both flags pass straight to the base class.
        triggerRefresh(true,true);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
