package com.renratra.besthousec.activities.home;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** What the listing tests read off a screen: its rows' texts, and waiting for its loads. */
final class ListingScreens {
    private ListingScreens() {
    }

    static SmartRefreshLayout refresh(Activity a) {
        return a.findViewById(R.id.smart_refresh_layout);
    }

    /** Waits for the load in progress (the list's loading view) to end. */
    static void settle(Activity a) {
        TestBackend.await(() -> !loading(a));
    }

    private static boolean loading(Activity a) {
        return textOf(a.findViewById(R.id.empty)).contains(CommonEmptyView.TEXT_LOADING);
    }

    /** Pulls up for the next page and waits for its rows. */
    static void nextPage(Activity a) {
        RecyclerView.Adapter<?> rows = ((RecyclerView) a.findViewById(R.id.content_rv)).getAdapter();
        int before = rows.getItemCount();
        refresh(a).autoLoadMore();
        TestBackend.await(() -> rows.getItemCount() > before);
    }

    /** The texts of the views with id in every row of the list, all rows laid out. */
    static List<String> rowTexts(Activity a, int id) {
        RecyclerView rv = a.findViewById(R.id.content_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.addAll(texts(rv.getChildAt(i), id));
        }
        return out;
    }

    /** The trait chips each row shows, as "a|b". */
    static List<String> chips(Activity a) {
        List<String> one = rowTexts(a, R.id.trait1_tv), two = rowTexts(a, R.id.trait2_tv);
        RecyclerView rv = a.findViewById(R.id.content_rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            boolean first = rv.getChildAt(i).findViewById(R.id.trait1_tv).isShown();
            boolean second = rv.getChildAt(i).findViewById(R.id.trait2_tv).isShown();
            out.add((first ? one.get(i) : "") + (first && second ? "|" : "") + (second ? two.get(i) : ""));
        }
        return out;
    }

    /** Clicks row i of the list. */
    static void clickRow(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.content_rv);
        rowTexts(a, R.id.content_rv);
        rv.getChildAt(i).performClick();
    }

    /** The popup the last filter button opened. */
    static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks v once the main looper has run (ButterKnife's click listeners take one click a frame). */
    static void click(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps the filter button id, then the popup's entries with these ids or texts, in order. */
    static void choose(Activity a, int button, Object... taps) {
        click(a.findViewById(button));
        View content = popup();
        for (Object tap : taps) {
            if (tap instanceof Integer) {
                content.findViewById((Integer) tap).performClick();
            } else {
                tap(content, (String) tap);
            }
        }
        settle(a);
    }

    /** Picks a row of the area popup's left (parent) or right (child) list by its text. */
    static void pickArea(int listId, String text) {
        ListView lv = popup().findViewById(listId);
        for (int i = 0; i < lv.getCount(); i++) {
            if (text.equals(lv.getItemAtPosition(i))) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Taps the view showing text in the tree under root (laying out any list on the way). */
    static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        v.performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 4000);
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        View t = v.findViewById(id);
        if (t instanceof TextView) {
            out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    private static String textOf(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(textOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
