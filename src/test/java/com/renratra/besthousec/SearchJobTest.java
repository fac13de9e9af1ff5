/*
 * Drives the search screen against the test backend. It launches SearchActivity with an empty
 * search value and types a name. For each of the three spinner kinds it waits until exactly one
 * matching title is listed, opens it, and checks that every house row starts the expected detail
 * activity with a positive id. For kinds 1 and 2 it also checks the first row's price and the
 * houseSort passed on. A name with no match must end with the empty view shown.
 */
package com.renratra.besthousec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.SearchActivity;
import com.renratra.besthousec.activities.home.SearchDetailActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void typedNameShowsTitlesOfEachKindOpeningTheirHousesAndDetails() {
        // Must run before the activity is built, so the app's first requests already reach the
        // test backend.
        TestBackend.start();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("tag", "home").putExtra("type", 0).putExtra("searchValue", "");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, launch).setup().get();
        RecyclerView titles = search.findViewById(R.id.search_list_rv);
        Spinner kinds = search.findViewById(R.id.search_spinner);
        ((EditText) search.findViewById(R.id.home_search_textview)).setText("望京");

        // Three parallel arrays indexed by spinner position: kind 1 expects 望京小户型, priced 320万,
        // opening SecondHouseDetailActivity. prices[0] is never read because the price check skips
        // kind 0.
        String[] expected = {"望京星城", "望京小户型", "望京整租一居"};
        String[] prices = {"", "320万", "5200元/月"};
        Class<?>[] details = {NewHouseDetailActivity.class, SecondHouseDetailActivity.class, SecondHouseDetailActivity.class};
        for (int kind = 0; kind < 3; kind++) {
            kinds.setSelection(kind);
            String title = expected[kind];
            // Uses the real-time wait so the looper's delayed work, such as a typing pause, runs.
            // It passes only when the list holds exactly one row with the expected title.
            TestBackend.awaitInRealTime(() -> titles.getChildCount() == 1 && title.equals(text(titles.getChildAt(0), R.id.search_title_tv)));

            titles.getChildAt(0).performClick();
            SearchDetailActivity houses = next(search, SearchDetailActivity.class);
            RecyclerView list = houses.findViewById(R.id.content_rv);
            // Rows arrive after an io-thread request, so this waits for at least one before
            // reading them.
            TestBackend.awaitInRealTime(() -> list.getChildCount() > 0);
            if (kind > 0) {
                assertEquals(prices[kind], text(list.getChildAt(0), R.id.housePrice_tv));
            }
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).performClick();
                TestBackend.pause(50);
                Intent detail = shadowOf(houses).getNextStartedActivity();
                assertEquals(details[kind].getName(), detail.getComponent().getClassName());
                // The default of 0 makes a missing id fail this check.
                assertTrue(detail.getIntExtra("id", 0) > 0);
                if (kind > 0) {
                    // its 猜你喜欢 lists houses of its own kind: 2 for sale, 3 to rent
                    assertEquals(kind + 1, detail.getIntExtra("houseSort", 0));
                }
            }
        }

        ((EditText) search.findViewById(R.id.home_search_textview)).setText("没有这个楼盘");
        // Typing a name with no match must end with the empty view visible rather than an empty
        // list.
        TestBackend.awaitInRealTime(() -> search.findViewById(R.id.common_empty).getVisibility() == View.VISIBLE);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Runs the looper for 50 ms so the click's start is recorded, then takes it from this
     * activity's queue. It builds the target with the same intent so its extras reach the new
     * screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        TestBackend.pause(50);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
