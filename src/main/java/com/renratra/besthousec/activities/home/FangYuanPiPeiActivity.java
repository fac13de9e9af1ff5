/*
 * Collects house-matching criteria on one screen and sends them as a single matching request. Each
 * row opens a popup, a picker or the village list, and its callback writes two things: the row's
 * label text and one or more request fields such as mArea, layout, type, house_type, village_id,
 * the price and area bounds, matching and matching_time. getInfo reads all of these fields when it
 * sends the request. The sort chosen in showType02 decides which rows are visible, and the submit
 * check reads only the visible rows. A successful response opens the result list, and a failure
 * shows a toast.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.AreaListViewAdapter;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.VillageSelectEvent;
import com.renratra.besthousec.bean.home.AreaInfo;
import com.renratra.besthousec.bean.home.HouseMatchBean;
import com.renratra.besthousec.bean.home.HouseSort;
import com.renratra.besthousec.bean.home.HouseType;
import com.renratra.besthousec.bean.home.SbwInfo;
import com.renratra.besthousec.config.C;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.AssetHelper;
import com.renratra.besthousec.utils.JsonUtils;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.xfzzPop;
import com.renratra.besthousec.view.AreaPop2;
import com.renratra.besthousec.view.HuXingPop;
import com.renratra.besthousec.view.JgPop;
import com.renratra.besthousec.view.WantPop;
import com.renratra.besthousec.view.ZjPop2;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.baselib.utils.DateTimeUtils;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.pickerwheel.TimePickerDialog;
import com.rent.zona.commponent.pickerwheel.data.Type;
import com.rent.zona.commponent.pickerwheel.listener.OnDateSetListener;
import com.rent.zona.commponent.popup.ConditionBean;
import com.rent.zona.commponent.popup.ConditionThreeColPopup;
import com.rent.zona.commponent.popup.StrConditionBean;
import com.rent.zona.commponent.utils.DensityUtils;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseActivity, and subscribeEvent and sendRequest, which are not declared here, come from
 * that hierarchy.
 */
public class FangYuanPiPeiActivity extends BaseActivity {


    @BindView(R.id.fypp_ll_01)
    LinearLayout fyppLl01;
    @BindView(R.id.fypp_ll_02)
    LinearLayout fyppLl02;
    @BindView(R.id.fypp_ll_03)
    LinearLayout fyppLl03;
    @BindView(R.id.fypp_ll_04)
    LinearLayout fyppLl04;
    @BindView(R.id.fypp_ll_05)
    LinearLayout fyppLl05;
    @BindView(R.id.fypp_ll_06)
    LinearLayout fyppLl06;
    @BindView(R.id.fypp_ll_07)
    LinearLayout fyppLl07;
    @BindView(R.id.btn_tj)
    Button btnTj;


    /**
     * Most popups are built on the first tap and kept in a field for reuse, so their
     * construction-time setup runs once per activity instance.
     */
    private JgPop mJgPop;
    private WantPop mWantPop;

    private HuXingPop mHuXingPop;

    /**
     * Both lists are filled by initQyList from the assets city.json and dt.json, in file order.
     */
    private List<AreaInfo.AreaBean> qyData;
    private List<SbwInfo.SbwBean> dtData;
    /**
     * Is a second HuXingPop, separate from mHuXingPop, so the surroundings options and the layout
     * options stay in their own popups.
     */
    private HuXingPop mZhouBianPeiTaoPop;

    @BindView(R.id.fypp_ll_08)
    LinearLayout fyppLl08;
    @BindView(R.id.fypp_ll_09)
    LinearLayout fyppLl09;
    /**
     * mAreaPop2 is reused across taps. mZjPop2 is rebuilt on every tap in setShowPupPriceWindow2.
     */
    private AreaPop2 mAreaPop2;
    private ZjPop2 mZjPop2;

