/*
 * Opens SameHouseListActivity with the five extras a detail screen passes, and settles the first
 * page before each check. One test checks that tapping the type tab adds exactly one window and
 * that the window offers a 住宅 entry. The other narrows an apartment village's single-row list with
 * a feature filter and expects the list to end up empty.
 */
package com.renratra.besthousec.activities.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;

/** The same-village list, opened as a house's detail opens it. */
@RunWith(RobolectricTestRunner.class)
public class SameHouseListActivityTest {
    @Test
    public void aRentalsTypeTabOpensTheRentalTypeChoiceAlone() {
        SameHouseListActivity list = open("柳荫家园", "1", 2, 1, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(list.getWindowManager());
        // Counting windows before and after the tap proves the tab opened exactly one popup.
        int before = windows.getViews().size();

        ListingScreens.click(list.findViewById(R.id.type_textView));
        assertEquals(before + 1, windows.getViews().size());
        // tap throws AssertionError when no view shows the text, so this line is itself the check
        // that the entry is there.
        ListingScreens.tap(ListingScreens.popup(), "住宅");
    }

    @Test
    public void anApartmentsFeatureFiltersTheVillagesList() {
        SameHouseListActivity list = open("国贸公寓", "4", 1, 6, 0);
        assertEquals(Collections.singletonList("国贸公寓一居"), ListingScreens.rowTexts(list, R.id.houseName_tv));

        ListingScreens.choose(list, R.id.type_textView, "近学校", R.id.popup_sure_button);
        assertEquals(Collections.emptyList(), ListingScreens.rowTexts(list, R.id.houseName_tv));
    }

    /** Opens the village's list with the extras a detail screen passes, its first page loaded. */
    private static SameHouseListActivity open(String village, String villageId, int sellType, int type, int rentingType) {
        // Started here rather than in a @BeforeClass, so every test that opens a list starts the
        // backend first.
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SameHouseListActivity.class)
                .putExtra("village_name", village).putExtra("village_id", villageId)
                .putExtra("houseSellType", sellType).putExtra("type", type).putExtra("rentingType", rentingType);
        SameHouseListActivity list = Robolectric.buildActivity(SameHouseListActivity.class, intent).setup().get();
        ListingScreens.settle(list);
        return list;
    }
}
