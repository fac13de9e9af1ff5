package com.rent.zona.commponent.base.pullrefresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The paging of a list screen, shared by {@link RefreshRecycleViewActivity} and
 * {@link RefreshRecycleViewFragment}: the SmartRefreshLayout (R.id.smart_refresh_layout) around
 * the EmptyRecyclerView (R.id.content_rv) and its CommonEmptyView (R.id.empty). Pulling down or
 * {@link #triggerRefresh} loads page 0, pulling up (or scrolling to the last row) loads the page
 * after the last one loaded; a page that comes back shorter than the page size ends the paging
 * until the next refresh.
 */
class PagedList<T> {
    static final int PAGE_SIZE = 10;

    interface Loader {
        void refresh(int pageSize);

        void loadMore(int pageIndex, int pageSize);
    }

    private final Loader loader;
    private SmartRefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;
    private CommonEmptyView emptyView;
    private PullToRefreshRecycleAdapter<T> adapter;
    private int loadedPage = -1;
    private int loadingPage;
    private boolean started;

    PagedList(Loader loader) {
        this.loader = loader;
    }

    void setUp(View root, PullToRefreshRecycleAdapter<T> adapter, RecyclerView.LayoutManager layoutManager,
               RecyclerView.ItemDecoration decoration) {
        this.adapter = adapter;
        refreshLayout = root.findViewById(R.id.smart_refresh_layout);
        recyclerView = root.findViewById(R.id.content_rv);
        emptyView = root.findViewById(R.id.empty);
        recyclerView.setLayoutManager(layoutManager);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        emptyView.showLoading();
        refreshLayout.setOnRefreshListener(layout -> load(0));
        refreshLayout.setOnLoadMoreListener(layout -> load(loadedPage + 1));
        // Scrolling to the last row asks for the next page as pulling up does.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    refreshLayout.autoLoadMore();
                }
            }
        });
        // The first page loads once the list is on screen, unless the screen asked for a refresh itself.
        recyclerView.post(() -> {
            if (!started) {
                triggerRefresh(true, false);
            }
        });
    }

    /** Loads page 0 again; showLoading shows the spinner while the list is empty, scrollToTop goes to the first row. */
    void triggerRefresh(boolean showLoading, boolean scrollToTop) {
        started = true;
        if (recyclerView == null) {
            return;
        }
        if (scrollToTop) {
            recyclerView.scrollToPosition(0);
        }
        if (showLoading) {
            emptyView.showLoading();
        }
        load(0);
    }

    private void load(int page) {
        loadingPage = page;
        if (page == 0) {
            refreshLayout.setNoMoreData(false);
            loader.refresh(PAGE_SIZE);
        } else {
            loader.loadMore(page, PAGE_SIZE);
        }
    }

    PageListDto<T> obtainPageListDto() {
        return new PageListDto<>(loadingPage, PAGE_SIZE);
    }

    void onLoadSuccess(PageListDto<T> page) {
        if (adapter == null) {
            return;
        }
        if (page.pageIndex == 0) {
            adapter.setData(page.dataList);
        } else {
            adapter.addData(page.dataList);
        }
        loadedPage = page.pageIndex;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(!page.hasMore());
        emptyView.showEmpty();
    }

    void onLoadFailed(Throwable error) {
        if (adapter == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        emptyView.showError();
    }
}
