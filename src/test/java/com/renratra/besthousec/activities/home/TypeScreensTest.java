/*
 * Opens each home-grid type screen without extras, waits for its first load, and compares row
 * titles and trait chips with the expected listings. The factory screen check also publishes six
 * stalls as a logged-in user, so eleven rows match. It then checks that the first page holds ten
 * and pulls up for the second. The per-kind lists are opened with a type number and a high-quality
 * flag of 1, and each must show a single title. The backend is started once for the class, so rows
 * published in one test stay visible to the others.
 */
package com.renratra.besthousec.activities.home;

import static com.renratra.besthousec.activities.home.ListingScreens.chips;
import static com.renratra.besthousec.activities.home.ListingScreens.nextPage;
import static com.renratra.besthousec.activities.home.ListingScreens.rowTexts;
import static com.renratra.besthousec.activities.home.ListingScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home grid's type screens (started as FragmentHome starts them) show their hot listings (the factory screen its kinds' listings), ten to a page. */
@RunWith(RobolectricTestRunner.class)
public class TypeScreensTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    /**
     * Builds and settles a screen, so its first page is in the adapter before any row is read.
     */
    private static Activity screen(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        settle(a);
        return a;
    }

    private static List<String> open(Class<? extends Activity> screen, int titleId) {
        return rowTexts(screen(screen), titleId);
    }

    @Test
    public void eachTypeScreenShowsItsHotListingsAndPages() {
        // rowTexts lays the list out 100000 pixels tall, so every loaded row becomes a child and
        // is counted, not only the rows a phone screen would fit.
        assertEquals(Arrays.asList("万柳书院", "国贸中心写字楼"), open(NewHouseTypeActivity.class, R.id.houseName_tv));
        assertEquals(Arrays.asList("温泉度假小镇"), open(SojournTypeActivity.class, R.id.houseName_tv));
        // each row with its own trait chips, none left empty
        Activity second = screen(SecondHouseTypeActivity.class);
        assertEquals(Arrays.asList("南北通透两居", "知春里三居室", "万柳独栋别墅", "东直门老两居", "王府井临街商铺"),
                rowTexts(second, R.id.houseName_tv));
        // chips joins a row's two chip texts with a bar only when both are shown, so a row with
        // one chip, such as the second, gives just 学区.
        assertEquals(Arrays.asList("满五唯一|近地铁", "学区", "独栋|花园", "满二", "临街"), chips(second));
        Activity rent = screen(RentHouseTypeActivity.class);
        assertEquals(Arrays.asList("知春里合租主卧", "柳荫家园两居整租", "国贸写字楼出租"), rowTexts(rent, R.id.houseName_tv));
        assertEquals(Arrays.asList("女生", "拎包入住|近地铁", "可注册"), chips(rent));
        // 商铺写字楼 asks for shops and offices for sale
        assertEquals(Arrays.asList("国贸写字楼整层出售", "王府井临街商铺"), open(ShopsTypeActivity.class, R.id.houseName_tv));

        // the factory screen: listings of its kinds, sold or let, priced per ㎡; five seeded and six let, so a second page
        int user = TestBackend.login("13700000114").getUser_id();
        // Six let stalls on top of the five expected factory listings make eleven, one more than a
        // page of ten.
        for (int i = 0; i < 6; i++) {
            assertTrue(TestBackend.api().releaseStall(user, 2, -1, 15, "通州路" + i + "号", "500", "8000", "仓库出租" + i, "", "", "",
                    "", "", "", "").blockingFirst().isSuccess());
        }
        TestBackend.logout();
        Activity a = Robolectric.buildActivity(ChangFangTypeActivity.class).setup().get();
        settle(a);
        assertEquals(Arrays.asList("酒仙桥标准厂房", "万柳恒温仓库", "东直门工业用地", "柳荫家园地下车位", "中关村餐馆转让"),
                rowTexts(a, R.id.houseName_tv).subList(0, 5));
        assertEquals(Arrays.asList("出售", "15000元/㎡"), Arrays.asList(rowTexts(a, R.id.isSeal_tv).get(0), rowTexts(a, R.id.price_tv).get(0)));
        // Ten rows confirm that the first page stops at ten even though eleven listings match.
        assertEquals(10, rowTexts(a, R.id.houseName_tv).size());
        // nextPage records the adapter count, triggers load-more and waits until the count grows,
        // so the eleventh row is present when the rows are read again.
        nextPage(a);
        List<String> all = rowTexts(a, R.id.houseName_tv);
        assertEquals(11, all.size());
        // Index 10 is the eleventh row; the test expects the stall from loop index 5, the last one
        // published, to be the one on the second page.
        assertEquals("仓库出租5", all.get(10));
        assertEquals("出租", rowTexts(a, R.id.isSeal_tv).get(10));
    }

    /** A second-hand row shows only the trait chips its house has. */
    @Test
    public void secondHandRowsShowOnlyTheirTraits() {
        Activity a = Robolectric.buildActivity(SecondHouseTypeActivity.class).setup().get();
        settle(a);
        // Called only for its layout pass, which makes every row a child before the chips are
        // inspected.
        rowTexts(a, R.id.trait1_tv);
        RecyclerView rows = a.findViewById(R.id.content_rv);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : new int[]{R.id.trait1_tv, R.id.trait2_tv}) {
                View chip = rows.getChildAt(i).findViewById(id);
                // Checks VISIBLE on the chip itself, whereas chips uses isShown, which also
                // depends on the chip's parents being shown.
                if (chip.getVisibility() == View.VISIBLE) {
                    chips.add(((TextView) chip).getText().toString());
                }
            }
        }
        assertEquals(Arrays.asList("满五唯一", "近地铁", "学区", "独栋", "花园", "满二", "临街"), chips);
    }

    private static List<String> list(Class<? extends Activity> screen, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type).putExtra("highQualityHouse", 1);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        settle(a);
        return rowTexts(a, R.id.houseName_tv);
    }

    @Test
    public void eachKindsListShowsThatKind() {
        assertEquals(Arrays.asList("国贸精装公寓"), list(NewHouseListActivity.class, 6));
        assertEquals(Arrays.asList("国贸大平层"), list(NewHouseListActivity.class, 10));
        assertEquals(Arrays.asList("东直门洋房"), list(NewHouseListActivity.class, 11));
        assertEquals(Arrays.asList("海外度假公寓"), list(SojournListActivity.class, 13));
        String[] kinds = {"酒仙桥标准厂房", "万柳恒温仓库", "东直门工业用地", "柳荫家园地下车位", "中关村餐馆转让", "王府井四合院民宿", "安家装饰"};
        // Types 14 to 20 map in order onto the seven titles, so kinds[type - 14] gives index 0 for
        // type 14 and index 6 for type 20.
        for (int type = 14; type <= 20; type++) {
            assertEquals(Arrays.asList(kinds[type - 14]), list(RenovateListActivity.class, type));
        }
    }
}
