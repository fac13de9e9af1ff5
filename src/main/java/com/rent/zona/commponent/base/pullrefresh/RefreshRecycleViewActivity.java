package com.rent.zona.commponent.base.pullrefresh;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;

/**
 * A screen around one paged, pull-to-refresh list. Its layout (getLayoutResId) holds a
 * SmartRefreshLayout R.id.smart_refresh_layout around an EmptyRecyclerView R.id.content_rv and a
 * CommonEmptyView R.id.empty. The first page loads when the screen opens (or on
 * {@link #triggerRefresh}); the subclass fetches pages in {@link #refresh} (page 0) and
 * {@link #loadMore}, fills {@link #obtainPageListDto()} with the rows and hands it to
 * {@link #onLoadSuccess}, or reports {@link #onLoadFailed}.
 */
public abstract class RefreshRecycleViewActivity<T> extends BaseActivity {
    private final PagedList<T> pagedList = new PagedList<>(new PagedList.Loader() {
        @Override
        public void refresh(int pageSize) {
            RefreshRecycleViewActivity.this.refresh(pageSize);
        }

        @Override
        public void loadMore(int pageIndex, int pageSize) {
            RefreshRecycleViewActivity.this.loadMore(pageIndex, pageSize);
        }
    });

    protected abstract int getLayoutResId();

    protected abstract PullToRefreshRecycleAdapter onCreateAdapter(Context context);

    /** Loads the first page (index 0) of pageSize rows. */
    protected abstract void refresh(int pageSize);

    /** Loads page pageIndex of pageSize rows. */
    protected abstract void loadMore(int pageIndex, int pageSize);

    protected abstract RecyclerView.LayoutManager forLayoutManager();

    /** The list's dividers, or null for none. */
    protected abstract RecyclerView.ItemDecoration forItemDecoration();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        pagedList.setUp(getWindow().getDecorView(), onCreateAdapter(this), forLayoutManager(), forItemDecoration());
    }

    /** An empty page for the load in progress, for the subclass to fill with its rows. */
    protected PageListDto<T> obtainPageListDto() {
        return pagedList.obtainPageListDto();
    }

    /** Shows a loaded page: page 0 replaces the rows, later pages are added below. */
    protected void onLoadSuccess(PageListDto<T> page) {
        pagedList.onLoadSuccess(page);
    }

    /** Ends the load in progress without rows. */
    protected void onLoadFailed(Throwable error) {
        pagedList.onLoadFailed(error);
    }

    /** Loads the list again from page 0; see the class comment. */
    protected void triggerRefresh(boolean showLoading, boolean scrollToTop) {
        pagedList.triggerRefresh(showLoading, scrollToTop);
    }
}
