/*
 * Shows a pull-to-refresh list of listings for one village, either for sale or for rent, and lets
 * the user narrow it with popups opened from the header. launch puts the village and mode into the
 * intent; onCreate reads them, sets the house mode and header labels, and loads two option lists
 * from bundled assets. Each header click opens at most one popup, picked by rentingType and type.
 * Its callback writes the shared filter fields, updates the header label and calls triggerRefresh,
 * after which refresh and loadMore send every numeric and string filter to recommend. Rows of the
 * inner adapter open the detail screen when tapped.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.popup.PopupUtil;
import com.rent.zona.commponent.utils.DensityUtils;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The list, paging and empty view come from the base class; this class only supplies the layout,
 * adapter, request and popups.
 */
public class SameHouseListActivity extends RefreshRecycleViewActivity<SecondHouseBean> {

    Unbinder unbinder;
    /**
     * Numeric bounds sent to recommend. They start at 0 and change only in popup callbacks, so
     * until the user picks a price or area both bounds of that pair are sent as 0.
     */
    private int priceMin;
    private int priceMax;
    private int areaMin;
    private int areaMax;
    /**
     * Floor range derived from the floor option. The 不限 choice and any unknown text both give 0
     * and 0; "12层以上" gives 12 to 100.
     */
    private int stairsRateMinMin;
    private int stairsRateMinMax;
    /**
     * Finish code sent to recommend: 精装修 is 1, 普通装修 is 3, 毛坯 is 5 (only in the ChoosePop
     * callbacks), and anything else is 0.
     */
    private int renovate;

    /**
     * The five extras written here are the ones onCreate reads back under the same keys, so
     * renaming a key on one side breaks the other.
     */
    public static void launch(Context mContext, String village_name, String village_id, int houseSellType, int type,
                              int rentingType) {
        Intent intent = new Intent(mContext, SameHouseListActivity.class);
        intent.putExtra("village_name", village_name);
        intent.putExtra("village_id", village_id);
        intent.putExtra("houseSellType", houseSellType);
        intent.putExtra("type", type);
        intent.putExtra("rentingType", rentingType);

        mContext.startActivity(intent);
    }

