/*
 * Shows a pull-to-refresh list of house listings for a type code passed in the launching intent,
 * with a search box, a sale/rent switch and popups for region, price, area and either sort order
 * or trait type. Each popup callback writes its choice into activity fields such as
 * locationString, priceMin/priceMax, areaMin/areaMax, trait, orderBy and sortType. It then
 * relabels its tab and calls triggerRefresh to reload. refresh delegates to loadMore with page
 * index 0, and loadMore reads all of those fields to build the list request and hands the returned
 * page to onLoadSuccess. The inner adapter's holders read houseType to format prices and read type
 * when opening a listing's detail screen.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.activities.mine.MyReleaseDetailActivity;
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
import com.renratra.besthousec.view.AreaPop;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.renratra.besthousec.view.JgPop;
import com.renratra.besthousec.view.PxPop;
import com.renratra.besthousec.view.ZjPop;
import com.renratra.besthousec.view.ZxTypePop;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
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

public class RenovateListActivity extends RefreshRecycleViewActivity<SecondHouseBean> {
    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.main_chat_iv)
    ImageView mainChatIv;
    @BindView(R.id.myToolbar2)
    Toolbar myToolbar2;
    @BindView(R.id.search_et)
    EditText searchEt;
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
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    /**
     * Region short names built by initQyList from city.json, index for index with qyData, and
     * handed to the region popup.
     */
    private ArrayList<String> mGroupnameList = new ArrayList();
    /**
     * Names built from dt.json, index for index with dtData, and also handed to the region popup.
     */
    private ArrayList<String> mGroupnameList_two = new ArrayList();
    private List<SbwInfo.SbwBean> dtData;
    private List<AreaInfo.AreaBean> qyData;
    /**
     * Created on the first region-tab click and reused afterwards, so later calls to
     * setShowPupWindow show the same popup with its earlier state.
     */
    private PopupWindow mPopupWindow = null;
    /**
     * Sale/rent choice: 1 for 出售, which is the initial grid choice, 2 for 出租, and 0 for any other
     * label. It is sent with every request, picks the price popup, and picks each row's price
     * format.
     */
    private int houseType = 1;
    /**
     * Trait filter sent by loadMore. Only the type popup sets it, and it is passed back to that
     * popup as its current choice.
     */
    private String trait = "";
    /**
     * Overwritten from the search box at the start of every loadMore, whether or not a search was
     * submitted.
     */
    private String newHouseTitle = "";
    /**
     * Region sent with each request. It starts as Config.location and returns to Config.location
     * when the region popup reports 当前定位.
     */
    private String locationString = Config.location;
    /**
     * Area bounds stay 0 until the area popup sets them. An open upper bound is stored as 10000
     * and an open lower bound as 0.
     */
    private int areaMin;
    private int areaMax;
    /**
     * Price bounds shared by the sale and rent price popups, with the same 0 and 10000 defaults
     * for open ends. Switching sale/rent does not reset them.
     */
    private int priceMin;
    private int priceMax;
    /**
     * orderBy and sortType stay empty until a recognised sort label is picked, and keep their last
     * values when the sort popup returns any other label.
     */
    private String orderBy = "";
    private String sortType = "";
    /**
     * checkPrice and checkArea hold the current tab labels and are passed back to the popups as
     * the preselected value.
     */
    private String checkPrice = "";
    private String checkArea = "";
    private String saleStatusString = "";
    private String openingTimeString = "";
    /**
     * Latest search text. It is written by the keyboard search action (trimmed) and by every text
     * change (untrimmed), and read by the delayed reload runnable.
     */
    private String search = "";
    private String checkPaixu = "";
    private List<AreaInfo.AreaBean> grouplist;
    /**
     * Listing type code from the intent, 0 if absent. It chooses the last tab's label and popup,
     * and is sent in every request and to the detail screen.
     */
    private int type;
    /**
     * Page index and size of the last successful load, recorded in loadMore's success callback.
     */
    private int pageIndex;
    private int pageSize;
    private AreaPop mAreaPop;
    private JgPop mJgPop;
    private ZjPop mZjPop;
    private PxPop mPxPop;
    private ZxTypePop mZxTypePop;
    @BindView(R.id.decorate_typ_rv)
    RecyclerView decorateTypRv;
    GridChooseAdapter releaseTypeAdapter;
    Unbinder unbinder;
    @BindView(R.id.popup_linearLayout)
    LinearLayout popupLinearLayout;
    /**
     * Main-thread handler used to delay search reloads until typing pauses.
     */
    private Handler handler;
    /**
     * startTime is the time of the last text edit; entTime is the time of the last keyboard search
     * action. They are compared to avoid a second reload while a delayed one is pending.
     */
    private long startTime;
    private long entTime;

    /**
     * Puts the type code in the "type" extra that onCreate reads back.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, RenovateListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_renovate_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the toolbar and tab fields are used below, and its Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Pushes the toolbar below the status bar by setting its top margin to the status bar
        // height. The cast requires the toolbar's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myToolbar2.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        myToolbar2.setLayoutParams(params);
        type = getIntent().getIntExtra("type", 0);
        // Codes 14 to 19 label the last tab 排序 and code 20 labels it 类型, matching which popup
        // onViewClicked opens for it. Other codes leave the layout's own text.
        switch (type) {
            case 14:
                paixuTextView.setText("排序");
                break;
            case 15:
                paixuTextView.setText("排序");
                break;
            case 16:
                paixuTextView.setText("排序");
                break;
            case 17:
                paixuTextView.setText("排序");
                break;
            case 18:
                paixuTextView.setText("排序");
                break;
            case 19:
                paixuTextView.setText("排序");
                break;
            case 20:
                paixuTextView.setText("类型");
                break;
            default:
                break;
        }
        // initQyList must run before the region tab can be used, because it fills qyData, dtData
        // and both name lists that the popup receives.
        initQyList();
        searchInit();
        initMethod();
    }

    private void initMethod() {
        // Two choices, 出售 and 出租. Choosing index 0 here matches houseType's initial value of 1.
        releaseTypeAdapter = new GridChooseAdapter(this, true, null, "出售", "出租");
        releaseTypeAdapter.setRecycleView(decorateTypRv, 4);
        releaseTypeAdapter.setChoose(0);
        releaseTypeAdapter.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String checked) {
                // Every branch sets houseType and reloads from the first page, so the list and the
                // price tab's popup follow the new choice.
                if (checked.equals("出租")) {
                    houseType = 2;
                    triggerRefresh(true, true);
                } else if (checked.equals("出售")) {
                    houseType = 1;
                    triggerRefresh(true, true);
                } else {
                    houseType = 0;
                    triggerRefresh(true, true);
                }
            }
        });
    }

    private void searchInit() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key acts. A blank query shows a toast and keeps the current
                // results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = searchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        getActivityHelper().toast("请输入搜索的内容!", RenovateListActivity.this);
                    } else {
                        entTime = System.currentTimeMillis();
                        // Reloads only if more than 800 ms have passed since the last edit,
                        // because a more recent edit still has the delayed runnable pending and
                        // that runnable will reload on its own.
                        if (entTime - startTime > 800) {
                            triggerRefresh(true, true);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        //搜索框的文本变化实时监听
        handler = new Handler();
        // Fires 800 ms after the last keystroke and reloads only when the text is non-empty, so
        // clearing the box does not trigger a reload.
        final Runnable delayRun = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(search)) {
                    triggerRefresh(true, true);
                }
            }
        };
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (delayRun != null) {
                    // Cancelling the pending run makes a burst of keystrokes produce a single
                    // reload. For example, typing two characters 300 ms apart reloads once, 800 ms
                    // after the second.
                    handler.removeCallbacks(delayRun);
                }
                search = s.toString();
                handler.postDelayed(delayRun, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the time of this edit, which the search-key handler compares against.
                startTime = System.currentTimeMillis();
            }
        });
    }

    private void initQyList() {
        // Both asset files are read synchronously on the calling thread. A file that cannot be
        // read yields whatever text was read before the failure.
        String qyJson = getJson("city.json");
        String dtJson = getJson("dt.json");
        AreaInfo areaInfo = JsonUtils.toObject(qyJson, AreaInfo.class);
        SbwInfo sbwInfo = JsonUtils.toObject(dtJson, SbwInfo.class);
        // The parsed objects are stored in SaveCommand as well as in this activity's fields.
        SaveCommand.setAreaInfo(areaInfo);
        SaveCommand.setSbwInfo(sbwInfo);
        qyData = areaInfo.getData();
        dtData = sbwInfo.getData();

        // The name lists are built in the same order as qyData and dtData, so an index in one
        // matches the same index in the other.
        for (int i = 0; i < qyData.size(); i++) {
            mGroupnameList.add(qyData.get(i).getShortname());
        }
        for (int i = 0; i < dtData.size(); i++) {
            mGroupnameList_two.add(dtData.get(i).getArea_name());
        }
        // qyData must hold at least one entry here; grouplist takes the first region's sub-areas.
        grouplist = qyData.get(0).getSonArea();
    }

    //将Assets中的json文件转换为json字符串
    public String getJson(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = getApplicationContext().getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                // readLine drops line breaks and they are not re-added, so the result is the
                // file's lines joined together. JSON parsing is unaffected because line breaks are
                // only whitespace there.
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // A read failure is only logged, and the text read up to that point is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh loads the first page: index 0, which gives offset 0 in loadMore.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The title filter is read at request time, so text typed but not submitted also applies
        // to paging and to filter reloads.
        newHouseTitle = searchEt.getText().toString().trim();
        // The last two arguments are the page size and the offset pageSize * pageIndex. For
        // example, index 2 with size 10 asks for rows starting at 20. The literal 0 and
        // empty-string arguments are the same for every request from this screen.
        sendRequest(CommonServiceFactory.getInstance().commonService().SecondHouseList(
                locationString,
                houseType,
                type,
                "",
                newHouseTitle,
                0,
                trait,
                areaMin,
                areaMax,
                0,
                0,
                0,
                priceMin,
                priceMax,
                "",
                "",
                "",
                "",
                orderBy,
                sortType,
                "",
                pageSize,
                pageSize * pageIndex),
                r -> {
                    // The response data is cast to ArrayList. The page index and size are recorded
                    // only after onLoadSuccess has taken the page.
                    PageListDto<SecondHouseBean> listDto = obtainPageListDto();
                    listDto.dataList = (ArrayList<SecondHouseBean>) r.data;
                    onLoadSuccess(listDto);
                    this.pageIndex = pageIndex;
                    this.pageSize = pageSize;
                }, e -> {
                    // The base class is told of the failure first. Then the user sees the
                    // TaskException description, or for any other error the exception message.
                    onLoadFailed(e);
                    if (e instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), this);
                    } else {
                        getActivityHelper().toast(e.getMessage(), this);
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // Every row gets a bottom divider of 1 in the common divider colour, regardless of
        // position.
        return new UniversalItemDecoration() {
            @Override
            public UniversalItemDecoration.Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = ContextCompat.getColor(RenovateListActivity.this, R.color.common_divider_color);
                return decoration;
            }
        };
    }

    @OnClick({R.id.area_textView, R.id.wuye_textView, R.id.type_textView, R.id.paixu_textView, R.id.back_frameLayout, R.id.main_chat_iv})
    public void onViewClicked(View view) {
        // For each of the four filter tabs, a click while the soft keyboard is showing only closes
        // the keyboard, and a second click opens the popup.
        switch (view.getId()) {
            case R.id.area_textView:
                //点击区域
                if (SoftKeyboardUtil.isSoftShowing(this)) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    setShowPupWindow(mGroupnameList, qyData, mGroupnameList_two, dtData, view, 0);
                }
                break;
            case R.id.wuye_textView:
                //点击价格
                if (SoftKeyboardUtil.isSoftShowing(this)) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    // The price popup follows the sale/rent choice: JgPop for 1 and ZjPop for 2.
                    // When houseType is 0 the price tab opens nothing.
                    switch (houseType) {
                        case 1:
                            setShowPupPriceWindow();
                            break;
                        case 2:
                            setShowPupPriceWindow2();
                            break;
                        default:
                            break;
                    }
                }

                break;
            case R.id.type_textView:
                //点击面积
                if (SoftKeyboardUtil.isSoftShowing(this)) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    setShowPupAreaWindow();
                }
                break;
            case R.id.paixu_textView:
                //点击排序
                if (SoftKeyboardUtil.isSoftShowing(this)) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    // Mirrors onCreate's labels: codes 14 to 19 open the sort popup, 20 opens the
                    // type popup, and any other code does nothing.
                    switch (type) {
                        case 14:
                            setShowPupPaiXuWindow();
                            break;
                        case 15:
                            setShowPupPaiXuWindow();
                            break;
                        case 16:
                            setShowPupPaiXuWindow();
                            break;
                        case 17:
                            setShowPupPaiXuWindow();
                            break;
                        case 18:
                            setShowPupPaiXuWindow();
                            break;
                        case 19:
                            setShowPupPaiXuWindow();
                            break;
                        case 20:
                            setShowTypeXuWindow();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.back_frameLayout:
                finish();
                break;
            case R.id.main_chat_iv:
                // When logged in, the activity finishes with result code 1 and its own launching
                // intent. Otherwise it opens the login screen and stays open.
                if (Config.loginStatus.equals("true")) {
                    Intent intent = getIntent();
                    setResult(1, intent);
                    finish();
                } else {
                    UserPwdLoginActivity.launch(this);
                }
                break;
        }
    }

    private void setShowPupAreaWindow() {
        // A new popup is built on each click, seeded with checkArea so it shows the current
        // choice.
        mAreaPop = null;
        mAreaPop = new AreaPop(this, new AreaPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {
                // Typed bounds take priority over a preset. A dash preset splits into min and max,
                // so "50-90" gives 50 and 90. A 下 preset means 0 up to a number; any other preset,
                // including none, means 0 to 10000.
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    if (mPrice.contains("-")) {
                        String value[] = mPrice.split("-");
                        areaMin = MyUtils.toInt(value[0]);
                        areaMax = MyUtils.toInt(value[1]);
                        //含有下
                    } else if (mPrice.contains("下")) {
                        areaMin = 0;
                        // Only the first three characters are parsed, so a preset with this marker
                        // must start with a number of up to three digits.
                        areaMax = MyUtils.toInt(mPrice.substring(0, 3));
                        //含有上
                    } else if (mPrice.contains("上")) {
                        // The 上 preset reads the same three leading characters as the lower limit
                        // and opens the maximum to 10000.
                        areaMin = MyUtils.toInt(mPrice.substring(0, 3));
                        areaMax = 10000;
                    } else {
                        areaMin = 0;
                        areaMax = 10000;
                    }
                } else if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    areaMin = MyUtils.toInt(s_minPriceEt);
                    areaMax = 10000;
                    s_maxPriceEt = "10000";
                } else if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                    areaMax = MyUtils.toInt(s_maxPriceEt);
                    areaMin = 0;
                    s_minPriceEt = "0";
                } else {
                    areaMin = MyUtils.toInt(s_minPriceEt);
                    areaMax = MyUtils.toInt(s_maxPriceEt);
                }
                // With nothing typed, the label is the preset text, or 面积 when there is no preset.
                // With typed bounds it is the range followed by ㎡. Any label other than 面积 gets
                // the selected colour.
                checkArea = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? TextUtils.isEmpty(mPrice) ? "面积" : mPrice : s_minPriceEt + "-" + s_maxPriceEt + "㎡";
                typeTextView.setText(checkArea);
                if (!checkArea.equals("面积")) {
                    typeTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.f35d14)); //选中
                } else {
                    typeTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.common_dark));
                }
                triggerRefresh(true, true);
            }
        }, checkArea);
        PopupUtil.showPopup(this, mAreaPop, popupLinearLayout, 0, 0);
    }

    //价格二手房
    private void setShowPupPriceWindow() {
        mJgPop = null;
        mJgPop = new JgPop(this, new JgPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {
                // Same rules as the area popup, applied to the price fields. The dash preset
                // strips 万 from its upper part, so "100-200万" passes "100" and "200" to
                // MyUtils.toInt, and a typed range is labelled with 万.
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    if (mPrice.contains("-")) {
                        String value[] = mPrice.split("-");
                        priceMin = MyUtils.toInt(value[0]);
                        priceMax = MyUtils.toInt(value[1].replace("万", ""));
                        //含有下
                    } else if (mPrice.contains("下")) {
                        priceMin = 0;
                        // The 下 and 上 presets here also read only the first three characters of
                        // the label.
                        priceMax = MyUtils.toInt(mPrice.substring(0, 3));
                        //含有上
                    } else if (mPrice.contains("上")) {
                        priceMin = MyUtils.toInt(mPrice.substring(0, 3));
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
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? TextUtils.isEmpty(mPrice) ? "价格" : mPrice : s_minPriceEt + "-" + s_maxPriceEt + "万";
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格")) {
                    wuyeTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.f35d14)); //选中
                } else {
                    wuyeTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.common_dark));
                }
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mJgPop, popupLinearLayout, 0, 0);
    }

    //价格租房
    private void setShowPupPriceWindow2() {
        mZjPop = null;
        mZjPop = new ZjPop(this, new ZjPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {
                // Rent price rules differ from the sale ones in three ways: 下 and 上 presets read
                // the first four characters, the dash preset strips nothing, and the typed-range
                // label has no unit.
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    if (mPrice.contains("-")) {
                        String value[] = mPrice.split("-");
                        priceMin = MyUtils.toInt(value[0]);
                        priceMax = MyUtils.toInt(value[1]);
                        //含有下
                    } else if (mPrice.contains("下")) {
                        priceMin = 0;
                        priceMax = MyUtils.toInt(mPrice.substring(0, 4));
                        //含有上
                    } else if (mPrice.contains("上")) {
                        priceMin = MyUtils.toInt(mPrice.substring(0, 4));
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
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? TextUtils.isEmpty(mPrice) ? "价格" : mPrice : s_minPriceEt + "-" + s_maxPriceEt;
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格")) {
                    wuyeTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.f35d14)); //选中
                } else {
                    wuyeTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.common_dark));
                }
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mZjPop, popupLinearLayout, 0, 0);
    }

    private void setShowTypeXuWindow() {
        mZxTypePop = null;
        mZxTypePop = new ZxTypePop(this, new ZxTypePop.SelectPrice() {
            @Override
            public void SelectPrice(String checkinfo) {
                // An empty choice resets the tab to 类型 in the normal colour. trait takes checkinfo
                // as given, so an empty choice sends an empty trait, as at start.
                String result = TextUtils.isEmpty(checkinfo) ? "类型" : checkinfo;
                paixuTextView.setText(result);
                if (!result.equals("类型")) {
                    paixuTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.f35d14)); //选中
                } else {
                    paixuTextView.setTextColor(RenovateListActivity.this.getResources().getColor(R.color.common_dark));
                }
                trait = checkinfo;
                triggerRefresh(true, true);
            }
        }, trait);
        PopupUtil.showPopup(this, mZxTypePop, popupLinearLayout, 0, 0);
    }

    private void setShowPupPaiXuWindow() {
        mPxPop = null;
        mPxPop = new PxPop(1, this, new PxPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkinfo) {
                checkPaixu = checkinfo;
                paixuTextView.setText(TextUtils.isEmpty(checkinfo) ? "排序" : checkinfo);
                // The tab gets the selected colour even when the returned choice is empty.
                paixuTextView.setTextColor(getResources().getColor(R.color.f35d14)); //选中
                // Only three labels map to a sort: 上架时间排序 gives create_time DESC, 价格由低到高 gives
                // price ASC, and 价格由高到低 gives price DESC. Any other label keeps the previous
                // orderBy and sortType but still reloads.
                switch (checkPaixu) {
                    case "上架时间排序":
                        orderBy = "create_time";
                        sortType = "DESC";
                        break;
                    case "价格由低到高":
                        orderBy = "price";
                        sortType = "ASC";
                        break;
                    case "价格由高到低":
                        orderBy = "price";
                        sortType = "DESC";
                        break;
                    default:
                        break;
                }
                triggerRefresh(true, true);
            }
        }, checkPaixu);
        PopupUtil.showPopup(this, mPxPop, popupLinearLayout, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate after the base class's own teardown.
        unbinder.unbind();
    }

    public void setShowPupWindow(List<String> mParentStringsqy, List<AreaInfo.AreaBean> mChildrenStringsqy, List<String> mParentStringsdt, List<SbwInfo.SbwBean> mChildrenStringsdt, View view, final int width) {
        // The popup is built once, from the lists passed on the first call. Later calls reuse it,
        // so their list and width arguments have no effect.
        if (mPopupWindow == null) {
            mPopupWindow = new xfzzPop(width, mParentStringsqy, mChildrenStringsqy, mParentStringsdt, mChildrenStringsdt, this, new xfzzPop.SureCategory() {
                @Override
                public void sureCategory(String parentString, String childString, String location, int flag) {
                    // 当前定位 maps back to Config.location; any other location string is sent as is.
                    locationString = location.equals("当前定位") ? Config.location : location;
                    // The four checks cover each 不限 combination. Both 不限 resets the tab to 区域 in
                    // the unselected colour. Otherwise the tab shows the child name unless it is
                    // 不限, in which case it shows the parent name.
                    if (parentString.equals("不限") && childString.equals("不限")) {
                        areaTextView.setText("区域");
                        areaTextView.setTextColor(getResources().getColor(R.color.text_color_size_14));

                    }
                    if (parentString.equals("不限") && !childString.equals("不限")) {
                        areaTextView.setText(childString);
                        areaTextView.setTextColor(getResources().getColor(R.color.f35d14)); //选中
                    }
                    if (!parentString.equals("不限") && childString.equals("不限")) {
                        areaTextView.setText(parentString);
                        areaTextView.setTextColor(getResources().getColor(R.color.f35d14)); //选中
                    }
                    if (!parentString.equals("不限") && !childString.equals("不限")) {
                        areaTextView.setText(childString);
                        areaTextView.setTextColor(getResources().getColor(R.color.f35d14)); //选中
                    }
                    // The names chosen only change the label; locationString is the sole value
                    // here that feeds the request.
                    triggerRefresh(true, true);
                }
            }, new xfzzPop.CancelCategory() {
                @Override
                public void cancelCategory() {
                    // Cancelling only clears the tab's selected state; the label and the filters
                    // stay as they were.
                    areaTextView.setSelected(false);
                }
            });
        }
        PopupUtil.showPopup(this, mPopupWindow, popupLinearLayout, 0, 0);
    }

    public class XfDataAdapter extends PullToRefreshRecycleAdapter<SecondHouseBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against parent without attaching, because RecyclerView attaches rows
            // itself.
            return new ViewHolder(LayoutInflater.from(RenovateListActivity.this).inflate(R.layout.renovate_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        /**
         * Row holder that keeps the listing it last bound and opens that listing's detail screen
         * when the row is clicked.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.houseArea_tv)
            TextView houseAreaTv;
            @BindView(R.id.houseLayout_tv)
            TextView houseLayoutTv;
            @BindView(R.id.housePrice_tv)
            TextView housePriceTv;
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseAddress_tv)
            TextView houseAddressTv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.trait1_tv)
            TextView trait1Tv;
            @BindView(R.id.trait2_tv)
            TextView trait2Tv;

            SecondHouseBean bean;
            int position;
            View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                // The listener is set before any bind, but onClick relies on bean, which only bind
                // assigns.
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                // The item is fetched on every bind, so a recycled holder always refers to the
                // listing now at its position.
                bean = getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is Config.imgUrl joined directly to the listing's photo path.
                laoder.displayImage(RenovateListActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                houseNameTv.setText(bean.getTitle() + "");
                houseAddressTv.setText(bean.getSubtitle() + "");
                // An empty area or "0" clears the text instead of showing 0㎡, which also clears a
                // value left over from a recycled row.
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    houseAreaTv.setText(bean.getArea() + "㎡");
                } else {
                    houseAreaTv.setText("");
                }
                // Price format follows the screen's current houseType, not the listing: 2 is
                // passed for sale and 3 for rent. With houseType 0 the text is not set, so a
                // recycled row keeps its earlier price.
                switch (houseType) {
                    case 1:
                        housePriceTv.setText(MyUtils.priceHanding((bean.getPrice()), 2));
                        break;
                    case 2:
                        housePriceTv.setText(MyUtils.priceHanding((bean.getPrice()), 3));
                        break;
                    default:
                        break;
                }
                // The trait row is shown only when the listing has a property type, which goes
                // into the first trait label; otherwise the row and that label are hidden and
                // emptied.
                if (!TextUtils.isEmpty(bean.getPropertyType())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    trait1Tv.setVisibility(View.VISIBLE);
                    trait1Tv.setText(bean.getPropertyType());
                } else {
                    traitLinear.setVisibility(View.GONE);
                    trait1Tv.setVisibility(View.GONE);
                    trait1Tv.setText("");
                }

            }

            @Override
            public void onClick(View v) {
                // Opens the detail screen with the listing id, 0, the screen's type code and this
                // activity's name.
                MyReleaseDetailActivity.launch(RenovateListActivity.this, bean.getId(), 0, type, "RenovateListActivity");
            }
        }
    }

}
