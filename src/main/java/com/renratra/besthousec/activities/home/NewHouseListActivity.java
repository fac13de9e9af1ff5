/*
 * Shows a paged, pull-to-refresh list of new-house listings that the user can narrow by area,
 * price, trait, sale status, opening time and a typed title. Each filter popup writes its choice
 * into activity fields, relabels its header button, then calls triggerRefresh. refresh and
 * loadMore read those fields to build one NewHouseList request, so the fields are the state shared
 * between popups and network code. Area data comes from two bundled JSON assets parsed in
 * onCreate, before any popup can open. Rows are built by the inner XfDataAdapter, and tapping one
 * opens that listing's detail screen.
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
import com.renratra.besthousec.view.JgPop;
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

public class NewHouseListActivity extends RefreshRecycleViewActivity<NewHouseBean> {
    /**
     * Top-level names for the area popup: shortnames from city.json, filled once by initQyList in
     * the same order as qyData.
     */
    private final ArrayList<String> mGroupnameList = new ArrayList<>();
    /**
     * Top-level names from dt.json, in the same order as dtData.
     */
    private final ArrayList<String> mGroupnameList_two = new ArrayList<>();
    @BindView(R.id.area_textView)
    TextView areaTextView;
    @BindView(R.id.wuye_textView)
    TextView wuyeTextView;
    @BindView(R.id.paixu_textView)
    TextView paixuTextView;
    @BindView(R.id.type_textView)
    TextView typeTextView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.popup_linearLayout)
    LinearLayout popupLinearLayout;
    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.myToolbar2)
    Toolbar myToolbar2;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.main_chat_iv)
    ImageView mainChatIv;
    private PopupWindow mPopupWindow = null;
    /**
     * Listing type from the launch intent, 0 when absent, sent unchanged with every request.
     */
    private int type;
    private List<AreaInfo.AreaBean> grouplist;
    private String trait = "";
    private String newHouseTitle = "";
    private String priceMin = "";
    private String priceMax = "";
    Unbinder unbinder;
    /**
     * Location sent with requests; starts as Config.location and is replaced by whatever the area
     * popup returns.
     */
    private String locationString = Config.location;
    private List<AreaInfo.AreaBean> qyData;
    private List<SbwInfo.SbwBean> dtData;
    /**
     * Label last shown on the price button; also handed back to JgPop each time that popup is
     * rebuilt.
     */
    private String checkPrice = "";
    private String saleStatusString = "";
    private String openingTimeString = "";
    private RvPop mRvPop;
    /**
     * Numeric codes derived from saleStatusString and openingTimeString by the more-filters popup;
     * 0 means no filter.
     */
    private int saleStatus;
    private int openingTime;
    private TsPop mTsPop;
    private JgPop mJgPop;
    /**
     * Latest text seen by the TextWatcher, read by the delayed search runnable and overwritten by
     * the search key handler.
     */
    private String search;
    /**
     * Time of the last edit; a search key press that comes 800 ms or less after it does not
     * refresh.
     */
    private long startTime;
    private long entTime;
    private Handler handler;
    /**
     * From the launch intent, 1 when absent; sent unchanged with every request.
     */
    private int highQualityHouse;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_list;
    }

    /**
     * Both values travel as int extras under the keys onCreate reads back.
     */
    public static void launch(Context context, int type,int highQualityHouse) {
        Intent intent = new Intent(context, NewHouseListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("highQualityHouse", highQualityHouse);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // The cast assumes the toolbar sits in a LinearLayout; a top margin equal to the
        // status-bar height moves it below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myToolbar2.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        myToolbar2.setLayoutParams(params);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        highQualityHouse = intent.getIntExtra("highQualityHouse", 1);
        // initQyList must run before any header button is usable, because the area popup reads the
        // lists it fills.
        initQyList();
        searchInit();
    }

    private void searchInit() {
        // If the keyboard is showing when this runs, it is closed first. The listeners are
        // attached either way.
        if (SoftKeyboardUtil.isSoftShowing(this)) {
            SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
        }
            // Search key path: only action id 3 is handled, and blank input gives a toast. A
            // refresh starts only when more than 800 ms have passed since the last edit and the
            // keyboard is still open; the keyboard is closed first. Returning false leaves the
            // event to default handling as well.
            searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == 3) {
                        search = searchEt.getText().toString().trim();
                        if (TextUtils.isEmpty(search)) {
                            ActivityUIHelper.toast("请输入搜索的内容!", NewHouseListActivity.this);
                        } else {
                            entTime = System.currentTimeMillis();
                            if (entTime - startTime > 800) {
                                if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                                    SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                                    triggerRefresh(true, true);
                                }
                            }

                        }
                    }
                    return false;
                }
            });
            handler = new Handler();
            // Debounced search: runs 800 ms after the last keystroke and refreshes only when the
            // text is non-empty and the keyboard is still showing.
            Runnable delayRun = new Runnable() {

                @Override
                public void run() {
                    if (!TextUtils.isEmpty(search)) {
                        if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                            SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                            triggerRefresh(true, true);
                        }
                    }
                }
            };
            searchEt.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Each keystroke cancels the pending run and schedules a new one, so typing
                    // "abc" quickly yields a single run 800 ms after the "c".
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    search = s.toString();
                    handler.postDelayed(delayRun, 800);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // afterTextChanged fires after onTextChanged for the same edit, so startTime
                    // marks the latest keystroke.
                    startTime = System.currentTimeMillis();
                }
            });
    }


    private void initQyList() {
        // Both assets are read and parsed on the UI thread during onCreate.
        String qyJson = getJson("city.json");
        String dtJson = getJson("dt.json");
        AreaInfo areaInfo = JsonUtils.toObject(qyJson, AreaInfo.class);
        SbwInfo sbwInfo = JsonUtils.toObject(dtJson, SbwInfo.class);
        // The parsed objects are also stored in SaveCommand, where other code can read them.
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
        // Starts with the sub-areas of the first area; an empty area list would throw here.
        grouplist = qyData.get(0).getSonArea();
    }

    //读取assets中的json文件
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getApplicationContext().getAssets();
        // try-with-resources closes the reader. Lines are joined without separators, which leaves
        // JSON intact. On IOException the text read so far, possibly empty, is returned.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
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
        // A refresh is the first page, at offset 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, final int pageSize) {
        // The title filter is read from the field at request time, so typed text also applies when
        // a refresh comes from a popup.
        newHouseTitle = searchEt.getText().toString().trim();
        // The last argument is the row offset: pageIndex 2 with pageSize 10 asks for rows from 20.
        // The empty strings fill request parameters this screen never sets.
        sendRequest(CommonServiceFactory.getInstance().commonService().NewHouseList(Config.user_id, locationString, type, trait, highQualityHouse, newHouseTitle, priceMin, priceMax, "", "", saleStatus, openingTime, "", "", pageSize, pageSize * pageIndex),
                (TResponse r) -> {
                    PageListDto<NewHouseBean> listDto = obtainPageListDto();
                    // r.data is cast straight to an ArrayList of listings and handed to the base
                    // class as the loaded page.
                    listDto.dataList = (ArrayList<NewHouseBean>) r.data;
                    onLoadSuccess(listDto);
                },
                (Throwable e) -> {
                    // The base class learns of the failure before the toast is shown.
                    onLoadFailed(e);
                    // A TaskException is recognised by its type before the cast below.
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }


    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // null means no decoration is drawn between rows.
        return null;
    }
    @OnClick({R.id.area_textView, R.id.wuye_textView, R.id.type_textView, R.id.paixu_textView, R.id.back_frameLayout, R.id.main_chat_iv})
    public void onViewClicked(View view) {
        // Each button acts first as a keyboard dismiss: if the soft keyboard is open, the tap
        // closes it and does nothing else, so a second tap is needed.
        switch (view.getId()) {
            case R.id.area_textView:
                if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                }else {
                    setShowPupWindow(mGroupnameList, qyData, mGroupnameList_two, dtData, view, 0);
                }
                break;
            case R.id.wuye_textView:
                if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                }else {
                    setShowPupPriceWindow();
                }
                break;
            case R.id.type_textView:
                if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                }else {
                    setShowPupSpecialWindow();
                }
                break;
            case R.id.paixu_textView:
                if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                }else {
                    setShowPopMoreWindow();
                }
                break;
            case R.id.back_frameLayout:
                if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                }else {
                    finish();
                }
                break;
            case R.id.main_chat_iv:
                if (SoftKeyboardUtil.isSoftShowing(NewHouseListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(NewHouseListActivity.this);
                }else {
                    // When logged in, the screen ends with result code 1 and its own launch
                    // intent; otherwise the login screen opens and this one stays.
                    if (Config.loginStatus.equals("true")) {
                        Intent intent = getIntent();
                        setResult(1, intent);
                        finish();
                    } else {
                        UserPwdLoginActivity.launch(NewHouseListActivity.this);
                    }                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bindings made in onCreate; ViewHolders bind separately and are not cleared
        // here.
        unbinder.unbind();
    }

    public void setShowPupWindow(List<String> mParentStringsqy, List<AreaInfo.AreaBean> mChildrenStringsqy, List<String> mParentStringsdt, List<SbwInfo.SbwBean> mChidrenStringsdt, View v, int width) {
        // The area popup is built once and reused, so the lists, width and callbacks passed on
        // later calls are ignored.
        if (mPopupWindow == null) {
            //初始化PopupWindow
            mPopupWindow = new xfzzPop(width, mParentStringsqy, mChildrenStringsqy, mParentStringsdt, mChidrenStringsdt, this, new xfzzPop.SureCategory() {
                @Override
                public void sureCategory(String parentString, String childString, String location, int flag) {
                    // The "当前定位" option maps back to Config.location; any other string is sent as
                    // the location.
                    if (location.equals("当前定位")) {
                        locationString = Config.location;
                    } else {
                        locationString = location;
                    }
                    // Label rule: with both levels "不限", the default text and colour return;
                    // otherwise the child name wins when set, else the parent name, in the
                    // highlight colour.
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
                    areaTextView.setSelected(false);
                }
            });
        }
        // Shown anchored to the filter bar with no offset.
        PopupUtil.showPopup(this, mPopupWindow, popupLinearLayout, 0, 0);
    }


    private void setShowPupPriceWindow() {
        // A fresh price popup is built on every open, seeded with the last label.
        mJgPop = null;
        mJgPop = new JgPop(NewHouseListActivity.this, new JgPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {
                // Both custom boxes empty, so the preset label is parsed. "100-200万" gives min
                // "100" and max "200". A label containing 下 gives min "0" and its first three
                // characters as max. One containing 上 gives its first three characters as min and
                // "10000" as max. Anything else gives 0 to 10000.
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
                } else {
                    // Custom range: a missing bound is filled with "0" or "10000". The local
                    // variable is overwritten too, so the label below shows it: min "50" alone
                    // gives "50-10000万".
                    if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                        priceMin = s_minPriceEt;
                        s_maxPriceEt = "10000";
                        priceMax = s_maxPriceEt;
                    } else {
                        if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                            priceMax = s_maxPriceEt;
                            s_minPriceEt = "0";
                            priceMin = s_minPriceEt;
                        } else {
                            priceMin = s_minPriceEt;
                            priceMax = s_maxPriceEt;
                        }
                    }
                }
                // Label is the preset text, or "价格" if there is none, when both boxes were empty;
                // otherwise "min-max万". Any label but "价格" is highlighted.
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ?
                        TextUtils.isEmpty(mPrice) ? "价格" : mPrice : s_minPriceEt + "-" + s_maxPriceEt + "万";
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格")) {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(NewHouseListActivity.this, mJgPop, popupLinearLayout, 0, 0);
    }


    private void setShowPupSpecialWindow() {
        mTsPop = null;
        mTsPop = new TsPop(NewHouseListActivity.this, new TsPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                // An empty selection restores the "特色" label and clears the trait filter, since
                // trait takes checkInfo as given.
                String result = TextUtils.isEmpty(checkInfo) ? "特色" : checkInfo;
                typeTextView.setText(result);
                if (!result.equals("特色")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                trait = checkInfo;
                triggerRefresh(true, true);
            }
        }, trait);
        PopupUtil.showPopup(NewHouseListActivity.this, mTsPop, popupLinearLayout, 0, 0);
    }

    /**
     * Rows come from the base adapter's list through getItem; each holder binds itself.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<NewHouseBean> {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(NewHouseListActivity.this).inflate(R.layout.new_house_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((XfDataAdapter.ViewHolder) holder).bind(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            int position;
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseType_tv)
            TextView houseTypeTv;
            @BindView(R.id.isSeal_tv)
            TextView isSealTv;
            @BindView(R.id.address_tv)
            TextView addressTv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.area_tv)
            TextView areaTv;
            @BindView(R.id.trait_tvb)
            TextViewBorder traitTvb;
            /**
             * Holds the row view passed to the constructor, shadowing the superclass field of the
             * same name.
             */
            View itemView;
            NewHouseBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                // The holder is the row's click listener; a click reads bean from the most recent
                // bind.
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                bean = getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                laoder.displayImage(NewHouseListActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                houseNameTv.setText("" + bean.getTitle());
                // Holders are recycled, so all optional tag views are hidden first and shown again
                // only for fields this listing has. The container appears when any one of the
                // three is non-empty.
                traitLinear.setVisibility(View.GONE);
                traitTvb.setVisibility(View.GONE);
                houseTypeTv.setVisibility(View.GONE);
                isSealTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getCharacteristic())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    traitTvb.setVisibility(View.VISIBLE);
                    traitTvb.setText("" + bean.getCharacteristic());
                }
                if (!TextUtils.isEmpty(bean.getPropertyType())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    houseTypeTv.setVisibility(View.VISIBLE);
                    houseTypeTv.setText("" + bean.getPropertyType());
                }
                if (!TextUtils.isEmpty(bean.getSaleStatus())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    isSealTv.setVisibility(View.VISIBLE);
                    isSealTv.setText("" + bean.getSaleStatus());
                }
                // The "" + prefix turns a null subtitle or title into the text "null" rather than
                // throwing.
                addressTv.setText("" + bean.getSubtitle());
                priceTv.setText(MyUtils.priceHanding(bean.getPrice(), 1));
                // The ㎡ suffix is added only to a non-empty area; otherwise the raw value is set
                // as is.
                if (!TextUtils.isEmpty(bean.getHouseArea())) {
                    areaTv.setText(bean.getHouseArea() + "㎡");
                } else {
                    areaTv.setText(bean.getHouseArea());
                }
            }

            @Override
            public void onClick(View v) {
                // Opens the detail screen for the listing bound last.
                NewHouseDetailActivity.launch(NewHouseListActivity.this, bean.getId());
            }
        }
    }

    private void setShowPopMoreWindow() {
        // Rebuilt on each open with the current strings, so the popup receives the previous
        // choice.
        mRvPop = null;
        mRvPop = new RvPop(NewHouseListActivity.this, saleStatusString, openingTimeString, new RvPop.SelectPrice() {
            @Override
            public void SelectPrice(String saleStatus1, String openingTime1) {
                saleStatusString = saleStatus1;
                openingTimeString = openingTime1;
                // The header reads "更多" with no selection and "如下条件" once either value is set.
                if (TextUtils.isEmpty(saleStatusString) && TextUtils.isEmpty(openingTimeString)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }
                // Label to code: 在售 1, 待售 2, 售完 3, anything else 0. The request sends these codes,
                // not the labels.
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
                // 已开盘 1, 未开盘 2, anything else 0.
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
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(NewHouseListActivity.this, mRvPop, popupLinearLayout, 0, 0);
    }
}
