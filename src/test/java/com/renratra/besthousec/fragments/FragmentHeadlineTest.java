/*
 * A Robolectric test of the headline tab. FragmentHeadline is attached to a plain
 * FragmentActivity, fills its list from TestBackend, loads a second page, and opens
 * HeadLineDetailActivity when the first row is tapped. The detail activity is then built from the
 * started intent. The checks cover page size, newest-first order across both pages, and that the
 * detail shows the first item's title, time, text and server picture.
 */
package com.renratra.besthousec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.activities.home.HeadLineDetailActivity;
import com.renratra.besthousec.bean.headline.HeadlineItem;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHeadlineTest {
    @Test
    public void listsNewsNewestFirstPagesAndOpensADetail() {
        // TestBackend.start runs before the fragment is attached, so the fragment's first list
        // request has a server to reach.
        TestBackend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentHeadline()).commitNow();
        RecyclerView list = activity.findViewById(R.id.content_rv);
        PullToRefreshRecycleAdapter<HeadlineItem.NewsBean> adapter = (PullToRefreshRecycleAdapter<HeadlineItem.NewsBean>) list.getAdapter();
        // The first page holds 10 items. Also waiting for a laid-out child makes getChildAt(0)
        // usable.
        TestBackend.await(() -> adapter.getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals("北京新房成交量环比上涨", ((TextView) list.getChildAt(0).findViewById(R.id.headline_title_tv)).getText().toString());

        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // autoLoadMore fetches the next page. A total of 12 means the second page added 2 items.
        TestBackend.await(() -> adapter.getItemCount() == 12);
        // Each neighbouring pair is compared by its time string with compareTo, so the order is
        // checked across the join between pages. The check relies on the times sorting correctly
        // as text.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getItem(i - 1).getTime().compareTo(adapter.getItem(i).getTime()) >= 0);
        }

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The detail activity is built from the exact intent the tap started, so it shows whatever
        // item the row passed.
        HeadLineDetailActivity detail = Robolectric.buildActivity(HeadLineDetailActivity.class, intent).setup().get();
        assertEquals("北京新房成交量环比上涨", ((TextView) detail.findViewById(R.id.headline_title_tv)).getText().toString());
        assertEquals("2026-12-09", ((TextView) detail.findViewById(R.id.headline_time_tv)).getText().toString());
        assertEquals("十一月北京新建住宅成交量环比上涨。", ((TextView) detail.findViewById(R.id.headline_info_tv)).getText().toString());
        ImageView pic = detail.findViewById(R.id.headline_pic_iv);
        // the server's picture, cropped to the view (the loading and failure pictures are not)
        TestBackend.await(() -> pic.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() == pic.getWidth());
    }
}
