/*
 * Shows a paged, searchable list of houses of one type chosen at launch, with an area/location
 * filter and a sort choice. onCreate binds the views, parses the area and dt JSON assets that feed
 * the area popup, and wires the search box. Each search, filter or sort choice stores its value in
 * fields and calls triggerRefresh. The refresh and loadMore overrides then send all those fields
 * in one NewHouseList request and wrap the results in a page DTO for the base class. The inner
 * adapter binds each house to a row that opens its detail screen when tapped.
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
import com.renratra.besthousec.view.PxPop;
import com.renratra.besthousec.view.TextViewBorder;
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

public class SojournListActivity extends RefreshRecycleViewActivity<NewHouseBean> {

    /**
     * Set in onCreate and released in onDestroy after super.onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.myToolbar2)
    Toolbar myToolbar2;
    @BindView(R.id.area_textView)
    TextView areaTextView;
    @BindView(R.id.paixu_textView)
    TextView paixuTextView;
    @BindView(R.id.popup_linearLayout)
    LinearLayout popupLinearLayout;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.main_chat_iv)
    ImageView mainChatIv;

    /**
     * Entries parsed from city.json; their short names fill mGroupnameList, and both lists go to
     * the area popup.
     */
    private List<AreaInfo.AreaBean> qyData;
    /**
     * Entries parsed from dt.json; their area names fill mGroupnameList_two.
     */
    private List<SbwInfo.SbwBean> dtData;
    private ArrayList<String> mGroupnameList = new ArrayList<>();
    private ArrayList<String> mGroupnameList_two = new ArrayList<>();
    private List<AreaInfo.AreaBean> grouplist;
    /**
     * Created on the first area tap and reused afterwards, so its lists and callbacks are fixed
     * from then on.
     */
    private PopupWindow mPopupWindow = null;
    private PxPop mPxPop;
    private String trait = "";
    private String newHouseTitle = "";      //楼盘名称
    private String priceMin = "";           //最低总价
    private String priceMax = "";           //最高总价
    /**
     * Starts as Config.location as it is when the activity is created; the area popup may replace
     * it.
     */
    private String locationString = Config.location;
    private String checkPrice = "";         //价格组合区间
    private String saleStatusString = "";          //销售状态
    private String openingTimeString = "";        //开盘时间
    /**
     * startTime is stamped after every text change and entTime on a keyboard search; their gap
     * decides whether the search key triggers a refresh.
     */
    private long startTime, entTime;
    private String search = "";
    private String checkPaixu = "";
    private String orderBy = "";
    private String sortType = "";
    /**
     * Page index and size of the last successful load; a failed request leaves them unchanged.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * These stay 0 in this class and are sent as they are in each request.
     */
    private int saleStatus;
    private int openingTime;
    private Handler handler;
    /**
     * Launch extra, 0 if missing, sent as the type argument of every list request.
     */
    private int type;

    /**
     * Starts the list for a given type; onCreate reads it back from the "type" extra.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SojournListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sojourn_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // Pushes the toolbar down by the status bar height; the cast requires the toolbar's parent
        // to use LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myToolbar2.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        myToolbar2.setLayoutParams(params);
        type = getIntent().getIntExtra("type", 0);

        // Must run before any area tap, because the popup is built from the lists filled here.
        initQyList();   //解析区域、地铁 --->Json
        searchInit();
    }

    private void searchInit() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns false in every case, so it never reports the action as
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {     //点击软键盘搜索关键字触发
                    search = searchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        getActivityHelper().toast("请输入搜索的内容!", SojournListActivity.this);
                    } else {
                        entTime = System.currentTimeMillis();
                        // Only acts if more than 800 ms passed since the last text change. For
                        // example, typing at t=1000 and pressing search at t=1500 does nothing
                        // here and leaves the search to the delayed runnable queued by that
                        // change.
                        if (entTime - startTime > 800) {
                            // The refresh happens only when the keyboard is reported open, and the
                            // keyboard is closed first.
                            if (SoftKeyboardUtil.isSoftShowing(SojournListActivity.this)) {
                                SoftKeyboardUtil.closeKeyboard(SojournListActivity.this);
                                triggerRefresh(true,true);
                            }
                        }
                    }
                }
                return false;
            }
        });

        handler = new Handler();
        // Debounced search: runs 800 ms after the last keystroke and refreshes only when the text
        // is non-empty and the keyboard is still open.
        Runnable delayRun = new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(search)) {
                    //不作任何操作
                } else if (SoftKeyboardUtil.isSoftShowing(SojournListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(SojournListActivity.this);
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
                    // Cancelling the pending run before reposting means that quickly typing "abc"
                    // yields one run, 800 ms after the "c".
                    handler.removeCallbacks(delayRun);//每次文本改变，都要移除delayRun，因为是runnable，所以回调时执行run方法
                }
                // search mirrors the raw, untrimmed text for the runnable; loadMore itself reads
                // the trimmed text straight from the box.
                search = s.toString();
                handler.postDelayed(delayRun, 800);//延迟0.8秒执行
            }

            @Override
            public void afterTextChanged(Editable s) {
                startTime = System.currentTimeMillis();
            }
        });
    }

    private void initQyList() {
        // Both assets must parse to objects with data lists, and the area list needs at least one
        // entry, since get(0) is read below.
        String qyJson = getJson("city.json");
        String dtJson = getJson("dt.json");
        AreaInfo areaInfo = JsonUtils.toObject(qyJson, AreaInfo.class);
        SbwInfo sbwInfo = JsonUtils.toObject(dtJson, SbwInfo.class);
        // The parsed objects are also handed to SaveCommand's static setters.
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

    //获取assets本地JSON文件
    public String getJson(String fileName) {
        // Reads the asset line by line and joins the lines without separators. On IOException the
        // error is printed and whatever was read so far, possibly nothing, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getApplicationContext().getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when
            // readLine throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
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
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is the same request for page 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        newHouseTitle = searchEt.getText().toString().trim();
        // The server gets an offset, not a page number: pageIndex 2 with pageSize 10 asks for 10
        // items starting at item 20. The filters come from fields set by the popups and search
        // box, and the title is the trimmed search box text at this moment.
        sendRequest(CommonServiceFactory.getInstance().commonService()
                .NewHouseList(Config.user_id, locationString, type, trait, 0,
                        newHouseTitle, priceMin, priceMax, "", "", saleStatus, openingTime, orderBy,
                        sortType, pageSize, pageIndex * pageSize), resp -> {
            PageListDto<NewHouseBean> dto = obtainPageListDto();
            // The cast requires resp.data to be an ArrayList of NewHouseBean.
            dto.dataList = (ArrayList<NewHouseBean>) resp.data;
            onLoadSuccess(dto);
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }, error -> {
            onLoadFailed(error);
            // Errors whose message contains "TaskException" are cast to TaskException and show its
            // description; any other error shows its raw message.
            if (error.getMessage() != null && error.getMessage().contains("TaskException")) {
                getActivityHelper().toast(((TaskException) error).getDesc(), this);
            } else {
                getActivityHelper().toast(error.getMessage(), this);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return null;
    }

    @OnClick({R.id.area_textView, R.id.paixu_textView, R.id.back_frameLayout, R.id.main_chat_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_textView:
                // With the keyboard open, the first tap only closes it; the popup opens on the
                // next tap.
                if (SoftKeyboardUtil.isSoftShowing(SojournListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(SojournListActivity.this);
                } else {
                    setShowPupWindow(mGroupnameList, qyData, mGroupnameList_two, dtData, view, 0);
                }
                break;
            case R.id.paixu_textView:
                if (SoftKeyboardUtil.isSoftShowing(SojournListActivity.this)) {
                    SoftKeyboardUtil.closeKeyboard(SojournListActivity.this);
                } else {
                    setShowPupPaiXuWindow();
                }
                break;
            case R.id.back_frameLayout:
                finish();
                break;
            case R.id.main_chat_iv:
                // Returns result code 1 with the launching intent to the caller before closing.
                Intent intent = getIntent();
                setResult(1, intent);
                finish();
                break;
        }
    }

    private void setShowPupPaiXuWindow() {
        // A new sort popup is built on each tap and given the current choice checkPaixu.
        mPxPop = null;
        mPxPop = new PxPop(1, this, new PxPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkinfo) {
                checkPaixu = checkinfo;
                // An empty choice restores the "排序" label, but the highlight color is applied
                // either way.
                paixuTextView.setText(TextUtils.isEmpty(checkinfo) ? "排序" : checkinfo);
                paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                // Each known option sets the server sort field and direction; any other text
                // leaves orderBy and sortType as they were.
                switch (checkPaixu) {
                    case "价格由低到高":
                        orderBy = "price";
                        sortType = "ASC";
                        break;
                    case "价格由高到低":
                        orderBy = "price";
                        sortType = "DESC";
                        break;
                    case "上架时间排序":
                        orderBy = "create_time";
                        sortType = "DESC";
                        break;
                }
                triggerRefresh(true,true);
            }
        }, checkPaixu);
        PopupUtil.showPopup(this, mPxPop, popupLinearLayout, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending debounced search so it cannot trigger a refresh after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unbinder.unbind();
    }

    public void setShowPupWindow(List<String> mParentStringsqy, List<AreaInfo.AreaBean> mChildrenStringsqy,
                                 List<String> mParentStringsdt, List<SbwInfo.SbwBean> mChildrenStringsdt,
                                 View view, int width) {
        // The arguments are used only on the first call; later calls show the same popup again.
        if (mPopupWindow == null) {
            mPopupWindow = new xfzzPop(width, mParentStringsqy, mChildrenStringsqy,
                    mParentStringsdt, mChildrenStringsdt, SojournListActivity.this, new xfzzPop.SureCategory() {
                @Override
                public void sureCategory(String parentString, String childString, String location, int s) {
                    // The "当前定位" choice maps back to Config.location; any other value is used as
                    // the location itself.
                    if (location.equals("当前定位")) {
                        locationString = Config.location;
                    } else {
                        locationString = location;
                    }

                    // Label rules: if both levels are "不限", the default "区域" label and color come
                    // back. Otherwise the child wins when set, else the parent; for example,
                    // parent A with child "不限" shows A.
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
                    triggerRefresh(true,true);
                }
            }, new xfzzPop.CancelCategory() {
                @Override
                public void cancelCategory() {
                    // Cancelling only clears the selected state of the area label; no filter
                    // changes and no refresh happen.
                    areaTextView.setSelected(false);
                }
            });
        }
        PopupUtil.showPopup(this, mPopupWindow, popupLinearLayout, 0, 0);
    }

    public class XfDataAdapter extends PullToRefreshRecycleAdapter<NewHouseBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(SojournListActivity.this).inflate(R.layout.new_house_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        /**
         * Its annotated views are filled through
         * SojournListActivity$XfDataAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
             * position and bean record the last item bound to this row; the click handler reads
             * bean.
             */
            int position;
            NewHouseBean bean;
            View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                bean = getItem(position);
                GlideImageLaoder helper = new GlideImageLaoder();
                // The image URL is Config.imgUrl followed by the bean's photo path.
                helper.displayImage(SojournListActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                houseNameTv.setText("" + bean.getTitle());
                houseTypeTv.setText("" + bean.getPropertyType());
                isSealTv.setText("" + bean.getSaleStatus());
                addressTv.setText("" + bean.getSubtitle());
                // The price text comes from MyUtils.priceHanding with mode 1.
                priceTv.setText(MyUtils.priceHanding(bean.getPrice(), 1));
                // An empty area or "0" clears the size text; otherwise the unit is appended, so
                // "89" shows as "89㎡".
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    areaTv.setText(bean.getArea() + "㎡");
                } else {
                    areaTv.setText("");
                }
                // An empty characteristic, property type or sale status hides its badge.
                if (!TextUtils.isEmpty(bean.getCharacteristic())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    traitTvb.setVisibility(View.VISIBLE);
                    traitTvb.setText("" + bean.getCharacteristic());
                } else {
                    traitTvb.setVisibility(View.GONE);
                }
                // Property type and sale status were already written above; these blocks decide
                // visibility and set the same text again.
                if (!TextUtils.isEmpty(bean.getPropertyType())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    houseTypeTv.setVisibility(View.VISIBLE);
                    houseTypeTv.setText("" + bean.getPropertyType());
                } else {
                    houseTypeTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getSaleStatus())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    isSealTv.setVisibility(View.VISIBLE);
                    isSealTv.setText("" + bean.getSaleStatus());
                } else {
                    isSealTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // Opens the detail screen for the bean bound most recently to this row.
                NewHouseDetailActivity.launch(SojournListActivity.this, bean.getId());
            }
        }
    }
}
