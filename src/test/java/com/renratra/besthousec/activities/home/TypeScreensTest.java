package com.renratra.besthousec.activities.home;

import static com.renratra.besthousec.activities.home.ListingScreens.nextPage;
import static com.renratra.besthousec.activities.home.ListingScreens.rowTexts;
import static com.renratra.besthousec.activities.home.ListingScreens.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The home grid's type screens (started as FragmentHome starts them) show their hot listings, ten to a page. */
@RunWith(RobolectricTestRunner.class)
public class TypeScreensTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    private static List<String> open(Class<? extends Activity> screen, int titleId) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        settle(a);
        return rowTexts(a, titleId);
    }

    @Test
    public void eachTypeScreenShowsItsHotListingsAndPages() {
        assertEquals(Arrays.asList("万柳书院", "国贸中心写字楼"), open(NewHouseTypeActivity.class, R.id.houseName_tv));
        assertEquals(Arrays.asList("温泉度假小镇"), open(SojournTypeActivity.class, R.id.houseName_tv));
        assertEquals(Arrays.asList("南北通透两居", "知春里三居室", "万柳独栋别墅", "东直门老两居", "王府井临街商铺"),
                open(SecondHouseTypeActivity.class, R.id.houseName_tv));
        assertEquals(Arrays.asList("知春里合租主卧", "柳荫家园两居整租", "国贸写字楼出租"),
                open(RentHouseTypeActivity.class, R.id.houseName_tv));
        assertEquals(4, open(ShopsTypeActivity.class, R.id.houseName_tv).size());

        // all hot listings: eleven, so a second page
        Activity a = Robolectric.buildActivity(ChangFangTypeActivity.class).setup().get();
        settle(a);
        assertEquals(10, rowTexts(a, R.id.houseName_tv).size());
        nextPage(a);
        List<String> all = rowTexts(a, R.id.houseName_tv);
        assertEquals(11, all.size());
        assertEquals("王府井临街商铺", all.get(10));
    }
}
