package com.renratra.besthousec.activities.home;

import static com.renratra.besthousec.activities.home.ListingScreens.choose;
import static com.renratra.besthousec.activities.home.ListingScreens.nextPage;
import static com.renratra.besthousec.activities.home.ListingScreens.pickArea;
import static com.renratra.besthousec.activities.home.ListingScreens.rowTexts;
import static com.renratra.besthousec.activities.home.ListingScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.bean.home.SecondHouseBean;
import com.renratra.besthousec.net.CommonService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The house lists against the backend stand-in, started with the intents their type screens build:
 * paging, and the area, price, layout and sort popups reloading them with only matching listings.
 */
@RunWith(RobolectricTestRunner.class)
public class ListFiltersTest {
    private static final String TAG = "筛选测试";
    private int user;

    /** Eight more 住宅 for sale in 望京花园 (210..280万, 2室 and 3室) and two 写字楼 in 国贸公寓. */
    @Before
    public void releaseListings() {
        user = TestBackend.login("13700000111").getUser_id();
        for (int i = 1; i <= 8; i++) {
            release(1, TAG + "房源" + i, "望京花园", i % 2 == 0 ? "2" : "3", "" + (200 + 10 * i));
        }
        release(3, TAG + "写字楼低", "国贸公寓", "", "2000");
        release(3, TAG + "写字楼高", "国贸公寓", "", "5000");
        TestBackend.logout();
    }

    private void release(int kind, String title, String village, String rooms, String price) {
        assertTrue(TestBackend.api().releaseHouse(user, 1, kind, title, village, rooms, "1", "1", "90", "80", price,
                1, "", "南", "", "", "", "", 0, "", "王先生", "13700000111", "", "", "", "")
                .blockingFirst().isSuccess());
    }

    @After
    public void takeThemOff() {
        CommonService api = TestBackend.api();
        for (SecondHouseBean h : api.SecondHouseList("", 1, 0, "", TAG, 0, "", 0, 0, 0, 0, 0, 0, 0, "", "", "", "",
                "", "", "", 50, 0).blockingFirst().data) {
            api.lowerFrame(user, h.getId()).blockingFirst();
        }
    }

    private static Activity open(Class<? extends Activity> screen, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("type", type).putExtra("highQualityHouse", 0);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        settle(a);
        return a;
    }

    private static List<String> titles(Activity a) {
        return rowTexts(a, R.id.houseName_tv);
    }

    @Test
    public void listsPageAndFilterAndOpenTheirRows() {
        // 住宅 for sale, as SecondHouseTypeActivity opens it: twelve, ten to a page
        Activity a = open(SecondHouseListActivity.class, "住宅");
        assertEquals(10, titles(a).size());
        nextPage(a);
        assertEquals(12, titles(a).size());

        // area 朝阳 > 望京: the old 望京小户型 and the eight new ones
        ListingScreens.click(a.findViewById(R.id.area_textView));
        pickArea(R.id.parent_lv, "朝阳");
        pickArea(R.id.child_lv, "望京");
        settle(a);
        assertEquals("望京", ((android.widget.TextView) a.findViewById(R.id.area_textView)).getText().toString());
        assertEquals(9, titles(a).size());
        assertTrue(titles(a).contains("望京小户型"));

        // price 200-300万: the new ones only
        choose(a, R.id.wuye_textView, "200-300万", R.id.popup_sure_button);
        assertEquals(8, titles(a).size());
        assertTrue(titles(a).stream().allMatch(t -> t.startsWith(TAG)));

        // layout 二室: the four 2室 ones
        choose(a, R.id.type_textView, "二室", R.id.popup_sure_button);
        assertEquals(Arrays.asList(TAG + "房源2", TAG + "房源4", TAG + "房源6", TAG + "房源8"), titles(a));

        // a row opens its detail screen
        ListingScreens.clickRow(a, 0);
        assertEquals(SecondHouseDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // 五室及以上 matches nothing: the empty view shows
        choose(a, R.id.type_textView, "五室及以上", R.id.popup_sure_button);
        assertEquals(0, titles(a).size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty).getVisibility());

        // 写字楼出售 (ShopsTypeActivity's entry), sorted by price both ways
        Activity offices = open(ShopsTypeListSecondActivity.class, "写字楼出售");
        choose(offices, R.id.paixu_textView, R.id.lowToHigh_tv);
        assertEquals(Arrays.asList(TAG + "写字楼低", "国贸写字楼整层出售", TAG + "写字楼高"), titles(offices));
        choose(offices, R.id.paixu_textView, R.id.higtToLow_tv);
        assertEquals(Arrays.asList(TAG + "写字楼高", "国贸写字楼整层出售", TAG + "写字楼低"), titles(offices));
    }
}
