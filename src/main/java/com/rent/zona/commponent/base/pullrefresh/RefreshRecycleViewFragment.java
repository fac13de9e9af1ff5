/*
 * Hosts a paged pull-to-refresh list inside a fragment by building a PagedList whose Loader
 * forwards refresh and loadMore to the subclass's abstract methods. The PagedList is created in
 * onCreateView and bound to the freshly inflated view, so each new view gets its own list state.
 * The subclass then reports pages through obtainPageListDto, onLoadSuccess and onLoadFailed, which
 * all go to that PagedList.
 */
package com.rent.zona.commponent.base.pullrefresh;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rent.zona.commponent.base.BaseFragment;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;

/**
 * A fragment around one paged, pull-to-refresh list; the same contract as
 * {@link RefreshRecycleViewActivity}, with the layout inflated in onCreateView.
 */
public abstract class RefreshRecycleViewFragment<T> extends BaseFragment {
    /**
     * Null until onCreateView runs, and replaced each time the view is created again.
     */
    private PagedList<T> pagedList;

    protected abstract int getLayoutResId();

    protected abstract PullToRefreshRecycleAdapter onCreateAdapter(Context context);

    protected abstract void refresh(int pageSize);

    protected abstract void loadMore(int pageIndex, int pageSize);

    protected abstract RecyclerView.LayoutManager forLayoutManager();

    protected abstract RecyclerView.ItemDecoration forItemDecoration();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        pagedList = new PagedList<>(new PagedList.Loader() {
            @Override
            public void refresh(int pageSize) {
                RefreshRecycleViewFragment.this.refresh(pageSize);
            }

            @Override
            public void loadMore(int pageIndex, int pageSize) {
                RefreshRecycleViewFragment.this.loadMore(pageIndex, pageSize);
            }
        });
        // Bound to this fragment's own view, not the activity window, so the list lives inside the
        // fragment's layout.
        pagedList.setUp(view, onCreateAdapter(getContext()), forLayoutManager(), forItemDecoration());
        return view;
    }

    /**
     * Like onLoadSuccess and onLoadFailed below, this reads pagedList without a check, so it
     * expects onCreateView to have run.
     */
    protected PageListDto<T> obtainPageListDto() {
        return pagedList.obtainPageListDto();
    }

    protected void onLoadSuccess(PageListDto<T> page) {
        pagedList.onLoadSuccess(page);
    }

    protected void onLoadFailed(Throwable error) {
        pagedList.onLoadFailed(error);
    }

    protected void triggerRefresh(boolean showLoading, boolean scrollToTop) {
        // triggerRefresh may be called before onCreateView, when no list exists yet; the call then
        // does nothing.
        if (pagedList != null) {
            pagedList.triggerRefresh(showLoading, scrollToTop);
        }
    }
}
