/*
 * Shows the detail page of one listed house for sale or rent. It reads the listing id and display
 * flags from the launching Intent, asks the server for the detail, and fills the banner, tags,
 * prices, amenity boxes, HTML description, same-community strip and map from the reply. A second,
 * paged request fills the recommendation list below, and more pages are fetched when the scroll
 * view reaches its bottom. Click handlers rely on state saved from the detail reply: sell type,
 * phone, chat account, follow flag and listing id. Chat goes through the friendship presenter,
 * which reports back through onAddFriend.
 */
package com.renratra.besthousec.activities.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.adapter.HomeTypeRv5Adapter;
import com.renratra.besthousec.adapter.HorListViewAdapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.LikeBean;
import com.renratra.besthousec.bean.MsgBean;
import com.renratra.besthousec.bean.SendHouresInfo;
import com.renratra.besthousec.bean.home.SecondHouseDetailsInfo;
import com.renratra.besthousec.config.C;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.db.MsgDao;
import com.renratra.besthousec.model.FriendshipInfo;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.presentation.presenter.FriendshipManagerPresenter;
import com.renratra.besthousec.presentation.viewfeatures.FriendshipManageView;
import com.renratra.besthousec.utils.BadgeUtil;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MPermissionUtils;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.utils.WeChatShareUtil;
import com.renratra.besthousec.view.CustomDialog;
import com.renratra.besthousec.view.MyCustomDialog;
import com.renratra.besthousec.view.PicShowDialog;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.base.BaseRecycleAdapter;
import com.rent.zona.commponent.base.BaseViewHolder;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the Tencent share callback (IUiListener), as the presenter's view for friend requests
 * (FriendshipManageView) and as the load-more listener of the refresh layout, so results from all
 * three arrive in this one object.
 */