    private long startTime, entTime;
    private Handler handler;
    /**
     * qyData and dtData come from the asset files, and the two name lists hold one display name
     * per entry in the same order. All four are filled once in initQyList and handed to the area
     * popup.
     */
    private List<AreaInfo.AreaBean> qyData;
    private ArrayList<String> mGroupnameList = new ArrayList<>();
    private List<AreaInfo.AreaBean> grouplist;
    private List<SbwInfo.SbwBean> dtData;
    private ArrayList<String> mGroupnameList_two = new ArrayList<>();
    /**
     * Built on the first area click and reused afterwards, so the lists passed in on later clicks
     * are ignored.
     */
    private PopupWindow mPopupWindow = null;
    private ChoosePop2 mChoosePop2;
    private ChoosePop mChoosePop;
    /**
     * Filter strings chosen in the popups; an empty string means no choice. trait, layout and
     * chaoxiang go to the request as they are, while zhuangxiu and floor reach it only through
     * renovate and the floor bounds.
     */
    private String trait = "";
    private String newHouseTitle = "";//名称
    /**
     * Starts as the app-wide location; the area popup either replaces it or restores it.
     */
    private String locationString = Config.location; //地理位置
    /**
     * Text shown on the price header. It is also passed back into the price popups so they can
     * preselect the previous choice.
     */
    private String checkPrice = ""; //价格
    private String layout = "";
    /**
     * Set by the rental type popup. Besides the label, it decides which "more" popup opens for
     * rentingType 1: "公寓" opens MorePop_NoHuXing and anything else opens MorePop_HuXing.
     */
    private String typeString = "";
    private String search = "";
    private String zhuangxiu = "";
    private String chaoxiang = "";
    private String floor = "";
    private String area = "";
    private String leaseSex = "";
    private String areaEtMin = "";
    private String areaEtMax = "";
    private TypePop mTypePop;
    private ZhuangXiuPop mZhuangXiuPop;
    private HxPop mHxPop;
    private TsPop2 mTsPop;
    private ZjPop mZjPop;
    private JgPop mJgPop;
    String village_id;
    String village_name;
    /**
     * House mode: 1 means sale and 2 means rental. It selects the price popup, the price format in
     * rows and the house argument of the request.
     */
    private int house;
    private int rentingType;
    private int type;
    private MorePop_zf mMorePop_zf;
    private MorePop_NoHuXing mMorePop_NoHuXing;
    private MorePop_HuXing mMorePop_HuXing;


    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.area_textView)
    TextView areaTextView;
    @BindView(R.id.type_textView)
    TextView typeTextView;
    @BindView(R.id.wuye_textView)
    TextView wuyeTextView;
    @BindView(R.id.paixu_textView)
    TextView paixuTextView;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.popup_linearLayout)
    LinearLayout popupLinearLayout;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_same_house_list;
    }

    /**
     * The order here matters. Views are bound first, then extras are read, then the type switch
     * runs, then the renting switch runs (so a rental mode overrides the labels and house value it
     * set), and finally the asset lists are loaded for the area popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every bound field below is null until this call, so it must run before the title bar or
        // the header text views are touched.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        village_id = intent.getStringExtra("village_id");
        village_name = intent.getStringExtra("village_name");
        // Defaults apply only when an extra is missing: sale mode, type 0 and rentingType 1.
        // Because of the rentingType default, an intent without that extra ends up in rental mode.
        house = intent.getIntExtra("houseSellType", 1);
        type = intent.getIntExtra("type", 0);
        rentingType = intent.getIntExtra("rentingType", 1);


        // Returning false from the back listener after finish().
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("" + village_name);
        // The right bar finishes with result code 1 and the intent this screen was started with.
        appTitleBar.setRightBar("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                setResult(1, intent);
                finish();
            }
        });
        TextView rightBar = (TextView) appTitleBar.getRightBar();
        // setCompoundDrawables draws a drawable using its bounds, so the bounds are set to the
        // intrinsic size first. Without that the icon would have zero size.
        Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.main_normal_chat);
        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
        rightBar.setCompoundDrawables(null, null, drawableLeft, null);
        rightBar.setCompoundDrawablePadding(DensityUtils.dip2px(this, 5.0F));

        // Example: type 6 with rentingType 0 gives house 1 and the 特色 label. The same type with
        // rentingType 2 is overwritten below to house 2 with the 装修 and 租金 labels.
        switch (type) {
            case 1:
                house = 1;
                typeTextView.setText("户型");
                break;
            case 2:
                //别墅
                house = 1;
                typeTextView.setText("户型");
                break;
            case 6:
                //公寓
                house = 1;
                typeTextView.setText("特色");
                break;
            default:
                break;
        }

        // Assigning rentingType to itself in each case has no effect. Only house and the two
        // labels actually change.
        switch (rentingType) {
            case 1:
                rentingType = 1;
                house = 2;
                typeTextView.setText("类型");
                wuyeTextView.setText("租金");
                break;
            case 2:
                rentingType = 2;
                house = 2;
                typeTextView.setText("装修");
                wuyeTextView.setText("租金");
                break;
            default:
                break;
        }
        initQyList();
    }

    /**
     * Parses both asset files and stores the results in SaveCommand before building the name
     * lists. qyData.get(0) requires the area list to have at least one entry.
     */
    private void initQyList() {
        String cityJson = getJson("city.json");
        String dtJson = getJson("dt.json");


        AreaInfo areaInfo = JsonUtils.toObject(cityJson, AreaInfo.class);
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
     * Lines are joined with no separator, which suits JSON because line breaks there are only
     * whitespace. On an IOException the stack trace is printed and whatever was read so far is
     * returned, which may be an empty string.
     */
    public String getJson(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = this.getApplicationContext().getAssets();
        //通过管理器打开文件并读取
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
        return new SameHouseListActivity.XfDataAdapter();
    }


    /**
     * A refresh is simply a load of page 0, so its offset is 0.
     */
    @Override
    protected void refresh(int pageSize) {
        loadMore(0, pageSize);
    }


    /**
     * The last two arguments are the page size and the offset, pageSize * pageIndex. For example,
     * pageIndex 2 with pageSize 20 requests 20 items starting at 40. Every filter field is read at
     * call time, which is why the popups only update fields and then trigger a refresh.
     */
    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        sendRequest(CommonServiceFactory.getInstance().commonService().recommend(locationString, village_id, house,
                type, layout, renovate, rentingType, areaMin, areaMax, stairsRateMinMin, stairsRateMinMax, priceMin,
                priceMax, chaoxiang, trait, pageSize, pageSize * pageIndex),
                this::onSucceed, this::onError);
    }

    /**
     * The response data is cast straight to ArrayList<SecondHouseBean> and put into the base
     * class's page object, which then handles the append or replace.
     */
    private void onSucceed(Object o) {
        TResponse r = (TResponse) o;
        PageListDto<SecondHouseBean> listDto = obtainPageListDto();
        listDto.dataList = (ArrayList<SecondHouseBean>) r.data;
        onLoadSuccess(listDto);
    }

    /**
     * The base class is told about the failure before the toast. When the message contains
     * "TaskException", the throwable is cast to TaskException and its getDesc text is shown;
     * otherwise the raw message is shown.
     */
    private void onError(Object o) {
        Throwable e = (Throwable) o;
        onLoadFailed(e);
        if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
            getActivityHelper().toast(((TaskException) e).getDesc(), this);
        } else {
            getActivityHelper().toast(e.getMessage(), this);
        }
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Every position gets the same decoration: a bottom edge of 1 in the common divider color.
     */
    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration1 = new ColorDecoration();
                decoration1.bottom = 1;
                decoration1.decorationColor = ContextCompat.getColor(SameHouseListActivity.this,
                        R.color.common_divider_color);
                return decoration1;
            }
        };
    }

    /**
     * A non-static inner class, so rows read the activity's current house and rentingType each
     * time they bind.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<SecondHouseBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against parent with attachToRoot false gives the row proper layout params
            // while leaving the attaching to RecyclerView.
            return new XfDataAdapter.ViewHolder(LayoutInflater.from(SameHouseListActivity.this).inflate
                    (R.layout.second_house_item, parent, false));
        }

        /**
         * There is only one view type, so every holder can be cast to this ViewHolder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((XfDataAdapter.ViewHolder) holder).bind(position);
        }

        /**
         * Its fields are filled by the matching ViewBinding through ButterKnife.bind in the
         * constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * This field holds the same view as RecyclerView.ViewHolder.itemView and hides it
             * inside this class.
             */
            View itemView;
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
             * Both are replaced on every bind, so a click always refers to the item the recycled
             * holder currently shows.
             */
            int position;
            SecondHouseBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            /**
             * The image URL is Config.imgUrl followed by the photo path. An area of "89" shows as
             * "89㎡", while an empty area or "0" clears the text.
             */
            public void bind(int position) {
                this.position = position;
                bean = getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                laoder.displayImage(SameHouseListActivity.this, Config.imgUrl + bean.getPhoto(), picIv);

                houseNameTv.setText("" + bean.getTitle());
                houseLayoutTv.setText("" + bean.getLayout());
                houseAddressTv.setText("" + bean.getAddress());
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    houseAreaTv.setText(bean.getArea() + "㎡");
                } else {
                    houseAreaTv.setText("");
                }
                // Format 2 is used for sale prices and format 3 for rental prices. If house is
                // neither value, the price text is left as it was.
                if (house == 1) {
                    housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 2));
                } else if (house == 2) {//租赁
                    housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 3));
                }
                // At most the first two traits are shown; any further entries are ignored, and a
                // chip without a trait is hidden.
                List<String> trait = bean.getTrait();
                // Each branch sets the visibility of both chips because holders are recycled and
                // would otherwise keep the previous row's state.
                if (trait != null && trait.size() != 0) {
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
                } else {
                    trait1_tv.setVisibility(View.GONE);
                    trait2_tv.setVisibility(View.GONE);
                }
            }

            /**
             * Opens the detail screen with the bound item's id and the current rentingType.
             */
            @Override
            public void onClick(View v) {
                SecondHouseDetailActivity.launch(SameHouseListActivity.this,
                        bean.getId(), 0, rentingType, "SecondHouseListActivity", 2);
            }
        }
    }


    /**
     * Each header opens one popup. Its callback changes the filters and refreshes the list itself,
     * so nothing further happens here after the popup is shown.
     */
    @OnClick({R.id.area_textView, R.id.wuye_textView, R.id.type_textView, R.id.paixu_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_textView:
                setShowPupWindow(mGroupnameList, qyData, mGroupnameList_two, dtData, view, 0);
                break;
            case R.id.wuye_textView:
                //价格
                if (house == 1) {
                    //二手房 价格
                    setShowPupPriceWindow();
                } else if (house == 2) {
                    //租赁 价格
                    setShowPupPriceWindow2();
                }

                break;
            case R.id.type_textView:
                // In rental mode the expression yields 0, so this switch matches nothing and only
                // the rentingType switch below opens a popup. Example: rentingType 0 with type 6
                // opens TsPop2, while rentingType 2 opens ZhuangXiuPop.
                switch (rentingType == 1 || rentingType == 2 ? 0 : type) {
                    case 1:
                    case 2:
                        setShowPupHuxingWindow();
                        break;
                    case 6:
                        setShowPupSpecialWindow();
                        break;
                    default:
                        break;
                }
                switch (rentingType) {
                    case 1:
                        setTypeWindow();
                        break;
                    case 2:
                        setZhuangxiuWindow();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.paixu_textView:
                // Same choice as for the type header: type picks the sale popups, and in rental
                // mode the switch below takes over.
                switch (rentingType == 1 || rentingType == 2 ? 0 : type) {
                    case 1:
                    case 2:
                        //普通住宅   别墅
                        setShowPopMoreWindow();
                        break;
                    case 6:
                        //公寓
                        setShowPopMoreWindow2();
                        break;
                    default:
                        break;
                }
                switch (rentingType) {
                    case 1:
                        // Only the exact typeString "公寓" selects the popup without a layout
                        // choice. An empty or other type uses MorePop_HuXing.
                        if ("公寓".equals(typeString)) {
                            setMoreWindow1();
                        } else {
                            setMoreWindow2();
                        }
                        break;
                    case 2:
                        setMoreWindow();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new popup is built on each click and given the current layout, trait, zhuangxiu, chaoxiang
     * and floor, so it opens with the previous selections.
     */
    private void setMoreWindow2() {
        if (mMorePop_HuXing != null) {
            mMorePop_HuXing = null;
        }
        mMorePop_HuXing = new MorePop_HuXing(this, layout, trait, zhuangxiu, chaoxiang, floor, new MorePop_HuXing
                .SelectPrice() {
            @Override
            public void SelectPrice(String huxingString, String traitString, String zhuangxiuString, String
                    chaoxiangString, String floorString) {
                layout = huxingString;
                trait = traitString;
                zhuangxiu = zhuangxiuString;
                chaoxiang = chaoxiangString;
                floor = floorString;
                // The header reads "更多" only when both trait and floor are empty. Choosing only a
                // layout or a finish leaves it unchanged.
                if (TextUtils.isEmpty(trait) && TextUtils.isEmpty(floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }
                // The floor text must not be null, because a switch on a null String throws
                // NullPointerException. Example: "6-12层" gives floor bounds 6 and 12. Floor is the
                // only choice turned into numbers in this callback.
                switch (floor) {
                    case "不限":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        stairsRateMinMin = 6;
                        stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        stairsRateMinMin = 12;
                        stairsRateMinMax = 100;
                        break;
                    default:
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                }
                //根据条件刷新
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mMorePop_HuXing, popupLinearLayout, 0, 0);
    }

    /**
     * The same as setMoreWindow2 but without a layout choice, so the current layout filter stays
     * as it is.
     */
    private void setMoreWindow1() {
        if (mMorePop_NoHuXing != null) {
            mMorePop_NoHuXing = null;
        }
        mMorePop_NoHuXing = new MorePop_NoHuXing(this, trait, zhuangxiu, chaoxiang, floor, new MorePop_NoHuXing
                .SelectPrice() {
            @Override
            public void SelectPrice(String traitString, String zhuangxiuString, String chaoxiangString, String
                    floorString) {
                trait = traitString;
                floor = floorString;
                zhuangxiu = zhuangxiuString;
                chaoxiang = chaoxiangString;
                // As in setMoreWindow2, only trait and floor decide whether the header reads "更多"
                // or "如下条件".
                if (TextUtils.isEmpty(trait) && TextUtils.isEmpty(floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }

                switch (floor) {
                    case "不限":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        stairsRateMinMin = 6;
                        stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        stairsRateMinMin = 12;
                        stairsRateMinMax = 100;
                        break;
                    default:
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                }
                //根据条件刷新
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mMorePop_NoHuXing, popupLinearLayout, 0, 0);
    }

    /**
     * Used for rentingType 2. It stores trait, floor and leaseSex; only trait and floor feed the
     * request, trait as a string and floor through the stairs bounds.
     */
    private void setMoreWindow() {
        if (mMorePop_zf != null) {
            mMorePop_zf = null;
        }
        mMorePop_zf = new MorePop_zf(this, trait, floor, leaseSex, new MorePop_zf.SelectPrice() {
            @Override
            public void SelectPrice(String traitString, String floorString, String leaseSex1) {
                trait = traitString;
                floor = floorString;
                leaseSex = leaseSex1;
                if (TextUtils.isEmpty(trait) && TextUtils.isEmpty(floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }

                switch (floor) {
                    case "不限":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        stairsRateMinMin = 6;
                        stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        stairsRateMinMin = 12;
                        stairsRateMinMax = 100;
                        break;
                    default:
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                }
                //根据条件刷新
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mMorePop_zf, popupLinearLayout, 0, 0);
    }


    /**
     * Used for the rental header when rentingType is 2. The chosen finish becomes both the label
     * and the renovate code.
     */
    private void setZhuangxiuWindow() {
        if (mZhuangXiuPop != null) {
            mZhuangXiuPop = null;
        }
        mZhuangXiuPop = new ZhuangXiuPop(this, new ZhuangXiuPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                String result;
                // An empty choice restores the placeholder "装修" in the dark color. Any other text
                // is shown in the highlight color.
                if (TextUtils.isEmpty(checkInfo)) {
                    result = "装修";
                } else {
                    result = checkInfo;
                }
                typeTextView.setText(result);
                if (!result.equals("装修")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                zhuangxiu = checkInfo;
                // Only two finishes are mapped here. Example: "普通装修" gives renovate 3, and any
                // other value, including an empty one, gives 0.
                switch (zhuangxiu) {
                    case "精装修":
                        renovate = 1;
                        break;
                    case "普通装修":
                        renovate = 3;
                        break;
                    default:
                        renovate = 0;
                        break;
                }
                //根据条件刷新
                triggerRefresh(true, true);
            }
        }, zhuangxiu);
        PopupUtil.showPopup(this, mZhuangXiuPop, popupLinearLayout, 0, 0);
    }

    /**
     * Used when rentingType is 1. The chosen text sets typeString and the numeric type, so it
     * changes both the request and which "more" popup opens.
     */
    private void setTypeWindow() {
        if (mTypePop != null) {
            mTypePop = null;
        }
        mTypePop = new TypePop(this, new TypePop.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                String result;
                if (TextUtils.isEmpty(checkInfo)) {
                    result = "类型";
                } else {
                    result = checkInfo;
                }
                typeTextView.setText(result);
                if (!result.equals("类型")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                typeString = checkInfo;
                // Example: "公寓" gives type 6 and makes the next "more" click open
                // MorePop_NoHuXing. An empty choice gives type 0.
                switch (typeString) {
                    case "住宅":
                        type = 1;
                        break;
                    case "别墅":
                        type = 2;
                        break;
                    case "公寓":
                        type = 6;
                        break;
                    default:
                        type = 0;
                        break;
                }
                //根据条件刷新
                triggerRefresh(true, true);
            }
        }, typeString);
        PopupUtil.showPopup(this, mTypePop, popupLinearLayout, 0, 0);
    }

    /**
     * The binder is released after the superclass teardown, and the bound view fields are cleared
     * with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The width argument is used only when the popup is first built. Later calls reuse that popup
     * and only show it again.
     */
    public void setShowPupWindow(List<String> mParentStringsqy, List<AreaInfo.AreaBean>
            mChildrenStringsqy, List<String> mParentStringsdt, List<SbwInfo.SbwBean>
                                         mChildrenStringsdt, final View view, int width) {
        if (mPopupWindow == null) {
            mPopupWindow = new xfzzPop(width, mParentStringsqy, mChildrenStringsqy, mParentStringsdt,
                    mChildrenStringsdt, this, new xfzzPop.SureCategory() {
                @Override
                public void sureCategory(String parentString, String
                        childString, String location, int flag) {
                    // Choosing "当前定位" restores the app-wide location; any other text becomes the
                    // location sent to recommend.
                    if (location.equals("当前定位")) {
                        locationString = Config.location;
                    } else {
                        locationString = location;
                    }
                    // Only the label depends on parentString and childString; the request uses
                    // only locationString. The header shows the child when it is set, otherwise
                    // the parent, and the placeholder "区域" when both are 不限.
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

        // Shown below popupLinearLayout with no offset.
        PopupUtil.showPopup(this, mPopupWindow, popupLinearLayout, 0, 0);
    }

    /**
     * Sale price popup. Typed bounds take priority over a preset; a missing typed bound is filled
     * with 0 or 10000 and copied into its string so that the label shows both ends.
     */
    private void setShowPupPriceWindow() {
        if (mJgPop != null) {
            mJgPop = null;
        }
        mJgPop = new JgPop(this, new JgPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {

                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    // Preset parsing: "a-b万" is split at "-" and "万" is dropped from the upper
                    // part, so "100-200万" gives 100 and 200. Presets containing "下" or "上" read
                    // the number in their first three characters, so it fits up to three digits.
                    // Anything else means 0..10000.
                    if (mPrice.contains("-")) {
                        String[] split = mPrice.split("-");
                        priceMin = MyUtils.toInt(split[0]);
                        priceMax = MyUtils.toInt(split[1].replace("万", ""));
                    } else if (mPrice.contains("下")) {
                        priceMin = 0;
                        priceMax = MyUtils.toInt(mPrice.substring(0, 3));
                    } else if (mPrice.contains("上")) {
                        priceMin = MyUtils.toInt(mPrice.substring(0, 3));
                        priceMax = 10000;
                    } else {
                        priceMin = 0;
                        priceMax = 10000;
                    }
                } else if (!TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    // Example: a minimum of "50" with an empty maximum gives priceMin 50 and
                    // priceMax 10000, and the label "50-10000万".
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

                // With no typed bounds the label is the preset text, or "价格" when that is empty
                // too. With typed bounds it is "min-max万".
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? (TextUtils.isEmpty(mPrice) ? "价格" : mPrice) : (s_minPriceEt + "-" + s_maxPriceEt + "万");
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格")) {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }

                //根据条件刷新
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mJgPop, popupLinearLayout, 0, 0);
    }

    /**
     * Rental price popup. It follows the same rules as the sale version, except that the preset
     * upper bound keeps its text as it is, "下" and "上" presets read their first four characters,
     * and the label has no 万 suffix.
     */
    private void setShowPupPriceWindow2() {
        if (mZjPop != null) {
            mZjPop = null;
        }
        mZjPop = new ZjPop(this, new ZjPop.SelectPrice() {
            @Override
            public void SelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {

                if (TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt)) {
                    // Example: a preset "1000-2000" gives priceMin 1000 and priceMax 2000.
                    if (mPrice.contains("-")) {
                        String[] split = mPrice.split("-");
                        priceMin = MyUtils.toInt(split[0]);
                        priceMax = MyUtils.toInt(split[1]);
                    } else if (mPrice.contains("下")) {
                        priceMin = 0;
                        priceMax = MyUtils.toInt(mPrice.substring(0, 4));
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

                // Example: a typed maximum of "3000" with no minimum gives the label "0-3000".
                checkPrice = TextUtils.isEmpty(s_minPriceEt) && TextUtils.isEmpty(s_maxPriceEt) ? (TextUtils.isEmpty(mPrice) ? "价格" : mPrice) : (s_minPriceEt + "-" + s_maxPriceEt);
                wuyeTextView.setText(checkPrice);
                if (!checkPrice.equals("价格")) {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    wuyeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }

                //根据条件刷新
                triggerRefresh(true, true);
            }
        }, checkPrice);
        PopupUtil.showPopup(this, mZjPop, popupLinearLayout, 0, 0);
    }

    /**
     * Sale layout popup for types 1 and 2. The chosen text goes to the request unchanged as
     * layout, and an empty choice restores the placeholder "户型".
     */
    private void setShowPupHuxingWindow() {
        if (mHxPop != null) {
            mHxPop = null;
        }
        mHxPop = new HxPop(this, new HxPop.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                String result;
                if (TextUtils.isEmpty(checkInfo)) {
                    result = "户型";
                } else {
                    result = checkInfo;
                }
                typeTextView.setText(result);
                if (!result.equals("户型")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                layout = checkInfo;
                //根据条件刷新
                triggerRefresh(true, true);
            }
        }, layout);
        PopupUtil.showPopup(this, mHxPop, popupLinearLayout, 0, 0);
    }

    /**
     * Trait popup for sale type 6. The choice is written to trait, the same field the "more"
     * popups edit, so a later "more" choice can replace it.
     */
    private void setShowPupSpecialWindow() {
        if (mTsPop != null) {
            mTsPop = null;
        }
        mTsPop = new TsPop2(this, new TsPop2.SelectPrice() {
            @Override
            public void SelectPrice(String checkInfo) {
                String result;
                if (TextUtils.isEmpty(checkInfo)) {
                    result = "特色";
                } else {
                    result = checkInfo;
                }
                typeTextView.setText(result);
                if (!result.equals("特色")) {
                    typeTextView.setTextColor(getResources().getColor(R.color.f35d14));
                } else {
                    typeTextView.setTextColor(getResources().getColor(R.color.common_dark));
                }
                trait = checkInfo;
                //根据条件刷新
                triggerRefresh(true, true);
            }
        }, trait);
        PopupUtil.showPopup(this, mTsPop, popupLinearLayout, 0, 0);
    }

    /**
     * The map keys are the contract with ChoosePop. The popup receives the current values under
     * these keys and hands back values under the same keys, which the callback reads.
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
        if (mChoosePop != null) {
            mChoosePop = null;
        }
        mChoosePop = new ChoosePop(this, checkMap, new ChoosePop.SelectPrice() {
            @Override
            public void SelectPrice(SimpleArrayMap<String, String> checkMap) {
                trait = checkMap.get("special");
                zhuangxiu = checkMap.get("zhuangxiu");
                chaoxiang = checkMap.get("chaoxiang");
                floor = checkMap.get("floor");
                area = checkMap.get("area");
                areaEtMin = checkMap.get("areaEtMin");
                areaEtMax = checkMap.get("areaEtMax");
                // Area does not count here, so picking only an area leaves the header reading
                // "更多".
                if (TextUtils.isEmpty(trait) && TextUtils.isEmpty(zhuangxiu) && TextUtils.isEmpty(chaoxiang) && TextUtils
                        .isEmpty(floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }

                // zhuangxiu and floor must be non-null here, since a switch on a null String
                // throws. Example: "毛坯" gives renovate 5.
                switch (zhuangxiu) {
                    case "精装修":
                        renovate = 1;
                        break;
                    case "普通装修":
                        renovate = 3;
                        break;
                    case "毛坯":
                        renovate = 5;
                        break;
                    default:
                        renovate = 0;
                        break;
                }

                switch (floor) {
                    case "不限":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        stairsRateMinMin = 6;
                        stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        stairsRateMinMin = 12;
                        stairsRateMinMax = 100;
                        break;
                    default:
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                }


                // Typed area bounds take priority over the preset, following the same fill-in rule
                // as price. Example: a preset "90-110" gives 90 to 110, while a typed minimum of
                // "80" alone gives 80 to 10000.
                if (TextUtils.isEmpty(areaEtMin) && TextUtils.isEmpty(areaEtMax)) {
                    switch (area) {
                        case "50以下":
                            areaMin = 0;
                            areaMax = 50;
                            break;
                        case "50-70":
                            areaMin = 50;
                            areaMax = 70;
                            break;
                        case "70-90":
                            areaMin = 70;
                            areaMax = 90;
                            break;
                        case "90-110":
                            areaMin = 90;
                            areaMax = 110;
                            break;
                        case "110-130":
                            areaMin = 110;
                            areaMax = 130;
                            break;
                        case "130-150":
                            areaMin = 130;
                            areaMax = 150;
                            break;
                        case "150-170":
                            areaMin = 150;
                            areaMax = 170;
                            break;
                        case "170以上":
                            areaMin = 170;
                            areaMax = 10000;
                            break;
                        default:
                            areaMin = 0;
                            areaMax = 10000;
                            break;
                    }
                } else if (!TextUtils.isEmpty(areaEtMin) && TextUtils.isEmpty(areaEtMax)) {
                    areaMin = MyUtils.toInt(areaEtMin);
                    areaMax = 10000;
                } else if (TextUtils.isEmpty(areaEtMin) && !TextUtils.isEmpty(areaEtMax)) {
                    areaMin = 0;
                    areaMax = MyUtils.toInt(areaEtMax);
                } else {
                    areaMin = MyUtils.toInt(areaEtMin);
                    areaMax = MyUtils.toInt(areaEtMax);
                }

                //根据条件刷新
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mChoosePop, popupLinearLayout, 0, 0);
    }

    /**
     * A reduced version of setShowPopMoreWindow for type 6. Trait is not in the map, because
     * TsPop2 handles it, and area uses presets only.
     */
    private void setShowPopMoreWindow2() {
        SimpleArrayMap<String, String> checkMap = new SimpleArrayMap<>();
        checkMap.put("zhuangxiu", zhuangxiu);
        checkMap.put("chaoxiang", chaoxiang);
        checkMap.put("floor", floor);
        checkMap.put("area", area);
        if (mChoosePop2 != null) {
            mChoosePop2 = null;
        }
        mChoosePop2 = new ChoosePop2(this, checkMap, new ChoosePop2.SelectPrice() {
            @Override
            public void SelectPrice(SimpleArrayMap<String, String> checkMap) {
                zhuangxiu = checkMap.get("zhuangxiu");
                chaoxiang = checkMap.get("chaoxiang");
                floor = checkMap.get("floor");
                area = checkMap.get("area");
                // The trait field from TsPop2 still counts here, so a trait chosen there keeps the
                // header reading "如下条件".
                if (TextUtils.isEmpty(trait) && TextUtils.isEmpty(zhuangxiu) && TextUtils.isEmpty(chaoxiang) && TextUtils
                        .isEmpty(floor)) {
                    paixuTextView.setText("更多");
                    paixuTextView.setTextColor(getResources().getColor(R.color.common_dark));
                } else {
                    paixuTextView.setText("如下条件");
                    paixuTextView.setTextColor(getResources().getColor(R.color.f35d14));
                }

                switch (zhuangxiu) {
                    case "精装修":
                        renovate = 1;
                        break;
                    case "普通装修":
                        renovate = 3;
                        break;
                    case "毛坯":
                        renovate = 5;
                        break;
                    default:
                        renovate = 0;
                        break;
                }

                switch (floor) {
                    case "不限":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                    case "6层以下":
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 6;
                        break;
                    case "6-12层":
                        stairsRateMinMin = 6;
                        stairsRateMinMax = 12;
                        break;
                    case "12层以上":
                        stairsRateMinMin = 12;
                        stairsRateMinMax = 100;
                        break;
                    default:
                        stairsRateMinMin = 0;
                        stairsRateMinMax = 0;
                        break;
                }

                // area must be non-null. An empty or unknown value gives 0 to 10000, and "170以上"
                // gives 170 to 10000.
                switch (area) {
                    case "50以下":
                        areaMin = 0;
                        areaMax = 50;
                        break;
                    case "50-70":
                        areaMin = 50;
                        areaMax = 70;
                        break;
                    case "70-90":
                        areaMin = 70;
                        areaMax = 90;
                        break;
                    case "90-110":
                        areaMin = 90;
                        areaMax = 110;
                        break;
                    case "110-130":
                        areaMin = 110;
                        areaMax = 130;
                        break;
                    case "130-150":
                        areaMin = 130;
                        areaMax = 150;
                        break;
                    case "150-170":
                        areaMin = 150;
                        areaMax = 170;
                        break;
                    case "170以上":
                        areaMin = 170;
                        areaMax = 10000;
                        break;
                    default:
                        areaMin = 0;
                        areaMax = 10000;
                        break;
                }
                //根据条件刷新
                triggerRefresh(true, true);
            }
        });
        PopupUtil.showPopup(this, mChoosePop2, popupLinearLayout, 0, 0);
    }


}
