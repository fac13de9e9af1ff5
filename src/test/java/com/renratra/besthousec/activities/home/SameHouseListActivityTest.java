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

/** The same-village list of a rental, opened as the rental's detail opens it. */
@RunWith(RobolectricTestRunner.class)
public class SameHouseListActivityTest {
    @Test
    public void aRentalsTypeTabOpensTheRentalTypeChoiceAlone() {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SameHouseListActivity.class)
                .putExtra("village_name", "柳荫家园").putExtra("village_id", "1")
                .putExtra("houseSellType", 2).putExtra("type", 1).putExtra("rentingType", 1);
        SameHouseListActivity list = Robolectric.buildActivity(SameHouseListActivity.class, intent).setup().get();
        ListingScreens.settle(list);
        ShadowWindowManagerImpl windows = Shadow.extract(list.getWindowManager());
        int before = windows.getViews().size();

        ListingScreens.click(list.findViewById(R.id.type_textView));
        assertEquals(before + 1, windows.getViews().size());
        ListingScreens.tap(ListingScreens.popup(), "住宅");
    }

    @Test
    public void anApartmentsFeatureFiltersTheVillagesList() {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SameHouseListActivity.class)
                .putExtra("village_name", "国贸公寓").putExtra("village_id", "4")
                .putExtra("houseSellType", 1).putExtra("type", 6).putExtra("rentingType", 0);
        SameHouseListActivity list = Robolectric.buildActivity(SameHouseListActivity.class, intent).setup().get();
        ListingScreens.settle(list);
        assertEquals(Collections.singletonList("国贸公寓一居"), ListingScreens.rowTexts(list, R.id.houseName_tv));

        ListingScreens.choose(list, R.id.type_textView, "近学校", R.id.popup_sure_button);
        assertEquals(Collections.emptyList(), ListingScreens.rowTexts(list, R.id.houseName_tv));
    }
}
