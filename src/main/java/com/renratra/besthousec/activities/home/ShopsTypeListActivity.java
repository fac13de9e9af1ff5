/*
 * Shows a pull-to-refresh list of houses fetched page by page from the server's NewHouseList call,
 * narrowed by region, price, area, sort order and a search box. Region and district lists are read
 * once from asset JSON files at creation. Each filter popup's callback writes the chosen values
 * into activity fields, updates its header label and calls triggerRefresh. loadMore reads all of
 * those fields, plus the search text and the launch type, into one request and passes the returned
 * list to onLoadSuccess. XfDataAdapter renders each NewHouseBean and opens OfficeBuildingActivity
 * when a row is tapped.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.renratra.besthousec.bean.home.NewHouseBean;
import com.renratra.besthousec.bean.home.SbwInfo;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.JsonUtils;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.SoftKeyboardUtil;
import com.renratra.besthousec.utils.xfzzPop;
import com.renratra.besthousec.view.AreaPop;
import com.renratra.besthousec.view.JgPop;
import com.renratra.besthousec.view.PxPop;
import com.renratra.besthousec.view.RvPop;
import com.renratra.besthousec.view.TextViewBorder;
import com.renratra.besthousec.view.TsPop;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.helper.ActivityUIHelper;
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

public class ShopsTypeListActivity extends RefreshRecycleViewActivity<NewHouseBean> {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.area_textView)
    TextView areaTextView;
    @BindView(R.id.wuye_textView)
    TextView wuyeTextView;
    @BindView(R.id.type_textView)
    TextView typeTextView;
    @BindView(R.id.paixu_textView)
    TextView paixuTextView;
    @BindView(R.id.popup_linearLayout)
    LinearLayout popupLinearLayout;
    @BindView(R.id.myToolbar2)
    Toolbar myToolbar2;
    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.main_chat_iv)
    ImageView mainChatIv;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;

    /**
     * Area bounds are sent to the server as strings; both stay 0 until the area popup is used.
     */
    private int areaMin;                                // 最小面积
    private int areaMax;                                // 最大面积
    private JgPop mJgPop;                               // 价格弹窗
    private AreaPop mAreaPop;                           // 面积弹窗
    private PxPop mPxPop;                               // 排序弹窗
    private TsPop mTsPop;                               // 特色弹窗
    private RvPop mRvPop;                               // 更多弹窗
    /**
     * Sub-areas of the first region entry, taken in initQyList.
     */
    private List<AreaInfo.AreaBean> grouplist;   // 二级区域数据源
    /**
     * Short names of each region, kept in qyData order and passed to the region popup.
     */
    private ArrayList<String> mGroupnameList = new ArrayList<>();       // 存储一级栏目数据
    private ArrayList<String> mGroupnameList_two = new ArrayList<>();   // 存储二级级栏目数据
    private List<AreaInfo.AreaBean> qyData;              // 区域对象
    private PopupWindow mPopupWindow = null;            // 地区弹窗
    // 地段对象
    private List<SbwInfo.SbwBean> dtData;
    /**
     * Listing type taken from the launch intent (default 0) and sent unchanged with every request.
     */
    private int type;
    /**
     * Runs the delayed search refresh; it is created in searchInit and emptied in onDestroy.
     */
    private Handler handler;
    /**
     * Opening-state code sent to the server: 1 or 2 from the matching label in the more popup,
     * otherwise 0.
     */
    private int openingTime;                    // 开盘时间
    /**
     * Sale-status code sent to the server: 1, 2 or 3 from the matching label in the more popup,
     * otherwise 0.
     */
    private int saleStatus;                     // 出售状态
    /**
     * entTime stamps the search key press and startTime the end of the last edit; a search key
     * press within 800 ms of an edit is dropped.
     */
    private long entTime;
    private long startTime;
    private String trait = "";                  // 特色
    private String newHouseTitle = "";  // 楼盘名字
    private String priceMin = "";		// 最小房价
    private String priceMax = "";		// 最大房价
    /**
     * Region sent to the server; it starts as Config.location, and the popup's "当前定位" choice
     * resets it to that value.
     */
    private String locationString = Config.location;   //区域位置选择
    /**
     * The check* strings hold the label of the current choice and are handed back to each popup on
     * its next opening.
     */
    private String checkPrice = "";                     // 价格选择
    private String checkArea = "";                      // 面积选择
    private String checkPaixu = "";                     // 排序选择
    /**
     * Sort column and direction sent to the server, set together by the sort popup; both stay
     * empty until a known sort is chosen.
     */
    private String orderBy = "";                        // 字段名
    private String sortType = "";                       // 排序升降
    Unbinder unbinder;
    private String saleStatusString = "";               // 出售状态
    private String openingTimeString = "";              // 开盘时间

    /**
     * Page number and size of the last successful load, stored only after a response arrives.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Latest search box text, updated on each edit and on the search key.
     */
    private String search = "";

    /**
     * Starts the list screen; type travels in the "type" extra that onCreate reads back.
     */
    static public void launch(Context context, int type) {
        Intent intent = new Intent(context, ShopsTypeListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the toolbar and labels below are touched, otherwise those
        // fields are still null.
        unbinder = ButterKnife.bind(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myToolbar2.getLayoutParams();
        // Adds a top margin equal to the status bar height, pushing the toolbar below it; the cast
        // requires the toolbar's parent to be a LinearLayout.
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        myToolbar2.setLayoutParams(params);
        type = getIntent().getIntExtra("type", 0);
        typeTextView.setText("面积");
        paixuTextView.setText("排序");
        // Region data is loaded here, before any header tap, since the region popup is built from
        // these lists.
        initQyList();
        searchInit();
    }

    /**
     * 搜索初始化
     */
    private void searchInit(){
        // If the keyboard is up at this moment, it is closed first.
        if(SoftKeyboardUtil.isSoftShowing(this)){
            SoftKeyboardUtil.closeKeyboard(this);
        }
        {
            // On the search key, a non-empty query refreshes only when more than 800 ms have
            // passed since the last edit and the keyboard is still up. Closing the keyboard and
            // refreshing happen together, so a press with the keyboard already down does nothing.
            // Returning false leaves the action unconsumed.
            searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId == EditorInfo.IME_ACTION_SEARCH){
                        search = searchEt.getText().toString().trim();
                        if(TextUtils.isEmpty(search)){
                            ActivityUIHelper.toast("请输入搜索的内容!", ShopsTypeListActivity.this);
                        }else {
                            entTime = System.currentTimeMillis();
                            // Example: an edit ends at 10000 ms and the key is pressed at 10500
                            // ms, giving 500. The press is ignored, and the runnable posted by
                            // that edit performs the refresh at about 10800 ms.
                            if((entTime-startTime)>800){
                                if(SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)){
                                    SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                                    // 刷新列表
                                    triggerRefresh(true, true);
                                }
                            }
                        }
                    }
                    return false;
                }
            });

            handler = new Handler();
            // Debounced search: it refreshes only when the latest text is non-empty and the
            // keyboard is still showing, closing the keyboard first.
            final Runnable delayRun = new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(search)){
                        if(SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)){
                            SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                            // 刷新列表
                            triggerRefresh(true, true);
                        }
                    }
                }
            };
            searchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change cancels the pending run and schedules a new one 800 ms ahead.
                    // Typing "abc" quickly therefore fires one refresh 800 ms after the last
                    // letter rather than three.
                    if(delayRun!= null){
                        handler.removeCallbacks(delayRun);
                    }
                    // Here search gets the raw text untrimmed, while the search key path trims it.
                    search = s.toString();
                    handler.postDelayed(delayRun, 800);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Marks the end of the latest edit for the 800 ms check in onEditorAction.
                    startTime = System.currentTimeMillis();
                }
            });
        }

    }

    // 初始化地区地段列表
    private void initQyList() {
        // Both assets are read whole; getJson returns an empty string if a file cannot be opened.
        String qyJson = getJson("city.json");
        String dtJson = getJson("dt.json");
        AreaInfo areaInfo = JsonUtils.toObject(qyJson, AreaInfo.class);
        SbwInfo sbwInfo = JsonUtils.toObject(dtJson, SbwInfo.class);
        SaveCommand.setAreaInfo(areaInfo);
        SaveCommand.setSbwInfo(sbwInfo);
        qyData = areaInfo.getData();
        dtData = sbwInfo.getData();

        // 存储一级数据
        for (int i = 0; i < qyData.size(); i++) {
            mGroupnameList.add(qyData.get(i).getShortname());
        }
        for (int i = 0; i < dtData.size(); i++) {
            mGroupnameList_two.add(dtData.get(i).getArea_name());
        }

        // 存储二级数据源
        grouplist = qyData.get(0).getSonArea();
    }

    // 读取 assets 中的文件
    public String getJson(String fileName) {
        // Lines are joined with no separator, which drops the line breaks from the file text.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = getApplicationContext().getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager
                    .open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf stays null if opening the asset fails, so close is attempted only on a reader
            // that was created.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 实现抽象方法必须重写的方法
     * */
    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int offset) {
        // A refresh reloads from page 0, using the offset argument as the page size.
        loadMore(0, offset);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The title filter is reread from the search box on every load, so typed text applies even
        // without a search action.
        newHouseTitle = searchEt.getText().toString().trim();
        // Sends every current filter in a fixed argument order, and the fifth argument is always
        // 0. The trailing pair is the page size and the row offset: page 2 of size 10 asks for 10
        // rows starting at row 20.
        sendRequest(CommonServiceFactory.getInstance().commonService().NewHouseList(Config.user_id, locationString, type, trait, 0, newHouseTitle,
                priceMin, priceMax, areaMin + "", areaMax + "", saleStatus, openingTime, orderBy, sortType,
                pageSize, pageSize * pageIndex
        ), r -> {
            PageListDto<NewHouseBean> listDto = obtainPageListDto();
            listDto.dataList =  ((TResponse<ArrayList<NewHouseBean>>)r).data;
            onLoadSuccess(listDto);
            // Page values are stored only on success, so a failed load leaves the last good ones.
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }, e ->{
            // The failure is reported to the base class first, then shown as a toast.
            onLoadFailed(e);
            // A TaskException shows its description; all other errors show the raw message.
            if(e instanceof TaskException) {
                ActivityUIHelper.toast(((TaskException)e).getDesc(), ShopsTypeListActivity.this);
            } else {
                ActivityUIHelper.toast(e.getMessage(), ShopsTypeListActivity.this);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(ShopsTypeListActivity.this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // Returning null draws no divider between rows.
        return null;
    }

    @OnClick({
            R.id.back_frameLayout,
            R.id.area_textView,
            R.id.wuye_textView,
            R.id.type_textView,
            R.id.paixu_textView,
            R.id.main_chat_iv,
    })
    public void onViewClicked(View view) {
        // Every branch first checks the keyboard. If it is up, the tap only closes it and returns,
        // so the action needs a second tap.
        switch (view.getId()) {
            case R.id.back_frameLayout:                 // 返回键
                if (SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                    return;
                }
                finish();
                break;
            case R.id.area_textView:                    // 区域弹窗
                if (SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                    return;
                }
                setShowPupWindow(mGroupnameList, qyData, mGroupnameList_two,
                        dtData, view, 0);
                break;
            case R.id.wuye_textView:                    // 价格弹窗
                if (SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                    return;
                }
                setShowPupPriceWindow();
                break;
            case R.id.type_textView:                    // 面积弹窗
                if (SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                    return;
                }
                setShowPupAreaWindow();
                break;
            case R.id.paixu_textView:                   // 排序弹窗
                if (SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                    return;
                }
                setShowPupPaiXuWindow();
                break;
            case R.id.main_chat_iv:
                if (SoftKeyboardUtil.isSoftShowing(ShopsTypeListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(ShopsTypeListActivity.this);
                    return;
                }
                // Returns result code 1 with the launching intent, then closes the screen.
                Intent intent = getIntent();
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops any delayed search still queued so it cannot refresh after the screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Views are released after the base class finishes its own teardown.
        unbinder.unbind();
    }

    // 展示区域、地段
    public void setShowPupWindow(List<String> mParentStringsqy, List<AreaInfo.AreaBean> mChildrenStringsqy, List<String> mParentStringsdt,
                                 List<SbwInfo.SbwBean> mChildrenStringsdt, View mButtonDriver, int isType) {
        // The region popup is built once, from the lists given on the first call, and reused
        // afterwards, so later arguments are ignored.
        if (mPopupWindow == null) {
            mPopupWindow = new xfzzPop(isType, mParentStringsqy, mChildrenStringsqy, mParentStringsdt, mChildrenStringsdt, this, new xfzzPop.SureCategory() {
                @Override
                public void sureCategory(String parentString, String childString, String location, int flag) {
                    // The "当前定位" choice maps back to the configured location; any other value is
                    // sent as given.
                    if (location.equals("当前定位")) {
                        locationString = Config.location;
                    } else {
                        locationString = location;
                    }
                    // Label rule: when both levels are "不限", the header returns to "区域" in the
                    // normal colour. Otherwise it shows the child name, or the parent name when
                    // only the child is "不限", highlighted.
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

                    // 刷新列表
                    triggerRefresh(true, true);
                }
            }, new xfzzPop.CancelCategory() {
                @Override
                public void cancelCategory() {
                    areaTextView.setSelected(false);
                }
            });
        }

        // Shows the popup anchored on the filter bar layout with zero offsets.
        PopupUtil.showPopup(this, mPopupWindow, popupLinearLayout, 0, 0);
    }

    // 价格弹窗
    private void setShowPupPriceWindow() {
        // A new price popup is built on each opening, seeded with the last label in checkPrice.
        mJgPop = null;
        mJgPop = new JgPop(this, new JgPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {
                // Typed bounds take precedence; with both fields blank the preset text is parsed.
                // For example, "100-200万" gives min "100" and max "200". A label containing 下
                // gives min 0 and its first three characters as max; one containing 上 uses those
                // characters as min and 10000 as max. Any other label means 0 to 10000.
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    if (mPrice.contains("-")) {
                        String[] split = mPrice.split("-");
                        priceMin = split[0];
                        priceMax = split[1].replace("万", "");
                    } else if (mPrice.contains("下")) {
                        priceMin = "0";
                        priceMax = mPrice.substring(0, 3);
                    } else if (mPrice.contains("上")) {
                        priceMin = mPrice.substring(0, 3);
                        priceMax = "10000";
                    } else {
                        priceMin = "0";
                        priceMax = "10000";
                    }
                } else if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    priceMin = s_minPriceEt;
                    priceMax = "10000";
                    s_maxPriceEt = "10000";
                } else if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                    priceMax = s_maxPriceEt;
                    priceMin = "0";
                    s_minPriceEt = "0";
                } else {
                    priceMin = s_minPriceEt;
                    priceMax = s_maxPriceEt;
                }

                // The label is the typed range plus 万 if any bound was typed, else the preset
                // text, else "价格".
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? TextUtils.isEmpty(mPrice) ? "价格" : mPrice : s_minPriceEt + "-" + s_maxPriceEt + "万";
                wuyeTextView.setText(checkPrice);
                // 字体变换颜色
                if (!checkPrice.equals("价格")) {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                // 刷新列表
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mJgPop, popupLinearLayout, 0, 0);
    }

    // 特色弹窗
    private void setShowPupSpecialWindow() {
        // Follows the price popup's pattern: trait gets the checked text, and an empty choice
        // restores the "特色" label.
        mTsPop = null;
        mTsPop = new TsPop(this, new TsPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                String result = TextUtils.isEmpty(checkInfo) ? "特色" : checkInfo;
                typeTextView.setText(result);
                // 字体变换颜色
                if (!result.equals("特色")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                // trait is sent as-is, so an empty choice clears the filter.
                trait = checkInfo;
                // 刷新列表
                triggerRefresh(true, true);
            }
        }, trait);
        PopupUtil.showPopup(this, mTsPop, popupLinearLayout, 0, 0);
    }

    // 更多弹窗
    private void setShowPopMoreWindow() {
        mRvPop = null;
        // The popup receives the current labels; its callback stores them and converts them to
        // server codes below.
        mRvPop = new RvPop(this, saleStatusString, openingTimeString, new RvPop.SelectPrice() {
            @Override
            public void SelectPrice(String saleStatus1, String openingTime1) {
                saleStatusString = saleStatus1;
                openingTimeString = openingTime1;
                // The header reads "更多" only when both choices are empty.
                if (TextUtils.isEmpty(saleStatusString) && TextUtils.isEmpty(openingTimeString)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }
                // Labels map to codes, e.g. "待售" gives 2; an empty or unknown label gives 0.
                switch (saleStatusString) {
                    case "在售":
                        saleStatus = 1;
                        break;
                    case "待售":
                        saleStatus = 2;
                        break;
                    case "售完":
                        saleStatus = 3;
                        break;
                    default:
                        saleStatus = 0;
                        break;
                }
                // "已开盘" gives 1 and "未开盘" gives 2; anything else gives 0.
                switch (openingTimeString) {
                    case "已开盘":
                        openingTime = 1;
                        break;
                    case "未开盘":
                        openingTime = 2;
                        break;
                    default:
                        openingTime = 0;
                        break;
                }
                // 刷新列表
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mRvPop, popupLinearLayout, 0, 0);
    }

    // 面积弹窗
    private void setShowPupAreaWindow() {
        // Mirrors the price popup, but converts bounds with MyUtils.toInt into the int fields and
        // labels typed ranges with ㎡.
        mAreaPop = null;
        mAreaPop = new AreaPop(this, new AreaPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    // A preset such as "50-90" is split at the dash, and each side is passed to
                    // MyUtils.toInt.
                    if (mPrice.contains("-")) {
                        String[] split = mPrice.split("-");
                        areaMin = MyUtils.toInt(split[0]);
                        areaMax = MyUtils.toInt(split[1]);
                    } else if (mPrice.contains("下")) {
                        areaMin = 0;
                        areaMax = MyUtils.toInt(mPrice.substring(0, 3));
                    } else if (mPrice.contains("上")) {
                        areaMin = MyUtils.toInt(mPrice.substring(0, 3));
                        areaMax = 10000;
                    } else {
                        areaMin = 0;
                        areaMax = 10000;
                    }
                } else if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    areaMin = MyUtils.toInt(s_minPriceEt);
                    areaMax = 10000;
                    // The local field is filled so that a typed minimum of 60 alone is labelled
                    // "60-10000㎡".
                    s_maxPriceEt = "10000";
                } else if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                    areaMax = MyUtils.toInt(s_maxPriceEt);
                    areaMin = 0;
                    s_minPriceEt = "0";
                } else {
                    areaMin = MyUtils.toInt(s_minPriceEt);
                    areaMax = MyUtils.toInt(s_maxPriceEt);
                }

                checkArea = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? TextUtils.isEmpty(mPrice) ? "面积" : mPrice : s_minPriceEt + "-" + s_maxPriceEt + "㎡";
                typeTextView.setText(checkArea);
                // 字体变换颜色
                if (!checkArea.equals("面积")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                // 刷新列表
                triggerRefresh(true, true);
            }
        }, checkArea);
        PopupUtil.showPopup(this, mAreaPop, popupLinearLayout, 0, 0);
    }

    // 排序弹窗
    private void setShowPupPaiXuWindow() {
        // The sort popup is rebuilt each time with mode 1 and the current choice.
        mPxPop = null;
        mPxPop = new PxPop(1, this, new PxPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkinfo) {
                checkPaixu = checkinfo;
                paixuTextView.setText(TextUtils.isEmpty(checkinfo) ? "排序" : checkinfo);
                // The header is highlighted after any choice, even an empty one that restores the
                // "排序" text.
                paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                // Each known label sets the column and direction together; any other text leaves
                // the previous orderBy and sortType in place.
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

                }
                // 刷新列表
                triggerRefresh(true, true);
            }
        }, checkPaixu);
        PopupUtil.showPopup(this, mPxPop, popupLinearLayout, 0, 0);
    }

    /**
     * Row adapter; items come from the base adapter through getItem.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<NewHouseBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching lets the RecyclerView size the row
            // and add it itself.
            return new ViewHolder(LayoutInflater.from(ShopsTypeListActivity.this).inflate(R.layout.new_house_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).bind(position);
        }

        /**
         * Holds one row's views and its current bean; the click listener is set once here and
         * reads whichever bean was bound last.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.address_tv)
            TextView addressTv;
            @BindView(R.id.trait_tvb)
            TextViewBorder traitTvb;
            @BindView(R.id.houseType_tv)
            TextView houseTypeTv;
            @BindView(R.id.isSeal_tv)
            TextView isSealTv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.area_tv)
            TextView areaTv;

            View itemView;
            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                // Fills the @BindView fields above from this row view.
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            int position;
            NewHouseBean bean;

            public void bind(int position) {
                this.position = position;
                // bean is replaced on every bind, so a reused holder opens the house it currently
                // shows.
                bean = getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image URL is the configured base followed by the bean's photo path.
                laoder.displayImage(ShopsTypeListActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                houseNameTv.setText(bean.getTitle() + "");
                // All tag views are hidden first because holders are reused. Each is shown again
                // only when its value is non-empty, and the tag row appears if any one of them is.
                traitLinear.setVisibility(View.GONE);
                houseTypeTv.setVisibility(View.GONE);
                isSealTv.setVisibility(View.GONE);
                traitTvb.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getPropertyType())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    houseTypeTv.setVisibility(View.VISIBLE);
                    houseTypeTv.setText(bean.getPropertyType() + "");
                }
                if (!TextUtils.isEmpty(bean.getSaleStatus())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    isSealTv.setVisibility(View.VISIBLE);
                    isSealTv.setText(bean.getSaleStatus() + "");
                }
                if (!TextUtils.isEmpty(bean.getCharacteristic())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    traitTvb.setVisibility(View.VISIBLE);
                    traitTvb.setText(bean.getCharacteristic() + "");
                }
                addressTv.setText(bean.getSubtitle() + "");
                // The price text comes from MyUtils.priceHanding with mode 1.
                priceTv.setText(MyUtils.priceHanding(bean.getPrice(), 1));
                // An empty area or "0" shows nothing; "85" shows "85㎡起".
                if (!TextUtils.isEmpty(bean.getHouseArea()) && !bean.getHouseArea().equals("0")) {
                    areaTv.setText(bean.getHouseArea()+ "㎡起");
                } else {
                    areaTv.setText("");
                }
            }

            @Override
            public void onClick(View v) {
                // Opens the detail screen for this bean's id, passing this class's name as the
                // last argument.
                OfficeBuildingActivity.launch(ShopsTypeListActivity.this, bean.getId(), 1, 0, "ShopsTypeListActivity");
            }
        }
    }
}
