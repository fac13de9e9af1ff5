package com.renratra.besthousec.activities.home;

import static com.renratra.besthousec.activities.home.ListingScreens.chips;
import static com.renratra.besthousec.activities.home.ListingScreens.choose;
import static com.renratra.besthousec.activities.home.ListingScreens.nextPage;
import static com.renratra.besthousec.activities.home.ListingScreens.pickArea;
import static com.renratra.besthousec.activities.home.ListingScreens.rowTexts;
import static com.renratra.besthousec.activities.home.ListingScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The house lists against the backend stand-in, started with the intents their type screens build:
 * paging, and the area, price, layout and sort popups reloading them with only matching listings.
 */
@RunWith(RobolectricTestRunner.class)
public class ListFiltersTest {
    private static final String TAG = "筛选测试";
    private int user;

    /** Eight more 住宅 for sale in 望京花园 (210..280万, 2室 and 3室) and two 写字楼 in 国贸公寓 (40 and 90㎡). */
    @Before
    public void releaseListings() {
        user = TestBackend.login("13700000111").getUser_id();
        for (int i = 1; i <= 8; i++) {
            release(1, TAG + "房源" + i, "望京花园", i % 2 == 0 ? "2" : "3", "" + (200 + 10 * i), "90");
        }
        release(3, TAG + "写字楼低", "国贸公寓", "", "2000", "40");
        release(3, TAG + "写字楼高", "国贸公寓", "", "5000", "90");
        TestBackend.logout();
    }

    private void release(int kind, String title, String village, String rooms, String price, String area) {
        assertTrue(TestBackend.api().releaseHouse(user, 1, kind, title, village, rooms, "1", "1", area, "30", price,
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

    private static List<Double> prices(Activity a) {
        List<Double> out = new ArrayList<>();
        for (String p : rowTexts(a, R.id.housePrice_tv)) {
            out.add(Double.parseDouble(p.replaceAll("[^0-9.]", "")));
        }
        return out;
    }

    @Test
    public void listsPageAndFilterAndOpenTheirRows() {
        // 住宅 for sale, as SecondHouseTypeActivity opens it: ten to a page
        Activity a = open(SecondHouseListActivity.class, "住宅");
        assertEquals(10, titles(a).size());
        nextPage(a);
        assertTrue(titles(a).size() > 10);

        // area 朝阳 > 望京: the old 望京小户型 and the eight new ones, all in 望京花园
        ListingScreens.click(a.findViewById(R.id.area_textView));
        pickArea(R.id.parent_lv, "朝阳");
        pickArea(R.id.child_lv, "望京");
        settle(a);
        assertEquals("望京", ((TextView) a.findViewById(R.id.area_textView)).getText().toString());
        assertTrue(titles(a).containsAll(Arrays.asList("望京小户型", TAG + "房源1", TAG + "房源8")));
        assertTrue(rowTexts(a, R.id.houseAddress_tv).stream().allMatch("望京花园"::equals));
        // a chip for each trait: 望京小户型 has one, the new ones none
        List<String> chips = chips(a);
        assertEquals("近地铁", chips.get(titles(a).indexOf("望京小户型")));
        assertEquals("", chips.get(titles(a).indexOf(TAG + "房源1")));

        // price 200-300万: only those in the range
        choose(a, R.id.wuye_textView, "200-300万", R.id.popup_sure_button);
        assertTrue(titles(a).containsAll(Arrays.asList(TAG + "房源1", TAG + "房源8")));
        assertFalse(titles(a).contains("望京小户型"));
        assertTrue(prices(a).stream().allMatch(p -> p >= 200 && p <= 300));

        // layout 二室: only two-room ones
        choose(a, R.id.type_textView, "二室", R.id.popup_sure_button);
        assertTrue(titles(a).containsAll(Arrays.asList(TAG + "房源2", TAG + "房源4", TAG + "房源6", TAG + "房源8")));
        assertFalse(titles(a).contains(TAG + "房源1"));
        assertTrue(rowTexts(a, R.id.houseLayout_tv).stream().allMatch(l -> l.startsWith("2室")));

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
        List<String> up = titles(offices);
        assertTrue(up.indexOf(TAG + "写字楼低") < up.indexOf("国贸写字楼整层出售"));
        assertTrue(up.indexOf("国贸写字楼整层出售") < up.indexOf(TAG + "写字楼高"));
        List<Double> sorted = new ArrayList<>(prices(offices));
        Collections.sort(sorted);
        assertEquals(sorted, prices(offices));
        choose(offices, R.id.paixu_textView, R.id.higtToLow_tv);
        Collections.reverse(sorted);
        assertEquals(sorted, prices(offices));
        assertEquals(TAG + "写字楼低", titles(offices).get(titles(offices).size() - 1));

        // area 50以下: only the 40㎡ one
        choose(offices, R.id.type_textView, "50以下", R.id.popup_sure_button);
        assertEquals(Collections.singletonList(TAG + "写字楼低"), titles(offices));

        // 写字楼出租 › 5000以上 (sent as 5000-10000, the top of the range): the 26000元/月 office too
        Activity let = open(ShopsTypeListSecondActivity.class, "写字楼出租");
        choose(let, R.id.wuye_textView, "5000以上", R.id.popup_sure_button);
        assertEquals(Collections.singletonList("国贸写字楼出租"), titles(let));

        // 二手精选 (the home tab's type "") and 整租 list homes; 合租 › 更多 › 限女性 the women-only room
        assertTrue(titles(open(SecondHouseListActivity.class, "")).contains("南北通透两居"));
        assertEquals(Arrays.asList("望京整租一居", "柳荫家园两居整租"), titles(open(SecondHouseListActivity.class, "整租")));
        Activity shared = open(SecondHouseListActivity.class, "合租");
        choose(shared, R.id.paixu_textView, "限女性", R.id.popup_sure_button);
        assertEquals(Collections.singletonList("知春里合租主卧"), titles(shared));

        // new houses › 特色 › 教育地产
        Activity fresh = open(NewHouseListActivity.class, "");
        choose(fresh, R.id.type_textView, "教育地产", R.id.popup_sure_button);
        assertEquals(Arrays.asList("万柳书院", "东直门洋房"), titles(fresh));
    }
}
