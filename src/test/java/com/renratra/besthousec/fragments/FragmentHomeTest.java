/*
 * One long Robolectric test walks FragmentHome's tab inside a bare FragmentActivity, using a user
 * logged in through TestBackend and direct CommonService calls. It checks the banners, recommended
 * lists and headline, and accepts the update dialog. It expects the downloaded package to reach
 * the installer. It then switches and pages the guess-you-like list, taps every shortcut, picks a
 * city, and drives the map, its search and the tax calculator. It ends by showing that an equal
 * version brings no dialog. The helpers share the host field: list and assertOpens look views and
 * started activities up on it, while markers and titles read the map's markers by reflection.
 */
package com.renratra.besthousec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.activities.home.*;
import com.renratra.besthousec.adapter.HomeTypeRv5Adapter;
import com.renratra.besthousec.bean.LikeBean;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.net.CommonService;
import com.renratra.besthousec.update.Constants;
import com.rent.zona.commponent.views.AppTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    /**
     * Assigned in homeTab and read by list and assertOpens, so those helpers work only after it is
     * set.
     */
    private FragmentActivity host;

    @Test
    public void homeTab() throws Exception {
        CommonService api = TestBackend.api();
        UserBean user = TestBackend.login("13800001515");
        // six more second-hand houses, so that guess-you-like has a second page (ten a page)
        for (int i = 0; i < 6; i++) {
            assertTrue(api.releaseHouse(user.getUser_id(), 1, 1, "猜你喜欢" + i, "柳荫家园", "2", "1", "1", "80", "", "300",
                    0, "", "南", "", "", "", "", 0, "", "", "", "", "", "", "").blockingFirst().isSuccess());
        }
        // The storage permissions and the install permission are granted up front. The update can
        // then save its package file and start the installer without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentHome home = new FragmentHome();
        // commitNow attaches the fragment immediately, so its views exist for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // banners, recommended houses, the headline ticker
        Banner banner = host.findViewById(R.id.home_banner);
        // A single await covers every first load: the banner pager's adapter, two rows in each
        // recommended list, and the update dialog. These arrive independently.
        TestBackend.await(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && list(R.id.home_yzxf_rv).getChildCount() == 2 && list(R.id.home_esjx_rv).getChildCount() == 2
                && ShadowDialog.getLatestDialog() != null);
        // The banner is read by child position: child 0 is its ViewPager and child 1 its title
        // TextView.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(((TextView) banner.getChildAt(1)).getText().toString().startsWith("新房季"));
        assertEquals("万柳书院", text(list(R.id.home_yzxf_rv).getChildAt(0), R.id.title_tv));
        assertEquals("89~140㎡", text(list(R.id.home_yzxf_rv).getChildAt(0), R.id.area_tv));
        assertEquals("南北通透两居", text(list(R.id.home_esjx_rv).getChildAt(0), R.id.title_tv));
        assertEquals("北京新房成交量环比上涨", text(host.getWindow().getDecorView(), R.id.home_fytt_tv));

        // a newer version: the update downloads and goes to the installer
        Dialog update = ShadowDialog.getLatestDialog();
        // The update dialog is the latest dialog. Its title must name the server's version, and
        // its right-hand button accepts the update.
        assertTrue(text(update.getWindow().getDecorView(), R.id.view_dialog_title_tv).contains("2.0.0"));
        update.findViewById(R.id.view_dialog_right_tv).performClick();
        // The await lasts until the download has finished and the installer has started.
        // getNextStartedActivity then consumes that start, so later assertOpens calls see only
        // their own.
        TestBackend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A non-empty file at Constants.APK_SAVE_PATH shows that the download wrote bytes.
        assertTrue(new File(Constants.APK_SAVE_PATH).length() > 0);

        // guess-you-like follows the kind chosen and pages
        RecyclerView like = list(R.id.home_like_rv);
        TestBackend.await(() -> like.getAdapter() != null && like.getAdapter().getItemCount() == 10);
        // Tapping home_esf_rb reloads the list. The wait also requires the first item's house type
        // number to be 2, so the old page of 10 is not taken for the new one.
        host.findViewById(R.id.home_esf_rb).performClick();
        TestBackend.await(() -> like.getAdapter().getItemCount() == 10
                && ((HomeTypeRv5Adapter) like.getAdapter()).getList().get(0).getHouseTypeNumber() == 2);
        ((SmartRefreshLayout) host.findViewById(R.id.like_srl)).autoLoadMore();
        // Loading more brings the second-hand list to 12 items: 10 from the first page and 2 from
        // the next.
        TestBackend.await(() -> like.getAdapter().getItemCount() == 12);
        // The list is copied now because switching kind below changes what the adapter holds. The
        // copy drives the cleanup at the end.
        List<LikeBean.InfoBean> secondHand = new ArrayList<>(((HomeTypeRv5Adapter) like.getAdapter()).getList());
        host.findViewById(R.id.home_zf_rb).performClick();
        TestBackend.await(() -> like.getAdapter().getItemCount() == 3);

        // each shortcut opens its screen
        Class<?>[] rv1 = {NewHouseTypeActivity.class, SecondHouseTypeActivity.class, RentHouseTypeActivity.class,
                ShopsTypeActivity.class, SojournTypeActivity.class};
        for (int i = 0; i < rv1.length; i++) {
            assertOpens(list(R.id.home_type_rv1).getChildAt(i), rv1[i]);
        }
        // RenovateListActivity appears four times, so several positions share one screen.
        Class<?>[] rv3 = {FreeReleaseActivity.class, RentHouseTypeActivity.class, NewHouseListActivity.class,
                ShopsTypeListSecondActivity.class, RenovateListActivity.class, RenovateListActivity.class,
                ChangFangTypeActivity.class, RenovateListActivity.class, RenovateListActivity.class};
        for (int i = 0; i < rv3.length; i++) {
            assertOpens(list(R.id.home_type_rv3).getChildAt(i), rv3[i]);
        }
        // The first two home_type_rv2 items open a dialog rather than a screen, and a button
        // inside that dialog starts the activity. Position 2 is not checked.
        list(R.id.home_type_rv2).getChildAt(0).performClick();
        assertOpens(ShadowDialog.getLatestDialog().findViewById(R.id.fabu_rl1), SecondReleaseTypeActivity.class);
        list(R.id.home_type_rv2).getChildAt(1).performClick();
        assertOpens(ShadowDialog.getLatestDialog().findViewById(R.id.fabu_rl2), EntrustReleaseActivity.class);
        assertOpens(list(R.id.home_type_rv2).getChildAt(3), EntrustBuyOrRentActivity1.class);
        // ids and screens are parallel arrays matched by index.
        int[] ids = {R.id.home_search_tv, R.id.home_jrcp_linear, R.id.home_fypp_linear, R.id.newHouse_linear, R.id.secondHouse_linear};
        Class<?>[] screens = {SearchActivity.class, FinancialProductsActivity.class, FangYuanPiPeiActivity.class,
                NewHouseListActivity.class, SecondHouseListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertOpens(host.findViewById(ids[i]), screens[i]);
        }

        // the city chosen shows on the tab
        Intent choose = assertOpens(host.findViewById(R.id.home_cityChoose_tv), ChooseCityActivity.class);
        Activity city = Robolectric.buildActivity(ChooseCityActivity.class, choose).setup().get();
        ListView cities = city.findViewById(R.id.city_lv);
        // Clicking position 1 sets the city activity's result. receiveResult hands that result
        // back to the host, so the tab's label must equal the item at position 1.
        cities.performItemClick(null, 1, 1);
        shadowOf(host).receiveResult(choose, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals(cities.getItemAtPosition(1), text(host.getWindow().getDecorView(), R.id.home_cityChoose_tv));

        // map house-finding: districts with their new houses, drilling into one
        Intent mapIntent = assertOpens(host.findViewById(R.id.home_map_linear), MapFindHouseActivity.class);
        MapFindHouseActivity map = Robolectric.buildActivity(MapFindHouseActivity.class, mapIntent).setup().get();
        MapView mapView = map.findViewById(R.id.map_view);
        // The map first shows one marker for each district, three in all, each titled with its
        // count of new houses.
        TestBackend.await(() -> titles(mapView).size() == 3);
        assertEquals("[东城 2套, 海淀 3套, 朝阳 5套]", titles(mapView).toString());
        // The second marker's position is turned into a screen point. A DOWN and then an UP at one
        // pixel above that point acts as a tap on the marker, and the map drills into that
        // district's areas.
        Point p = mapView.getMap().getProjection().toScreenLocation(markers(mapView).get(1).getPosition());
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, p.x, p.y - 1, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p.x, p.y - 1, 0));
        TestBackend.await(() -> titles(mapView).toString().equals("[万柳 1套, 中关村 2套]"));
        // a rental found by name from the map's search: the map shows the area that holds it
        map.findViewById(R.id.map_zf_rb).performClick();
        ((AppTitleBar) map.findViewById(R.id.titlebar)).getRightBar().performClick();
        // With the rental kind chosen, the title bar's right button starts SearchActivity from the
        // map.
        Intent searchIntent = shadowOf(map).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.home_search_textview)).setText("整租");
        RecyclerView found = search.findViewById(R.id.search_list_rv);
        // The typed word must list two results, and the second of them is picked.
        TestBackend.awaitInRealTime(() -> found.getChildCount() == 2);
        found.getChildAt(1).performClick();
        // The search result goes back to the map through receiveResult. The map must then show
        // only the area that holds the picked rental.
        shadowOf(map).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestBackend.await(() -> titles(mapView).toString().equals("[万柳 1套]"));

        // the tax calculator refuses an empty price and computes for an entered one
        Intent taxIntent = assertOpens(host.findViewById(R.id.home_sfjs_linear), TaxationCountingUrlActivity.class);
        Activity tax = Robolectric.buildActivity(TaxationCountingUrlActivity.class, taxIntent).setup().get();
        // The calculator's android WebView is the inner view of the first child of web_frame. Its
        // last loaded URL shows whether a calculation ran.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView)
                ((ViewGroup) tax.findViewById(R.id.web_frame)).getChildAt(0)).getView();
        // page is the URL before any calculation. An empty price must leave it unchanged and show
        // a toast instead.
        String page = shadowOf(web).getLastLoadedUrl();
        ((EditText) tax.findViewById(R.id.area_et)).setText("100");
        tax.findViewById(R.id.count_bt).performClick();
        assertEquals("请输入房屋总价", ShadowToast.getTextOfLatestToast());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        ((EditText) tax.findViewById(R.id.price_et)).setText("300");
        tax.findViewById(R.id.count_bt).performClick();
        // The result page is fetched from its URL and read whole: a Scanner with the \A delimiter
        // returns the full stream as one token.
        String result = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The price 300 is in units of ten thousand, so the 1.5% deed tax is 300 × 10000 × 0.015 =
        // 45000. The page must also contain the figure 75005.
        assertTrue(result, result.contains("契税（1.5%）</td><td class=\"value\">45000元") && result.contains("75005元"));

        // the same version as the server's offers nothing
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(host.getPackageName()).versionName = "2.0.0";
        // last is the latest dialog before the second fragment starts. settle(1500) lets the
        // version check run, and last must still be the latest dialog, so no new one appeared.
        Dialog last = ShadowDialog.getLatestDialog();
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHome()).commitNow();
        TestBackend.settle(1500);
        assertSame(last, ShadowDialog.getLatestDialog());

        // The cleanup uses the copy taken earlier. Each item with an id above 1000 is taken down
        // for this user, and then TestBackend logs out.
        for (LikeBean.InfoBean i : secondHand) {
            if (i.getId() > 1000) {
                api.lowerFrame(user.getUser_id(), i.getId()).blockingFirst();
            }
        }
        TestBackend.logout();
    }

    /**
     * Looks up a view in host by id. It is used here for the RecyclerViews.
     */
    private RecyclerView list(int id) {
        return host.findViewById(id);
    }

    /**
     * Returns the text of the TextView with the given id under root. An id that is missing or is
     * not a TextView throws instead.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps view and lets 100 ms of main-looper time pass. It then checks that the one started
     * activity is screen and returns that intent, so callers can build the screen from it.
     */
    private Intent assertOpens(View view, Class<?> screen) {
        view.performClick();
        // a frame passes after a tap: lists lay out again, tapped views take taps again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Nothing may be left to peek. A tap that starts two screens fails here, and leftover
        // starts cannot leak into the next check.
        assertNull(shadowOf(host).peekNextStartedActivity());
        return intent;
    }

    /** The markers that the map stand-in holds. */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(MapView view) throws ReflectiveOperationException {
        // markers is a private field of BaiduMap, so it is read by reflection from the map behind
        // view. The cast is unchecked.
        Field markers = BaiduMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        return (List<Marker>) markers.get(view.getMap());
    }

    /**
     * Collects the marker titles in list order. The assertions compare the list's toString, so the
     * order matters.
     */
    private static List<String> titles(MapView view) throws ReflectiveOperationException {
        List<String> titles = new ArrayList<>();
        for (Marker m : markers(view)) {
            titles.add(m.getTitle());
        }
        return titles;
    }
}
