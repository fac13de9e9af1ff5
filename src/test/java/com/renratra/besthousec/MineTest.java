/*
 * Robolectric tests of the app's "mine" tab and the screens it opens, run against the API from
 * TestBackend. Each test first seeds data with blocking CommonService calls (a login, follows,
 * viewed details, a release, entrustments, a review). It then builds MainActivity on the tab, taps
 * an entry, checks the started intent and builds that screen from it. Finally it waits until
 * seeded text shows, or disappears after an action. The static helpers walk an activity's or the
 * latest dialog's view tree to collect shown TextView texts or find one by exact text. Taps go to
 * the nearest clickable parent, and each is followed by a short settle.
 */
package com.renratra.besthousec;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratra.besthousec.activities.home.FreeReleaseTypeActivity;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.activities.main.MainActivity;
import com.renratra.besthousec.activities.mine.CancelEntrutmentActivity;
import com.renratra.besthousec.activities.mine.EntrutmentSonActivity;
import com.renratra.besthousec.activities.mine.MyAttentionActivity;
import com.renratra.besthousec.activities.mine.MyAttentionActivity2;
import com.renratra.besthousec.activities.mine.MyCommentsActivity;
import com.renratra.besthousec.activities.mine.MyEntrustmentActivity;
import com.renratra.besthousec.activities.mine.MyReleaseActivity;
import com.renratra.besthousec.activities.mine.MyReleaseDetailActivity;
import com.renratra.besthousec.activities.mine.MyTracksActivity;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.fragments.FragmentTracksEsf;
import com.renratra.besthousec.fragments.FragmentTracksZf;
import com.renratra.besthousec.net.CommonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * One client serves all tests; every seeding call ends in blockingFirst, so the data exists
     * before any screen is built.
     */
    private final CommonService api = TestBackend.api();

    @Test
    public void tabShowsTheUserAndLoggedOutEntriesOpenTheLoginScreen() {
        // The avatar upload needs a user id, taken from a first login; the second login, made
        // after the upload, gives the bean whose username the tab must show.
        assertTrue(api.upAvatar("img/new1.png", TestBackend.login("13800000170").getUser_id()).blockingFirst().isSuccess());
        UserBean user = TestBackend.login("13800000170");
        Activity tab = mineTab();
        assertTrue(texts(tab).contains(user.getUsername()));
        ImageView avatar = tab.findViewById(R.id.mine_category_photo_iv);
        // A drawable not inflated from a resource reports -1 here, so this waits until the avatar
        // replaces the mine_photo placeholder, which the logged-out check below expects again.
        TestBackend.await(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
        TestBackend.logout();
        // A fresh MainActivity is built after logout so the tab starts from the logged-out state.
        Activity main = mineTab();
        assertTrue(texts(main).contains("未登录"));
        assertEquals(R.drawable.mine_photo, shadowOf(((ImageView) main.findViewById(R.id.mine_category_photo_iv)).getDrawable()).getCreatedFromResId());
        // While logged out, each of these eleven entries must start the password login screen;
        // nextIntent pops one started intent per tap, so each assertion checks that tap's own
        // launch.
        for (int id : new int[]{R.id.mine_category_photo_iv, R.id.mine_seal_linear, R.id.mine_buy_linear, R.id.mine_rent_linear, R.id.mine_zufang_linear,
                R.id.mine_gz_rl, R.id.mine_dp_rl, R.id.mine_zj_rl, R.id.mine_fb_rl, R.id.mine_realName_rl, R.id.mine_fankui_rl}) {
            tap(main.findViewById(id));
            assertEquals(UserPwdLoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void followedHousesAppearUnderTheirTab() {
        int user = TestBackend.login("13800000171").getUser_id();
        // Two follows differ in house id and in the last argument; the assertions below expect
        // house 1 on the first tab of the follow screen and house 101 on the second.
        assertTrue(api.like(user, 1, 1, 1).blockingFirst().isSuccess());
        assertTrue(api.like(user, 101, 1, 2).blockingFirst().isSuccess());
        Activity list = open(mineTab(), R.id.mine_gz_rl, MyAttentionActivity2.class);
        shows(list, "万柳书院", "南北通透两居");
        // The entry opens MyAttentionActivity2, so the tabbed MyAttentionActivity is built
        // directly to check which detail screen each tab's rows start.
        Activity tabs = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        shows(tabs, "万柳书院");
        clickText(tabs, "万柳书院");
        assertEquals(NewHouseDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
        ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shows(tabs, "南北通透两居");
        clickText(tabs, "南北通透两居");
        assertEquals(SecondHouseDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void openedDetailsAppearInTheHistoryUntilCleared() {
        int user = TestBackend.login("13800000172").getUser_id();
        // Viewing a detail with a user id is what puts house 102 into that user's history, which
        // the tracks screen shows on its second tab.
        assertTrue(api.houseDetail(102, user, 0, Config.szImei).blockingFirst().isSuccess());
        Activity tracks = open(mineTab(), R.id.mine_zj_rl, MyTracksActivity.class);
        ((TabLayout) tracks.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shows(tracks, "知春里三居室");
        clickText(tracks, "清空");
        clickText(dialog(), "是");
        // Clearing goes through the backend, so this polls until the row is gone instead of
        // checking at once.
        TestBackend.await(() -> !texts(tracks).contains("知春里三居室"));
    }

    @Test
    public void clearingTheHistoryEmptiesTheTabItWasAskedFromAfterSwitchingTabs() {
        int user = TestBackend.login("13800000177").getUser_id();
        assertTrue(api.houseDetail(102, user, 0, Config.szImei).blockingFirst().isSuccess());
        Activity tracks = open(mineTab(), R.id.mine_zj_rl, MyTracksActivity.class);
        TabLayout tabs = tracks.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        shows(tracks, "知春里三居室");
        clickText(tracks, "清空");
        // Unlike clickText, this click is not followed by a settle, so tab 0 is selected while the
        // clear confirmed from tab 1 may still be pending.
        View yes = find(dialog(), "是");
        while (!yes.isClickable()) {
            yes = (View) yes.getParent();
        }
        yes.performClick();
        tabs.getTabAt(0).select();
        // The toast marks the clear as done; the settles let each tab switch render before tab 1
        // is read again.
        TestBackend.await(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.settle(200);
        tabs.getTabAt(1).select();
        TestBackend.settle(100);
        // Tab 1 must be empty when shown again: the clear applies to the tab it was confirmed
        // from, not to the tab selected when it finished.
        assertFalse(texts(tracks).contains("知春里三居室"));
    }

    /** Robolectric's screen (320×470dp) is phone-sized: the history's rows are reused as it scrolls. */
    @Test
    public void historyRowsShowTheirOwnTraitsAsTheyScroll() {
        int user = TestBackend.login("13800000176").getUser_id();
        // Six details are viewed so the lists run past one screen; the expected strings below hold
        // four rows on tab 1 and two on tab 2.
        for (int id : new int[]{119, 105, 102, 101, 107, 108}) {
            assertTrue(api.houseDetail(id, user, 0, Config.szImei).blockingFirst().isSuccess());
        }
        Activity tracks = open(mineTab(), R.id.mine_zj_rl, MyTracksActivity.class);
        ((TabLayout) tracks.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shows(tracks, "南北通透两居");
        // Entries keep the order in which rows first appear while scrolling; nothing after "="
        // means neither trait view was shown for that row.
        assertEquals("[南北通透两居=满五唯一|近地铁, 知春里三居室=学区, 东直门老两居=满二, 王府井四合院民宿=]",
                scrolledThrough(tracks, FragmentTracksEsf.class).toString());
        ((TabLayout) tracks.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shows(tracks, "柳荫家园两居整租");
        assertEquals("[柳荫家园两居整租=拎包入住|近地铁, 知春里合租主卧=女生]", scrolledThrough(tracks, FragmentTracksZf.class).toString());
    }

    /** Each row of the tab's list as title=chips ("a|b") each time it shows, scrolled from top to end. */
    private static Set<String> scrolledThrough(Activity tracks, Class<? extends Fragment> tab) {
        // Takes the list of the fragment of the wanted class that has a view; if several match,
        // the last one in the manager's list wins.
        RecyclerView rows = null;
        for (Fragment f : ((FragmentActivity) tracks).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                rows = f.getView().findViewById(R.id.content_rv);
            }
        }
        Set<String> seen = new LinkedHashSet<>();
        // Visible rows are read before each scroll, and canScrollVertically is checked after the
        // read, so the rows at the end position are read before the loop stops.
        for (boolean more = true; more; ) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                TextView one = row.findViewById(R.id.trait1_tv), two = row.findViewById(R.id.trait2_tv);
                // A row showing only trait1 学区 gives 知春里三居室=学区, and one showing both gives
                // 满五唯一|近地铁. The set drops repeats of the same string, so a reused row rebound
                // correctly adds nothing. A row keeping stale traits would add a second entry for
                // its title and break the expected string.
                seen.add(((TextView) row.findViewById(R.id.houseName_tv)).getText() + "=" + (one.isShown() ? one.getText() : "")
                        + (one.isShown() && two.isShown() ? "|" : "") + (two.isShown() ? two.getText() : ""));
            }
            more = rows.canScrollVertically(1);
            // Small 100-pixel steps plus a settle let recycled rows rebind before the next read.
            rows.scrollBy(0, 100);
            TestBackend.settle(50);
        }
        return seen;
    }

    @Test
    public void releasesAreListedTakenDownAndOpenTheirDetail() {
        int user = TestBackend.login("13800000173").getUser_id();
        // Seeds a stall titled 街角旺铺 with area 60 and address 海淀路1号, the values the detail rows
        // below are checked against.
        assertTrue(api.releaseStall(user, 1, 0, 4, "海淀路1号", "60", "8000", "街角旺铺", "临街", "", "", "王先生", "13800000000", "", "").blockingFirst().isSuccess());
        Activity list = open(mineTab(), R.id.mine_fb_rl, MyReleaseActivity.class);
        shows(list, "街角旺铺");
        clickText(list, "街角旺铺");
        Activity detail = Robolectric.buildActivity(MyReleaseDetailActivity.class, nextIntent()).setup().get();
        // each row is labelled by what it shows (a stall gets no price); the payment row, never filled, isn't shown
        shows(detail, "海淀路1号");
        List<String> rows = new ArrayList<>();
        collect(detail.findViewById(R.id.price_area_linear), rows);
        // collect keeps only shown views in tree order, so labels and values interleave;
        // subList(0, 6) ignores any rows after the address.
        assertEquals("[价格, , 面积, 60㎡, 地址, 海淀路1号]", rows.subList(0, 6).toString());
        tap(detail.findViewById(R.id.edit_bt));
        assertEquals(FreeReleaseTypeActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Taking down uses the list's xiajia button and the dialog's 是. The release then leaves
        // the first tab, and the second tab of typetab_layout is expected to list it.
        tap(list.findViewById(R.id.xiajia));
        clickText(dialog(), "是");
        TestBackend.await(() -> !texts(list).contains("街角旺铺"));
        ((TabLayout) list.findViewById(R.id.typetab_layout)).getTabAt(1).select();
        shows(list, "街角旺铺");
    }

    @Test
    public void entrustmentsAreListedByTypeAndCancelledWithAReason() {
        int user = TestBackend.login("13800000174").getUser_id();
        // One sale and one buy entrustment are seeded; only the buy carries 学区, which lets the
        // sale list prove it is filtered by type.
        assertTrue(api.sellingHouse(user, 1, 1, "89", "万柳书院", "海淀", "600", "李女士", "13800000001", "不限", "").blockingFirst().isSuccess());
        assertTrue(api.buyHouse(user, 1, 1, "海淀", "两室", 0, "60", "90", "300", "500", "不限", "不限", "", "学区").blockingFirst().isSuccess());
        Activity buying = open(mineTab(), R.id.mine_buy_linear, MyEntrustmentActivity.class);
        shows(buying, "学区");
        // The sale entry starts the same activity class as the buy entry; only the started intent
        // makes it list sales.
        Activity selling = open(mineTab(), R.id.mine_seal_linear, MyEntrustmentActivity.class);
        shows(selling, "李女士 13800000001", "委托中");
        assertFalse(texts(selling).contains("学区"));
        clickText(selling, "李女士 13800000001");
        Activity son = Robolectric.buildActivity(EntrutmentSonActivity.class, nextIntent()).setup().get();
        tap(son.findViewById(R.id.entrust_cancel_bt));
        Activity cancel = Robolectric.buildActivity(CancelEntrutmentActivity.class, nextIntent()).setup().get();
        ((EditText) cancel.findViewById(R.id.other_reason_et)).setText("已自行售出");
        tap(cancel.findViewById(R.id.sure_cancel_bt));
        // Cancelling finishes the screen once saved; a newly opened sale list must then show the
        // entrustment as 已取消.
        TestBackend.await(cancel::isFinishing);
        shows(open(mineTab(), R.id.mine_seal_linear, MyEntrustmentActivity.class), "已取消");
    }

    @Test
    public void myCommentsListsTheReviewsAndDeletesOne() {
        int user = TestBackend.login("13800000175").getUser_id();
        assertTrue(api.HouseCommentReview(103, user, 2, 0, "交通方便，就是有点吵", "").blockingFirst().isSuccess());
        Activity comments = open(mineTab(), R.id.mine_dp_rl, MyCommentsActivity.class);
        shows(comments, "望京小户型", "交通方便，就是有点吵");
        // find returns the first shown match, so with one seeded review this deletes that review.
        clickText(comments, "删除");
        clickText(dialog(), "是");
        TestBackend.await(() -> !texts(comments).contains("交通方便，就是有点吵"));
    }

    private static Activity mineTab() {
        // Each call builds a new MainActivity; gotoSomeoneFragment(2) switches it to the tab these
        // tests use, and the settle lets that fragment show before views are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.gotoSomeoneFragment(2);
        TestBackend.settle(100);
        return main;
    }

    private static Intent nextIntent() {
        // Each call consumes one started intent from the application's queue and gives null when
        // none is left, so call it exactly once per tap that starts a screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the entry and opens the screen it starts. */
    private static Activity open(Activity from, int entry, Class<? extends Activity> expected) {
        tap(from.findViewById(entry));
        Intent intent = nextIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the screen the same extras a real launch would
        // carry.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void shows(Activity activity, String... wanted) {
        // Polls until every wanted string is among the shown texts; order and repeats are ignored.
        TestBackend.await(() -> {
            List<String> texts = texts(activity);
            for (String text : wanted) {
                if (!texts.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    private static View dialog() {
        // Decor view of the most recently shown dialog, where confirmation buttons such as 是 are
        // searched.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first shown view with the text, through its nearest clickable parent. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A tap; ButterKnife's click listeners take the next tap only once the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        TestBackend.settle(50);
    }

    private static View find(View view, String text) {
        // Depth-first in child order, first match wins; contentEquals compares the text exactly,
        // so extra whitespace makes it miss.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Texts of all shown TextViews in the window, depth-first, including empty strings for empty
     * views.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden container
        // drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
