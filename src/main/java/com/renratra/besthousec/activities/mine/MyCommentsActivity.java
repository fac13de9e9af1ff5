/*
 * Lists the signed-in user's reviews through the pull-to-refresh base class. The base calls
 * refresh and loadMore; loadMore asks myComments for one page and hands the rows back through
 * onLoadSuccess or onLoadFailed, and the adapter draws each row from the base's item list. Each
 * row's delete link leads to confirmDelete, which calls myCommentsDel for Config.user_id and
 * reloads from the top when that succeeds. There is no setContentView here: the layout comes from
 * getLayoutResId, and binding follows super.onCreate.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.mine.MyCommentsBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.MyCustomDialog;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * The reviews the user wrote, newest first, each with the house it is on; a review can be
 * deleted after a confirmation, and the list then reloads.
 */
public class MyCommentsActivity extends RefreshRecycleViewActivity<MyCommentsBean.InfoBean> {
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private Unbinder unbinder;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyCommentsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("我的点评");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new CommentsAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is the first page: pageIndex 0 gives offset 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The server takes a row count and a start offset; with pageSize 10, pageIndex 3 starts at
        // row 30.
        sendRequest(CommonServiceFactory.getInstance().commonService().myComments(Config.user_id, pageSize, pageIndex * pageSize),
                response -> {
                    PageListDto<MyCommentsBean.InfoBean> page = obtainPageListDto();
                    // With no data or no list in the reply, the page from obtainPageListDto goes
                    // back as it came. onLoadSuccess still runs, so the base class sees a finished
                    // load rather than none.
                    if (response.data != null && response.data.getInfo() != null) {
                        // Copied into a new ArrayList, so the page holds its own list apart from
                        // the reply bean's.
                        page.dataList = new ArrayList<>(response.data.getInfo());
                    }
                    onLoadSuccess(page);
                }, error -> {
                    // onLoadFailed lets the base class end the load first; the toast then shows
                    // the error text.
                    onLoadFailed(error);
                    getActivityHelper().toast(error.getMessage(), this);
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    /** Asks first, then deletes the review and reloads the list; a refusal keeps the dialog open. */
    private void confirmDelete(MyCommentsBean.InfoBean bean) {
        final MyCustomDialog dialog = new MyCustomDialog(this);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("删除提示");
        dialog.setINfoText("是否删除这条点评？");
        dialog.setLeftButton("否", v -> dialog.dismiss());
        // The delete request runs only on 是. If it fails, only a toast shows and the dialog stays
        // open, so the user can tap again.
        dialog.setRightButton("是", v -> sendRequest(CommonServiceFactory.getInstance().commonService().myCommentsDel(Config.user_id, bean.getId()),
                response -> {
                    dialog.dismiss();
                    getActivityHelper().toast("删除成功", this);
                    // Reloads from the first page, so the deleted review disappears and paging
                    // starts over.
                    triggerRefresh(false, false);
                }, error -> getActivityHelper().toast(error.getMessage(), this)));
    }

    private class CommentsAdapter extends PullToRefreshRecycleAdapter<MyCommentsBean.InfoBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comments_item, parent, false);
            // An empty anonymous holder: the row's views are looked up again on every bind.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // getItem reads the base adapter's list, which onLoadSuccess fills.
            MyCommentsBean.InfoBean bean = getItem(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.comment_house_tv)).setText(bean.getTitle());
            ((TextView) row.findViewById(R.id.comment_content_tv)).setText(bean.getContent());
            ((TextView) row.findViewById(R.id.comment_time_tv)).setText(bean.getTime());
            // The listener is set again on each bind, so a recycled row always deletes the review
            // it now shows.
            row.findViewById(R.id.comment_delete_tv).setOnClickListener(v -> confirmDelete(bean));
        }
    }
}
