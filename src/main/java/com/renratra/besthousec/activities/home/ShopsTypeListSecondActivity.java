/*
 * Shows a pull-to-refresh list of SecondHouseBean items for one type label, which is passed in
 * through launch(), with region, price, area and sort popups and a search box. onCreate turns the
 * label into the house/type codes and loads region and metro data from assets. Each popup callback
 * writes filter fields and then calls triggerRefresh. That leads to refresh/loadMore, which read
 * all the filter fields into a single SecondHouseList request. The adapter binds each item and
 * opens a detail screen on tap. Row binding and the price popup both switch on houseType, so the
 * label must be set before either runs.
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
import android.text.TextUtils;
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
import com.renratra.besthousec.view.JgPop;
import com.renratra.besthousec.view.PxPop;
import com.renratra.besthousec.view.ZjPop;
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

public class ShopsTypeListSecondActivity extends RefreshRecycleViewActivity<SecondHouseBean> {


    @BindView(R.id.area_textView)
    TextView areaTextView;
    @BindView(R.id.paixu_textView)
    TextView paixuTextView;
    @BindView(R.id.type_textView)
    TextView typeTextView;
    @BindView(R.id.wuye_textView)
    TextView wuyeTextView;
    @BindView(R.id.popup_linearLayout)
    LinearLayout popupLinearLayout;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    Unbinder unbinder;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.myToolbar2)
    Toolbar myToolbar2;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.main_chat_iv)
    ImageView mainChatIv;

    /**
     * Parent names for the region popup, one per region entry, filled by initQyList.
     */
    private ArrayList<String> mGroupnameList = new ArrayList<String>();
    /**
     * Parent names for the metro popup, one per metro entry, filled by initQyList.
     */
    private ArrayList<String> mGroupnameList_two = new ArrayList<String>();
    /**
     * Created on the first region tap and then reused, so later taps keep its first lists and
     * selection state.
     */
    private PopupWindow mPopupWindow = null;
    private String trait = "";
    /**
     * Listing code sent with each request and mapped to a detail category in onClick. It stays 0
     * for labels onCreate does not know.
     */
    private int house;
    /**
     * Type code sent with each request. It stays 0 for labels onCreate does not know.
     */
    private int type;
    private String newHouseTitle = "";
    /**
     * Location sent with each request. It is replaced by the region popup callback.
     */
    private String locationString = Config.location;
    /**
     * Range bounds default to 0 until the area or price popup writes them, and they are sent as
     * they are.
     */
    private int areaMin;
    private int areaMax;
    private int stairsRateMinMin;
    private int stairsRateMinMax;
    private int priceMin;
    private int priceMax;
    /**
     * Compared with entTime to space search submissions at least 800 ms apart.
     */
    private long startTime;
    private long entTime;
    private Handler handler;

    /**
     * Last chosen labels. They are handed back to each popup so it can show the previous choice,
     * and they become the button text.
     */
    private String checkPrice = "";
    private String checkArea = "";
    private String checkPaixu = "";
    private List<AreaInfo.AreaBean> qyData;
    private List<SbwInfo.SbwBean> dtData;
    private ZjPop mZjPop;
    private PxPop mPxPop;
    private String layout = "";
    private String rentingType = "";
    /**
     * Type label from the launch intent. It selects the house/type codes, the price popup and the
     * price format.
     */
    private String houseType;
    private int renovate;
    private String typeString = "";
    private String orderBy = "";
    private String sortType = "";
    private String search = "";
    private String zhuangxiu = "";
    private String chaoxiang = "";
    private String floor = "";
    private String area = "";
    private String leaseSex = "";
    private AreaPop mAreaPop;
    private JgPop mJgPop;
    private List<AreaInfo.AreaBean> grouplist;
    /**
     * Page index and size of the last successful load. They are written only in the success
     * callback.
     */
    private int pageIndex;
    private int pageSize;

    /**
     * The label given here is read back in onCreate under the same "type" key.
     */
    public static void launch(Context context, String type) {
        Intent in = new Intent(context, ShopsTypeListSecondActivity.class);
        in.putExtra("type", type);
        context.startActivity(in);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);

        //设置toolbar的上边距为状态栏高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myToolbar2.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        myToolbar2.setLayoutParams(params);

        houseType = getIntent().getStringExtra("type");

        typeTextView.setText("面积");
        paixuTextView.setText("排序");
        // The first two labels share type 3 and differ only in house (1 vs 2), and the third gives
        // house 1, type 4. Any other label leaves both codes at 0.
        if (!TextUtils.isEmpty(houseType)) {
            switch (houseType) {
                case "写字楼出售":
                    house = 1;
                    type = 3;
                    break;
                case "写字楼出租":
                    house = 2;
                    type = 3;
                    break;
                case "商铺出售":
                    house = 1;
                    type = 4;
                    break;
            }
        }


        // Must run before any region tap, because the region popup is built from the lists filled
        // here.
        initQyList();
        searchInit();
    }

    private void searchInit() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled. The trimmed text is kept in
                // search, and an empty entry only shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = searchEt.getText().toString().trim();
                    if (TextUtils.equals(search, "")) {
                        getActivityHelper().toast("请输入搜索的内容!", ShopsTypeListSecondActivity.this);
                    } else {
                        entTime = System.currentTimeMillis();
                        // Ignores a submission that comes within 800 ms of startTime.
                        if (entTime - startTime > 800) {
                            boolean softShowing = SoftKeyboardUtil.isSoftShowing(ShopsTypeListSecondActivity.this);
                            // The refresh runs only when the soft keyboard is showing, and the
                            // keyboard is closed first.
                            if (softShowing) {
                                SoftKeyboardUtil.closeKeyboard(ShopsTypeListSecondActivity.this);
                                triggerRefresh(true, true);
                            }
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    private void initQyList() {
        // Both asset files are parsed and stored in SaveCommand for other screens, and their lists
        // feed the popup names.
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
        // Takes the sub-areas of the first region entry, which requires the region list to hold at
        // least one entry.
        grouplist = qyData.get(0).getSonArea();
    }

    /**
     * Reads an asset file and joins its lines with no separators. On an IOException it returns
     * whatever was read so far, which is empty if the open itself failed.
     */
    public String getJson(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = getApplicationContext().getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            try {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } finally {
                // Closing in finally releases the reader even when readLine throws partway
                // through.
                bf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        // Called by the base list activity to get the adapter whose items the loads fill.
        return new XfDataAdapter();
    }

    public class XfDataAdapter extends PullToRefreshRecycleAdapter<SecondHouseBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates without attaching, so the RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(ShopsTypeListSecondActivity.this).inflate(R.layout.shop_office_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        /**
         * Holds one row. It keeps its position and bean so a tap knows which item was chosen.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseAddress_tv)
            TextView houseAddressTv;
            @BindView(R.id.houseArea_tv)
            TextView houseAreaTv;
            @BindView(R.id.housePrice_tv)
            TextView housePriceTv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.shopOffice_tv)
            TextView shopOfficeTv;

            int position;
            View itemView;
            SecondHouseBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                // Makes the whole row clickable. The click uses the bean stored by the latest
                // bind().
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);

                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                // Saves the item so onClick opens the item now shown in this reused holder.
                this.bean = getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is the configured base URL with the item's photo path
                // appended.
                laoder.displayImage(ShopsTypeListSecondActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                houseNameTv.setText(bean.getTitle() + "");
                shopOfficeTv.setText(bean.getPropertyType()+ "");
                houseAddressTv.setText(bean.getSubtitle() + "");

                // Both sale labels format the price in mode 2 and the rental label in mode 3. Any
                // other label leaves the previous text in the reused view.
                switch (houseType) {
                    case "写字楼出售":
                    case "商铺出售":
                        housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 2));
                        break;
                    case "写字楼出租":
                        housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 3));
                        break;
                }
                // An empty area or "0" clears the field. For example, "120" shows "120㎡起".
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    houseAreaTv.setText(bean.getArea() + "㎡起");
                } else {
                    houseAreaTv.setText("");
                }
            }

            @Override
            public void onClick(View v) {
                // The detail category comes from house: 1 gives 2, 2 gives 3, and anything else
                // gives 0.
                int cate = 0;
                switch (house) {
                    case 1:
                        cate = 2;
                        break;
                    case 2:
                        cate = 3;
                        break;
                }
                //写字详情
                OfficeBuildingActivity.launch(ShopsTypeListSecondActivity.this, bean.getId(), cate, 0,"ShopsTypeListSecondActivity");
            }
        }
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page 0 with the requested size.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        //读取搜索关键字
        newHouseTitle = searchEt.getText().toString().trim();
        //请求数据
        sendRequest(CommonServiceFactory.getInstance().commonService().SecondHouseList(locationString, house,
                type, layout, newHouseTitle, renovate, trait, areaMin, areaMax, 0, stairsRateMinMin,
                stairsRateMinMax, priceMin, priceMax, chaoxiang, "", "", leaseSex,
                orderBy, sortType, rentingType, pageSize, pageSize * pageIndex), r -> {
            // The result list is cast to ArrayList and handed to the base class as the new page
            // data.
            PageListDto<SecondHouseBean> pageListDto = obtainPageListDto();
            pageListDto.dataList = (ArrayList<SecondHouseBean>) r.data;
            onLoadSuccess(pageListDto);
            // The page is recorded only after a successful load, so a failure keeps the previous
            // values.
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }, e -> {
            onLoadFailed(e);
            // A message containing "TaskException" is cast to TaskException so that its
            // description is shown. Otherwise the raw message is shown.
            if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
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
        // Gives every row a 1-pixel bottom divider in the common divider color.
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = ContextCompat.getColor(ShopsTypeListSecondActivity.this, R.color.common_divider_color);
                return decoration;
            }
        };
    }

    @OnClick({R.id.area_textView, R.id.wuye_textView, R.id.type_textView, R.id.paixu_textView,R.id.back_frameLayout,R.id.main_chat_iv})
    public void onViewClicked(View view) {
        // For each filter button, a tap while the keyboard is open only closes the keyboard. A
        // second tap opens the popup.
        switch (view.getId()) {
            case R.id.area_textView:
                boolean softShowing2 = SoftKeyboardUtil.isSoftShowing(this);
                if (softShowing2) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    setShowPupWindow(mGroupnameList, qyData, mGroupnameList_two, dtData, view, 0);
                }
                break;
            case R.id.wuye_textView:
                boolean softShowing3 = SoftKeyboardUtil.isSoftShowing(this);
                if (softShowing3) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    // Both sale labels get the price popup that uses a 3-character prefix and a 万
                    // suffix. The rental label gets the variant with a 4-character prefix.
                    switch (houseType) {
                        case "写字楼出售":
                        case "商铺出售":
                            setShowPupPriceWindow();
                            break;
                        case "写字楼出租":
                            setShowPupPriceWindow2();
                            break;
                    }
                }
                break;
            case R.id.type_textView:
                boolean softShowing4 = SoftKeyboardUtil.isSoftShowing(this);
                if (softShowing4) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    //面积的筛选
                    setShowPupAreaWindow();
                }
                break;
            case R.id.paixu_textView:
                boolean softShowing5 = SoftKeyboardUtil.isSoftShowing(this);
                if (softShowing5) {
                    SoftKeyboardUtil.closeKeyboard(this);
                } else {
                    setShowPupPaiXuWindow();
                }
                break;
            case R.id.back_frameLayout:
                //返回
                finish();
                break;
            case R.id.main_chat_iv:
                // When logged in, this returns result code 1 with the launch intent and closes.
                // Otherwise it opens the login screen.
                if (Config.loginStatus.equals("true")) {
                    Intent intent = getIntent();
                    setResult(1,intent);
                    finish();
                } else {
                    UserPwdLoginActivity.launch(this);
                }
                break;
        }
    }

    /**
     * Builds a new ZjPop on each tap, seeded with checkPrice, and shows it over popupLinearLayout.
     */
    private void setShowPupPriceWindow2() {
        mZjPop = null;
        mZjPop = new ZjPop(this, new ZjPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice2, String s_minPriceEt, String s_maxPriceEt) {
                String mPrice = mPrice2;
                // With both custom boxes empty, the preset label is parsed. "a-b" splits into
                // min/max, a label with 下 takes its first 4 characters as the max, one with 上
                // takes them as the min with max 10000, and any other label gives 0 to 10000.
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    if (mPrice.contains("-")) {
                        String[] split = mPrice.split("-");
                        priceMin = MyUtils.toInt(split[0]);
                        priceMax = MyUtils.toInt(split[1]);
                    } else {
                        if (mPrice.contains("下")) {
                            priceMin = 0;
                            priceMax = MyUtils.toInt(mPrice.substring(0, 4));
                        } else {
                            if (mPrice.contains("上")) {
                                priceMin = MyUtils.toInt(mPrice.substring(0, 4));
                                priceMax = 10000;
                            } else {
                                priceMin = 0;
                                priceMax = 10000;
                            }
                        }
                    }
                } else {
                    // For custom input, a missing max becomes 10000 and a missing min becomes 0.
                    // The blank text is also filled in, so min "20" alone gives the label
                    // "20-10000".
                    if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                        priceMin = MyUtils.toInt(s_minPriceEt);
                        priceMax = 10000;
                        s_maxPriceEt = "10000";
                    } else {
                        if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                            priceMax = MyUtils.toInt(s_maxPriceEt);
                            priceMin = 0;
                            s_minPriceEt = "0";
                        } else {
                            priceMin = MyUtils.toInt(s_minPriceEt);
                            priceMax = MyUtils.toInt(s_maxPriceEt);
                        }
                    }
                }
                // The label is the custom range when either box was filled, else the preset text,
                // else the default price label. That default also decides the normal color below.
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ?
                        TextUtils.isEmpty(mPrice) ? "价格" : mPrice : s_minPriceEt + "-" + s_maxPriceEt;
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格")) {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                // Every confirm reloads from page 0 with the new bounds.
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mZjPop, popupLinearLayout, 0, 0);
    }

    private void setShowPupPaiXuWindow() {
        mPxPop = null;
        // Builds a new sort popup on each tap, seeded with the last sort label.
        mPxPop = new PxPop(1, this, new PxPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkinfo) {
                checkPaixu = checkinfo;
                paixuTextView.setText(TextUtils.isEmpty(checkPaixu) ? "排序" : checkPaixu + "");
                // The highlight color is set even when the label falls back to the default text.
                paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                // Only these three labels change orderBy/sortType. Any other choice keeps the
                // previous sort.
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
                triggerRefresh(true, true);
            }
        }, checkPaixu);
        PopupUtil.showPopup(this, mPxPop, popupLinearLayout, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate after the base teardown.
        unbinder.unbind();
    }

    //区域
    public void setShowPupWindow(final List<String> mParentStringsqy, List<AreaInfo.AreaBean> mChildrenStringsqy, List<String> mParentStringsdt, List<SbwInfo.SbwBean> mChildrenStringsdt, View view, final int width) {
        if (mPopupWindow == null) {
            mPopupWindow = new xfzzPop(width, mParentStringsqy, mChildrenStringsqy, mParentStringsdt, mChildrenStringsdt, ShopsTypeListSecondActivity.this, new xfzzPop.SureCategory() {
                @Override
                public void sureCategory(String parentString, String childString, String location, int flag) {
                    //传入的参数
                    if (location.equals("当前定位")) {
                        locationString = Config.location;
                    } else {
                        locationString = location;
                    }
                    // Button text favours the child name, then the parent name, and goes back to
                    // the default label when both are unrestricted. For example, parent X with an
                    // unrestricted child shows "X".
                    if (parentString.equals("不限") && childString.equals("不限")) {
                        areaTextView.setText("区域");
                        areaTextView.setTextColor(getResources().getColor(R.color.text_color_size_14));
                    }
                    if (parentString.equals("不限") && !childString.equals("不限")) {
                        areaTextView.setText(childString + "");
                        areaTextView.setTextColor(getResources().getColor(R.color.f35d14));
                    }
                    if (!parentString.equals("不限") && childString.equals("不限")) {
                        areaTextView.setText(parentString + "");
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
                    // Cancelling only clears the selected state of the region button and keeps the
                    // filters.
                    areaTextView.setSelected(false);
                }
            });
        }
        PopupUtil.showPopup(this, mPopupWindow, popupLinearLayout, 0, 0);
    }

    //价格
    private void setShowPupPriceWindow() {
        // Builds a new price popup on each tap, seeded with checkPrice.
        mJgPop = null;
        mJgPop = new JgPop(this, new JgPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice2, String s_minPriceEt, String s_maxPriceEt) {
                String mPrice = mPrice2;
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    // The preset "a-b" drops 万 from the upper part, so "100-200万" gives 100 and
                    // 200. Labels with 下 or 上 take their first 3 characters as the bound.
                    if (mPrice.contains("-")) {
                        String[] split = mPrice.split("-");
                        priceMin = MyUtils.toInt(split[0]);
                        priceMax = MyUtils.toInt(split[1].replace("万", ""));
                    } else {

                        if (mPrice.contains("下")) {
                            priceMin = 0;
                            priceMax = MyUtils.toInt(mPrice.substring(0, 3));
                        } else {
                            if (mPrice.contains("上")) {
                                priceMin = MyUtils.toInt(mPrice.substring(0, 3));
                                priceMax = 10000;
                            } else {
                                priceMin = 0;
                                priceMax = 10000;
                            }
                        }
                    }
                } else {
                    // A blank custom bound becomes 0 or 10000, and the label adds 万, so max "300"
                    // alone gives "0-300万".
                    if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                        priceMin = MyUtils.toInt(s_minPriceEt);
                        priceMax = 10000;
                        s_maxPriceEt = "10000";
                    } else {
                        if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                            priceMax = MyUtils.toInt(s_maxPriceEt);
                            priceMin = 0;
                            s_minPriceEt = "0";
                        } else {
                            priceMin = MyUtils.toInt(s_minPriceEt);
                            priceMax = MyUtils.toInt(s_maxPriceEt);
                        }
                    }
                }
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
        PopupUtil.showPopup(this, mJgPop, popupLinearLayout, 0, 0);
    }

    //面积
    private void setShowPupAreaWindow() {
        // Builds a new area popup on each tap, seeded with checkArea.
        mAreaPop = null;
        mAreaPop = new AreaPop(this, new AreaPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice2, String s_minPriceEt, String s_maxPriceEt) {
                String mPrice = mPrice2;
                // Preset parsing matches the price popup, with a 3-character prefix for 下/上 labels
                // and no suffix removed.
                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    if (mPrice.contains("-")) {
                        String[] split = mPrice.split("-");
                        areaMin = MyUtils.toInt(split[0]);
                        areaMax = MyUtils.toInt(split[1]);
                    } else {

                        if (mPrice.contains("下")) {
                            areaMin = 0;
                            areaMax = MyUtils.toInt(mPrice.substring(0, 3));
                        } else {
                            if (mPrice.contains("上")) {
                                areaMin = MyUtils.toInt(mPrice.substring(0, 3));
                                areaMax = 10000;
                            } else {
                                areaMin = 0;
                                areaMax = 10000;
                            }
                        }
                    }
                } else {
                    // A blank custom bound becomes 0 or 10000, and the label adds ㎡, so min "50"
                    // alone gives "50-10000㎡".
                    if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                        areaMin = MyUtils.toInt(s_minPriceEt);
                        areaMax = 10000;
                        s_maxPriceEt = "10000";
                    } else {
                        if (!TextUtils.isEmpty(s_maxPriceEt) && TextUtils.isEmpty(s_minPriceEt)) {
                            areaMax = MyUtils.toInt(s_maxPriceEt);
                            areaMin = 0;
                            s_minPriceEt = "0";
                        } else {
                            areaMin = MyUtils.toInt(s_minPriceEt);
                            areaMax = MyUtils.toInt(s_maxPriceEt);
                        }
                    }
                }
                checkArea = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ?
                        TextUtils.isEmpty(mPrice) ? "面积" : mPrice : s_minPriceEt + "-" + s_maxPriceEt + "㎡";
                typeTextView.setText(checkArea);
                if (!checkArea.equals("面积")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                // Reloads from page 0 with the new area bounds.
                triggerRefresh(true, true);
            }
        }, checkArea);
        PopupUtil.showPopup(this, mAreaPop, popupLinearLayout, 0, 0);
    }
}
