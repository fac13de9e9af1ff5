package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout API: the operations a screen calls on a
 * pull-to-refresh container (listeners, finishing a refresh or load-more, the no-more flag, and
 * starting either from code).
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Marks that every page has been loaded, so pulling up loads nothing more; false clears it. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    /** Starts a refresh as if pulled down; false when one is already running. */
    boolean autoRefresh();

    /** Starts a load-more as if pulled up; false when one is running, a refresh is running or there is no more data. */
    boolean autoLoadMore();
}