public class SecondHouseDetailActivity extends BaseActivity implements IUiListener, FriendshipManageView, OnLoadMoreListener {
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.home_sv)
    NestedScrollView homeSv;
    @BindView(R.id.new_house_detail_banner)
    Banner newHouseDetailBanner;
    @BindView(R.id.icon_tv01)
    TextView iconTv01;
    @BindView(R.id.icon_tv02)
    TextView iconTv02;
    @BindView(R.id.icon_tv03)
    TextView iconTv03;
    @BindView(R.id.esf_area_tv)
    TextView areaTv;
    @BindView(R.id.esf_layout_tv)
    TextView layoutTv;
    @BindView(R.id.esf_conent_ll_tn)
    LinearLayout esfConentLlTn;
    @BindView(R.id.esf_price_tv)
    TextView priceTv;
    @BindView(R.id.unit_price_tv)
    TextView unitPriceTv;
    @BindView(R.id.paymentMethod_tv)
    TextView paymentMethodTv;
    @BindView(R.id.orientation_tv)
    TextView orientationTv;
    @BindView(R.id.stairsRate_tv)
    TextView stairsRateTv;
    @BindView(R.id.renovate_tv)
    TextView renovateTv;
    @BindView(R.id.houseType_tv)
    TextView houseTypeTv;
    @BindView(R.id.innerArea_tv)
    TextView innerAreaTv;
    @BindView(R.id.village_tv)
    TextView villageTv;
    @BindView(R.id.mCkeckBox_01)
    CheckBox mCkeckBox01;
    @BindView(R.id.mCkeckBox_02)
    CheckBox mCkeckBox02;
    @BindView(R.id.mCkeckBox_03)
    CheckBox mCkeckBox03;
    @BindView(R.id.mCkeckBox_04)
    CheckBox mCkeckBox04;
    @BindView(R.id.mCkeckBox_05)
    CheckBox mCkeckBox05;
    @BindView(R.id.mCkeckBox_06)
    CheckBox mCkeckBox06;
    @BindView(R.id.mCkeckBox_07)
    CheckBox mCkeckBox07;
    @BindView(R.id.mCkeckBox_08)
    CheckBox mCkeckBox08;
    @BindView(R.id.houseNumber_tv)
    TextView houseNumberTv;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rb_bus)
    RadioButton rbBus;
    @BindView(R.id.rb_metro)
    RadioButton rbMetro;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;
    @BindView(R.id.rb_hospital)
    RadioButton rbHospital;
    @BindView(R.id.rb_shop)
    RadioButton rbShop;
    @BindView(R.id.rb_peripheral_matching)
    RadioGroup rbPeripheralMatching;
    @BindView(R.id.lookMap_tv)
    TextView lookMapTv;
    @BindView(R.id.txqfy_rl)
    RelativeLayout txqfyRl;
    @BindView(R.id.content_tv)
    WebView contentTv;
    @BindView(R.id.hotlp_name_tv)
    TextView hotlpNameTv;
    @BindView(R.id.hotlp_rv)
    RecyclerView hotlpRv;
    @BindView(R.id.phone_bt)
    Button phoneBt;
    @BindView(R.id.chat_bt)
    Button chatBt;
    @BindView(R.id.detail_bottom_linear)
    LinearLayout detailBottomLinear;
    @BindView(R.id.tower_frame_bt)
    Button towerFrameBt;
    @BindView(R.id.edit_bt)
    Button editBt;
    @BindView(R.id.release_bottom_linear)
    LinearLayout releaseBottomLinear;
    @BindView(R.id.same_area_rv)
    RecyclerView sameAreaRv;
    @BindView(R.id.same_area_btn)
    Button sameAreaBtn;
    @BindView(R.id.share_fl)
    FrameLayout shareFl;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.bedroom_tv)
    TextView bedroomTv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.zbpt_linear)
    LinearLayout zbptLinear;
    @BindView(R.id.hotlp_linear)
    LinearLayout hotlpLinear;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner_title_tv)
    TextView bannerTitleTv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.same_area_linear)
    LinearLayout sameAreaLinear;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    private WeChatShareUtil weChatShareUtil;
    private Tencent mTencent;
    /**
     * Starts as the Intent's id and is replaced in setData by the id in the server reply; follow,
     * take-down and share all send this field.
     */
    int id;
    /**
     * Non-zero only when the Intent carries a push_id; it is sent with the detail request and used
     * to mark the stored message as read.
     */
    private int push_id;
    private int houseType;
    private SecondHouseDetailsInfo mSecondHouseDetailsInfo;
    /**
     * tel and chatNumber are set only when the sell type is 1 or 2, so for any other type they
     * stay null and the phone and chat buttons show a toast or do nothing.
     */
    private String tel;
    /**
     * Local copy of the follow state; it is flipped after each successful follow request instead
     * of being fetched again.
     */
    private boolean houseFollowLike;
    /**
     * Sell type from the reply: the code treats 1 as the sale branch and 2 as the rental branch,
     * and 0 until the reply arrives.
     */
    private int huseSellType;
    private String chatNumber;
    private FriendshipManagerPresenter presenter;
    /**
     * House card passed into the chat screen; it is built in setData, so it is null before the
     * detail reply.
     */
    SendHouresInfo sendHouresInfo;
    /**
     * Banner image URLs, kept in a field so the banner click can open the same list in the picture
     * dialog.
     */
    private List<String> listPath;
    private int houseSort;
    /**
     * Read with a default of 1; a value of 2 shows the extra bedroom and gender row for rentals.
     */
    private int rentingType;
    /**
     * Paging state for the recommendation list: pageIndex counts pages, the server offset is
     * pageSize * pageIndex, list holds every page loaded so far and count holds the size of the
     * last page.
     */
    private int pageSize = 10;
    private int pageIndex;
    private List<LikeBean.InfoBean> list = new ArrayList<>();
    private int count;

    /**
     * Puts every launch argument into Intent extras. It sets no push_id, so a page opened this way
     * reads 0 and skips the message-read step.
     */
    public static void launch(Context context, int id, int houseType, int rentingType, String tag, int houseSort) {
        Intent intent = new Intent(context, SecondHouseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("houseType", houseType);
        intent.putExtra("houseSort", houseSort);
        intent.putExtra("rentingType", rentingType);
        intent.putExtra("tag", tag);

        context.startActivity(intent);
    }

    /**
     * ButterKnife.bind must run before any bound view is touched. The tag extra then picks the
     * bottom bar before the two requests start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_house_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        push_id = intent.getIntExtra("push_id", 0);
        houseType = intent.getIntExtra("houseType", 0);
        houseSort = intent.getIntExtra("houseSort", 0);
        // Unlike the other extras, rentingType falls back to 1 rather than 0 when it is missing.
        rentingType = intent.getIntExtra("rentingType", 1);
        String tag = intent.getStringExtra("tag");
        // Opened from the user's own releases, the page swaps the contact bar for the take-down
        // and edit bar; with "OffShelf" both bars are hidden; any other tag keeps the default
        // contact bar.
        if (!TextUtils.isEmpty(tag) && tag.equals("MyReleaseActivity")) {
            detailBottomLinear.setVisibility(View.GONE);
            releaseBottomLinear.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(tag) && tag.equals("OffShelf")) {
            detailBottomLinear.setVisibility(View.GONE);
            releaseBottomLinear.setVisibility(View.GONE);
        }
        RequestData();
        initGuessWhatYouLike(pageSize, pageIndex);

        weChatShareUtil = WeChatShareUtil.getInstance(this);
        // The Tencent instance is passed to the share helper along with the WeChat helper.
        mTencent = Tencent.createInstance(Config.tencentAppId, getApplicationContext());
        presenter = new FriendshipManagerPresenter(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // Loads the next page of recommendations when the scroll view hits its exact bottom. For
        // example, with a 3000 px child in a 1800 px view it fires at scrollY 1200. It calls the
        // same onLoadMore that the refresh layout's pull gesture uses.
        homeSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    onLoadMore(SecondHouseDetailActivity.this.smartRefreshLayout);
                }

            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must get the activity's lifecycle calls; here it is resumed after super, paused
        // before super and destroyed before super.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner's auto-play timer before the activity goes away.
        newHouseDetailBanner.stopAutoPlay();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Handles the pushed message first, then requests the detail. The badge count is lowered only
     * if the stored message is still unread, and the message is then saved as read, so opening the
     * same push again does not lower the badge a second time.
     */
    private void RequestData() {
        if (push_id != 0) {
            MsgDao dao = new MsgDao(this);
            MsgBean msgBean = dao.getUserById(push_id);
            if (msgBean != null && !msgBean.isRead()) {
                BadgeUtil.removeCount(this, Config.badge);//更新角标数据
                msgBean.setRead(true);
                dao.update(msgBean);
            }
        }
        // The detail request sends the listing id, the current user id, the push id and the device
        // IMEI. A null data field leaves the page unfilled.
        sendRequest(CommonServiceFactory.getInstance()
                        .commonService()
                        .houseDetail(id, Config.user_id, push_id, Config.szImei)
                , (response -> {
                    mSecondHouseDetailsInfo = response.data;
                    if (mSecondHouseDetailsInfo != null)
                        setData(mSecondHouseDetailsInfo);
                }), (e -> {
                    // A TaskException has its description shown instead of the raw message.
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }

                }));
    }

    /**
     * Fills every section from one detail reply, reading houseDetailInfo many times, and draws the
     * map last. It also stores the sell type, phone, chat account, follow flag, chat card and
     * final id that the click handlers use later.
     */
    private void setData(SecondHouseDetailsInfo data) {
        List<SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean> image = data.getHouseDetailInfo().getImage();
        // An empty image list leaves the banner unstarted; listPath then stays null.
        if (image.size() != 0) {
            initHomeBanner(image);
        }
        SecondHouseDetailsInfo.HouseDetailInfoBean houseDetailInfo = data.getHouseDetailInfo();
        houseFollowLike = data.getHouseDetailInfo().isHouseFollowLike();
        if (houseFollowLike) {
            guanzhuTv.setSelected(true);
        } else {
            guanzhuTv.setSelected(false);
        }
        titleTv.setText(houseDetailInfo.getTitle());
        bannerTitleTv.setText(houseDetailInfo.getTitle());
        huseSellType = data.getHouseDetailInfo().getHouseSellType();

        List<String> trait = houseDetailInfo.getTrait();
        // Only lists of exactly 1, 2 or 3 traits are shown, each tag taking the next entry and its
        // own background colour. A list of 4 or more matches no branch, so no tag is shown at all.
        if (trait != null && trait.size() != 0) {
            if (trait.size() == 1) {
                iconTv01.setText(trait.get(0));
                iconTv01.setVisibility(View.VISIBLE);
                iconTv01.setBackgroundColor(Color.parseColor("#200db6e0"));
            }
            if (trait.size() == 2) {
                iconTv01.setText(trait.get(0));
                iconTv02.setText(trait.get(1));
                iconTv01.setVisibility(View.VISIBLE);
                iconTv02.setVisibility(View.VISIBLE);
                iconTv01.setBackgroundColor(Color.parseColor("#200db6e0"));
                iconTv02.setBackgroundColor(Color.parseColor("#2020cf94"));
            }
            if (trait.size() == 3) {
                iconTv01.setText(trait.get(0));
                iconTv02.setText(trait.get(1));
                iconTv03.setText(trait.get(2));
                iconTv01.setVisibility(View.VISIBLE);
                iconTv02.setVisibility(View.VISIBLE);
                iconTv03.setVisibility(View.VISIBLE);
                iconTv01.setBackgroundColor(Color.parseColor("#200db6e0"));
                iconTv02.setBackgroundColor(Color.parseColor("#2020cf94"));
                iconTv03.setBackgroundColor(Color.parseColor("#20f35d14"));
            }
        }
        // An area of "0" is treated like a missing one. For example "89" shows "89㎡", while "" or
        // "0" shows an empty text.
        if (!TextUtils.isEmpty(houseDetailInfo.getArea()) && !houseDetailInfo.getArea().equals("0")) {
            areaTv.setText(houseDetailInfo.getArea() + "㎡");
        } else {
            areaTv.setText("");
        }
        layoutTv.setText(houseDetailInfo.getLayout());

        // Sale listings format the total with mode 2 and the unit price with mode 1. Rentals
        // format the total with mode 3 and put the payment method in the unit-price slot.
        if (huseSellType == 1) {
            priceTv.setText(MyUtils.priceHanding(houseDetailInfo.getPrice(), 2));
            unitPriceTv.setText(MyUtils.priceHanding(houseDetailInfo.getUnit_price(), 1));
            tel = houseDetailInfo.getTel();
            chatNumber = houseDetailInfo.getChatNumber();
        }
        if (huseSellType == 2) {
            priceTv.setText(MyUtils.priceHanding(houseDetailInfo.getPrice(), 3));
            unitPriceTv.setText(houseDetailInfo.getPaymentMethod());
            tel = houseDetailInfo.getTel();
            chatNumber = houseDetailInfo.getChatNumber();
            // A rental whose rentingType is 2 reveals the row for the lease requirement and the
            // tenant gender.
            if (rentingType == 2) {
                linear4.setVisibility(View.VISIBLE);
                bedroomTv.setText(houseDetailInfo.getLeaseRequirement());
                genderTv.setText(houseDetailInfo.getLeaseSex());
            }
        }

        // Chat card for the listing. The type is "2" for a sale and "3" for a rental, the same
        // codes IsGuanZhu sends; any other sell type leaves it unset.
        sendHouresInfo = new SendHouresInfo();
        sendHouresInfo.setBuilding_id("" + houseDetailInfo.getId());
        sendHouresInfo.setPrice("" + houseDetailInfo.getPrice());
        sendHouresInfo.setName(houseDetailInfo.getTitle());//标题
        sendHouresInfo.setHouseArea(houseDetailInfo.getInnerArea());//面积
        sendHouresInfo.setProportion(houseDetailInfo.getArea());//面积
        if (huseSellType == 1) {
            sendHouresInfo.setType("2");
        } else if (huseSellType == 2) {
            sendHouresInfo.setType("3");
        }
        sendHouresInfo.setImgUrl(houseDetailInfo.getPhoto());//头图地址
        sendHouresInfo.setHouseLayout(houseDetailInfo.getLayout());
        sendHouresInfo.setHouseType(houseDetailInfo.getHouseType());
        sendHouresInfo.setRentingType(""+houseDetailInfo.getRentingType());



        orientationTv.setText(houseDetailInfo.getOrientation());
        stairsRateTv.setText(houseDetailInfo.getStairsRate());
        renovateTv.setText(houseDetailInfo.getRenovate());
        houseTypeTv.setText(houseDetailInfo.getHouseType());
        // An empty inner area shows the literal "未知" in place of a number.
        if (!TextUtils.isEmpty(houseDetailInfo.getInnerArea())) {
            innerAreaTv.setText(houseDetailInfo.getInnerArea() + "㎡");
        } else {
            innerAreaTv.setText("未知");
        }

        villageTv.setText(houseDetailInfo.getVillage());

        // Each amenity title is compared with eight fixed literals, and each literal checks one
        // fixed box. Titles that match none are ignored, and boxes are only ever checked here,
        // never cleared.
        List<SecondHouseDetailsInfo.HouseDetailInfoBean.HouseMatchingBean> houseMatching = houseDetailInfo.getHouseMatching();
        for (int i = 0; i < houseMatching.size(); i++) {
            if (houseMatching.get(i).getTitle().equals("床")) {
                mCkeckBox01.setChecked(true);
            }
            if (houseMatching.get(i).getTitle().equals("宽带")) {
                mCkeckBox02.setChecked(true);
            }
            if (houseMatching.get(i).getTitle().equals("电视")) {
                mCkeckBox03.setChecked(true);
            }
            if (houseMatching.get(i).getTitle().equals("洗衣机")) {
                mCkeckBox04.setChecked(true);
            }
            if (houseMatching.get(i).getTitle().equals("暖气")) {
                mCkeckBox05.setChecked(true);
            }
            if (houseMatching.get(i).getTitle().equals("空调")) {
                mCkeckBox06.setChecked(true);
            }
            if (houseMatching.get(i).getTitle().equals("冰箱")) {
                mCkeckBox07.setChecked(true);
            }
            if (houseMatching.get(i).getTitle().equals("热水器")) {
                mCkeckBox08.setChecked(true);
            }
        }

        houseNumberTv.setText("编号：" + houseDetailInfo.getHouseNumber());
        // The description is HTML wrapped by MyUtils.getHtmlData and loaded with no base URL, so
        // relative links in it have no host to resolve against.
        contentTv.loadDataWithBaseURL(null, MyUtils.getHtmlData(houseDetailInfo.getContent()), "text/html", "utf-8", null);

        List<SecondHouseDetailsInfo.VillageInfoBean> villageInfo = data.getVillageInfo();
        //同小区房源
        if (villageInfo != null && villageInfo.size() != 0) {
            //判断二手房在售户数
            if (villageInfo.size() >= 2) {
                // The strip shows at most two neighbours. Five entries give subList(0, 2); one
                // entry gives subList(0, 1).
                setHorListViewAapter(villageInfo.subList(0, 2));
            } else {
                setHorListViewAapter(villageInfo.subList(0, 1));
            }
        } else {
            // A null or empty neighbour list hides the whole same-community section.
            sameAreaLinear.setVisibility(View.GONE);
        }

        // The count label uses the server's total, not the length of the list shown. Rentals then
        // rewrite the label and the payment-method caption.
        sameAreaBtn.setText("同小区在售房源" + data.getVillageInfoCount() + "套");
        if (huseSellType == 2) {
            paymentMethodTv.setText("付款方式：");
            sameAreaBtn.setText("同小区租凭房源" + data.getVillageInfoCount() + "套");
            priceTv.setText(MyUtils.priceHanding(houseDetailInfo.getPrice(), 3));
        }
        if (huseSellType == 1) {
            priceTv.setText(MyUtils.priceHanding(houseDetailInfo.getPrice(), 2));
        }
        // From here on, share, follow and take-down use the id the server returned.
        id = data.getHouseDetailInfo().getId();

        initHouseRound(data);

    }

    /**
     * Builds the horizontal strip of same-community listings. Its convert callback reads
     * huseSellType from the activity each time a row is bound, so rows follow the main listing's
     * sale or rental format.
     */
    private void setHorListViewAapter(List<SecondHouseDetailsInfo.VillageInfoBean> villageInfo) {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        sameAreaRv.setLayoutManager(lm);
        HorListViewAdapter mHorListViewAdapter = new HorListViewAdapter(this, R.layout.item_hxjs, villageInfo) {
            @Override
            public void convert(BaseViewHolder holder, Object bean, int position) {
                SecondHouseDetailsInfo.VillageInfoBean item = (SecondHouseDetailsInfo.VillageInfoBean) bean;
                //户型
                if (!TextUtils.isEmpty(item.getLayout())) {
                    // Layout and area are joined when both exist. For example, layout L with area
                    // "89" gives "L/89㎡", an empty layout with area "89" gives "89㎡", and an area
                    // of "0" is dropped.
                    if (!TextUtils.isEmpty(item.getArea()) && !item.getArea().equals("0")) {
                        holder.setText(R.id.hxjs_layout_tv, item.getLayout() + "/" + item.getArea() + "㎡");
                    } else {
                        holder.setText(R.id.hxjs_layout_tv, item.getLayout());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getArea()) && !item.getArea().equals("0")) {
                        holder.setText(R.id.hxjs_layout_tv, item.getArea() + "㎡");
                    } else {
                        holder.setText(R.id.hxjs_layout_tv, "");
                    }
                }
                //售
                if (huseSellType == 1) {
                    holder.setText(R.id.hxjs_price_tv, MyUtils.priceHanding(item.getPrice(), 2));
                    holder.setText(R.id.hxjs_unit_price_tv, MyUtils.priceHanding(item.getUnit_price(), 1));
                }
                //租
                if (huseSellType == 2) {
                    holder.setText(R.id.hxjs_price_tv, MyUtils.priceHanding(item.getPrice(), 3));
                    holder.setText(R.id.hxjs_unit_price_tv, MyUtils.priceHanding(item.getUnit_price(), 1));
                }
                // Photo paths in the reply are relative and get Config.imgUrl put in front.
                holder.setGlideImageView(R.id.hxjs_photo_iv, Config.imgUrl + item.getPhoto());
            }
        };
        sameAreaRv.setAdapter(mHorListViewAdapter);
        sameAreaRv.setHasFixedSize(true);
        // Nested scrolling is off, so the outer NestedScrollView alone scrolls the page.
        sameAreaRv.setNestedScrollingEnabled(false);

        mHorListViewAdapter.setOnItemClickListner(new BaseRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Opens a fresh detail page for the tapped neighbour with houseType 0, the same
                // rentingType and houseSort, and the tag "SecondHouseDetailActivity". That tag
                // keeps the contact bar, and finish() keeps only one detail page on the stack.
                SecondHouseDetailActivity.launch(SecondHouseDetailActivity.this, villageInfo.get(position).getId(), 0,
                        rentingType, "SecondHouseDetailActivity", houseSort);
                finish();
            }
        });
    }

    /**
     * Builds full thumbnail URLs by putting Config.imgUrl in front of each thumb_img and starts an
     * auto-playing banner that turns every 2000 ms.
     */
    private void initHomeBanner(List<SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean> list) {
        listPath = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean path = list.get(i);
            String thumb_img = path.getThumb_img();
            listPath.add(Config.imgUrl + thumb_img);
        }
        newHouseDetailBanner.setBannerStyle(2);
        newHouseDetailBanner.setImageLoader(new GlideImageLaoder());
        newHouseDetailBanner.setImages(listPath);
        newHouseDetailBanner.setBannerAnimation(Transformer.DepthPage);
        newHouseDetailBanner.setDelayTime(2000);
        newHouseDetailBanner.setIndicatorGravity(6);
        newHouseDetailBanner.isAutoPlay(true);
        newHouseDetailBanner.start();
        newHouseDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The dialog gets the whole URL list and opens at the tapped position.
                PicShowDialog dialog = new PicShowDialog(SecondHouseDetailActivity.this, listPath, position);
                dialog.show();

            }
        });

    }

    /**
     * 初始化附近房源地图
     */
    private void initHouseRound(SecondHouseDetailsInfo bean) {
        //地图展示数据
        String location = bean.getHouseDetailInfo().getLocation();
        if (!TextUtils.isEmpty(location) && location.split(",").length > 1) {
            String lon = "";
            String lat = "";
            // Location is read as "longitude,latitude", with longitude first. Without a comma, or
            // with nothing after it, the map is left undrawn.
            if (location.contains(",")) {
                String[] split = location.split(",");
                lon = split[0];
                lat = split[1];
            }
            //主要初始化
            BaiduMap mBaiduMap;
            // The location layer is switched on only while its data and configuration are set,
            // then switched off again. The listing itself is shown by the marker overlay added
            // below.
            mBaiduMap = mapView.getMap();

            //开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            // 构造定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(0)
                    .latitude(Double.parseDouble(lat))
                    .longitude(Double.parseDouble(lon))
                    .build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locationData);
            // 设置自定义图标
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.dao_san_jiao);
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, mCurrentMarker
            );
            mBaiduMap.setMyLocationConfiguration(config);
            mBaiduMap.setMyLocationEnabled(false);

            // LatLng takes latitude first, while the stored string has longitude first. For
            // example, "116.40,39.91" gives lon 116.40 and lat 39.91, and so LatLng(39.91,
            // 116.40).
            LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            // The marker is an inflated layout showing the title and address, turned into a bitmap
            // by fromView.
            View view = LayoutInflater.from(this).inflate(R.layout.map_marker, null);
            TextView marker_title = (TextView) view.findViewById(R.id.marker_title);
            TextView marker_address = (TextView) view.findViewById(R.id.marker_address);
            marker_title.setText(bean.getHouseDetailInfo().getTitle());// 标题
            marker_address.setText(bean.getHouseDetailInfo().getAddress());// 地址
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromView(view);
            OverlayOptions options = new MarkerOptions().position(point).icon(bitmap);
            mBaiduMap.addOverlay(options);
        }

    }

    /**
     * Handles every click on the page. Most branches read mSecondHouseDetailsInfo, which is set
     * only after the detail request succeeds. The map, share, lookMap_tv and same-community
     * branches check it for null.
     */
    @OnClick({R.id.back, R.id.rb_bus, R.id.rb_metro, R.id.rb_school, R.id.rb_hospital, R.id.rb_shop, R.id.txqfy_rl, R.id.phone_bt, R.id.lookMap_tv, R.id.tower_frame_bt, R.id.edit_bt, R.id.same_area_linear, R.id.same_area_btn, R.id.zbpt_linear, R.id.guanzhu_tv, R.id.chat_bt, R.id.share_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rb_bus:
            case R.id.rb_metro:
            case R.id.rb_school:
            case R.id.rb_hospital:
            case R.id.rb_shop:
            case R.id.zbpt_linear:
                // All five radio buttons and the peripheral row open the same map page with the
                // same location string; which button was pressed is not passed on.
                if (mSecondHouseDetailsInfo == null) break;
                LookMapActivity.launch(this, mSecondHouseDetailsInfo.getHouseDetailInfo().getLocation());
                break;
            case R.id.share_fl:
                if (mSecondHouseDetailsInfo == null) break;
                // The share sends the id that setData took from the server, plus the title,
                // address and photo.
                MyUtils.ShareInfo(this, weChatShareUtil, mTencent, id
                        , mSecondHouseDetailsInfo.getHouseDetailInfo().getTitle(),
                        mSecondHouseDetailsInfo.getHouseDetailInfo().getAddress(),
                        mSecondHouseDetailsInfo.getHouseDetailInfo().getPhoto());
                break;
            case R.id.guanzhu_tv:
                // Login state is the string "true" in Config. When not logged in, follow and chat
                // open the password login screen instead.
                if (Config.loginStatus.equals("true")) {
                    if (houseFollowLike) {
                        IsGuanZhu(2);
                    } else {
                        IsGuanZhu(1);
                    }
                } else {
                    UserPwdLoginActivity.launch(this);
                }
                break;
            case R.id.chat_bt:
                if (Config.loginStatus.equals("true")) {
                    // An empty chat account, or no stored "user" data with a phone, makes the tap
                    // do nothing.
                    if (!TextUtils.isEmpty(chatNumber)) {
                        Map<String, ?> map = ShareUtil.GetDataAll(getApplicationContext(), "user");
                        if (map != null && map.size() != 0 && !TextUtils.isEmpty((String) map.get("phone"))) {
                            // The listing's chat account is compared with the stored phone plus
                            // the suffix "c". For example, phone p matches account "pc", and
                            // talking to oneself is refused.
                            if(chatNumber.equals(map.get("phone")+"c")){
                                ActivityUIHelper.toast("不能与自己对话",this);
                            }else {
                                // Known friends go straight to chat with the house card. Otherwise
                                // a friend request is sent, and onAddFriend opens the chat if it
                                // succeeds at once.
                                if (FriendshipInfo.getInstance().isFriend(chatNumber)) {
                                    ChatActivity.navToChat(this, chatNumber, sendHouresInfo, TIMConversationType.C2C);
                                } else {
                                    presenter.addFriend(chatNumber, chatNumber, "", "");
                                }
                            }
                        }
                    }
                } else {
                    UserPwdLoginActivity.launch(this);
                }
                break;
            case R.id.phone_bt:
                getPhone();
                break;
            case R.id.lookMap_tv:
                if (mSecondHouseDetailsInfo != null) {
                    LookMapActivity.launch(this, mSecondHouseDetailsInfo.getHouseDetailInfo().getLocation());
                }
                break;
            case R.id.tower_frame_bt:
                // Take-down asks for confirmation first. The "是" button sends lowerFrame with the
                // user id and listing id; success closes the dialog and the page, and failure only
                // shows a toast and leaves the dialog open.
                MyCustomDialog dialog = new MyCustomDialog(this);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("下架房源");
                dialog.setINfoText("确认下架房源？");
                dialog.setLeftButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendRequest(CommonServiceFactory.getInstance()
                                        .commonService()
                                        .lowerFrame(Config.user_id, id)
                                , (response -> {
                                    dialog.dismiss();
                                    ActivityUIHelper.toast("下架成功", SecondHouseDetailActivity.this);
                                    finish();
                                }), (e -> {
                                    if (e instanceof TaskException) {
                                        ActivityUIHelper.toast(((TaskException) e).getDesc(), SecondHouseDetailActivity.this);
                                    } else {
                                        ActivityUIHelper.toast(e.getMessage(), SecondHouseDetailActivity.this);
                                    }

                                }));
                    }
                });
                break;
            case R.id.edit_bt:
                if (huseSellType == 1) {
                    // Edit opens the release form in mode 2 for a sale, with rentingType 0, or in
                    // mode 3 for a rental, with the current rentingType, and passes the whole
                    // detail object. Any other sell type does nothing.
                    ReleaseHouseActivity.launch(this, 2, houseType, 0, mSecondHouseDetailsInfo);
                    finish();
                } else if (huseSellType == 2) {
                    ReleaseHouseActivity.launch(this, 3, houseType, rentingType, mSecondHouseDetailsInfo);
                    finish();
                }
                break;
            case R.id.txqfy_rl:
            case R.id.same_area_linear:
            case R.id.same_area_btn:
                if (mSecondHouseDetailsInfo == null) break;
                // Here houseSort 2 is sent as 1, 3 as 2, and any other value as 0; only a rental
                // hands on its rentingType, which the list reads as 整租 or 合租.
                int house = 0;
                switch (houseSort){
                    case 2:
                        house=1;
                        break;
                    case 3:
                        house=2;
                        break;

                }
                // The same-community list is keyed by the village title and the village id as a
                // string.
                SameHouseListActivity.launch(this,mSecondHouseDetailsInfo.getHouseDetailInfo().getVillageTitle(),""+mSecondHouseDetailsInfo.getHouseDetailInfo().getVillage_id(),
                        house, houseType, house == 2 ? rentingType : 0);
                break;
        }
    }

    /**
     * Requests one page of recommendations at offset pageSize * page_index. For example, page 2
     * with size 10 asks for offset 20. The list field is shared across calls: page 0 clears it and
     * later pages append. Each call builds a new adapter holding the whole list and attaches it
     * only when the list is non-empty.
     */
    private void initGuessWhatYouLike(int pageSize, int page_index) {
        hotlpNameTv.setText("猜你喜欢");
        HomeTypeRv5Adapter adapter = new HomeTypeRv5Adapter(this, houseSort);
        sendRequest(CommonServiceFactory.getInstance()
                        .commonService()
                        .getLike(Config.szImei, Config.user_id, houseSort, houseType, pageSize, pageSize*page_index)
                , (response -> {
                    LikeBean likeBean = response.data;
                    List<LikeBean.InfoBean> data = likeBean.getInfo();

                    hotlpRv.setLayoutManager(new LinearLayoutManager(this));
                    // Size of this page only; onLoadMore reads it to decide whether another page
                    // may exist.
                    count = data.size();
                    if (page_index == 0) {
                        list.clear();
                        list.addAll(data);
                        if (list.size() != 0) {
                            adapter.setList(list);
                            hotlpRv.setAdapter(adapter);
                        }
                    } else {
                        list.addAll(data);
                        if (list.size() != 0) {
                            adapter.setList(list);
                            hotlpRv.setAdapter(adapter);
                        }

                    }
                    hotlpRv.setHasFixedSize(true);
                    hotlpRv.setNestedScrollingEnabled(false);
                }), (e -> {
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }

                }));
        // A tapped recommendation reopens this page with its own property type as houseType,
        // rentingType 1 and a tag that matches neither special case, so the normal contact bar
        // shows.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SecondHouseDetailActivity.launch(SecondHouseDetailActivity.this, adapter.getList().get(position).getId(),
                        adapter.getList().get(position).getPropertyTypeNumber(), 1,
                        "RentHouseTypeActivity",houseSort);
                finish();
            }
        });

    }

    /**
     * 拨打电话
     */
    private void getPhone() {
        // The phone number comes from setData; until then it is empty and only a toast is shown.
        if (TextUtils.isEmpty(tel)) {
            ActivityUIHelper.toast("未获取到售楼部电话", this);
        } else {
            CustomDialog dialog = new CustomDialog(this);
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleText("拨打电话");
            dialog.setINfoText("是否联系:售楼部" + tel);
            dialog.setLeftButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setRightButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CALL_PHONE is requested with request code 1. When it is granted, ACTION_CALL
                    // starts the call without the dialer's confirmation. When it is denied, a tips
                    // dialog is shown and the confirm dialog stays open.
                    MPermissionUtils.requestPermissionsResult(SecondHouseDetailActivity.this, 1
                            , new String[]{Manifest.permission.CALL_PHONE},
                            new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + tel));
                                    startActivity(intent);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    MPermissionUtils.showTipsDialog(SecondHouseDetailActivity.this);
                                }
                            });

                }
            });
        }
    }

    /**
     * 关注
     *
     * @param status int 1 关注 2 取消
     */
    private void IsGuanZhu(int status) {

        // Listing type for the follow request: 2 for a sale and 3 for a rental, the same codes as
        // the chat card. Before the detail reply arrives it stays 2.
        int type = 2;
        if (huseSellType == 1) {
            type = 2;
        }
        if (huseSellType == 2) {
            type = 3;
        }

        sendRequest(CommonServiceFactory.getInstance()
                        .commonService()
                        .like(Config.user_id, id, status, type)
                , (response -> {
                    // Success flips the local flag instead of reading the server's state, so the
                    // caller must send 1 or 2 to match the flag as it was before.
                    houseFollowLike = !houseFollowLike;
                    if (houseFollowLike) {
                        guanzhuTv.setSelected(true);
                        C.showToastShort(getApplicationContext(), "关注成功");
                    } else {
                        guanzhuTv.setSelected(false);
                        C.showToastShort(getApplicationContext(), "已取消关注");
                    }
                }), (e -> {
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }

                }));
    }

    @Override
    public void onComplete(Object o) {
        // Share success shows the callback object's text as a toast.
        ActivityUIHelper.toast(o.toString(), this);
    }

    @Override
    public void onError(UiError uiError) {
        // Joins the share error's message, code and detail with "--" into one toast.
        ActivityUIHelper.toast(uiError.errorMessage + "--" + uiError.errorCode + "--" + uiError.errorDetail, this);
    }

    @Override
    public void onCancel() {
        ActivityUIHelper.toast("取消", this);
    }

    @Override
    public void onAddFriend(TIMFriendStatus status) {
        // Pending requests and refusals only show a toast; success opens the chat with the same
        // account and house card. Statuses not listed here are ignored.
        switch (status) {
            case TIM_ADD_FRIEND_STATUS_PENDING:
                Toast.makeText(this, "请求已发送", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_SUCC:
                ChatActivity.navToChat(this, chatNumber, sendHouresInfo, TIMConversationType.C2C);
                break;
            case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                Toast.makeText(this, "拒绝任何人添加", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_UNKNOWN:
                Toast.makeText(this, "找不到相应用户信息", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Left empty: this page never deletes friends or changes groups, but the view interface
     * requires these callbacks.
     */
    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }

    /**
     * Integer division decides whether another page may exist. A full page of 10 gives 10/10 = 1,
     * so the next page is loaded; 7 gives 0, so loading stops. count changes only when a reply
     * arrives, so calls before that use the old value. The footer is closed 1000 ms later after a
     * load, or at once when nothing is loaded.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (count / pageSize >= 1) {
            pageIndex++;
            initGuessWhatYouLike(pageSize, pageIndex);
            smartRefreshLayout.finishLoadMore(1000);
        } else {
            smartRefreshLayout.finishLoadMore(0);
        }
    }
}
