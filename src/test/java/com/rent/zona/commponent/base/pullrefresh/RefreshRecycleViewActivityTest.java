/*
 * Runs the paged list screen base class under Robolectric with a subclass, RowsActivity, that
 * serves rows from a static count, and checks what the list and the empty view show. open sets the
 * count, builds the activity through setup and runs posted main-looper work before any check.
 * refresh asks loadMore for page 0, and each loadMore fills one page on the calling thread and
 * hands it to onLoadSuccess. One test pages 15 rows and expects pages of 10 and 5 and then no
 * further load; the other expects the empty view for zero rows.
 */
package com.rent.zona.commponent.base.pullrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RefreshRecycleViewActivityTest {
    /** A list screen over `total` rows "row 0", "row 1", ... served page by page. */
    public static class RowsActivity extends RefreshRecycleViewActivity<String> {
        /**
         * Static because Robolectric creates the activity itself from the class, so open passes
         * the row count through this field and must set it before each build.
         */
        static int total;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Must come before super.onCreate, since a theme only applies to views inflated after
            // it is set.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.zona_refresh_list;
        }

        @Override
        protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
            // Each row is a bare TextView showing the item string at its position.
            return new PullToRefreshRecycleAdapter<String>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(getItem(position));
                }
            };
        }

        @Override
        protected void refresh(int pageSize) {
            // A refresh is just page 0 through the same loadMore, at whatever page size the base
            // class passes.
            loadMore(0, pageSize);
        }

        @Override
        protected void loadMore(int pageIndex, int pageSize) {
            PageListDto<String> page = obtainPageListDto();
            // Adds rows from pageIndex*pageSize up to, not including, min(total, next page start):
            // with total 15 and pageSize 10, page 0 gives rows 0 to 9 and page 1 gives rows 10 to
            // 14, a short page of 5; with total 0 nothing is added.
            for (int i = pageIndex * pageSize; i < Math.min(total, (pageIndex + 1) * pageSize); i++) {
                page.dataList.add("row " + i);
            }
            // The page is handed over before loadMore returns, which the test relies on when it
            // reads the adapter right after autoLoadMore.
            onLoadSuccess(page);
        }

        @Override
        protected RecyclerView.LayoutManager forLayoutManager() {
            return new LinearLayoutManager(this);
        }

        @Override
        protected RecyclerView.ItemDecoration forItemDecoration() {
            return null;
        }
    }

    private RowsActivity open(int total) {
        RowsActivity.total = total;
        RowsActivity activity = Robolectric.buildActivity(RowsActivity.class).setup().get();
        // Runs whatever setup posted to the main looper, so posted work has reached the views
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pagesWithLoadMoreUntilAShortPage() {
        RowsActivity activity = open(15);
        RecyclerView list = activity.findViewById(R.id.content_rv);
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.smart_refresh_layout);
        // Only 10 of the 15 rows after the first load, so the page size the base class asks for is
        // expected to be 10.
        assertEquals(10, list.getAdapter().getItemCount());

        // The test expects this to reach loadMore for page 1 at once, adding rows 10 to 14.
        refreshLayout.autoLoadMore();
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("row 14", ((PullToRefreshRecycleAdapter<?>) list.getAdapter()).getItem(14));
        // The 5-row page was shorter than the page size, so load-more is expected to be off and
        // another autoLoadMore returns false.
        assertFalse(refreshLayout.autoLoadMore());
        // Rows exist, so the empty view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void showsTheEmptyViewForAnEmptyPage() {
        RowsActivity activity = open(0);
        CommonEmptyView empty = activity.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // After the load the empty view says there is no data instead of loading.
        assertEquals(CommonEmptyView.TEXT_EMPTY, ((TextView) empty.getChildAt(1)).getText().toString());
        // The list is expected INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.content_rv).getVisibility());
    }
}
