/*
 * Shows a paged, pull-to-refresh list of housing listings for one property kind, which is chosen
 * by the string passed to launch. onCreate turns that string into request codes and filter-bar
 * labels, then loads the area lists from assets and wires up the search box. Each filter button
 * opens a popup seeded from the activity's filter fields. The popup's callback writes the choice
 * back into those fields, relabels the button and triggers a refresh. refresh and loadMore read
 * every field at request time and hand the result to the base class. The inner adapter renders
 * each SecondHouseBean and opens its detail screen on click.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.home.AreaInfo;
import com.renratra.besthousec.bean.home.SbwInfo;
import com.renratra.besthousec.bean.home.SecondHouseBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.JsonUtils;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.SoftKeyboardUtil;
import com.renratra.besthousec.utils.xfzzPop;
import com.renratra.besthousec.view.ChoosePop;
import com.renratra.besthousec.view.ChoosePop2;
import com.renratra.besthousec.view.HxPop;
import com.renratra.besthousec.view.JgPop;
import com.renratra.besthousec.view.MorePop_HuXing;
import com.renratra.besthousec.view.MorePop_NoHuXing;
import com.renratra.besthousec.view.MorePop_zf;
import com.renratra.besthousec.view.TsPop2;
import com.renratra.besthousec.view.TypePop;
import com.renratra.besthousec.view.ZhuangXiuPop;
import com.renratra.besthousec.view.ZjPop;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.popup.PopupUtil;
import com.rent.zona.commponent.utils.StatusBarUtil;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 二手房,租房 等列表Ac
 */
public class SecondHouseListActivity extends RefreshRecycleViewActivity<SecondHouseBean> {


