package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout API: the operations a screen calls on a
 * pull-to-refresh container (listeners, finishing a refresh or load-more, the enable and no-more
 * flags, and starting either from code).
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Marks that every page has been loaded, so pulling up loads nothing more; false clears it. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    boolean isRefreshing();

    boolean isLoading();

    /** Starts a refresh as if pulled down; false when refresh is disabled or already running. */
    boolean autoRefresh();

    /** Starts a load-more as if pulled up; false when disabled, running, refreshing or no more data. */
    boolean autoLoadMore();
}
