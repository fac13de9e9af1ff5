/*
 * Robolectric tests, run under HouseApplication, for the house detail screens against TestBackend.
 * The screens are the new-house detail, the second-hand and rental detail, the office detail, and
 * the same-village list, map, chat and call flows they lead to. Each test starts logged out, opens
 * a screen with the extras its callers send, and waits until the banner or title text has loaded.
 * click() idles the main looper after each click so the next one is not ignored. started() reads
 * what a click launched, returning null when nothing was launched. Listings that release() creates
 * are taken down in finally blocks, so the listing count other tests see stays the same.
 */
package com.renratra.besthousec.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.net.CommonService;
import com.renratra.besthousec.presentation.business.LoginBusiness;
import com.renratra.besthousec.utils.MPermissionUtils;
import com.tencent.imsdk.TIMCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The house detail screens against the backend stand-in, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HouseApplication.class)
public class HouseDetailJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins logged out. The first follow click in the
        // new-house test depends on this.
        TestBackend.start();
        TestBackend.logout();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the detail request is already sent when this
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static NewHouseDetailActivity openNewHouse(int id) {
        NewHouseDetailActivity a = open(NewHouseDetailActivity.class, new Intent().putExtra("id", id));
        // A non-empty banner title is the sign that the detail answer has been bound.
        TestBackend.await(() -> text(a, R.id.banner_title_tv).length() > 0);
        return a;
    }

    /** As SecondHouseDetailActivity.launch builds it: houseSort 2 second-hand, 3 rental. */
    private static SecondHouseDetailActivity openSecondHouse(int id, int rentingType, int houseSort) {
        Intent intent = new Intent().putExtra("id", id).putExtra("houseType", 1).putExtra("rentingType", rentingType)
                .putExtra("tag", "SearchDetailActivity").putExtra("houseSort", houseSort);
        SecondHouseDetailActivity a = open(SecondHouseDetailActivity.class, intent);
        TestBackend.await(() -> text(a, R.id.banner_title_tv).length() > 0);
        return a;
    }

    /** ButterKnife ignores a click until the one before has been let through on the main looper. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A list whose adapter is not yet set counts as zero rows, so wait conditions can call
        // this before the data arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Consumes the next started intent. Null means the click launched nothing, which
        // assertNull checks after clicks that must be ignored.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void imLogin(UserBean user) {
        // Logs into the IM layer as the user's phone plus "c", for example "13900000903c". A
        // failure raises an AssertionError carrying the error description; success does nothing.
        LoginBusiness.loginIm(user.getPhone() + "c", user.getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Releases a second-hand house as the logged-in user; answers its id. */
    private static int release(CommonService api, UserBean user, String title) {
        // The release must succeed. The arguments are positional, so their order must match
        // releaseHouse's parameters.
        assertTrue(api.releaseHouse(user.getUser_id(), 1, 1, title, "柳荫家园", "2", "1", "1", "80", "70", "300", 1,
                "", "南", "", "", "", "", 0, "", "张先生", user.getPhone(), "", "", "37500", "").blockingFirst().isSuccess());
        // The new listing's id is read back as the first entry of the user's release list.
        return api.myRelease(user.getUser_id(), 3, 1, 0).blockingFirst().data.getInfo().get(0).getId();
    }

    @Test
    public void newHouseShowsItsDetailAndIsFollowedOnceLoggedIn() {
        NewHouseDetailActivity a = openNewHouse(1);
        assertEquals("58000元/㎡", text(a, R.id.housePrice_tv));
        // The banner's first child is the ViewPager holding the photos; this house has three.
        ViewPager photos = (ViewPager) ((ViewGroup) a.findViewById(R.id.xf_banner)).getChildAt(0);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(2, rows(a, R.id.layout_rv));
        assertEquals("万柳书院开盘", text(a, R.id.title_tv));
        // reviews other tests post on it count too; at most two show here
        int comments = TestBackend.api().buildingDetail(1, 0, 0, "").blockingFirst().data.getComment().size();
        assertEquals("用户点评(" + comments + ")", text(a, R.id.yhdp_tv));
        // The screen shows at most two reviews: with 5 reviews it shows 2 rows, with 1 review it
        // shows 1.
        assertEquals(Math.min(2, comments), rows(a, R.id.comment_rv));

        click(a, R.id.guanzhu_tv);
        // Logged out, following opens the login screen instead.
        assertEquals(UserPwdLoginActivity.class.getName(), started(a));

        TestBackend.login("13900000901");
        click(a, R.id.guanzhu_tv);
        // Once logged in, the follow button turns selected when the server answers.
        TestBackend.await(() -> a.findViewById(R.id.guanzhu_tv).isSelected());
        // A newly opened detail of the same house shows it already followed, so the follow was
        // stored.
        assertTrue(openNewHouse(1).findViewById(R.id.guanzhu_tv).isSelected());
    }

    @Test
    public void secondHandAndRentalPageTheirGuessYouLikeList() {
        CommonService api = TestBackend.api();
        UserBean user = TestBackend.login("13900000902");
        List<Integer> released = new ArrayList<>();
        try {
            // with 6 more released the second-hand houses fill more than one page of 10
            for (int i = 0; i < 6; i++) {
                // The listings are created as the logged-in user, so lowerFrame can take them down
                // later under the same id.
                released.add(release(api, user, "猜你喜欢测试" + i));
            }
            SecondHouseDetailActivity sale = openSecondHouse(101, 1, 2);
            assertEquals("520万", text(sale, R.id.esf_price_tv));
            // its village, number and facilities (宽带 is one)
            assertEquals("柳荫家园 编号：101", text(sale, R.id.village_tv) + " " + text(sale, R.id.houseNumber_tv));
            assertTrue(((CheckBox) sale.findViewById(R.id.mCkeckBox_02)).isChecked());
            // The first page holds exactly 10 cards.
            TestBackend.await(() -> rows(sale, R.id.hotlp_rv) == 10);
            // Calls the load-more handler directly instead of scrolling. The second page must add
            // cards beyond the first 10.
            sale.onLoadMore(sale.smartRefreshLayout);
            TestBackend.await(() -> rows(sale, R.id.hotlp_rv) > 10);

            SecondHouseDetailActivity rental = openSecondHouse(106, 1, 3);
            assertEquals("5200元/月", text(rental, R.id.esf_price_tv));
            TestBackend.await(() -> rows(rental, R.id.hotlp_rv) > 0);
        } finally {
            for (int id : released) {
                // Takes each released listing down even if an assertion failed, so later tests see
                // the usual listings.
                api.lowerFrame(user.getUser_id(), id).blockingFirst();
            }
        }
    }

    /** The prices the 同小区 strip shows. */
    private static List<String> stripPrices(Activity a) {
        RecyclerView strip = a.findViewById(R.id.same_area_rv);
        // The strip has no child views until it is measured and laid out. Only the rows that fit
        // in 1080 by 1000 pixels are read.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 1000);
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            prices.add(((TextView) strip.getChildAt(i).findViewById(R.id.hxjs_price_tv)).getText().toString());
        }
        return prices;
    }

    @Test
    public void sameVillageStripHoldsOnlyHousesOfTheSameSellType() {
        // 柳荫家园 also lets 柳荫家园两居整租 (7800元/月); 知春里小区 also sells 知春里三居室 (780万)
        SecondHouseDetailActivity sale = openSecondHouse(101, 1, 2);
        // The count on the button includes only houses of the detail's own sell type.
        assertEquals("同小区在售房源1套", text(sale, R.id.same_area_btn));
        assertEquals(Arrays.asList("2600万"), stripPrices(sale));
        SecondHouseDetailActivity rental = openSecondHouse(107, 2, 3);
        assertEquals("同小区租凭房源1套", text(rental, R.id.same_area_btn));
        assertEquals(Arrays.asList("18000元/月"), stripPrices(rental));
    }

    /** The same-village list each entry of the detail opens (sales opened with rentingType 1, as most callers pass it). */
    @Test
    public void sameVillageListHoldsTheVillagesHousesOfTheDetailsSellType() {
        SameHouseListActivity sales = sameVillage(openSecondHouse(101, 1, 2), R.id.txqfy_rl);
        assertEquals(Collections.singletonList("南北通透两居"), ListingScreens.rowTexts(sales, R.id.houseName_tv));
        // 知春里三居室, by the button: its one trait only
        SameHouseListActivity one = sameVillage(openSecondHouse(102, 1, 2), R.id.same_area_btn);
        assertEquals(Collections.singletonList("学区"), ListingScreens.chips(one));

        SameHouseListActivity rentals = sameVillage(openSecondHouse(108, 1, 3), R.id.txqfy_rl);
        assertEquals(Collections.singletonList("柳荫家园两居整租"), ListingScreens.rowTexts(rentals, R.id.houseName_tv));
    }

    private static SameHouseListActivity sameVillage(SecondHouseDetailActivity detail, int entry) {
        click(detail, entry);
        // Opens the list with the very intent the click started, so its extras are the detail's.
        SameHouseListActivity list = open(SameHouseListActivity.class, shadowOf(detail).getNextStartedActivity());
        ListingScreens.settle(list);
        return list;
    }

    /** A detail shows only the trait chips its house has (its guess-you-like cards too), and one unit-price row: 单价 for a sale, 付款方式 for a rental;
     *  an office's detail shows its kind and its 价格, with no empty 付款方式 row. */
    @Test
    public void detailShowsItsTraitsAndItsUnitPriceOrPaymentRow() {
        SecondHouseDetailActivity sale = openSecondHouse(102, 1, 2);
        // The parent of the first trait chip is the chip row. Only chips that are shown count, so
        // a house with one trait yields one text.
        assertEquals("[学区]", shown(sale.findViewById(R.id.icon_tv01).getParent()).toString());
        assertEquals("[单价, 70909元/㎡]", shown(sale.findViewById(R.id.unit_price_tv).getParent()).toString());
        RecyclerView cards = sale.findViewById(R.id.hotlp_rv);
        TestBackend.await(() -> cards.getChildCount() > 0);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // No visible chip on any guess-you-like card may show an empty text.
            assertFalse(shown(cards.getChildAt(i).findViewById(R.id.esf_trait_linear)).contains(""));
        }

        SecondHouseDetailActivity rental = openSecondHouse(106, 1, 3);
        assertEquals("[随时看房]", shown(rental.findViewById(R.id.icon_tv01).getParent()).toString());
        // A rental shows the payment row in the place where a sale shows 单价.
        assertEquals("[付款方式：, 押一付三]", shown(rental.findViewById(R.id.unit_price_tv).getParent()).toString());
        assertEquals("[5200元/月, 价格]", shown(rental.findViewById(R.id.esf_price_tv).getParent()).toString());

        // The office detail is opened with type 2 and the tag of the list that opens it.
        Intent toOffice = new Intent().putExtra("id", 109).putExtra("type", 2).putExtra("tag", "ShopsTypeListSecondActivity");
        OfficeBuildingActivity office = open(OfficeBuildingActivity.class, toOffice);
        TestBackend.await(() -> text(office, R.id.title_tv).length() > 0);
        assertEquals("[写字楼]", shown(office.findViewById(R.id.icon_tv01).getParent()).toString());
        // The payment row is hidden on an office detail rather than left empty.
        assertFalse(office.findViewById(R.id.paymentMethod_tv).isShown());
        assertEquals("[价格, 3800万]", shown(office.findViewById(R.id.unit_price_tv).getParent()).toString());
    }

    /** The texts the view and its children show. */
    private static List<String> shown(Object view) {
        List<String> texts = new ArrayList<>();
        // getParent() returns a ViewParent, hence the Object parameter and the cast; a parent that
        // is not a View would fail here.
        View v = (View) view;
        // isShown() requires the view and all its ancestors to be visible, so a chip inside a
        // hidden container is left out.
        if (v.isShown() && v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        // Depth-first: a view's own text comes before its children's. A view that is not a group
        // stops the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts.addAll(shown(((ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }

    /** A house no longer on the server: its detail says so, and share and 同小区 then do nothing. */
    @Test
    public void aDetailThatFailedToLoadIgnoresShareAndSameVillage() {
        Intent intent = new Intent().putExtra("id", 99999).putExtra("houseType", 1).putExtra("rentingType", 1)
                .putExtra("tag", "SearchDetailActivity").putExtra("houseSort", 2);
        SecondHouseDetailActivity a = open(SecondHouseDetailActivity.class, intent);
        // For this id the load ends with the toast "房源不存在".
        TestBackend.await(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.share_fl);
        click(a, R.id.same_area_btn);
        // Neither share nor the same-village button launched anything after the failed load.
        assertNull(started(a));
    }

    @Test
    public void mapEntryOpensTheMapAtTheListingsLocation() {
        NewHouseDetailActivity a = openNewHouse(1);
        click(a, R.id.new_house_map_linear);
        Intent toMap = shadowOf(a).getNextStartedActivity();
        assertEquals(LookMapActivity.class.getName(), toMap.getComponent().getClassName());
        assertEquals("116.29,39.97", toMap.getStringExtra("location"));
        // The map screen opened with that intent shows its map view.
        assertTrue(open(LookMapActivity.class, toMap).findViewById(R.id.map_view).isShown());
    }

    @Test
    public void chatOpensTheAgentsChatButNotOnesOwnListing() {
        UserBean user = TestBackend.login("13900000903");
        // The chat button is used with the IM login already made.
        imLogin(user);
        SecondHouseDetailActivity agent = openSecondHouse(101, 1, 2);
        click(agent, R.id.chat_bt);
        Intent toChat = shadowOf(agent).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // The chat is opened with the identify extra the test expects for listing 101.
        assertEquals("101c", toChat.getStringExtra("identify"));

        CommonService api = TestBackend.api();
        int mine = release(api, user, "自己的房源");
        try {
            SecondHouseDetailActivity own = openSecondHouse(mine, 1, 2);
            click(own, R.id.chat_bt);
            // On the user's own listing the chat button launches nothing and shows this toast.
            assertNull(started(own));
            assertEquals("不能与自己对话", ShadowToast.getTextOfLatestToast());
        } finally {
            api.lowerFrame(user.getUser_id(), mine).blockingFirst();
        }
    }

    @Test
    public void phoneButtonAsksForTheCallPermissionAndDials() {
        NewHouseDetailActivity a = openNewHouse(1);
        click(a, R.id.phone_bt);
        // The phone button first shows a confirmation dialog, and its sure button starts the
        // permission request.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        // Robolectric records the runtime permission request as an activity started for a result,
        // with the standard permission-request action.
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(Manifest.permission.CALL_PHONE, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);

        // the user allows it
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((MPermissionUtils.RequestFragment) a.getFragmentManager().findFragmentByTag("MPermissionUtils"))
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the permission is granted and the result is passed to the fragment tagged
        // "MPermissionUtils", the screen dials the listing's number directly with ACTION_CALL.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1001", call.getDataString());
    }
}
