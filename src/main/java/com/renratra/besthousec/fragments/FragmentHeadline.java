/*
 * Paged news feed built on RefreshRecycleViewFragment: the base class drives pull-to-refresh and
 * paging through refresh and loadMore, and this fragment turns a page index into a server offset
 * and hands each response to onLoadSuccess. Rows are drawn by HeadlineAdapter, whose holders open
 * the headline detail screen on click. onResume forces a refresh each time the tab becomes
 * visible.
 */
package com.renratra.besthousec.fragments;

import android.content.Context;
import android.graphics.Color;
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
import com.renratra.besthousec.activities.home.HeadLineDetailActivity;
import com.renratra.besthousec.bean.headline.HeadlineItem;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewFragment;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.utils.StatusBarUtil;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FragmentHeadline extends RefreshRecycleViewFragment<HeadlineItem.NewsBean> {
    @BindView(R.id.headline_name_tv)
    TextView headline_name_tv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    Unbinder unbinder;

    Disposable mNetDisposable;
    /**
     * Last response from the server, replaced on each successful page load.
     */
    HeadlineItem item;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_headline;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view comes from the base class, so binding must happen after super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.statusBarLightMode(getActivity(), true);
        // The title is pushed below the status bar with a top margin equal to the status bar
        // height; this cast assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) headline_name_tv.getLayoutParams();
        linearLayoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()),
                0, 0);
        headline_name_tv.setLayoutParams(linearLayoutParams);
        return view;
    }


    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new HeadlineAdapter();
    }

    /**
     * Row data comes from the base adapter's getItem, filled by onLoadSuccess.
     */
    public class HeadlineAdapter extends PullToRefreshRecycleAdapter<HeadlineItem.NewsBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_headline, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.headline_pic_iv)
            ImageView headlinePicIv;
            @BindView(R.id.headline_title_tv)
            TextView headlineTitleTv;
            @BindView(R.id.headline_source_tv)
            TextView headlineSourceTv;
            @BindView(R.id.headline_time_tv)
            TextView headlineTimeTv;
            int position;
            /**
             * Set on each bind, so a recycled holder's click always opens the item it is currently
             * showing.
             */
            HeadlineItem.NewsBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }


            private void bind(int position) {
                this.position = position;

                bean = getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image URL is Config.imgUrl with the item's photo path appended.
                laoder.displayImage(getContext(), Config.imgUrl+bean.getPhoto(), headlinePicIv);
                headlineTitleTv.setText(bean.getTitle());
                headlineSourceTv.setText(bean.getSelected());
                headlineTimeTv.setText(bean.getTime());
            }

            @Override
            public void onClick(View view) {
                HeadLineDetailActivity.launch(getContext(),bean);
            }
        }
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page index 0.
        loadMore(0,pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The offset is pageIndex * pageSize; for example, page 2 with size 10 requests
        // getNews(10, 20).
        sendRequest(CommonServiceFactory.getInstance().commonService().getNews(pageSize, pageIndex*pageSize),
                response -> {
                    item = (HeadlineItem) response.data;

                    PageListDto<HeadlineItem.NewsBean> listDto = obtainPageListDto();
                    // If the server returns no news, dataList stays as obtainPageListDto provided
                    // it before onLoadSuccess is called.
                    if(item.getNews() != null){
                        listDto.dataList = (ArrayList) item.getNews();
                    }

                    onLoadSuccess(listDto);
                },
                e -> {
                    // TaskException carries a display description; other errors show their raw
                    // message.
                    if(e instanceof TaskException){
                        getActivityHelper().toast(((TaskException) e).getDesc(), getContext());
                    }else {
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
       return  new UniversalItemDecoration(){

            @Override
            public Decoration getItemOffsets(int position) {
                // Every row gets the same bottom offset of 1 in a transparent colour, acting as a
                // gap between rows.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = Color.TRANSPARENT;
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
    public void onResume() {
        super.onResume();
        // Reloads the feed from the first page on every resume.
        triggerRefresh(true, true);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
