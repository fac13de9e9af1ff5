/*
 * Publishes a whole-rent apartment listing through the API as a logged-in user, finds its id among
 * that user's releases, then logs out and browses the whole-rent list. Choosing a one-room layout
 * hides the listing. Choosing the apartment type must then drop that layout and show the listing
 * again. The finally block takes the listing down, so the shared backend does not keep it for
 * other tests.
 */
package com.renratra.besthousec.activities.home;

import static com.renratra.besthousec.activities.home.ListingScreens.choose;
import static com.renratra.besthousec.activities.home.ListingScreens.rowTexts;
import static com.renratra.besthousec.activities.home.ListingScreens.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 整租 list, as RentHouseTypeActivity opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseListActivityTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    /** 公寓 has no layout option under 更多, so choosing it drops a layout picked before. */
    @Test
    public void choosingApartmentDropsTheLayoutPickedBefore() {
        int user = TestBackend.login("13700000121").getUser_id();
        String title = "整租公寓两居";
        assertTrue(TestBackend.api().releaseHouse(user, 2, 6, title, "柳荫家园", "2", "1", "1", "60", "50", "6000",
                1, "", "南", "", "", "", "", 1, "押一付三", "李先生", "13700000121", "", "", "", "")
                .blockingFirst().isSuccess());
        // Takes the first entry of the user's release list as the listing just published.
        int id = TestBackend.api().myRelease(user, 3, 1, 0).blockingFirst().data.getInfo().get(0).getId();
        // Logging out before opening the screen means the list is browsed without a login.
        TestBackend.logout();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondHouseListActivity.class)
                    .putExtra("type", "整租").putExtra("highQualityHouse", 0);
            Activity a = Robolectric.buildActivity(SecondHouseListActivity.class, intent).setup().get();
            settle(a);
            // choose taps the button, then the one-room entry, then the confirm button, and waits
            // for the reload to end before the rows are read.
            choose(a, R.id.paixu_textView, "一室", R.id.popup_sure_button);
            assertFalse(rowTexts(a, R.id.houseName_tv).contains(title));
            choose(a, R.id.type_textView, "公寓", R.id.popup_sure_button);
            assertTrue(rowTexts(a, R.id.houseName_tv).contains(title));
        } finally {
            TestBackend.api().lowerFrame(user, id).blockingFirst();
        }
    }
}
