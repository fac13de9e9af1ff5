/*
 * Runs the app's screens under Robolectric against the test backend. Activities are never started
 * for real: each step takes the next started intent from the application's queue and builds its
 * target with next(), so the order of starts matters. A start left unread stays queued for the
 * following next(). Forms are driven through tap and shown. Both search only visible views
 * depth-first; tap then lets the looper settle for 50 ms.
 */
package com.renratra.besthousec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.besthousec.activities.home.NewHouseListActivity;
import com.renratra.besthousec.activities.home.SearchActivity;
import com.renratra.besthousec.activities.main.MainActivity;
import com.renratra.besthousec.activities.main.WelcomeActivity;
import com.renratra.besthousec.activities.main.WelcomeGuideActivity;
import com.renratra.besthousec.application.HouseApplication;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunGoesThroughTheGuideAndLaterRunsThroughTheCountdownToTheHomeTab() {
        // Confirms the app's own application class ran, so its startup code has set up what the
        // screens use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HouseApplication);
        // Logging in before the welcome screen stores the user the way the login screen does;
        // through api() this also starts the backend.
        TestBackend.login("13800000018");
        // On this first build the welcome screen must lead to the guide; next() asserts the class.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity guide = next(WelcomeGuideActivity.class);
        guide.findViewById(R.id.btn_welcome_guide).performClick();
        home(next(MainActivity.class));

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the looper clock 6 s without real waiting, enough for the countdown to finish the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        home(next(MainActivity.class));
        // The chat SDK must be logged in as the stored phone with a trailing c.
        assertEquals("13800000018c", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void findHouseTabSearchesNewHousesAndRentalsByTheForm() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        tap(screen, "找房");
        ((EditText) shown(screen, R.id.search_et)).setText("望京");
        tap(screen, "住宅");
        tap(screen, "开始找房");
        assertEquals("[望京星城]", results().toString());
        // the form's own codes: a layout label and 公寓 (5)
        ((EditText) shown(screen, R.id.search_et)).setText("");
        // With the text cleared, only the layout choice filters the results.
        tap(screen, "四室");
        tap(screen, "开始找房");
        assertEquals("[国贸大平层]", results().toString());
        tap(screen, "公寓");
        tap(screen, "开始找房");
        assertEquals("[国贸精装公寓]", results().toString());
        // the bar, reset to 0-100000 after a search, has no upper limit: 王府井商铺 is 120000元/㎡
        ((EditText) shown(screen, R.id.search_et)).setText("王府井");
        tap(screen, "开始找房");
        assertEquals("[王府井商铺]", results().toString());

        // Switching to 租房 shows the rental form, which reuses the same ids; shown() picks the
        // visible one.
        tap(screen, "租房");
        ((EditText) shown(screen, R.id.search_et)).setText("望京");
        // the gender row shows only for a shared rental
        assertNull(shown(screen, R.id.search_gender_tv));
        tap(screen, "合租");
        assertNotNull(shown(screen, R.id.search_gender_tv));
        tap(screen, "整租");
        tap(screen, "开始找房");
        assertEquals("[望京整租一居]", results().toString());
        ((EditText) shown(screen, R.id.search_et)).setText("");
        tap(screen, "整租");
        tap(screen, "二室");
        tap(screen, "开始找房");
        assertEquals("[柳荫家园两居整租]", results().toString());
        // 毛坯 (6): no rental is
        tap(screen, "毛坯");
        tap(screen, "开始找房");
        // An empty list is a valid answer here, which is why results() waits a fixed time instead
        // of waiting for rows.
        assertEquals("[]", results().toString());
        // the bar, reset to 0-10000, has no upper limit: 国贸写字楼出租 is 26000元/月
        tap(screen, "写字楼");
        tap(screen, "开始找房");
        assertEquals("[国贸写字楼出租]", results().toString());
    }

    @Test
    public void updateDownloadsOnceStorageIsGrantedAndStopsWhenRefused() {
        TestBackend.start();
        // Makes the package manager report that installs may be requested.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // refused: the progress dialog, which can't be cancelled, closes
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = askForStorageToUpdate(refused);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Request code 100 with -1, PERMISSION_DENIED, for both permissions must close the
        // progress dialog.
        refused.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{-1, -1});
        assertFalse(progress.isShowing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = askForStorageToUpdate(main);
        assertEquals(100, request.requestCode);
        // Grants the permissions on the application as well, so later permission checks agree with
        // the 0 (PERMISSION_GRANTED) results passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{0, 0});
        // peekNextStartedActivity leaves the intent queued for the type check that follows.
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
    }

    /** Taps 下载 in the update dialog the home tab shows; answers the storage request it makes. */
    private static ShadowActivity.PermissionsRequest askForStorageToUpdate(MainActivity main) {
        // The update dialog appears only after the home tab's request answers, so this waits for
        // it to show.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_right_tv).performClick();
        // Removes the permission prompt from the queue, so the next start read is the download's.
        shadowOf(main).getNextStartedActivity();  // the system's permission prompt
        return shadowOf(main).getLastRequestedPermission();
    }

    /** The located city (the location stand-in's default) shows on the home tab, and the lists keep their houses. */
    @Test
    public void homeTabShowsTheLocatedCity() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without any location set, the city label must read 北京市.
        assertEquals("北京市", ((TextView) main.findViewById(R.id.home_cityChoose_tv)).getText().toString());
        main.findViewById(R.id.newHouse_linear).performClick();
        RecyclerView houses = next(NewHouseListActivity.class).findViewById(R.id.content_rv);
        TestBackend.await(() -> houses.getChildCount() > 0);
    }

    /** The titles SearchActivity lists for the search just started. */
    private static List<String> results() {
        // Waits for the search to start SearchActivity; next() then removes that intent.
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RecyclerView rows = next(SearchActivity.class).findViewById(R.id.search_list_rv);
        // Waits a fixed 200 ms instead of waiting for rows, since zero rows can be the expected
        // result.
        TestBackend.settle(200);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.search_title_tv)).getText().toString());
        }
        return titles;
    }

    /** The view with the id that shows (the two forms share their ids). */
    private static View shown(View root, int id) {
        // Returns null when no visible view has the id; the gender-row check relies on this.
        return find(root, v -> v.getId() == id);
    }

    /** Taps the text shown, as a user would. */
    private static void tap(View root, String text) {
        // Clicks the first visible TextView whose whole text equals the given text.
        find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).performClick();
        TestBackend.settle(50);
    }

    /**
     * Depth-first and pre-order; isShown also checks every ancestor, so views under a hidden
     * parent never match.
     */
    private static View find(View root, Predicate<View> match) {
        if (root.isShown() && match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), match);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Reads the application's queue without pausing first; callers wait or settle before
        // calling.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home tab shows, with the seeded hot listings loaded. */
    private static void home(MainActivity main) {
        assertTrue(main.findViewById(R.id.home_search_tv).isShown());
        // The 房源头条 text fills only once the seeded listings come back, so a non-empty text shows
        // they loaded.
        TestBackend.await(() -> ((TextView) main.findViewById(R.id.home_fytt_tv)).getText().length() > 0);
    }
}
