/*
 * Shows a paged, pull-to-refresh list of second-hand houses requested for Config.user_id, with one
 * row per bean and a detail screen opened on tap. The base fragment drives paging: refresh asks
 * for the first page through loadMore, which sends the service request and passes the resulting
 * list to onLoadSuccess, or the error to onLoadFailed and a toast. Each onResume triggers a
 * refresh, so the list is reloaded whenever the fragment comes back into view. AttentionAdapter's
 * ViewHolder fills its widgets from the bean at its position.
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
import com.renratra.besthousec.bean.mine.MyAttentionBeanEsf;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewFragment;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//关注二手房
public class FragmentAttentionEsf extends RefreshRecycleViewFragment<MyAttentionBeanEsf> {
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attention;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutResId; binding must come after so the
        // annotated views exist.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context ctx) {
        return new AttentionAdapter();
    }

    @Override
    protected void refresh(int i) {
        // A refresh is a load of page index 0 with the given size, e.g. refresh(10) requests page
        // 0 holding 10 items.
        loadMore(0, i);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The service takes the page size before the page index, the reverse of this method's
        // parameter order.
        sendRequest(
                CommonServiceFactory.getInstance().commonService().followHouse2(Config.user_id,2,pageSize, pageIndex),
                r -> {
                    PageListDto<MyAttentionBeanEsf> listDto = obtainPageListDto();
                    listDto.dataList = (ArrayList<MyAttentionBeanEsf>) r.data;
                    onLoadSuccess(listDto);
                }, e -> {
                    // The base class is told of the failure first; the toast only adds a message
                    // for the user.
                    onLoadFailed(e);
                    // Messages mentioning TaskException are shown through that exception's
                    // description, any other error through its raw message.
                    if (e.getMessage() != null && e.getMessage().contains("TaskException")){
                        getActivityHelper().toast(((TaskException)e).getDesc(),getContext());

                    }else {
                        getActivityHelper().toast(e.getMessage(),getContext());
                    }
                });
    }
    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // Every item gets the same bottom offset of 1 with colour 0, which as an Android colour
        // int is fully transparent, so rows are only spaced apart.
        UniversalItemDecoration decoration = new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int i) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = 0;
                return decoration;
            }
        };
        return decoration;
    }


    public class AttentionAdapter extends PullToRefreshRecycleAdapter<MyAttentionBeanEsf> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // attaches rows itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.second_house_item, parent, false);
            return new ViewHolder(view);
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



            /**
             * Holds the item from the latest bind so a click opens the row currently shown, not
             * one from before recycling.
             */
            MyAttentionBeanEsf bean;
            int position;

            public ViewHolder(View itemView) {
                super(itemView);
                // Views are bound before the row is made clickable as a whole.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void bind(int position) {
                this.position = position;
                bean = getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image URL is the Config.imgUrl prefix joined with the bean's photo path.
                laoder.displayImage(getContext(), Config.imgUrl + bean.getPhoto(), picIv);
                // Appending an empty string turns each value into text; a null value shows as the
                // word null.
                houseNameTv.setText(bean.getTitle() + "");
                houseLayoutTv.setText(bean.getLayout() + "");
                houseAddressTv.setText(bean.getSubtitle() + "");
                houseAreaTv.setText(bean.getHouseArea() + "㎡");
                // A price equal to this fixed placeholder text is shown unchanged; any other gets
                // the unit suffix, e.g. 120 shows as 120万.
                if (bean.getPrice().equals("售价待定")){
                    housePriceTv.setText(bean.getPrice());
                }else {
                    housePriceTv.setText(bean.getPrice() + "万");
                }

                List<String> trait = bean.getTrait();
                // Visibility is reset first because holders are reused; without it a previous
                // row's trait tags could stay visible.
                traitLinear.setVisibility(View.GONE);
                trait2_tv.setVisibility(View.GONE);
                // With no trait list or an empty one the trait container stays hidden.
                if (trait == null || trait.size() == 0) {

                } else {
                    traitLinear.setVisibility(View.VISIBLE);
                    if (trait.size() == 1) {
                        trait1_tv.setText(trait.get(0) + "");
                        trait1_tv.setVisibility(View.VISIBLE);
                    } else if (trait.size() > 1) {
                        trait1_tv.setText(trait.get(0) + "");
                        trait1_tv.setVisibility(View.VISIBLE);
                        trait2_tv.setText(trait.get(1) + "");
                        trait2_tv.setVisibility(View.VISIBLE);
                    }
                }



            }

            @Override
            public void onClick(View v) {
                // Opens the detail screen for this row's house id, passing this fragment's name
                // and fixed arguments.
                SecondHouseDetailActivity.launch(getContext(), bean.getId(), 0, 1,"FragmentAttentionEsf",2);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the view hierarchy is gone.
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment resumes, so changes made on the detail screen
        // appear on return.
        triggerRefresh(true,true);
    }
    @Override
    public boolean onBackPressed() {
        return true;
    }

}