    /**
     * Views injected by ButterKnife.bind in onCreate. They are null before that call and again
     * after unbind in onDestroy.
     */
    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.main_chat_iv)
    ImageView mainChatIv;
    @BindView(R.id.myToolbar2)
    Toolbar myToolbar2;
    @BindView(R.id.area_textView)
    TextView areaTextView;
    @BindView(R.id.wuye_textView)
    TextView wuyeTextView;
    @BindView(R.id.type_textView)
    TextView typeTextView;
    @BindView(R.id.paixu_textView)
    TextView paixuTextView;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.popup_linearLayout)
    LinearLayout popupLinearLayout;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;

    /**
     * Popup instances. Each one except the area popup is rebuilt on every open from the current
     * filter fields, so a field here only holds the last popup of that kind.
     */
    private HxPop mHxPop;
    private ZjPop mZjPop;
    private ZhuangXiuPop mZhuangXiuPop;
    private TypePop mTypePop;
    private TsPop2 mTsPop;
    private JgPop mJgPop;
    private MorePop_HuXing mMorePop_HuXing;
    private MorePop_NoHuXing mMorePop_NoHuXing;
    private MorePop_zf mMorePop_zf;
    private ChoosePop mChoosePop;
    private ChoosePop2 mChoosePop2;

    /**
     * entTime is the time of the last IME search action and startTime the time of the last text
     * edit. Their difference decides whether the search action refreshes by itself or leaves it to
     * the delayed runnable.
     */
    private long entTime;
    private long startTime;
    /**
     * Main-thread handler that carries the debounced search runnable. Its pending callbacks are
     * cleared in onDestroy.
     */
    private Handler handler;
    /**
     * Lists parsed from city.json and dt.json in initQyList, plus the name lists built from them.
     * Those name lists feed the area popup.
     */
    private List<AreaInfo.AreaBean> qyData;
    private List<SbwInfo.SbwBean> dtData;
    private List<AreaInfo.AreaBean> grouplist;
    private ArrayList<String> mGroupnameList = new ArrayList<>();
    private ArrayList<String> mGroupnameList_two = new ArrayList<>();
    /**
     * Area popup. It is created on first use and reused afterwards, so its lists and width are
     * those given on the first open.
     */
    private PopupWindow mPopupWindow = null;
    Unbinder unbinder;

    /**
     * Numeric filters sent with every request. type, house and rentingType come from the launch
     * type and the type popup. The price, area and floor ranges are derived from popup labels or
     * typed bounds. Each stays 0 until something sets it.
     */
    private int type;
    private int house;
    private int priceMin;
    private int priceMax;
    private int areaMin;
    private int areaMax;
    private int rentingType;
    private int stairsRateMinMin;
    private int stairsRateMinMax;
    private int highQualityHouse;
    private int renovate;

    /**
     * Text filters and the labels last picked in each popup. They are passed back into the popups
     * to preselect options. Several of them are never sent directly; only the numbers derived from
     * them reach the request.
     */
    private String trait;
    String houseType;
    private String layout;
    private String checkPrice;
    private String newHouseTitle;
    private String zhuangxiu;
    private String chaoxiang;
    private String floor;
    private String area;
    private String areaEtMin;
    private String areaEtMax;
    private String leaseSex;
    private String locationString;
    private String typeString;
    private String search;

    /**
     * Starts the list for one property kind. houseType should be one of the five strings matched
     * in onCreate: any other string leaves house and type at 0, and the type and 更多 buttons then
     * open nothing. highQualityHouse is forwarded unchanged to every request.
     */
    public static void launch(Context context, String houseType, int highQualityHouse) {
        // 启动一个页面的代码
        Intent intent = new Intent(context, SecondHouseListActivity.class);
        intent.putExtra("type", houseType);
        intent.putExtra("highQualityHouse", highQualityHouse);
        context.startActivity(intent);
    }

    /**
     * Text filters start as "" so that the first request and the first popup see empty values.
     * locationString takes Config.location as it is when the activity is constructed; a later
     * change to Config.location only reaches the list through the area popup's "当前定位" choice.
     */
    public SecondHouseListActivity() {
        trait = "";
        newHouseTitle = "";
        locationString = Config.location;//当前定位
        checkPrice = "";
        layout = "";
        typeString = "";
        search = "";
        zhuangxiu = "";
        chaoxiang = "";
        floor = "";
        area = "";
        leaseSex = "";
        areaEtMin = "";
        areaEtMax = "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any of the @BindView fields below are read.
        unbinder = ButterKnife.bind(this);

        // 工具栏顶部留出状态栏高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) myToolbar2.getLayoutParams();
        // Adds the status-bar height as the toolbar's top margin. The cast assumes the toolbar's
        // layout params are LinearLayout params.
        linearParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        myToolbar2.setLayoutParams(linearParams);

        Intent intent = getIntent();
        houseType = intent.getStringExtra("type");
        // Falls back to 0 when the extra is absent.
        highQualityHouse = intent.getIntExtra("highQualityHouse", 0);
        // Maps the launch type to request codes and button labels. For example, "整租" sets
        // rentingType 1 and house 2 and relabels the price button "租金". "公寓" sets type 6 and house
        // 1, and its type button becomes a trait button. A null or unmatched value leaves all
        // three codes at 0.
        if (!TextUtils.isEmpty(houseType)) {
            switch (houseType) {
                case "住宅":
                    type = 1;
                    house = 1;
                    typeTextView.setText("户型");
                    break;
                case "公寓":
                    type = 6;
                    house = 1;
                    typeTextView.setText("特色");
                    break;
                case "整租":
                    rentingType = 1;
                    house = 2;
                    typeTextView.setText("类型");
                    wuyeTextView.setText("租金");
                    break;
                case "合租":
                    rentingType = 2;
                    house = 2;
                    typeTextView.setText("装修");
                    wuyeTextView.setText("租金");
                    break;
                case "别墅":
                    type = 2;
                    house = 1;
                    typeTextView.setText("户型");
                    break;
            }
        }
        // The area lists are read and parsed synchronously on the main thread here, before any
        // area popup can be opened.
        initQyList();
        searchInit();
    }

    /**
     * There are two routes to a search refresh: the IME search action, and a runnable posted 800
     * ms after the last text change. If the keyboard is showing when this runs, it is closed
     * first.
     */
    private void searchInit() {
        // Closes the keyboard if it is already up when the search box is wired.
        if (SoftKeyboardUtil.isSoftShowing(this)) {//开盘,关盘
            SoftKeyboardUtil.closeKeyboard(this);
        }
        {
            // The IME search action refreshes only when all of these hold: the trimmed text is
            // non-empty, more than 800 ms have passed since the last edit, and the keyboard is
            // showing at that moment. The keyboard is closed before the refresh.
            searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search = searchEt.getText().toString().trim();
                        if (TextUtils.isEmpty(search)) {
                            getActivityHelper().toast("请输入搜索的内容!", SecondHouseListActivity.this);
                        } else {
                            // Example: if the text was last edited at t=1000 ms and search is
                            // pressed at t=1500, the gap is 500. Nothing happens here, and the
                            // runnable posted by the edit handles the refresh at about t=1800.
                            entTime = System.currentTimeMillis();
                            if ((entTime - startTime) > 800) {
                                if (SoftKeyboardUtil.isSoftShowing(SecondHouseListActivity.this)) {
                                    SoftKeyboardUtil.closeKeyboard(SecondHouseListActivity.this);
                                    triggerRefresh(true, true);
                                }
                            }
                        }
                    }
                    // Returning false leaves the editor's default handling of the action in place.
                    return false;
                }
            });
            handler = new Handler();
            // Runs 800 ms after the latest edit. It refreshes only when the typed text is
            // non-empty and the keyboard is still showing, closing the keyboard first. Emptying
            // the box never triggers a refresh by itself.
            final Runnable runnable = new Runnable() {
                public void run() {
                    //延迟要执行的代码
                    if (!TextUtils.isEmpty(search)) {
                        if (SoftKeyboardUtil.isSoftShowing(SecondHouseListActivity.this)) {
                            SoftKeyboardUtil.closeKeyboard(SecondHouseListActivity.this);
                            triggerRefresh(true, true);
                        }
                    }
                }
            };

            searchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Removing the pending runnable before posting again keeps only one delayed
                    // search alive. Typing quickly therefore yields a single refresh 800 ms after
                    // the final keystroke.
                    if (runnable != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(runnable);
                    }
                    // Stores the untrimmed text, used only to gate the runnable. The request
                    // itself re-reads the box in loadMore.
                    search = charSequence.toString();
                    handler.postDelayed(runnable, 800);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stamps the edit time that the IME search action compares against.
                    startTime = System.currentTimeMillis();
                }
            });
        }

    }

    /**
     * Parses the two asset files and hands both parsed objects to SaveCommand. It then fills the
     * two name lists in the same order as the parsed lists, so a name's index matches its entry.
     * grouplist keeps the first region's sub-areas, so the region list needs at least one entry.
     */
    private void initQyList() {
        String qyJson = getJson("city.json");
        String dtJson = getJson("dt.json");
        AreaInfo areaInfo = JsonUtils.toObject(qyJson, AreaInfo.class);
        SbwInfo sbwInfo = JsonUtils.toObject(dtJson, SbwInfo.class);
        SaveCommand.setAreaInfo(areaInfo);
        SaveCommand.setSbwInfo(sbwInfo);
        qyData = areaInfo.getData();
        dtData = sbwInfo.getData();
        for (int i = 0; i < qyData.size(); i++) {
            mGroupnameList.add(qyData.get(i).getShortname());
        }
        for (int i = 0; i < dtData.size(); i++) {
            mGroupnameList_two.add(dtData.get(i).getArea_name());
        }
        grouplist = qyData.get(0).getSonArea();
    }

    /**
     * Reads an asset file as one string, joining its lines without separators. On an IOException
     * it prints the stack trace and returns whatever was read so far, which may be "".
     * try-with-resources closes the reader on both paths.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getApplicationContext().getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // Line breaks are dropped, which is harmless for JSON but would merge lines of
                // other text.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        // Rows are rendered by the inner adapter below.
        return new XfDataAdapter();
    }


    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page index 0, so it shares the request code in loadMore.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The title filter is re-read from the search box on every page load. Text typed but not
        // yet searched therefore also applies to the next page or refresh.
        newHouseTitle = searchEt.getText().toString().trim();
        // Every filter field is sent on each call. Fixed "" values fill the unused slots, and
        // rentingType goes as text, "0" when unset. The last two arguments are the page size and
        // an offset of pageSize * pageIndex: pageSize 10 and pageIndex 2 give 10 and 20.
        sendRequest(CommonServiceFactory.getInstance().commonService().SecondHouseList(locationString, house, type, layout,
                newHouseTitle, renovate, trait, areaMin, areaMax, highQualityHouse, stairsRateMinMin, stairsRateMinMax
                , priceMin, priceMax, chaoxiang, "", "", leaseSex, "", "", rentingType + "", pageSize, pageSize * (pageIndex)),
                response -> {
                    // A page object from the base class carries the rows into onLoadSuccess.
                    PageListDto<SecondHouseBean> listDto = obtainPageListDto();
                    // The response data is cast to a list of SecondHouseBean; a response of
                    // another type would fail at this cast.
                    listDto.dataList = (ArrayList<SecondHouseBean>) response.data;
                    onLoadSuccess(listDto);
                }, error -> {
                    // The base class is told of the failure first. The toast then shows the
                    // TaskException description when the error is one, and the throwable's message
                    // otherwise.
                    onLoadFailed(error);
                    if (error instanceof TaskException) {
                        TaskException taskException = (TaskException) error;
                        getActivityHelper().toast(taskException.getDesc(), this);
                    } else {
                        getActivityHelper().toast(error.getMessage(), this);
                    }
                });
    }

    @Override
    @NonNull
    protected RecyclerView.LayoutManager forLayoutManager() {
        // Rows are stacked in a single vertical list.
        return new LinearLayoutManager(this);
    }


    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // No decoration is added between rows.
        return null;
    }

    /**
     * On every button, a tap made while the keyboard is showing only closes it. The button's
     * action needs a tap made while the keyboard is hidden.
     */
    @OnClick({R.id.area_textView, R.id.wuye_textView, R.id.type_textView, R.id.paixu_textView, R.id.back_frameLayout, R.id.main_chat_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_textView://区域
                if (SoftKeyboardUtil.isSoftShowing(this)) {//开盘，关盘
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    setShowPupWindow(mGroupnameList, qyData, mGroupnameList_two, dtData, view, 0);
                }
                break;
            case R.id.wuye_textView://价格/租金
                if (SoftKeyboardUtil.isSoftShowing(this)) {//开盘，关盘
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    // house 1 opens the JgPop price popup and house 2 the ZjPop one. With house 0,
                    // neither opens.
                    if (house == 1) {
                        setShowPupPriceWindow();
                    } else if (house == 2) {
                        setShowPupPriceWindow2();
                    }
                }
                break;
            case R.id.type_textView://户型/特色/类型/装修
                if (SoftKeyboardUtil.isSoftShowing(this)) {//开盘，关盘
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    // The type button opens the popup matching the label set in onCreate; 住宅 and
                    // 别墅 share the layout popup.
                    switch (houseType) {
                        case "住宅":
                        case "别墅":
                            setShowPupHuxingWindow();
                            break;
                        case "公寓":
                            setShowPupSpecialWindow();
                            break;
                        case "整租":
                            setTypeWindow();
                            break;
                        case "合租":
                            setZhuangxiuWindow();
                            break;
                    }
                }
                break;
            case R.id.paixu_textView://更多
                if (SoftKeyboardUtil.isSoftShowing(this)) {//开盘，关盘
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    switch (houseType) {
                        case "住宅":
                        case "别墅":
                            setShowPopMoreWindow();
                            break;
                        case "公寓":
                            setShowPopMoreWindow2();
                            break;
                        case "整租":
                            // For 整租, typeString from setTypeWindow decides which of the two 更多
                            // popups opens.
                            if ("公寓".equals(typeString)) {
                                setMoreWindow1();
                            } else {
                                setMoreWindow2();
                            }
                            break;
                        case "合租":
                            setMoreWindow();
                            break;
                    }
                }
                break;
            // Back also closes the keyboard first when it is showing, rather than leaving at once.
            case R.id.back_frameLayout:
                if (SoftKeyboardUtil.isSoftShowing(this)) {//开盘，关盘
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    finish();
                }
                break;
            case R.id.main_chat_iv://IM聊天
                if (SoftKeyboardUtil.isSoftShowing(this)) {//开盘，关盘
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    // The caller receives result code 1 with the launch intent, then this list
                    // closes.
                    Intent intent = getIntent();
                    setResult(1, intent);//返回状态码
                    finish();
                }
                break;
        }
    }

    /**
     * 更多 popup for 整租 whenever the chosen type is not 公寓. It is rebuilt each time from the five
     * current values; its callback writes them back, relabels the 更多 button and refreshes.
     */
    private void setMoreWindow2() {
        mMorePop_HuXing = null;
        mMorePop_HuXing = new MorePop_HuXing(this, layout, trait, zhuangxiu, chaoxiang, floor, new MorePop_HuXing.SelectPrice() {
            @Override
            public void SelectPrice(String layout, String trait, String zhuangxiu, String chaoxiang, String floor) {
                SecondHouseListActivity.this.layout = layout;
                SecondHouseListActivity.this.trait = trait;
                SecondHouseListActivity.this.zhuangxiu = zhuangxiu;
                SecondHouseListActivity.this.chaoxiang = chaoxiang;
                SecondHouseListActivity.this.floor = floor;

                // The button shows "更多" in the dark color only while both trait and floor are
                // empty. Decoration or orientation choices alone do not highlight it.
                if (TextUtils.isEmpty(SecondHouseListActivity.this.trait) && TextUtils.isEmpty(SecondHouseListActivity.this.floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }
                // Floor label to floor range: "6-12层" gives 6 and 12, "12层以上" gives 12 and 100,
                // and "不限" or any other label gives 0 and 0. The same table is repeated in every
                // 更多 callback, so a change has to be made in each copy.
                switch (SecondHouseListActivity.this.floor) {
                    case "不限":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        SecondHouseListActivity.this.stairsRateMinMin = 6;
                        SecondHouseListActivity.this.stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        SecondHouseListActivity.this.stairsRateMinMin = 12;
                        SecondHouseListActivity.this.stairsRateMinMax = 100;
                        break;
                    default:
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                }
                // Each popup callback ends by triggering a refresh, so the list is reloaded with
                // the fields just written.
                triggerRefresh(true, true);
            }
        });
        // Every popup is shown through PopupUtil, anchored on popupLinearLayout with zero offsets.
        PopupUtil.showPopup(this, mMorePop_HuXing, popupLinearLayout, 0, 0);
    }


    /**
     * 更多 popup for 整租 when the type is 公寓. It works like setMoreWindow2 but has no layout option;
     * layout is cleared when 公寓 is chosen as the type.
     */
    private void setMoreWindow1() {
        mMorePop_NoHuXing = null;
        // layout is neither passed in nor written here, so it keeps the value setTypeWindow left.
        mMorePop_NoHuXing = new MorePop_NoHuXing(this, trait, zhuangxiu, chaoxiang, floor, new MorePop_NoHuXing.SelectPrice() {
            @Override
            public void SelectPrice(String trait, String zhuangxiu, String chaoxiang, String floor) {
                SecondHouseListActivity.this.trait = trait;
                SecondHouseListActivity.this.floor = floor;
                SecondHouseListActivity.this.zhuangxiu = zhuangxiu;
                SecondHouseListActivity.this.chaoxiang = chaoxiang;
                // Uses the same label rule as setMoreWindow2.
                if (TextUtils.isEmpty(SecondHouseListActivity.this.trait) && TextUtils.isEmpty(SecondHouseListActivity.this.floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }
                // Uses the same floor table as setMoreWindow2; keep the copies in step.
                switch (SecondHouseListActivity.this.floor) {
                    case "不限":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        SecondHouseListActivity.this.stairsRateMinMin = 6;
                        SecondHouseListActivity.this.stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        SecondHouseListActivity.this.stairsRateMinMin = 12;
                        SecondHouseListActivity.this.stairsRateMinMax = 100;
                        break;
                    default:
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                }
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mMorePop_NoHuXing, popupLinearLayout, 0, 0);
    }

    /**
     * 更多 popup for 合租. It covers trait, floor and leaseSex; leaseSex is sent to the request as
     * chosen.
     */
    private void setMoreWindow() {
        mMorePop_zf = null;
        mMorePop_zf = new MorePop_zf(this, trait, floor, leaseSex, new MorePop_zf.SelectPrice() {
            @Override
            public void SelectPrice(String trait, String floor, String leaseSex) {
                SecondHouseListActivity.this.trait = trait;
                SecondHouseListActivity.this.floor = floor;
                SecondHouseListActivity.this.leaseSex = leaseSex;
                // Uses the same label rule as the other 更多 popups; leaseSex alone does not
                // highlight the button.
                if (TextUtils.isEmpty(SecondHouseListActivity.this.trait) && TextUtils.isEmpty(SecondHouseListActivity.this.floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }
                // Uses the same floor table as setMoreWindow2.
                switch (SecondHouseListActivity.this.floor) {
                    case "不限":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        SecondHouseListActivity.this.stairsRateMinMin = 6;
                        SecondHouseListActivity.this.stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        SecondHouseListActivity.this.stairsRateMinMin = 12;
                        SecondHouseListActivity.this.stairsRateMinMax = 100;
                        break;
                    default:
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                }
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mMorePop_zf, popupLinearLayout, 0, 0);
    }

    /**
     * Decoration popup for 合租. An empty choice restores the "装修" label in the dark color.
     */
    private void setZhuangxiuWindow() {
        mZhuangXiuPop = null;
        mZhuangXiuPop = new ZhuangXiuPop(this, new ZhuangXiuPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                String result = "";
                if (TextUtils.isEmpty(checkInfo))
                    result = "装修";
                else
                    result = checkInfo;
                typeTextView.setText(result);

                if (!result.equals("装修"))
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                else
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                // Only the renovate code reaches the request; the zhuangxiu text is kept to
                // preselect this popup next time.
                SecondHouseListActivity.this.zhuangxiu = checkInfo;

                // Example: "精装修" gives renovate 1 and "普通装修" gives 3. Any other value, including
                // empty, gives 0.
                switch (SecondHouseListActivity.this.zhuangxiu) {
                    case "精装修":
                        SecondHouseListActivity.this.renovate = 1;
                        break;
                    case "普通装修":
                        SecondHouseListActivity.this.renovate = 3;
                        break;
                    default:
                        SecondHouseListActivity.this.renovate = 0;
                        break;
                }
                triggerRefresh(true, true);
            }
        }, zhuangxiu);
        PopupUtil.showPopup(this, mZhuangXiuPop, popupLinearLayout, 0, 0);
    }

    /**
     * Type popup for 整租. The choice sets both the numeric type sent with requests and typeString,
     * which later selects the 更多 popup.
     */
    private void setTypeWindow() {
        mTypePop = null;
        mTypePop = new TypePop(this, new TypePop.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                String result = "";
                if (TextUtils.isEmpty(checkInfo))
                    result = "类型";
                else
                    result = checkInfo;
                typeTextView.setText(result);

                if (!result.equals("类型"))
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                else
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));

                // typeString is also passed back to the next TypePop so that it preselects this
                // choice.
                SecondHouseListActivity.this.typeString = checkInfo;
                // Example: "别墅" gives type 2, and an empty or unknown choice gives 0, the same
                // value as before any choice.
                switch (SecondHouseListActivity.this.typeString) {
                    case "住宅":
                        SecondHouseListActivity.this.type = 1;
                        break;
                    case "公寓":
                        SecondHouseListActivity.this.type = 6;
                        SecondHouseListActivity.this.layout = "";
                        break;
                    case "别墅":
                        SecondHouseListActivity.this.type = 2;
                        break;
                    default:
                        SecondHouseListActivity.this.type = 0;
                        break;
                }
                triggerRefresh(true, true);
            }
        }, typeString);
        PopupUtil.showPopup(this, mTypePop, popupLinearLayout, 0, 0);
    }


    @Override
    protected void onDestroy() {
        // Drops the pending debounced search so it cannot run against an activity being destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // This unbinds after super.onDestroy and clears the @BindView fields, so nothing after
        // this line may read them.
        unbinder.unbind();

    }

    /**
     * Opens the area popup. Only the first call builds it, from the lists and width given then;
     * later calls show the same instance again.
     */
    public void setShowPupWindow(List<String> mParentStringsqy, List<AreaInfo.AreaBean> mChildrenStringsqy, List<String> mParentStringsdt, List<SbwInfo.SbwBean> mChildrenStringsdt, View view, int width) {
        if (mPopupWindow == null) {
            mPopupWindow = new xfzzPop(width, mParentStringsqy, mChildrenStringsqy, mParentStringsdt, mChildrenStringsdt, this, new xfzzPop.SureCategory() {
                @Override
                public void sureCategory(String parentString, String childString, String locationString, int flag) {
                    // "当前定位" resolves to Config.location as it is at this moment; any other value
                    // is stored as the request location.
                    if (locationString.equals("当前定位")) {
                        SecondHouseListActivity.this.locationString = Config.location;
                    } else {
                        SecondHouseListActivity.this.locationString = locationString;
                    }
                    // Area label rules: when both values are "不限" the label shows "区域". Otherwise
                    // the child name is shown whenever it is set, and the parent name only when
                    // the child is "不限". Only locationString reaches the request; parent and child
                    // affect the label alone.
                    if (parentString.equals("不限") && childString.equals("不限")) {
                        areaTextView.setText("区域");
                        areaTextView.setTextColor(getResources().getColor(R.color.text_color_size_14));
                    }
                    if (parentString.equals("不限") && !childString.equals("不限")) {
                        areaTextView.setText(childString);
                        areaTextView.setTextColor(getResources().getColor(R.color.f35d14));
                    }
                    if (!parentString.equals("不限") && childString.equals("不限")) {
                        areaTextView.setText(parentString);
                        areaTextView.setTextColor(getResources().getColor(R.color.f35d14));
                    }
                    if (!parentString.equals("不限") && !childString.equals("不限")) {
                        areaTextView.setText(childString);
                        areaTextView.setTextColor(getResources().getColor(R.color.f35d14));
                    }
                    triggerRefresh(true, true);
                }
            }, new xfzzPop.CancelCategory() {
                @Override
                public void cancelCategory() {
                    // Cancelling only resets the button's selected state; the filters are
                    // untouched.
                    areaTextView.setSelected(false);
                }
            });
        }
        PopupUtil.showPopup(this, mPopupWindow, popupLinearLayout, 0, 0);
    }

    /**
     * Price popup used when house is 1. The callback gets a preset label and two typed bounds, and
     * typed bounds take precedence over the preset.
     */
    private void setShowPupPriceWindow() {
        mJgPop = null;
        mJgPop = new JgPop(this, new JgPop.SelectPrice() {
            @Override
            public void SelectPrice(String minPriceEt, String s_minPriceEt, String s_maxPriceEt) {
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    // For a preset such as "100-200万", splitting on "-" gives "100" and "200万".
                    // The 万 is removed, so "100" and "200" go to MyUtils.toInt for priceMin and
                    // priceMax.
                    if (minPriceEt.contains("-")) {
                        String[] split = minPriceEt.split("-");
                        priceMin = MyUtils.toInt(split[0]);
                        priceMax = MyUtils.toInt(split[1].replace("万", ""));
                    } else if (minPriceEt.contains("下")) {
                        priceMin = 0;
                        priceMax = MyUtils.toInt(minPriceEt.substring(0, 3));
                    } else if (minPriceEt.contains("上")) {
                        priceMin = MyUtils.toInt(minPriceEt.substring(0, 3));
                        priceMax = 10000;
                    } else {
                        priceMin = 0;
                        priceMax = 10000;
                    }
                } else if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    priceMin = MyUtils.toInt(s_minPriceEt);
                    priceMax = 10000;
                    // The missing bound is also filled into the label text: a typed minimum of 50
                    // alone shows "50-10000万".
                    s_maxPriceEt = "10000";
                } else if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                    priceMax = MyUtils.toInt(s_maxPriceEt);
                    priceMin = 0;
                    s_minPriceEt = "0";
                } else {
                    priceMin = MyUtils.toInt(s_minPriceEt);
                    priceMax = MyUtils.toInt(s_maxPriceEt);
                }
                // The label is "价格" when nothing was picked or typed, the preset text when only a
                // preset was picked, and "min-max万" when any bound was typed. It is passed back to
                // the next JgPop as the current choice.
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? TextUtils.isEmpty(minPriceEt) ? "价格" : minPriceEt : s_minPriceEt + "-" + s_maxPriceEt + "万";
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格"))
                    wuyeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                else
                    wuyeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mJgPop, popupLinearLayout, 0, 0);
    }

    /**
     * Rent popup used when house is 2. It has the same flow as setShowPupPriceWindow but stores
     * into the same checkPrice and price fields.
     */
    private void setShowPupPriceWindow2() {
        mZjPop = null;
        mZjPop = new ZjPop(this, new ZjPop.SelectPrice() {
            @Override
            public void SelectPrice(String minPriceEt, String s_minPriceEt, String s_maxPriceEt) {
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    // Unlike the sale popup, the text after "-" is converted as it stands, with no
                    // suffix removed.
                    if (minPriceEt.contains("-")) {
                        String[] split = minPriceEt.split("-");
                        priceMin = MyUtils.toInt(split[0]);
                        priceMax = MyUtils.toInt(split[1]);
                    } else if (minPriceEt.contains("下")) {
                        priceMin = 0;
                        priceMax = MyUtils.toInt(minPriceEt.substring(0, 4));
                    } else if (minPriceEt.contains("上")) {
                        priceMin = MyUtils.toInt(minPriceEt.substring(0, 4));
                        priceMax = 10000;
                    } else {
                        priceMin = 0;
                        priceMax = 10000;
                    }
                } else if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    priceMin = MyUtils.toInt(s_minPriceEt);
                    priceMax = 10000;
                    s_maxPriceEt = "10000";
                } else if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                    priceMax = MyUtils.toInt(s_maxPriceEt);
                    priceMin = 0;
                    s_minPriceEt = "0";
                } else {
                    priceMin = MyUtils.toInt(s_minPriceEt);
                    priceMax = MyUtils.toInt(s_maxPriceEt);
                }
                // Uses the same label rule as the sale popup, but a typed range has no "万" suffix.
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? TextUtils.isEmpty(minPriceEt) ? "价格" : minPriceEt : s_minPriceEt + "-" + s_maxPriceEt;
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格"))
                    wuyeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                else
                    wuyeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mZjPop, popupLinearLayout, 0, 0);
    }

    /**
     * Layout popup for 住宅 and 别墅. An empty choice restores "户型" and clears layout, which is sent
     * to the request as chosen.
     */
    private void setShowPupHuxingWindow() {
        mHxPop = null;
        mHxPop = new HxPop(this, new HxPop.SelectPrice() {
            @Override
            public void SelectPrice(String layout) {
                String result = "";
                if (TextUtils.isEmpty(layout))
                    result = "户型";
                else
                    result = layout;
                typeTextView.setText(result);

                if (!result.equals("户型"))
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                else
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                // The chosen layout is also passed back to the next HxPop to preselect it.
                SecondHouseListActivity.this.layout = layout;
                triggerRefresh(true, true);
            }
        }, layout);
        PopupUtil.showPopup(this, mHxPop, popupLinearLayout, 0, 0);

    }

    /**
     * Trait popup for 公寓. An empty choice restores "特色".
     */
    private void setShowPupSpecialWindow() {
        mTsPop = null;
        mTsPop = new TsPop2(this, new TsPop2.SelectPrice() {
            @Override
            public void SelectPrice(String trait) {
                String result = "";
                if (TextUtils.isEmpty(trait))
                    result = "特色";
                else
                    result = trait;
                typeTextView.setText(result);

                if (!result.equals("特色"))
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                else
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                // The 更多 popups write this same trait field, so a later choice in any of them
                // replaces this one.
                SecondHouseListActivity.this.trait = trait;
                triggerRefresh(true, true);
            }
        }, trait);
        PopupUtil.showPopup(this, mTsPop, popupLinearLayout, 0, 0);
    }


    /**
     * 更多 popup for 住宅 and 别墅. Current values go into a map under fixed keys, and the callback
     * reads the same keys back from the map the popup returns.
     */
    private void setShowPopMoreWindow() {
        SimpleArrayMap<String, String> checkMap = new SimpleArrayMap<>();
        checkMap.put("special", trait);
        checkMap.put("zhuangxiu", zhuangxiu);
        checkMap.put("chaoxiang", chaoxiang);
        checkMap.put("floor", floor);
        checkMap.put("area", area);
        checkMap.put("areaEtMin", areaEtMin);
        checkMap.put("areaEtMax", areaEtMax);

        mChoosePop = null;
        mChoosePop = new ChoosePop(this, checkMap, new ChoosePop.SelectPrice() {
            @Override
            public void SelectPrice(SimpleArrayMap<String, String> checkMap) {
                SecondHouseListActivity.this.trait = checkMap.get("special");
                SecondHouseListActivity.this.zhuangxiu = checkMap.get("zhuangxiu");
                SecondHouseListActivity.this.chaoxiang = checkMap.get("chaoxiang");
                SecondHouseListActivity.this.floor = checkMap.get("floor");
                SecondHouseListActivity.this.area = checkMap.get("area");
                SecondHouseListActivity.this.areaEtMin = checkMap.get("areaEtMin");
                SecondHouseListActivity.this.areaEtMax = checkMap.get("areaEtMax");

                // Area choices do not count toward the highlighted "如下条件" label; only trait,
                // decoration, orientation and floor do.
                if (TextUtils.isEmpty(SecondHouseListActivity.this.trait) && TextUtils.isEmpty(SecondHouseListActivity.this.zhuangxiu) && TextUtils.isEmpty(SecondHouseListActivity.this.chaoxiang) && TextUtils.isEmpty(SecondHouseListActivity.this.floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }

                // Decoration label to renovate code: "毛坯" gives 5, "普通装修" gives 3, "精装修" gives 1,
                // and anything else gives 0.
                switch (SecondHouseListActivity.this.zhuangxiu) {
                    case "毛坯":
                        SecondHouseListActivity.this.renovate = 5;
                        break;
                    case "普通装修":
                        SecondHouseListActivity.this.renovate = 3;
                        break;
                    case "精装修":
                        SecondHouseListActivity.this.renovate = 1;
                        break;
                    default:
                        SecondHouseListActivity.this.renovate = 0;
                        break;
                }
                // Uses the same floor table as setMoreWindow2.
                switch (SecondHouseListActivity.this.floor) {
                    case "不限":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        SecondHouseListActivity.this.stairsRateMinMin = 6;
                        SecondHouseListActivity.this.stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        SecondHouseListActivity.this.stairsRateMinMin = 12;
                        SecondHouseListActivity.this.stairsRateMinMax = 100;
                        break;
                    default:
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                }
                // Typed area bounds override the preset bucket. With neither typed, "90-110" gives
                // 90 to 110 and an empty or unknown label gives 0 to 10000.
                if (TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMin) && TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMax)) {
                    switch (SecondHouseListActivity.this.area) {
                        case "50以下":
                            SecondHouseListActivity.this.areaMin = 0;
                            SecondHouseListActivity.this.areaMax = 50;
                            break;
                        case "50-70":
                            SecondHouseListActivity.this.areaMin = 50;
                            SecondHouseListActivity.this.areaMax = 70;
                            break;
                        case "70-90":
                            SecondHouseListActivity.this.areaMin = 70;
                            SecondHouseListActivity.this.areaMax = 90;
                            break;
                        case "90-110":
                            SecondHouseListActivity.this.areaMin = 90;
                            SecondHouseListActivity.this.areaMax = 110;
                            break;
                        case "110-130":
                            SecondHouseListActivity.this.areaMin = 110;
                            SecondHouseListActivity.this.areaMax = 130;
                            break;
                        case "130-150":
                            SecondHouseListActivity.this.areaMin = 130;
                            SecondHouseListActivity.this.areaMax = 150;
                            break;
                        case "150-170":
                            SecondHouseListActivity.this.areaMin = 150;
                            SecondHouseListActivity.this.areaMax = 170;
                            break;
                        case "170以上":
                            SecondHouseListActivity.this.areaMin = 170;
                            SecondHouseListActivity.this.areaMax = 10000;
                            break;
                        default:
                            SecondHouseListActivity.this.areaMin = 0;
                            SecondHouseListActivity.this.areaMax = 10000;
                            break;
                    }
                } else if (!(TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMin)) && (TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMax))) {
                    SecondHouseListActivity.this.areaMin = MyUtils.toInt(SecondHouseListActivity.this.areaEtMin);
                    SecondHouseListActivity.this.areaMax = 10000;
                } else if ((TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMin)) && !(TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMax))) {
                    SecondHouseListActivity.this.areaMin = 0;
                    SecondHouseListActivity.this.areaMax = MyUtils.toInt(SecondHouseListActivity.this.areaEtMax);
                } else {
                    SecondHouseListActivity.this.areaMin = MyUtils.toInt(SecondHouseListActivity.this.areaEtMin);
                    SecondHouseListActivity.this.areaMax = MyUtils.toInt(SecondHouseListActivity.this.areaEtMax);
                }
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mChoosePop, popupLinearLayout, 0, 0);
    }

    /**
     * 更多 popup for 公寓. It matches setShowPopMoreWindow except that it carries no trait entry;
     * trait for this kind comes from the 特色 button.
     */
    private void setShowPopMoreWindow2() {
        SimpleArrayMap<String, String> checkMap = new SimpleArrayMap<>();
        checkMap.put("zhuangxiu", zhuangxiu);
        checkMap.put("chaoxiang", chaoxiang);
        checkMap.put("floor", floor);
        checkMap.put("area", area);
        checkMap.put("areaEtMin", areaEtMin);
        checkMap.put("areaEtMax", areaEtMax);
        mChoosePop2 = null;
        mChoosePop2 = new ChoosePop2(this, checkMap, new ChoosePop2.SelectPrice() {
            @Override
            public void SelectPrice(SimpleArrayMap<String, String> checkMap) {
                SecondHouseListActivity.this.zhuangxiu = checkMap.get("zhuangxiu");
                SecondHouseListActivity.this.chaoxiang = checkMap.get("chaoxiang");
                SecondHouseListActivity.this.floor = checkMap.get("floor");
                SecondHouseListActivity.this.area = checkMap.get("area");
                SecondHouseListActivity.this.areaEtMin = checkMap.get("areaEtMin");
                SecondHouseListActivity.this.areaEtMax = checkMap.get("areaEtMax");

                // trait is not changed here but still counts, so a trait picked in the 特色 popup
                // keeps this button highlighted.
                if (TextUtils.isEmpty(SecondHouseListActivity.this.trait) && TextUtils.isEmpty(SecondHouseListActivity.this.zhuangxiu) && TextUtils.isEmpty(SecondHouseListActivity.this.chaoxiang) && TextUtils.isEmpty(SecondHouseListActivity.this.floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }

                // Uses the same decoration codes, floor table and area rules as
                // setShowPopMoreWindow; keep both copies in step.
                switch (SecondHouseListActivity.this.zhuangxiu) {
                    case "毛坯":
                        SecondHouseListActivity.this.renovate = 5;
                        break;
                    case "普通装修":
                        SecondHouseListActivity.this.renovate = 3;
                        break;
                    case "精装修":
                        SecondHouseListActivity.this.renovate = 1;
                        break;
                    default:
                        SecondHouseListActivity.this.renovate = 0;
                        break;
                }
                switch (SecondHouseListActivity.this.floor) {
                    case "不限":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        SecondHouseListActivity.this.stairsRateMinMin = 6;
                        SecondHouseListActivity.this.stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        SecondHouseListActivity.this.stairsRateMinMin = 12;
                        SecondHouseListActivity.this.stairsRateMinMax = 100;
                        break;
                    default:
                        SecondHouseListActivity.this.stairsRateMinMin = 0;
                        SecondHouseListActivity.this.stairsRateMinMax = 0;
                        break;
                }
                // With neither bound typed, the area bucket label picks the range, as in
                // setShowPopMoreWindow.
                if (TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMin) && TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMax)) {
                    switch (SecondHouseListActivity.this.area) {
                        case "50以下":
                            SecondHouseListActivity.this.areaMin = 0;
                            SecondHouseListActivity.this.areaMax = 50;
                            break;
                        case "50-70":
                            SecondHouseListActivity.this.areaMin = 50;
                            SecondHouseListActivity.this.areaMax = 70;
                            break;
                        case "70-90":
                            SecondHouseListActivity.this.areaMin = 70;
                            SecondHouseListActivity.this.areaMax = 90;
                            break;
                        case "90-110":
                            SecondHouseListActivity.this.areaMin = 90;
                            SecondHouseListActivity.this.areaMax = 110;
                            break;
                        case "110-130":
                            SecondHouseListActivity.this.areaMin = 110;
                            SecondHouseListActivity.this.areaMax = 130;
                            break;
                        case "130-150":
                            SecondHouseListActivity.this.areaMin = 130;
                            SecondHouseListActivity.this.areaMax = 150;
                            break;
                        case "150-170":
                            SecondHouseListActivity.this.areaMin = 150;
                            SecondHouseListActivity.this.areaMax = 170;
                            break;
                        case "170以上":
                            SecondHouseListActivity.this.areaMin = 170;
                            SecondHouseListActivity.this.areaMax = 10000;
                            break;
                        default:
                            SecondHouseListActivity.this.areaMin = 0;
                            SecondHouseListActivity.this.areaMax = 10000;
                            break;
                    }
                } else if (!(TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMin)) && (TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMax))) {
                    SecondHouseListActivity.this.areaMin = MyUtils.toInt(SecondHouseListActivity.this.areaEtMin);
                    SecondHouseListActivity.this.areaMax = 10000;
                } else if ((TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMin)) && !(TextUtils.isEmpty(SecondHouseListActivity.this.areaEtMax))) {
                    SecondHouseListActivity.this.areaMin = 0;
                    SecondHouseListActivity.this.areaMax = MyUtils.toInt(SecondHouseListActivity.this.areaEtMax);
                } else {
                    SecondHouseListActivity.this.areaMin = MyUtils.toInt(SecondHouseListActivity.this.areaEtMin);
                    SecondHouseListActivity.this.areaMax = MyUtils.toInt(SecondHouseListActivity.this.areaEtMax);
                }
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mChoosePop2, popupLinearLayout, 0, 0);
    }

    /**
     * Renders the base adapter's items as listing rows, one ViewHolder per row, bound by position.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<SecondHouseBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with the parent for layout params but not attached to it.
            return new XfDataAdapter.ViewHolder(LayoutInflater.from(SecondHouseListActivity.this).inflate(R.layout.second_house_item, parent, false));

        }

        /**
         * Every holder here is created by onCreateViewHolder above, so the cast holds.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((XfDataAdapter.ViewHolder) holder).bind(position);
        }

        /**
         * Holds one row's views and the bean last bound to it; it is also the row's click
         * listener.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseAddress_tv)
            TextView houseAddressTv;
            @BindView(R.id.houseLayout_tv)
            TextView houseLayoutTv;
            @BindView(R.id.houseArea_tv)
            TextView houseAreaTv;
            @BindView(R.id.housePrice_tv)
            TextView housePriceTv;
            @BindView(R.id.trait1_tv)
            TextView trait1_tv;
            @BindView(R.id.trait2_tv)
            TextView trait2_tv;

            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;

            /**
             * This field shadows the itemView field inherited from RecyclerView.ViewHolder and
             * holds the same view.
             */
            View itemView;
            int position;
            /**
             * Replaced on each bind, so a click opens the listing the row currently shows.
             */
            SecondHouseBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                // The item comes from the base adapter's list at the bound position.
                bean = (SecondHouseBean) getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The photo path is appended to Config.imgUrl as it is.
                laoder.displayImage(SecondHouseListActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                // Appending "" turns a null value into the text "null".
                houseNameTv.setText(bean.getTitle() + "");
                houseLayoutTv.setText(bean.getLayout() + "");
                houseAddressTv.setText(bean.getSubtitle() + "");
                // An empty area or "0" leaves the area blank; otherwise a value such as "89" shows
                // as "89㎡".
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    houseAreaTv.setText(bean.getArea() + "㎡");
                } else {
                    houseAreaTv.setText("");
                }
                // The price formatting mode follows the list kind: 2 for house 1 and 3 for house
                // 2.
                if (house == 1) {
                    housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 2));
                } else if (house == 2) {
                    housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 3));
                }
                List<String> trait = bean.getTrait();
                // At most two traits are shown; a chip without a trait is hidden.
                if (trait == null || trait.size() == 0) {
                    trait1_tv.setVisibility(View.GONE);
                    trait2_tv.setVisibility(View.GONE);
                } else {
                    // The container is made visible whenever the bean has at least one trait.
                    traitLinear.setVisibility(View.VISIBLE);
                    if (trait.size() == 1) {
                        trait1_tv.setText("" + trait.get(0));
                        trait1_tv.setVisibility(View.VISIBLE);
                        trait2_tv.setVisibility(View.GONE);
                    } else if (trait.size() > 1) {
                        trait1_tv.setText("" + trait.get(0));
                        trait1_tv.setVisibility(View.VISIBLE);

                        trait2_tv.setText("" + trait.get(1));
                        trait2_tv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onClick(View v) {
                // The bean's property type maps to the same codes as onCreate: 住宅 gives 1, 公寓
                // gives 6, 别墅 gives 2, and an empty or other value gives 0.
                int type = 0;
                String propertyType = bean.getPropertyType();
                if (!TextUtils.isEmpty(propertyType)) {
                    switch (propertyType) {
                        case "住宅":
                            type = 1;
                            break;
                        case "公寓":
                            type = 6;
                            break;
                        case "别墅":
                            type = 2;
                            break;
                    }
                }
                // The detail screen receives the bean id, that code, this list's rentingType, this
                // class name and 2.
                SecondHouseDetailActivity.launch(SecondHouseListActivity.this, bean.getId(), type, rentingType, "SecondHouseListActivity", 2);
            }
        }
    }

}
