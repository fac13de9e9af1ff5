/*
 * Robolectric tests that drive the release, entrust and house-matching flows screen by screen,
 * then check the stored result through TestBackend's API. Each test logs in one fixed user in
 * setUp; tearDown takes that user's releases off the shelf and logs out. Screens are chained by
 * next, which reads the intent the previous screen started and builds the target activity from it.
 * Views in popups and dialogs are found by view, which searches every window root newest first.
 * Photos come from temporary JPEG files handed back through a faked picker result.
 */
package com.renratra.besthousec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.renratra.besthousec.activities.home.EntrustBuyOrRentActivity1;
import com.renratra.besthousec.activities.home.EntrustBuyOrRentActivity2;
import com.renratra.besthousec.activities.home.EntrustBuyOrRentActivity3;
import com.renratra.besthousec.activities.home.EntrustReleaseActivity;
import com.renratra.besthousec.activities.home.FangYuanPiPeiActivity;
import com.renratra.besthousec.activities.home.FreeReleaseActivity;
import com.renratra.besthousec.activities.home.FreeReleaseTypeActivity;
import com.renratra.besthousec.activities.home.HouseMatchListActivity;
import com.renratra.besthousec.activities.home.ReleaseHouseActivity;
import com.renratra.besthousec.activities.home.RentReleaseTypeActivity;
import com.renratra.besthousec.activities.home.RentTypeActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.activities.home.SecondReleaseTypeActivity;
import com.renratra.besthousec.activities.home.VillageListActivity;
import com.renratra.besthousec.bean.home.SecondHouseBean;
import com.renratra.besthousec.bean.mine.MyEntrustmentBean;
import com.renratra.besthousec.bean.mine.MyReleaseBean;
import com.renratra.besthousec.bean.mine.UserBean;
import com.google.gson.Gson;
import com.rent.zona.commponent.popup.ConditionBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest {
    /**
     * Logged-in user, shared by a test's steps and by tearDown's cleanup.
     */
    private UserBean user;

    @Before
    public void setUp() {
        // The backend is started before the login that talks to it.
        TestBackend.start();
        user = TestBackend.login("13900007301");
    }

    /** Takes this test's releases off the shelf and logs out, so other tests' lists and login state stay as seeded. */
    @After
    public void tearDown() {
        // Uses the same query as released(), so every release a test made, found by those lookups,
        // is taken down here.
        for (MyReleaseBean.InfoBean b : TestBackend.api().myRelease(user.getUser_id(), 3, 100, 0).blockingFirst().data.getInfo()) {
            TestBackend.api().lowerFrame(user.getUser_id(), b.getId()).blockingFirst();
        }
        TestBackend.logout();
    }

    @Test
    public void saleListingIsRefusedWithoutEnoughPhotosThenReleasedAndListed() throws Exception {
        FreeReleaseActivity free = Robolectric.buildActivity(FreeReleaseActivity.class).setup().get();
        // The release choices show in another window after this tap; view finds fabu_rl1 there,
        // newest window first.
        free.findViewById(R.id.esf_linear).performClick();
        click(view(R.id.fabu_rl1));
        SecondReleaseTypeActivity types = next(free, SecondReleaseTypeActivity.class);
        types.findViewById(R.id.zz_linear).performClick();
        ReleaseHouseActivity form = next(types, ReleaseHouseActivity.class);

        text(form, R.id.built_area_size_et, "126");
        text(form, R.id.inner_area_size_et, "110");
        text(form, R.id.price_et, "1150");
        String title = fillHouse(form, "普通装修", "近地铁", "宽带", "朝南");
        // Two grid photos plus the cover from fillHouse are refused with the minimum-of-three
        // toast, so the cover in pic_rv2 does not count toward the photos in pic_rv.
        addPhotos(form, R.id.pic_rv, 2);
        form.findViewById(R.id.submit).performClick();
        assertEquals("房源图片最少3张", ShadowToast.getTextOfLatestToast());

        addPhotos(form, R.id.pic_rv, 1);
        submit(form);
        // rentingType is empty for a sale; assertListed also checks the village subtitle and the
        // uploaded photo path.
        assertListed(title, 1, "");

        // edited from its detail screen, as 我的发布 opens it: saved to the same house, in its village
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SecondHouseDetailActivity.class).putExtra("id", released(title).getId())
                .putExtra("houseType", 1).putExtra("tag", "MyReleaseActivity").putExtra("houseSort", 2);
        SecondHouseDetailActivity detail = Robolectric.buildActivity(SecondHouseDetailActivity.class, open).setup().get();
        // Fields are read only after the title is filled, which marks the detail as loaded.
        TestBackend.awaitInRealTime(() -> ((TextView) detail.findViewById(R.id.banner_title_tv)).length() > 0);
        // its decoration as chosen, its unit price from price and area (1150万 over 126㎡)
        assertEquals("普通装修 91270元/㎡", shown(detail, R.id.renovate_tv) + " " + shown(detail, R.id.unit_price_tv));
        detail.findViewById(R.id.edit_bt).performClick();
        ReleaseHouseActivity edit = next(detail, ReleaseHouseActivity.class);
        RecyclerView photos = edit.findViewById(R.id.pic_rv), cover = edit.findViewById(R.id.pic_rv2);
        // addPhotos and the stall test treat the last cell as an add cell, so 4 and 2 are the
        // three photos and one cover released, plus an add cell each.
        TestBackend.awaitInRealTime(() -> photos.getAdapter().getItemCount() == 4 && cover.getAdapter().getItemCount() == 2);
        text(edit, R.id.house_title_et, title + "改");
        edit.findViewById(R.id.submit).performClick();
        TestBackend.awaitInRealTime(edit::isFinishing);
        assertEquals("修改房源成功", ShadowToast.getTextOfLatestToast());
        // The renamed house must be listed exactly once under the new title and still under its
        // village.
        assertListed(title + "改", 1, "");
        // the edit kept the decoration
        SecondHouseDetailActivity edited = Robolectric.buildActivity(SecondHouseDetailActivity.class, open).setup().get();
        TestBackend.awaitInRealTime(() -> shown(edited, R.id.banner_title_tv).equals(title + "改"));
        assertEquals("普通装修", shown(edited, R.id.renovate_tv));
    }

    @Test
    public void wholeAndSharedRentalsAreReleasedAndListed() throws Exception {
        // Runs twice: 1 is a whole rental (zz_linear) and 2 a shared one (hz_linear); the same
        // number is the rentingType the listing is searched with.
        for (int renting = 1; renting <= 2; renting++) {
            FreeReleaseActivity free = Robolectric.buildActivity(FreeReleaseActivity.class).setup().get();
            free.findViewById(R.id.zf_linear).performClick();
            click(view(R.id.fabu_rl1));
            RentReleaseTypeActivity types = next(free, RentReleaseTypeActivity.class);
            types.findViewById(R.id.zz_linear).performClick();
            RentTypeActivity kind = next(types, RentTypeActivity.class);
            kind.findViewById(renting == 1 ? R.id.zz_linear : R.id.hz_linear).performClick();
            ReleaseHouseActivity form = next(kind, ReleaseHouseActivity.class);

            text(form, R.id.inner_area_size_et2, "45");
            text(form, R.id.price_et, "3200");
            // A shared rental also picks a room (主卧) and a tenant rule (限女性) from the grid.
            String title = renting == 1 ? fillHouse(form, "普通装修", "押一付三", "近地铁", "床", "朝南")
                    : fillHouse(form, "普通装修", "押一付三", "近地铁", "床", "朝南", "主卧", "限女性");
            addPhotos(form, R.id.pic_rv, 3);
            submit(form);
            // sellType 2 is the rental list.
            int id = assertListed(title, 2, String.valueOf(renting));
            // stored under the form's label
            assertEquals("普通装修", TestBackend.api().houseDetail(id, 0, 0, "dev").blockingFirst().data.getHouseDetailInfo().getRenovate());
        }
    }

    @Test
    public void stallWithPhotosIsReleased() throws Exception {
        FreeReleaseTypeActivity form = openStallForm();
        String title = fillStall(form, "25");
        // the cover takes one picture: its add cell now refuses another
        RecyclerView cover = form.findViewById(R.id.pic_rv2);
        // The last grid cell is the add cell; with one cover already chosen, tapping it is refused
        // with a toast.
        cover.getChildAt(cover.getChildCount() - 1).performClick();
        assertEquals("最多只能添加1图片", ShadowToast.getTextOfLatestToast());
        submit(form);
        // A photo path starting with uploads/ shows the picture went through the backend's upload.
        assertTrue(released(title).getPhoto().startsWith("uploads/"));
        // listed under 车位 (the list's kind 17)
        assertEquals(1, TestBackend.api().SecondHouseList("", 1, 17, "", title, 0, "", 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "",
                20, 0).blockingFirst().data.size());
    }

    @Test
    public void stallRefusedOnceThenReleasedKeepsItsThreePhotos() throws Exception {
        FreeReleaseTypeActivity form = openStallForm();
        // Filled with price "0", the first submit is refused with the title-and-price toast; after
        // the price is corrected, the three photos chosen before the refusal must all be stored.
        String title = fillStall(form, "0");
        form.findViewById(R.id.submit).performClick();
        TestBackend.awaitInRealTime(() -> "请填写标题和价格".equals(ShadowToast.getTextOfLatestToast()));
        text(form, R.id.price_et, "25");
        submit(form);
        int id = released(title).getId();
        assertEquals(3, TestBackend.api().houseDetail(id, 0, 0, "dev").blockingFirst().data.getHouseDetailInfo().getImage().size());
    }

    /** Opens the 车位 form from 免费发布, as a user taps through to it. */
    private FreeReleaseTypeActivity openStallForm() {
        FreeReleaseActivity free = Robolectric.buildActivity(FreeReleaseActivity.class).setup().get();
        free.findViewById(R.id.chewei_linear).performClick();
        return next(free, FreeReleaseTypeActivity.class);
    }

    /** Fills the 车位 form for a sale at price with a cover and three photos; returns its title. */
    private String fillStall(FreeReleaseTypeActivity form, String price) throws Exception {
        click(view("出售"));
        text(form, R.id.address_et, "万柳中路8号地下二层");
        text(form, R.id.inner_area_size_et2, "12");
        text(form, R.id.price_et, price);
        // Lookups match by exact title, so a 0–9999 suffix from nanoTime keeps this stall apart
        // from other stalls of the same user.
        String title = "地下车位" + System.nanoTime() % 10000;
        text(form, R.id.house_title_et, title);
        text(form, R.id.house_des_et, "近电梯口");
        text(form, R.id.name_et, "李女士");
        text(form, R.id.tel_et, "13900001111");
        addPhotos(form, R.id.pic_rv2, 1);
        addPhotos(form, R.id.pic_rv, 3);
        return title;
    }

    @Test
    public void entrustedSaleIsStored() throws Exception {
        FreeReleaseActivity free = Robolectric.buildActivity(FreeReleaseActivity.class).setup().get();
        free.findViewById(R.id.esf_linear).performClick();
        click(view(R.id.fabu_rl2));
        EntrustReleaseActivity form = next(free, EntrustReleaseActivity.class);
        click(view("住宅"));
        pickVillage(form, "知春", "知春里小区");
        form.findViewById(R.id.area_layout).performClick();
        // The pause lets the area popup show before its second and third columns are picked.
        TestBackend.pause(50);
        pickItem(R.id.zona_w_col_two, "海淀区");
        pickItem(R.id.zona_w_col_three, "万柳");
        text(form, R.id.address_et, "3号楼2单元501");
        text(form, R.id.price_et, "650");
        text(form, R.id.name_et, "赵先生");
        text(form, R.id.tel_et, "13900001111");
        form.findViewById(R.id.teltime_et).performClick();
        TestBackend.pause(50);
        click(view("尽快联系"));
        // popup_textview02 confirms the chosen contact time and closes the popup.
        click(view(R.id.popup_textview02));
        submit(form);
        MyEntrustmentBean stored = TestBackend.api().entrustList(user.getUser_id(), 1, 20, 0).blockingFirst().data;
        // Checked in the bean's JSON so the summary string can sit in any field; it joins village,
        // address, area and price as the form's fields were filled.
        assertTrue(new Gson().toJson(stored).contains("帮我卖房: 知春里小区 3号楼2单元501 万柳 650"));
    }

    @Test
    public void buyRequestThroughThreeStepsIsStored() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), EntrustBuyOrRentActivity1.class).putExtra("house_type", 1);
        EntrustBuyOrRentActivity1 first = Robolectric.buildActivity(EntrustBuyOrRentActivity1.class, launch).setup().get();
        first.findViewById(R.id.submit).performClick();
        // Submitting before a house type is chosen is refused with a toast.
        assertEquals("请选择房屋类型", ShadowToast.getTextOfLatestToast());
        click(view("住宅"));
        click(view("渝中区"));
        first.findViewById(R.id.submit).performClick();
        EntrustBuyOrRentActivity2 second = next(first, EntrustBuyOrRentActivity2.class);
        click(view("二室"));
        click(view("精装修"));
        second.findViewById(R.id.submit).performClick();
        EntrustBuyOrRentActivity3 third = next(second, EntrustBuyOrRentActivity3.class);
        // The third step is submitted with its defaults; finishing marks the request as saved.
        third.findViewById(R.id.submit).performClick();
        TestBackend.awaitInRealTime(third::isFinishing);
        // The second argument here is 2, where the entrusted sale above is read with 1.
        MyEntrustmentBean stored = TestBackend.api().entrustList(user.getUser_id(), 2, 20, 0).blockingFirst().data;
        assertTrue(new Gson().toJson(stored).contains("帮我买房: 渝中区 二室"));
    }

    /** The house matching screen with 海淀区 › 万柳 chosen as the area. */
    private FangYuanPiPeiActivity matchingInWanliu() {
        FangYuanPiPeiActivity match = Robolectric.buildActivity(FangYuanPiPeiActivity.class).setup().get();
        match.findViewById(R.id.fypp_ll_01).performClick();
        TestBackend.pause(50);
        pickItem(R.id.zona_w_col_two, "海淀区");
        pickItem(R.id.zona_w_col_three, "万柳");
        return match;
    }

    @Test
    public void houseMatchingListsOnlyMatchingHouses() {
        FangYuanPiPeiActivity match = matchingInWanliu();
        match.findViewById(R.id.fypp_ll_02).performClick();
        TestBackend.pause(50);
        pickItem(R.id.want_type_lv, "住宅");
        click(view(R.id.want_sure_tv2));
        pickVillage(match, R.id.fypp_ll_04, R.id.fypp_tv_04, "柳荫", "柳荫家园");
        match.findViewById(R.id.fypp_ll_03).performClick();
        TestBackend.pause(50);
        click(view("二室"));
        click(view(R.id.popup_textview02));
        match.findViewById(R.id.fypp_ll_06).performClick();
        TestBackend.pause(50);
        ((TextView) view(R.id.minPrice_et)).setText("500");
        ((TextView) view(R.id.maxPrice_et)).setText("800");
        click(view(R.id.popup_textview02));
        match.findViewById(R.id.fypp_ll_07).performClick();
        TestBackend.pause(50);
        click(view("确定"));
        // Choosing 住宅 without touching the sort column labels the want row 二手房-住宅.
        assertEquals("二手房-住宅", ((TextView) match.findViewById(R.id.fypp_tv_02)).getText().toString());

        match.findViewById(R.id.btn_tj).performClick();
        // The match list is started asynchronously; peek leaves the intent in the queue for next
        // to consume.
        TestBackend.awaitInRealTime(() -> shadowOf(match).peekNextStartedActivity() != null);
        HouseMatchListActivity list = next(match, HouseMatchListActivity.class);
        RecyclerView rows = list.findViewById(R.id.content_rv);
        TestBackend.awaitInRealTime(() -> rows.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.houseName_tv)).getText().toString());
        }
        // Exactly one row, the one house meeting every chosen filter.
        assertEquals(Collections.singletonList("南北通透两居"), titles);
    }

    @Test
    public void houseMatchingForRentShowsTheRentAndNeedsNoVillageOrEndDate() {
        FangYuanPiPeiActivity match = rentMatchingInWanliu();
        // 租房 hides 指定小区 and 匹配截止时间
        assertEquals(View.GONE, match.findViewById(R.id.fypp_ll_04).getVisibility());
        match.findViewById(R.id.fypp_ll_09).performClick();
        TestBackend.pause(50);
        click(view("1-5万"));
        click(view(R.id.popup_textview02));
        assertEquals("1-5万", ((TextView) match.findViewById(R.id.fypp_tv_09)).getText().toString());
        match.findViewById(R.id.btn_tj).performClick();
        TestBackend.awaitInRealTime(() -> shadowOf(match).peekNextStartedActivity() != null);
        // The started list gets type 2 when 租房 was chosen.
        assertEquals(2, next(match, HouseMatchListActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void houseMatchingForRentTakesATypedRentInWan() {
        FangYuanPiPeiActivity match = rentMatchingInWanliu();
        match.findViewById(R.id.fypp_ll_09).performClick();
        TestBackend.pause(50);
        ((TextView) view(R.id.maxPrice_et)).setText("1");
        click(view(R.id.popup_textview02));
        assertEquals("0-1万", ((TextView) match.findViewById(R.id.fypp_tv_09)).getText().toString());
        match.findViewById(R.id.btn_tj).performClick();
        TestBackend.awaitInRealTime(() -> shadowOf(match).peekNextStartedActivity() != null);
        RecyclerView rows = next(match, HouseMatchListActivity.class).findViewById(R.id.content_rv);
        TestBackend.awaitInRealTime(() -> rows.getChildCount() > 0);
        assertEquals("柳荫家园两居整租", ((TextView) rows.getChildAt(0).findViewById(R.id.houseName_tv)).getText().toString());
    }

    /** House matching in 万柳 with 租房 住宅 chosen as what is wanted. */
    private FangYuanPiPeiActivity rentMatchingInWanliu() {
        FangYuanPiPeiActivity match = matchingInWanliu();
        match.findViewById(R.id.fypp_ll_02).performClick();
        TestBackend.pause(50);
        pickItem(R.id.want_sort_lv, "租房");
        pickItem(R.id.want_type_lv, "住宅");
        click(view(R.id.want_sure_tv2));
        return match;
    }

    /** Taps the entry showing text in the shown list with this id. */
    private static void pickItem(int listId, String text) {
        ListView list = (ListView) view(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // ConditionBean entries are compared by their shown condition, all other entries by
            // toString.
            if (text.equals(item instanceof ConditionBean ? ((ConditionBean) item).getShowCondition() : item.toString())) {
                // No row view is passed; position and id are both the index.
                list.performItemClick(null, i, i);
                TestBackend.pause(50);
                return;
            }
        }
        // Fails naming the missing entry instead of tapping nothing.
        throw new AssertionError("no entry " + text);
    }

    /** Fills what sale and rent forms share, choosing the given grid labels; returns the title. */
    private String fillHouse(ReleaseHouseActivity form, String... choices) throws Exception {
        pickVillage(form, "柳荫", "柳荫家园");
        text(form, R.id.address_et, "6/18");
        form.findViewById(R.id.layout_tv).performClick();
        // Finishing the layout picker untouched keeps its defaults, which the form shows as
        // 1室1厅1卫.
        click(view(R.id.tv_finish));
        assertEquals("1室1厅1卫", ((TextView) form.findViewById(R.id.layout_tv)).getText().toString());
        for (String s : choices) {
            click(view(s));
        }
        // The 0–99999 suffix keeps titles apart, since listings and releases are looked up by
        // exact title.
        String title = "柳荫家园南向" + System.nanoTime() % 100000;
        text(form, R.id.house_title_et, title);
        text(form, R.id.house_des_et, "采光好，近地铁");
        text(form, R.id.name_et, "王先生");
        text(form, R.id.tel_et, "13900001111");
        // Only the cover is added here; each test adds its grid photos itself.
        addPhotos(form, R.id.pic_rv2, 1);
        return title;
    }

    private static void submit(Activity form) {
        form.findViewById(R.id.submit).performClick();
        // The form finishes only after a successful release, then the success toast is checked.
        TestBackend.awaitInRealTime(form::isFinishing);
        assertEquals("发布房源成功", ShadowToast.getTextOfLatestToast());
    }

    /** The house is in the second-hand (1) or rental (2) list and in "my releases" under its village; returns its id. */
    private int assertListed(String title, int sellType, String rentingType) {
        // Searches the given list (1 second-hand, 2 rental) in kind 1 by exact title, 20 per page.
        List<SecondHouseBean> listed = TestBackend.api().SecondHouseList("", sellType, 1, "", title, 0, "", 0, 0, 0, 0, 0, 0, 0,
                "", "", "", "", "", "", rentingType, 20, 0).blockingFirst().data;
        // Exactly one match: neither lost nor released twice.
        assertEquals(1, listed.size());
        MyReleaseBean.InfoBean mine = released(title);
        assertEquals("柳荫家园", mine.getSubtitle());
        assertTrue(mine.getPhoto().startsWith("uploads/"));
        return listed.get(0).getId();
    }

    private MyReleaseBean.InfoBean released(String title) {
        // Throws instead of returning null, so a missing release fails with its title.
        for (MyReleaseBean.InfoBean b : TestBackend.api().myRelease(user.getUser_id(), 3, 100, 0).blockingFirst().data.getInfo()) {
            if (b.getTitle().equals(title)) {
                return b;
            }
        }
        throw new AssertionError("not in my releases: " + title);
    }

    /** Opens the village picker from the form, searches, picks the village; the form shows it. */
    private void pickVillage(Activity form, String typed, String village) {
        pickVillage(form, R.id.village_tv, R.id.village_tv, typed, village);
    }

    private void pickVillage(Activity form, int rowId, int labelId, String typed, String village) {
        form.findViewById(rowId).performClick();
        VillageListActivity picker = next(form, VillageListActivity.class);
        text(picker, R.id.village_search_et, typed);
        RecyclerView list = picker.findViewById(R.id.village_list_rv);
        // Waits for both data and laid-out rows, since the first row view is clicked next.
        TestBackend.awaitInRealTime(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        TestBackend.pause(100);
        // Picking a row finishes the picker and its result fills the form's label.
        assertTrue(picker.isFinishing());
        assertEquals(village, ((TextView) form.findViewById(labelId)).getText().toString());
    }

    /** Taps the add cell of a photo grid, picks "相册" and hands back count new picture files. */
    private void addPhotos(Activity form, int gridId, int count) throws Exception {
        RecyclerView grid = form.findViewById(gridId);
        int before = grid.getAdapter().getItemCount();
        // The last cell is the add cell; 相册 then chooses the gallery, which starts a pick for
        // result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        click(view("相册"));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("photo", ".jpg");
            // A 16×12 RGB image is enough to make a readable JPEG file.
            ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", f);
            // The first file creates the ClipData and the rest are added as items, so several
            // pictures come back in one result.
            if (clip == null) {
                clip = ClipData.newRawUri("photo", Uri.fromFile(f));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Returns the files to the request the form started, as a gallery would.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, data);
        // The grid must grow by exactly count before the test goes on.
        TestBackend.awaitInRealTime(() -> grid.getAdapter().getItemCount() == before + count);
        TestBackend.pause(50);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(View v) {
        v.performClick();
        TestBackend.pause(50);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The pause lets the click's work run before the started intent is read; assertNotNull
        // names the screen that failed to start anything.
        TestBackend.pause(50);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The shown view (newest window first, in any dialog or popup) with this id. */
    private static View view(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + id);
    }

    /** The shown text view (newest window first) with exactly this text. */
    private static View view(String text) {
        for (View root : roots()) {
            View v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no shown view with text " + text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static List<View> roots() {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : g.getViewRootNames()) {
            // Inserting at index 0 reverses the manager's order, so the newest window comes first
            // and a popup's views win over same-id views underneath.
            roots.add(0, g.getRootView(name));
        }
        return roots;
    }
}