    /**
     * Starts the screen with no extras; all criteria start from the defaults in the field
     * initialisers.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FangYuanPiPeiActivity.class);
        context.startActivity(intent);
    }

    /**
     * The submit check compares the texts of fyppTv01, 02, 04 and 07 against the placeholder
     * "请选择". The other labels only display choices.
     */
    @BindView(R.id.fypp_tv_01)
    TextView fyppTv01;
    @BindView(R.id.fypp_tv_02)
    TextView fyppTv02;
    @BindView(R.id.fypp_tv_03)
    TextView fyppTv03;
    @BindView(R.id.fypp_tv_04)
    TextView fyppTv04;
    @BindView(R.id.fypp_tv_05)
    TextView fyppTv05;
    @BindView(R.id.fypp_tv_06)
    TextView fyppTv06;
    @BindView(R.id.fypp_tv_07)
    TextView fyppTv07;
    @BindView(R.id.fypp_tv_08)
    TextView fyppTv08;
    @BindView(R.id.fypp_tv_09)
    TextView fyppTv09;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.textView8)
    TextView textView8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run after setContentView, because it looks up ids in the
        // inflated layout. initViews runs after bind because its event subscriber writes to
        // fyppTv04.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan_pi_pei);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        // The title bar is looked up by hand because no field is bound to it.
        AppTitleBar mAppTitleBar = (AppTitleBar) findViewById(R.id.titlebar);
        mAppTitleBar.setTitle("房源匹配");
        mAppTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                // Back on the title bar closes this screen.
                finish();
                return false;
            }
        });

        // Adding at index i while i climbs from 0 is the same as appending, so each list keeps the
        // array's order.
        List<String> newHouseItemList = new ArrayList<>();
        for (int i = 0; i < newHouseTypeItems.length; i++) {
            newHouseItemList.add(i, newHouseTypeItems[i]);
        }

        List<String> secondHouseItemList = new ArrayList<>();
        for (int i = 0; i < secondHouseTypeItems.length; i++) {
            secondHouseItemList.add(i, secondHouseTypeItems[i]);
        }
        // 初始化adapter
        houseTpye = new ArrayList<>();
        // Index 0 holds the five second-hand types and index 1 the three new-house types. The
        // adapters read from this list through houseSort.
        houseTpye.add(new HouseType(getApplicationContext(), secondHouseItemList));
        houseTpye.add(new HouseType(getApplicationContext(), newHouseItemList));
        houseSort = new ArrayList<>();
        for (int i = 0; i < houseSortItems.length; i++) {
            // Each HouseSort receives the same houseTpye list together with its own label, so
            // "二手房" and "租房" share both type lists.
            houseSort.add(new HouseSort(getApplicationContext(), houseTpye, houseSortItems[i]));
        }
        areaAdapter1 = new AreaListViewAdapter<>(houseSort, getApplicationContext());
        // Starts from the entry at index oldPosition2 in the house-type list of the sort at index
        // oldPosition1. With both static positions at 0, that is the first sort's first type list.
        areaAdapter2 = new AreaListViewAdapter<>(houseSort.get(oldPosition1).getHouseTypeList().get(oldPosition2).getList(), getApplication());
        subscribeEvent(VillageSelectEvent.class, new Consumer<VillageSelectEvent>() {
            @Override
            public void accept(VillageSelectEvent villageSelectEvent) throws Exception {
                // Only events tagged with resource type 3 are handled. That is the type the
                // village row passes to VillageListActivity.launch, so village picks from other
                // screens leave this label alone.
                if (villageSelectEvent.resouceType == 3) {
                    fyppTv04.setText(villageSelectEvent.getName());
                    fyppTv04.setTextColor(getResources().getColor(R.color.text_color_size_14));
                    String id = villageSelectEvent.getId();
                    // village_id stays 0 until a village is picked. It is the value getInfo sends.
                    village_id = MyUtils.toInt(id);
                }
            }
        });
        initQyList();
    }

    /**
     * 读取 assets 中的 json 文件内容
     */
    public String getJson(String fileName) {

        // Lines are appended without separators, so line breaks in the file are dropped. That
        // keeps JSON valid, since JSON needs no newlines.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getApplicationContext().getAssets();
        // try-with-resources closes the reader, and through it the asset stream, whether reading
        // ends normally or with an IOException.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException the method still returns whatever was read so far, which may be an
            // empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Static fields, so every instance shares them. Both stay 0 here, which makes the adapters
     * start at the first sort and the first type.
     */
    private static int oldPosition1 = 0;
    private static int oldPosition2 = 0;

    private AreaListViewAdapter<HouseSort> areaAdapter1;
    private AreaListViewAdapter<String> areaAdapter2;
    private List<AreaInfo.AreaBean> grouplist;

    private void initQyList() {
        //房源 地区
        String qyAll_json = getJson("city.json");
        //房源地铁
        String sbw_json = getJson("dt.json");

        // Both JSON strings must parse to non-null objects whose getData() is non-null, because
        // the loops below dereference them directly.
        AreaInfo areaInfo = JsonUtils.toObject(qyAll_json, AreaInfo.class);
        SbwInfo sbwInfo = JsonUtils.toObject(sbw_json, SbwInfo.class);

        // Hands both parsed objects to SaveCommand before the name lists are built from them.
        SaveCommand.setAreaInfo(areaInfo);
        SaveCommand.setSbwInfo(sbwInfo);

        qyData = areaInfo.getData();
        dtData = sbwInfo.getData();

        for (int i = 0; i < qyData.size(); i++) {
            // mGroupnameList gets each area's short name in the same order as qyData, so index i
            // in one matches index i in the other.
            mGroupnameList.add(qyData.get(i).getShortname());
        }

        for (int i = 0; i < dtData.size(); i++) {
            // mGroupnameList_two matches dtData in the same way, using each subway entry's area
            // name.
            mGroupnameList_two.add(dtData.get(i).getArea_name());
        }

        // Requires city.json to hold at least one area; with an empty list, get(0) throws
        // IndexOutOfBoundsException.
        grouplist = qyData.get(0).getSonArea();   //设置首条地区下的子项行政区
    }

    /**
     * The position of each label in houseSortItems gives the order of sorts in houseSort and in
     * the type popup.
     */
    final String[] houseSortItems = {"二手房", "租房"};
    final String[] secondHouseTypeItems = {"住宅", "写字楼", "公寓", "别墅", "商铺"};
    final String[] newHouseTypeItems = {"住宅", "写字楼", "公寓"};

    private List<HouseSort> houseSort;
    private List<HouseType> houseTpye;
    private String houseType = "";
    private String typeInt = "";
    private String houseSortString = "";
    private String houseTypeString = "";
    private String checkPrice = "";
    private ArrayList<String> mGroupnameList = new ArrayList<>();
    private ArrayList<String> mGroupnameList_two = new ArrayList<>();
    private String matching_time = "";
    private String mArea = "";
    private String layout = "";
    /**
     * showType02 switches type between 1 and 2; any other sort text falls back to 1.
     */
    private int type = 1;//匹配类型, 二手房 = 1; 租房 = 2
    /**
     * Codes set in showType02: 住宅 1, 别墅 2, 写字楼 3, 商铺 4, 商业街 5, 公寓 6. Any other value falls back to
     * 1.
     */
    private int house_type = 1;//房型
    private int village_id = 0;//指定小区
    private int priceMin = 0;
    private int priceMax = 0;
    private String matching = "";//周边配套
    /**
     * limit is also the page size used to turn the page number into a row offset.
     */
    private int limit = 30;//每页数量, 默认 30
    /**
     * offset counts pages, not rows: getInfo sends offset * limit, so offset 2 with limit 30 skips
     * 60 rows.
     */
    private int offset = 0;//页码, 默认 0
    private PopupWindow mPopupWindow = null;
    /**
     * Set from Config.location when the activity is created. The area popup may later replace it
     * with a chosen location.
     */
    private String locationString = Config.location;
    private int mianjiMin = 0;
    private int mianjiMax = 0;
    private String zujin = "";


    @OnClick({R.id.fypp_ll_01, R.id.fypp_ll_02, R.id.fypp_ll_03, R.id.fypp_ll_04, R.id.fypp_ll_05, R.id.fypp_ll_06, R.id.fypp_ll_07, R.id.fypp_ll_08, R.id.fypp_ll_09, R.id.btn_tj})
    public void onViewClicked(View view) {
        // All nine rows and the submit button share this handler. Each case either opens that
        // row's chooser or sends the request.
        switch (view.getId()) {
            case R.id.fypp_ll_01:
                showSelectArea01();
                break;
            case R.id.fypp_ll_02:
                showType02();
                break;
            case R.id.fypp_ll_03:
                showHuXing03();
                break;
            case R.id.fypp_ll_04:
                // Does not set anything itself. The choice comes back through the
                // VillageSelectEvent subscription made in initViews.
                VillageListActivity.launch(this, 3);
                break;
            case R.id.fypp_ll_05:
                showHuXing05();
                break;
            case R.id.fypp_ll_06:
                showPrice06();
                break;
            case R.id.fypp_ll_07:
                showTime07();
                break;
            case R.id.fypp_ll_08:
                showArea08();
                break;
            case R.id.fypp_ll_09:
                setShowPupPriceWindow2();
                break;
            case R.id.btn_tj:
                String s_area = fyppTv01.getText().toString().trim();
                String s_type = fyppTv02.getText().toString().trim();
                // A hidden row yields an empty string, which never equals "请选择", so hidden rows
                // never block submit. For 租房, rows 04 and 07 are gone, so only area and type are
                // checked.
                String s_village_id = fyppLl04.getVisibility() == View.VISIBLE ? fyppTv04.getText().toString().trim() : "";
                String s_matching_time = fyppLl07.getVisibility() == View.VISIBLE ? fyppTv07.getText().toString().trim() : "";
                // The request is sent only when each of the four labels whose row shows has left
                // the placeholder text.
                // Each missing one gets its own toast, so up to four toasts may be queued, with
                // the 时间 toast queued first and the 地区 toast last.
                if (!s_area.equals("请选择") && !s_type.equals("请选择") && !s_village_id.equals("请选择") && !s_matching_time.equals("请选择")) {
                    getInfo();
                } else {
                    if (s_matching_time.equals("请选择")) {
                        C.showToastShort(getApplicationContext(), "请选择匹配截止时间");
                    }
                    if (s_village_id.equals("请选择")) {
                        C.showToastShort(getApplicationContext(), "请选择指定小区");
                    }
                    if (s_type.equals("请选择")) {
                        C.showToastShort(getApplicationContext(), "请选择类型");
                    }
                    if (s_area.equals("请选择")) {
                        C.showToastShort(getApplicationContext(), "请选择地区");
                    }
                }


                break;
        }
    }

    /**
     * 选择地区 下拉菜单
     */
    public void setShowPupWindow(List<String> mParentStringsqy,
                                 List<AreaInfo.AreaBean> mChildrenStringsqy, List<String> mParentStringsdt,
                                 List<SbwInfo.SbwBean> mChildrenStringsdt, View view, int width) {
        if (mPopupWindow == null) {
            // The popup is built only on the first call, from the lists passed that time. Later
            // calls reuse it and do not pass their list arguments into it.
            mPopupWindow = new xfzzPop(width, mParentStringsqy,
                    mChildrenStringsqy, mParentStringsdt, mChildrenStringsdt,
                    FangYuanPiPeiActivity.this,
                    new xfzzPop.SureCategory() {
                        @Override
                        public void sureCategory(String parent,
                                                 String child, String lacationClource, int isqy) {
                            // "当前定位" means use the configured location; any other value is taken
                            // as the location text itself.
                            if (lacationClource.equals("当前定位")) {
                                locationString = Config.location;
                            } else {
                                locationString = lacationClource;
                            }
                            // The four branches cover every pair of values. Both "不限" gives the
                            // placeholder in the light colour. Otherwise the child is shown unless
                            // it is "不限", in which case the parent is shown. For example, parent
                            // "X" with child "不限" shows "X".
                            if (parent.equals("不限") && child.equals("不限")) {
                                fyppTv01.setText("请选择");
                                fyppTv01
                                        .setTextColor(getResources()
                                                .getColor(R.color.text_color_size_12));
                            }
                            if (parent.equals("不限") && !child.equals("不限")) {
                                fyppTv01.setText(child);
                                fyppTv01
                                        .setTextColor(getResources()
                                                .getColor(R.color.text_color_size_14));
                            }
                            if (!parent.equals("不限") && child.equals("不限")) {
                                fyppTv01.setText(parent);
                                fyppTv01
                                        .setTextColor(getResources()
                                                .getColor(R.color.text_color_size_14));
                            }
                            if (!parent.equals("不限") && !child.equals("不限")) {
                                fyppTv01.setText(child);
                                fyppTv01
                                        .setTextColor(getResources()
                                                .getColor(R.color.text_color_size_14));
                            }
                            // Resets to the first page before sending, so a new choice never
                            // fetches from a later page.
                            offset = 0;
                            getInfo();
                        }
                    }, new xfzzPop.CancelCategory() {

                @Override
                public void cancelCategory() {
                    // Cancelling only clears the label's selected state and keeps the previous
                    // choice and text.
                    fyppTv01.setSelected(false);
                }
            });
        }
        mPopupWindow.showAtLocation(
                (View) findViewById(R.id.main_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void getInfo() {
        // Sends the current values of all shared criteria fields. The row offset is offset *
        // limit, so the default first page requests rows from 0.
        sendRequest(
                CommonServiceFactory.getInstance().commonService().matching(matching_time
                        , mArea, layout, type, house_type, village_id, priceMin,
                        priceMax, mianjiMin, mianjiMax, matching, limit, offset * limit),
                new Consumer<TResponse<ArrayList<HouseMatchBean>>>() {
                    @Override
                    public void accept(TResponse<ArrayList<HouseMatchBean>> arrayListTResponse)
                            throws Exception {
                        C.showToastShort(getApplicationContext(), "ok");
                        ArrayList<HouseMatchBean> data = arrayListTResponse.data;
                        // Passes type and house_type along with the result list, so the list
                        // screen gets the same category that was searched.
                        HouseMatchListActivity.launch(FangYuanPiPeiActivity.this, type, house_type, data);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error type is checked for TaskException before the cast, and only
                        // those errors show the server's description. Other errors show their raw
                        // message.
                        if (throwable instanceof TaskException) {
                            TaskException exp = (TaskException) throwable;
                            ActivityUIHelper.toast(exp.getDesc(), FangYuanPiPeiActivity.this);
                        } else {
                            ActivityUIHelper.toast(throwable.getMessage(), FangYuanPiPeiActivity.this);
                        }
                    }
                });
    }

    /**
     * 大对话框弹出价格
     */
    private void setShowPupPriceWindow2() {
        {
            // A new ZjPop2 is made on every tap, and it is given checkPrice so it opens with the
            // current price label.
            mZjPop2 = null;
            mZjPop2 = new ZjPop2(this,
                    new ZjPop2.SelectPrice() {
                        @Override
                        public void SelectPrice(String mPrice, String minPriceEt1,
                                                String maxPriceEt1) {
                            // Bounds are stored in yuan. Presets in 万 are multiplied out, for
                            // example "1-5万" gives 10000 to 50000. With no preset and no typed
                            // values the range is 0 to 1000000.
                            if (TextUtils.isEmpty(minPriceEt1) && TextUtils.isEmpty(maxPriceEt1)) {
                                if (TextUtils.isEmpty(mPrice)) {
                                    priceMin = 0;
                                    priceMax = 1000000;
                                } else {
                                    // A preset text that matches no case leaves priceMin and
                                    // priceMax at their previous values.
                                    switch (mPrice) {
                                        case "1万以下":
                                            priceMin = 0;
                                            priceMax = 10000;
                                            break;
                                        case "1-5万":
                                            priceMin = 10000;
                                            priceMax = 50000;
                                            break;
                                        case "5-10万":
                                            priceMin = 50000;
                                            priceMax = 100000;
                                            break;
                                        case "10万以上":
                                            priceMin = 100000;
                                            priceMax = 1000000;
                                            break;
                                    }
                                }
                            } else if (!TextUtils.isEmpty(minPriceEt1) && TextUtils.isEmpty(maxPriceEt1)) {
                                priceMin = MyUtils.toInt(minPriceEt1) * 10000;
                                priceMax = 1000000;
                                // Only a minimum was typed, so the maximum is fixed at 1000000 and
                                // the label text follows it: a min of "3" gives priceMin 30000,
                                // priceMax 1000000 and the label "3-100万".
                                maxPriceEt1 = "100";
                            } else if (!TextUtils.isEmpty(maxPriceEt1) && TextUtils.isEmpty(minPriceEt1)) {
                                // Only a maximum was typed: "5" gives 0 to 50000, and minPriceEt1
                                // is set to "0" so the label reads "0-5万".
                                priceMax = MyUtils.toInt(maxPriceEt1) * 10000;
                                priceMin = 0;
                                minPriceEt1 = "0";
                            } else {
                                // Both typed: "2" and "8" give 20000 to 80000, and the label
                                // becomes "2-8万".
                                priceMin = MyUtils.toInt(minPriceEt1) * 10000;
                                priceMax = MyUtils.toInt(maxPriceEt1) * 10000;
                            }

                            // Without typed values the label is the preset text, or "价格" when the
                            // preset is also empty. That label is also passed back the next time
                            // the popup is built.
                            checkPrice = TextUtils.isEmpty(minPriceEt1) && TextUtils.isEmpty(maxPriceEt1) ?
                                    (TextUtils.isEmpty(mPrice) ? "价格" : mPrice) :
                                    minPriceEt1 + "-" + maxPriceEt1 + "万";
                            fyppTv09.setText(checkPrice);
                            fyppTv09.setTextColor(getResources().getColor(R.color.text_color_size_14));
                        }
                    }, checkPrice);

            mZjPop2
                    .showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }

    /**
     * 面积
     */
    private void showArea08() {
        if (mAreaPop2 == null) {
            // Area bounds are in the units shown by the options. The option texts passed after the
            // callback are the only cases the switch handles.
            mAreaPop2 = new AreaPop2(this, new AreaPop2.SelectPrice() {


                @Override
                public void SelectPrice(String mPrice1) {
                    // The label takes the picked text as is, so an empty pick empties the label
                    // while the bounds become 0 to 10000.
                    fyppTv08.setText(mPrice1);
                    fyppTv08.setTextColor(getResources().getColor(R.color.text_color_size_14));

                    if (TextUtils.isEmpty(mPrice1)) {
                        mianjiMin = 0;
                        mianjiMax = 10000;
                    } else {
                        switch (mPrice1) {
                            // For example "150-200" gives mianjiMin 150 and mianjiMax 200.
                            // "1000以上" uses 10000 as its upper bound.
                            case "100以下":
                                mianjiMin = 0;
                                mianjiMax = 100;
                                break;
                            case "100-150":
                                mianjiMin = 100;
                                mianjiMax = 150;
                                break;
                            case "150-200":
                                mianjiMin = 150;
                                mianjiMax = 200;
                                break;
                            case "200-300":
                                mianjiMin = 200;
                                mianjiMax = 300;
                                break;
                            case "300-500":
                                mianjiMin = 300;
                                mianjiMax = 500;
                                break;
                            case "500-800":
                                mianjiMin = 500;
                                mianjiMax = 800;
                                break;
                            case "800-1000":
                                mianjiMin = 800;
                                mianjiMax = 1000;
                                break;
                            case "1000以上":
                                mianjiMin = 1000;
                                mianjiMax = 10000;
                                break;
                        }
                    }
                }
            }, "100以下", "100-150", "150-200", "200-300", "300-500", "500-800", "800-1000", "1000以上");
            // Sets the title only once, when the popup is created, because the reused instance
            // keeps it.
            mAreaPop2.titleTv.setText("面积");
            mAreaPop2.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            mAreaPop2.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 匹配截止时间
     */
    private void showTime07() {
        // A new picker is built on every tap, with year, month, day and hour wheels.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this);
        builder.setType(Type.YEAR_MONTH_DAY_HOURS);
        builder.setWheelItemTextSize(13);
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The label and matching_time get the same formatted string, so the submit check
                // and the request agree on the chosen time.
                String s_match_time = DateTimeUtils.formatDateTimeNoSecond(millseconds);
                fyppTv07.setText(s_match_time);
                fyppTv07.setTextColor(getResources().getColor(R.color.text_color_size_14));

                matching_time = s_match_time;
            }
        });
        TimePickerDialog timePickerDialog = builder.build();
        timePickerDialog.setTitle("匹配截止时间");
        timePickerDialog.show();
    }

    /**
     * 价格
     */
    private void showPrice06() {
        if (mJgPop == null) {
            // Unlike setShowPupPriceWindow2, this callback stores bounds as the numbers in the
            // labels, in 万: "100-150万" gives 100 and 150, and "800万以上" gives 800 and 10000.
            mJgPop = new JgPop(this, new JgPop.SelectPrice() {
                @Override
                public void SelectPrice(String mPrice, String s_minPriceEt1, String s_maxPriceEt1) {
                    int Min = 0;
                    int Max = 0;
                    // Both bounds are reset to 0 first, so a preset text that matches no case
                    // leaves the range at 0 to 0.
                    priceMin = Min;
                    priceMax = Max;
                    // The presets are used whenever either box is empty. Only when both boxes are
                    // filled are the typed values parsed with Integer.valueOf.
                    if (s_minPriceEt1.equals("") || s_maxPriceEt1.equals("")) {
                        if (mPrice.equals("100万以下")) {
                            priceMin = 0;
                            priceMax = 100;
                        }
                        if (mPrice.equals("100-150万")) {
                            priceMin = 100;
                            priceMax = 150;
                        }
                        if (mPrice.equals("150-200万")) {
                            priceMin = 150;
                            priceMax = 200;
                        }
                        if (mPrice.equals("200-300万")) {
                            priceMin = 200;
                            priceMax = 300;
                        }
                        if (mPrice.equals("300-400万")) {
                            priceMin = 300;
                            priceMax = 400;
                        }
                        if (mPrice.equals("400-500万")) {
                            priceMin = 400;
                            priceMax = 500;
                        }
                        if (mPrice.equals("500-800万")) {
                            priceMin = 500;
                            priceMax = 800;
                        }
                        if (mPrice.equals("800万以上")) {
                            priceMin = 800;
                            priceMax = 10000;
                        }
                        fyppTv06.setText(mPrice);
                        fyppTv06
                                .setTextColor(getResources().getColor(R.color.text_color_size_14));
                    } else {
                        Min = Integer.valueOf(s_minPriceEt1);
                        Max = Integer.valueOf(s_maxPriceEt1);
                        priceMin = Min;
                        priceMax = Max;
                        // Both boxes filled, for example "2" and "5", give bounds 2 and 5 and the
                        // label "2-5万".
                        fyppTv06.setText(priceMin + "-" + priceMax + "万");
                        fyppTv06
                                .setTextColor(getResources().getColor(R.color.text_color_size_14));
                    }
                    // These checks run last and override the label. With no preset and at most one
                    // box filled the label goes back to the placeholder. For example, only min
                    // "200" typed leaves bounds 0 and 0 and shows "请选择".
                    if (mPrice.equals("") && s_minPriceEt1.equals("") && s_maxPriceEt1.equals("")) {
                        fyppTv06.setText("请选择");
                        fyppTv06
                                .setTextColor(getResources().getColor(R.color.text_color_size_12));
                    } else if (mPrice.equals("") && s_minPriceEt1.equals("") && !s_maxPriceEt1.equals("")) {
                        fyppTv06.setText("请选择");
                        fyppTv06
                                .setTextColor(getResources().getColor(R.color.text_color_size_12));

                    } else if (mPrice.equals("") && !s_minPriceEt1.equals("") && s_maxPriceEt1.equals("")) {
                        fyppTv06.setText("请选择");
                        fyppTv06
                                .setTextColor(getResources().getColor(R.color.text_color_size_12));
                    }
                }
            }, checkPrice);
            // These visibility settings are applied only once, when the popup is created, so the
            // reused popup keeps this layout.
            mJgPop.cancelLinear.setVisibility(View.GONE);
            mJgPop.cancelLinear02.setVisibility(View.VISIBLE);
            mJgPop.jgLl03.setVisibility(View.GONE);
            mJgPop.wantTypeLl02.setVisibility(View.VISIBLE);
        }

        mJgPop.showAtLocation(
                (View) findViewById(R.id.main_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 周边配套
     */
    private void showHuXing05() {
        if (mZhouBianPeiTaoPop == null) {
            // matching gets the picked text unchanged, including "不限". The label shows the same
            // text.
            mZhouBianPeiTaoPop = new HuXingPop(this, new HuXingPop.SelectPrice1() {
                @Override
                public void SelectPrice1(String mPrice) {
                    fyppTv05.setText(mPrice);
                    fyppTv05.setTextColor(getResources().getColor(R.color.text_color_size_14));
                    matching = mPrice;
                }
            }, "不限", "地铁", "学校", "医院", "商场", "银行");
            // The title is set only when the popup is created; later taps reuse the titled
            // instance.
            mZhouBianPeiTaoPop.titleTv.setText("周边配套");
            mZhouBianPeiTaoPop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            mZhouBianPeiTaoPop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 户型
     */
    private void showHuXing03() {
        if (mHuXingPop == null) {
            mHuXingPop = new HuXingPop(this, new HuXingPop.SelectPrice1() {
                // An empty pick shows the placeholder "请选择" on the label, while layout keeps the
                // empty value.
                @Override
                public void SelectPrice1(String mPrice) {
                    // layout is stored before the placeholder swap, so the request receives the
                    // raw pick while the label shows "请选择".
                    layout = mPrice;
                    if (mPrice.equals("")) {
                        mPrice = "请选择";
                    }
                    fyppTv03.setText(mPrice);
                    fyppTv03.setTextColor(getResources().getColor(R.color.text_color_size_14));
                }
            }, "不限", "一室", "二室", "三室", "四室", "五室及以上");
            mHuXingPop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            mHuXingPop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }
    }

    /**
     * 想要类型
     */
    private void showType02() {
        if (mWantPop == null) {
            // On the first open, houseSortString and houseTypeString are empty, so the popup is
            // given empty current selections. Later opens reuse this instance.
            mWantPop = new WantPop(this, houseTpye, houseSort, new WantPop.SelectPrice() {
                @Override
                public void SelectPrice(String houseSort, String houseType) {
                    houseSortString = houseSort;
                    houseTypeString = houseType;
                    String sqy = "";
                    // Both inner branches give "请选择", so an empty type always shows the
                    // placeholder in the light colour, whatever the sort.
                    if (TextUtils.isEmpty(houseTypeString)) {
                        if (TextUtils.isEmpty(houseSortString)) {
                            sqy = "请选择";
                        } else {
                            sqy = "请选择";
                        }
                    } else {
                        sqy = houseSortString + "-" + houseTypeString;
                    }

                    fyppTv02.setText(sqy);
                    if (!sqy.equals("请选择")) {
                        fyppTv02
                                .setTextColor(getResources().getColor(R.color.text_color_size_14));
                    } else {
                        fyppTv02
                                .setTextColor(getResources().getColor(R.color.text_color_size_12));
                    }
                    // For 二手房, the village, surroundings, price and time rows are shown and the
                    // area and rent rows are hidden. 租房 reverses this and clears the price bounds.
                    // Any other sort sets type 1 and leaves the rows as they were.
                    switch (houseSortString) {
                        case "二手房":
                            type = 1;
                            fyppLl04.setVisibility(View.VISIBLE);
                            fyppLl05.setVisibility(View.VISIBLE);
                            fyppLl06.setVisibility(View.VISIBLE);
                            fyppLl07.setVisibility(View.VISIBLE);
                            fyppLl08.setVisibility(View.GONE);
                            fyppLl09.setVisibility(View.GONE);
                            break;
                        case "租房":
                            type = 2;
                            fyppLl04.setVisibility(View.GONE);
                            fyppLl05.setVisibility(View.GONE);
                            fyppLl06.setVisibility(View.GONE);
                            fyppLl07.setVisibility(View.GONE);
                            fyppLl08.setVisibility(View.VISIBLE);
                            fyppLl09.setVisibility(View.VISIBLE);
                            priceMin = 0;
                            priceMax = 0;
                            break;
                        default:
                            type = 1;
                            break;
                    }
                    // For example, "租房" with "公寓" gives type 2, house_type 6, the label "租房-公寓"
                    // and a hidden layout row. 住宅, 别墅 and 商业街 show the layout row.
                    switch (houseTypeString) {
                        case "住宅":
                            house_type = 1;
                            fyppLl03.setVisibility(View.VISIBLE);
                            break;
                        case "别墅":
                            house_type = 2;
                            fyppLl03.setVisibility(View.VISIBLE);
                            break;
                        case "写字楼":
                            house_type = 3;
                            fyppLl03.setVisibility(View.GONE);
                            break;
                        case "商铺":
                            house_type = 4;
                            fyppLl03.setVisibility(View.GONE);
                            break;
                        case "公寓":
                            house_type = 6;
                            fyppLl03.setVisibility(View.GONE);
                            break;
                        case "商业街":
                            house_type = 5;
                            fyppLl03.setVisibility(View.VISIBLE);
                            break;
                        // An empty or unknown type sets house_type 1 and leaves the layout row as
                        // it was.
                        default:
                            house_type = 1;
                            break;
                    }
                }
            }, houseSortString, houseTypeString);
            // These visibility settings are applied only when the popup is created.
            mWantPop.cancel_linear2.setVisibility(View.GONE);
            mWantPop.wantTypeLl01.setVisibility(View.GONE);
            mWantPop.wantTypeLl02.setVisibility(View.VISIBLE);
            mWantPop.popupBgLinear02.setVisibility(View.VISIBLE);
            mWantPop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            mWantPop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 选择地区
     */

    private void showSelectArea01() {
        // Area and subway data are read again through AssetHelper on every tap, not taken from
        // qyData and dtData, and a new popup is built each time.
        AreaInfo areaInfo = AssetHelper.getArearInfo(this);
        SbwInfo sbwInfo = AssetHelper.getSbwInfo(this);

        ArrayList<ConditionBean> data = new ArrayList<>();

        StrConditionBean aera = new StrConditionBean("区域");
        StrConditionBean sbwInfoAera = new StrConditionBean("地铁");

        ArrayList<ConditionBean> subsAreaList = new ArrayList<>();
        // The first column has two groups, "区域" and "地铁". Each holds the entries left after
        // removeInvalid filters its list.
        subsAreaList.addAll(AreaInfo.removeInvalid(areaInfo.getData()));
        aera.setSubitems(subsAreaList);

        ArrayList<ConditionBean> subsSbwList = new ArrayList<>();
        subsSbwList.addAll(SbwInfo.removeInvalid(sbwInfo.getData()));
        sbwInfoAera.setSubitems(subsSbwList);

        data.add(aera);
        data.add(sbwInfoAera);

        // Passes -1 and 280dp converted to pixels for the popup's size.
        ConditionThreeColPopup mulConditionPopup = new ConditionThreeColPopup(this, -1,
                DensityUtils.dip2px(this, 280));
        mulConditionPopup.setDataSource(data);
        mulConditionPopup.setTitle("选择地区");
        mulConditionPopup.setCallBack(new ConditionThreeColPopup.CallBack() {

            @Override
            public void result(ConditionBean one, ConditionBean two, ConditionBean three) {
                // The third-column item is an AreaBean for district picks. Any other item is cast
                // to SbwBean, so every other item in the source must be a subway entry.
                if (three instanceof AreaInfo.AreaBean) {
                    fyppTv01.setText(((AreaInfo.AreaBean) three).getArea_name());
                    // mArea and the label get the same name, so the area sent with the request
                    // matches the area shown.
                    mArea = ((AreaInfo.AreaBean) three).getArea_name();
                } else {
                    fyppTv01.setText(((SbwInfo.SbwBean) three).getArea_name());
                    mArea = ((SbwInfo.SbwBean) three).getArea_name();
                }


                fyppTv01.setTextColor(getResources().getColor(R.color.text_color_size_14));
            }
        });

        mulConditionPopup.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
}
