/*
 * Shows the detail screen for one property listing: it loads the listing, fills the header,
 * banner, fact rows, tags, description and map marker, and lists paged "guess you like"
 * suggestions below. onCreate reads the listing id and type from the launch intent. Type 1 loads
 * through the building-detail request into bean; types 2 and 3 load through the house-detail
 * request into mSecondHouseDetailsInfo. Each success callback stores its result in a field before
 * drawing the views, because the click handlers and the map marker later read that field for the
 * same type. Sharing results, friend-request results and load-more events come back through the
 * listener interfaces this activity implements.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.renratra.besthousec.adapter.CommentAdapter;
import com.renratra.besthousec.adapter.GuessLikeAdapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.LikeBean;
import com.renratra.besthousec.bean.SendHouresInfo;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
import com.renratra.besthousec.bean.home.SecondHouseDetailsInfo;
import com.renratra.besthousec.config.C;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.FriendshipInfo;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.presentation.presenter.FriendshipManagerPresenter;
import com.renratra.besthousec.presentation.viewfeatures.FriendshipManageView;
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
 * The activity is the share listener, the friendship view for FriendshipManagerPresenter and the
 * load-more listener for the refresh layout, so those callbacks arrive on this activity.
 */
public class OfficeBuildingActivity extends BaseActivity implements IUiListener, FriendshipManageView, OnLoadMoreListener {
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.share_fl)
    FrameLayout shareFl;
    @BindView(R.id.new_house_detail_banner)
    Banner newHouseDetailBanner;
    @BindView(R.id.banner_title_tv)
    TextView bannerTitleTv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.unit_price_tv)
    TextView unitPriceTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.houseType_tv)
    TextView houseTypeTv;
    @BindView(R.id.stairsRate_tv)
    TextView stairsRateTv;
    @BindView(R.id.renovate_tv)
    TextView renovateTv;
    @BindView(R.id.innerArea_tv)
    TextView innerAreaTv;
    @BindView(R.id.yhdp_tv)
    TextView yhdpTv;
    @BindView(R.id.paymentMethod_tv)
    TextView paymentMethodTv;
    @BindView(R.id.houseNumber_tv)
    TextView houseNumberTv;
    @BindView(R.id.content_tv)
    WebView contentTv;
    @BindView(R.id.hotlp_name_tv)
    TextView hotlpNameTv;
    @BindView(R.id.hotlp_rv)
    RecyclerView hotlpRv;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.chat_bt)
    Button chatBt;
    @BindView(R.id.phone_bt)
    Button phoneBt;
    @BindView(R.id.comment_linear)
    LinearLayout commentLinear;

    /**
     * Listing id taken from the "id" extra; it is sent with the detail, follow, take-down, review
     * and comment requests.
     */
    int id;
    @BindView(R.id.village_tv)
    TextView villageTv;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tower_frame_bt)
    Button towerFrameBt;
    @BindView(R.id.edit_bt)
    Button editBt;
    @BindView(R.id.map_linear)
    LinearLayout mapLinear;
    @BindView(R.id.fbfy_btn)
    Button fbfyBtn;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.home_sv)
    NestedScrollView homeSv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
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
    @BindView(R.id.esf_conent_ll_tn)
    LinearLayout esfConentLlTn;
    @BindView(R.id.hotlp_linear)
    LinearLayout hotlpLinear;
    @BindView(R.id.dianping_linear)
    LinearLayout dianpingLinear;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.zbpt_linear)
    LinearLayout zbptLinear;
    @BindView(R.id.detailBottomLinear)
    LinearLayout detailBottomLinear;
    @BindView(R.id.release_bottom_linear)
    LinearLayout releaseBottomLinear;
    @BindView(R.id.icon_tv01)
    TextView iconTv01;
    @BindView(R.id.icon_tv02)
    TextView iconTv02;
    @BindView(R.id.icon_tv03)
    TextView iconTv03;

    /**
     * type selects which detail request runs and which detail field the handlers read (1 uses
     * bean, 2 and 3 use mSecondHouseDetailsInfo); properType is only passed on to the edit screen
     * and to suggestion launches.
     */
    private int type, properType;
    /**
     * Local copy of the listing's follow state; IsGuanZhu flips it after each successful request,
     * so it decides whether the next tap follows or unfollows.
     */
    private boolean houseFollowLike;
    private Tencent mTencent;
    private SecondHouseDetailsInfo mSecondHouseDetailsInfo;
    private WeChatShareUtil weChatShareUtil;
    /**
     * Chat account of the listing contact, set by initViewXf or initViewEsf; an empty value makes
     * the chat button do nothing.
     */
    private String chatNumber;
    private FriendshipManagerPresenter presenter;
    private List<String> list_path;
    private String tel;
    /**
     * Listing summary card handed to the chat screen; built in initViewXf or initViewEsf, so it
     * stays null until a detail response has arrived.
     */
    SendHouresInfo sendHouresInfo;
    private NewHouseDetailBean bean;
    /**
     * Zero-based page of suggestions; onLoadMore increments it and initHouseHot turns it into an
     * offset of pageSize * pageIndex.
     */
    private int pageIndex;
    private int pageSize = 10;
    private int rentingType;
    /**
     * Number of items in the last suggestion page received; onLoadMore uses it to decide whether
     * another page can exist.
     */
    private int count;
    /**
     * All suggestion items loaded so far; page 0 replaces its contents and later pages append to
     * it.
     */
    private List<LikeBean.InfoBean> list = new ArrayList<>();

    /**
     * Starts this screen with four extras read back in onCreate. The tag decides which bottom bar
     * shows: "MyReleaseActivity" shows the release bar, "OffShelf" hides both bars, and any other
     * value keeps the default bar.
     */
    public static void launch(Context context, int id, int type,int properType, String tag) {
        Intent intent = new Intent(context, OfficeBuildingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("properType", properType);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_building);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras read as 0, and a type of 0 matches no case below, so no detail request
        // runs for it.
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        properType= intent.getIntExtra("properType",0);
        //猜你喜欢
        hotlpNameTv.setText("猜你喜欢");
        // Type 1 loads the building detail; types 2 and 3 load the house detail and hide the
        // review section, which only new-house listings fill.
        switch (type) {
            case 1:
                getXfDetail(id);
                break;
            case 2:
            case 3:
                getEsfDetail(id);
                dianpingLinear.setVisibility(View.GONE);
                break;
        }
        // The first suggestion page is requested at once with pageIndex 0, in parallel with the
        // detail request.
        initHouseHot(pageSize, pageIndex);
        String tag = intent.getStringExtra("tag");
        // TextUtils.isEmpty is checked first so a null tag never reaches equals.
        if (!TextUtils.isEmpty(tag) && tag.equals("MyReleaseActivity")) {
            detailBottomLinear.setVisibility(View.GONE);
            releaseBottomLinear.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(tag) && tag.equals("OffShelf")) {
            detailBottomLinear.setVisibility(View.GONE);
            releaseBottomLinear.setVisibility(View.GONE);
        }
        weChatShareUtil = WeChatShareUtil.getInstance(this);
        mTencent = Tencent.createInstance(Config.tencentAppId, getApplicationContext());
        presenter = new FriendshipManagerPresenter(this);
        // Load-more can come either from the refresh layout or from the scroll listener below;
        // both go through onLoadMore.
        smartRefreshLayout.setOnLoadMoreListener(this);
        //监听nestedscrollview是否滚动到底部
        homeSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, for example 3000 - 1200 = 1800. Only an exact match triggers, and every
                // time it is met another page may be requested.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    onLoadMore(smartRefreshLayout);
                }
            }
        });

    }

    /**
     * Fetches the building detail; on success it fills the views, banner, review preview and map
     * marker in that order.
     */
    private void getXfDetail(int id) {
        sendRequest(CommonServiceFactory.getInstance().commonService()
                .buildingDetail(id, Config.user_id, 0, Config.szImei)
                , r -> {
                    // Stored in the field before initHouseRound runs, because the marker title and
                    // address for type 1 are read from bean.
                    bean = (NewHouseDetailBean) r.data;
                    if (bean != null) {
                        initViewXf(bean);
                        List<NewHouseDetailBean.HouseDetailBean.ImageBean> list = bean.getHouseDetail().getImage();
                        List<String> list_path = new ArrayList<>();
                        // Each thumbnail path is prefixed with Config.imgUrl to form the banner
                        // URL list; an empty image list gives an empty banner.
                        for (int i = 0; i < list.size(); i++) {
                            NewHouseDetailBean.HouseDetailBean.ImageBean path = list.get(i);
                            String thumb_img = path.getThumb_img();
                            list_path.add(Config.imgUrl + thumb_img);
                        }
                        initBanner(list_path);
                        initComment(bean);
                        initHouseRound(bean.getHouseDetail().getLocation());
                    }

                }, e -> {
                    // TaskException carries a server message in getDesc; any other error shows its
                    // plain message.
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                });
    }

    /**
     * Fills the header, fact rows, tag chips and HTML description from the building detail, and
     * prepares tel, chatNumber and the chat card for the bottom buttons. Does nothing if the
     * detail part is null.
     */
    private void initViewXf(NewHouseDetailBean bean) {
        NewHouseDetailBean.HouseDetailBean houseDetail = bean.getHouseDetail();
        if (houseDetail != null) {
            List<String> trait = houseDetail.getTrait();
            String houseType = houseDetail.getPropertyType();
            houseDetail.getSaleStatus();
            String renovate = houseDetail.getRenovate();
            houseDetail.getStartTime();
            String address = houseDetail.getDetailAddres();
            String houseArea = houseDetail.getHouseArea();
            String innerArea = houseDetail.getInnerArea();
            String floor = houseDetail.getFloor();
            //获取售楼部电话
            tel = houseDetail.getTel();
            //获取userID
            chatNumber = houseDetail.getChatNumber();

            // Chat card sent with the first chat message; the layout text is a fixed placeholder
            // and the renting type is fixed to "1" for this branch.
            sendHouresInfo = new SendHouresInfo();
            sendHouresInfo.setBuilding_id(houseDetail.getId() + "");
            sendHouresInfo.setImgUrl(houseDetail.getPhoto());
            sendHouresInfo.setName(houseDetail.getTitle());
            sendHouresInfo.setHouseLayout("户型默认值");
            sendHouresInfo.setHouseArea(houseDetail.getHouseArea());
            sendHouresInfo.setProportion(houseDetail.getAreaCovered());
            sendHouresInfo.setPrice(houseDetail.getPrice() + "");
            // The card type mirrors type only for 1, 2 or 3; any other value leaves it unset.
            if (type == 1) {
                sendHouresInfo.setType("1");
            } else if (type == 2) {
                sendHouresInfo.setType("2");
            } else if (type == 3) {
                sendHouresInfo.setType("3");
            }
            sendHouresInfo.setHouseType(houseDetail.getPropertyType());
            sendHouresInfo.setRentingType("1");
            bannerTitleTv.setText(houseDetail.getTitle() + "");
            titleTv.setText(houseDetail.getTitle() + "");
            houseFollowLike = houseDetail.isHouseFollowLike();
            // The selected state of the follow label shows whether the listing is followed.
            if (houseFollowLike) {
                guanzhuTv.setSelected(true);
            } else {
                guanzhuTv.setSelected(false);
            }
            // The second argument is always 1 here, while initViewEsf passes the listing type.
            unitPriceTv.setText(MyUtils.priceHanding(houseDetail.getPrice(), 1));
            // Each empty fact falls back to "未知" (unknown), unlike initViewEsf, which leaves the
            // field as it was.
            if (!TextUtils.isEmpty(houseArea)) {
                areaTv.setText(houseArea + "㎡");
            } else {
                areaTv.setText("未知");
            }

            if (!TextUtils.isEmpty(houseType)) {
                houseTypeTv.setText(houseType);
            } else {
                houseTypeTv.setText("未知");
            }
            if (!TextUtils.isEmpty(floor)) {
                stairsRateTv.setText(floor);
            } else {
                stairsRateTv.setText("未知");
            }
            if (!TextUtils.isEmpty(renovate)) {
                renovateTv.setText(renovate);
            } else {
                renovateTv.setText("未知");
            }
            if (!TextUtils.isEmpty(innerArea)) {
                innerAreaTv.setText(innerArea + "㎡");
            } else {
                innerAreaTv.setText("未知");
            }
            // Shows at most three trait chips in fixed colors: one trait fills chip 1, two fill
            // chips 1 and 2, and three or more fill all three, ignoring any extra traits. An empty
            // or null list leaves every chip as laid out.
            if (trait == null || trait.size() == 0) {

            } else {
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
                if (trait.size() >= 3) {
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
            if (!TextUtils.isEmpty(address)) {
                villageTv.setText(address);
            }
            // The description HTML is wrapped by MyUtils.getHtmlData and loaded with no base URL.
            contentTv.loadDataWithBaseURL(null, MyUtils.getHtmlData(houseDetail.getHousePoint()), "text/html", "utf-8", null);
        }
    }

    /**
     * Sets the review header to "用户点评(n)", where n is the full comment count (0 when null), but
     * lists at most the first two comments.
     */
    private void initComment(NewHouseDetailBean bean) {
        List<NewHouseDetailBean.CommentBean> commentBeanList = bean.getComment();
        yhdpTv.setText("用户点评(" + (commentBeanList == null ? 0 : commentBeanList.size()) + ")");
        if (commentBeanList == null || commentBeanList.size() == 0) {

        } else {
            commentRv.setLayoutManager(new LinearLayoutManager(this));
            CommentAdapter adapter = new CommentAdapter(this);
            // With 5 comments, subList(0, 2) shows items 0 and 1; subList is a view backed by the
            // response list.
            if (commentBeanList.size() >= 2) {
                adapter.setList(commentBeanList.subList(0, 2));
            } else {
                adapter.setList(commentBeanList);
            }
            commentRv.setAdapter(adapter);
        }
    }

    private void initBanner(List<String> list_path) {
        // Style, loader, images, animation, delay and indicator are all set before start().
        newHouseDetailBanner.setBannerStyle(2);
        //设置图片加载器
        newHouseDetailBanner.setImageLoader(new GlideImageLaoder());
        //设置图片集合
        newHouseDetailBanner.setImages(list_path);
        //设置banner动画效果
        newHouseDetailBanner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        newHouseDetailBanner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        newHouseDetailBanner.setIndicatorGravity(6);
        // Auto-play is off, so the 2000 ms delay only matters if auto-play is turned on.
        newHouseDetailBanner.isAutoPlay(false);
        //banner设置方法全部调用完毕时最后调用
        newHouseDetailBanner.start();
        //图片点击事件监听
        newHouseDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping a banner page opens the full image list in a viewer, starting at the
                // tapped index.
                PicShowDialog dialog = new PicShowDialog(OfficeBuildingActivity.this, list_path, position);
                dialog.show();
            }
        });
    }

    /**
     * Fetches the house detail for types 2 and 3; on success it fills the views, banner and map
     * marker, with no review preview.
     */
    private void getEsfDetail(int id) {
        sendRequest(CommonServiceFactory.getInstance().commonService()
                .houseDetail(id, Config.user_id, 0, Config.szImei)
                , r -> {
                    // Stored before initHouseRound because the marker and the click handlers read
                    // this field for types 2 and 3.
                    mSecondHouseDetailsInfo = (SecondHouseDetailsInfo) r.data;
                    if (mSecondHouseDetailsInfo != null) {
                        initViewEsf(mSecondHouseDetailsInfo);
                        List<SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean> image = mSecondHouseDetailsInfo.getHouseDetailInfo().getImage();
                        List<String> list_path = new ArrayList<>();
                        for (int i = 0; i < image.size(); i++) {
                            SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean path = image.get(i);
                            String thumb_img = path.getThumb_img();
                            list_path.add(Config.imgUrl + thumb_img);
                        }
                        initBanner(list_path);
                        initHouseRound(mSecondHouseDetailsInfo.getHouseDetailInfo().getLocation());
                    }

                }, e -> {
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                });
    }

    /**
     * Fills the same views as initViewXf from the house detail, but skips empty facts instead of
     * writing "未知", uses the house type as the only tag chip, and takes the renting type and
     * property type number from the response.
     */
    private void initViewEsf(SecondHouseDetailsInfo mSecondHouseDetailsInfo) {
        if (mSecondHouseDetailsInfo != null) {
            SecondHouseDetailsInfo.HouseDetailInfoBean houseDetailInfo = mSecondHouseDetailsInfo.getHouseDetailInfo();
            String title = houseDetailInfo.getTitle();
            String price = houseDetailInfo.getPrice();
            String area = houseDetailInfo.getArea();
            String stairsRate = houseDetailInfo.getStairsRate();
            String renovate = houseDetailInfo.getRenovate();
            String houseType = houseDetailInfo.getHouseType();
            String innerArea = houseDetailInfo.getInnerArea();
            String village = houseDetailInfo.getVillage();
            //获取售楼部电话
            tel = houseDetailInfo.getTel();
            //获取userID
            chatNumber = houseDetailInfo.getChatNumber();
            sendHouresInfo = new SendHouresInfo();
            sendHouresInfo.setBuilding_id(houseDetailInfo.getId() + "");
            sendHouresInfo.setImgUrl(houseDetailInfo.getPhoto());
            sendHouresInfo.setName(houseDetailInfo.getTitle());
            sendHouresInfo.setHouseLayout("户型默认值");
            // The card's area takes innerArea and its proportion takes area; the building branch
            // uses houseArea and areaCovered instead.
            sendHouresInfo.setHouseArea(houseDetailInfo.getInnerArea());
            sendHouresInfo.setProportion(houseDetailInfo.getArea());
            sendHouresInfo.setPrice(houseDetailInfo.getPrice() + "");
            if (type == 1) {
                sendHouresInfo.setType("1");
            } else if (type == 2) {
                sendHouresInfo.setType("2");
            } else if (type == 3) {
                sendHouresInfo.setType("3");
            }
            sendHouresInfo.setHouseType(houseDetailInfo.getPropertyTypeNumber() + "");
            sendHouresInfo.setRentingType(houseDetailInfo.getRentingType() + "");

            bannerTitleTv.setText(title + "");
            titleTv.setText(title + "");
            houseFollowLike = houseDetailInfo.isHouseFollowLike();
            if (houseFollowLike) {
                guanzhuTv.setSelected(true);
            } else {
                guanzhuTv.setSelected(false);
            }
            // The price format depends on the listing type here, whereas the building branch
            // always passes 1.
            unitPriceTv.setText(MyUtils.priceHanding(price, type));
            if (!TextUtils.isEmpty(area)) {
                areaTv.setText(area + "㎡");
            }

            if (!TextUtils.isEmpty(houseType)) {
                houseTypeTv.setText(houseType);
            }
            if (!TextUtils.isEmpty(stairsRate)) {
                stairsRateTv.setText(stairsRate);
            }
            if (!TextUtils.isEmpty(renovate)) {
                renovateTv.setText(renovate);
            }
            if (!TextUtils.isEmpty(innerArea)) {
                innerAreaTv.setText(innerArea + "㎡");
            }

            if (!TextUtils.isEmpty(houseType)) {
                iconTv01.setText(houseType);
                iconTv01.setVisibility(View.VISIBLE);
                iconTv01.setBackgroundColor(Color.parseColor("#200db6e0"));
            }

            if (!TextUtils.isEmpty(village)) {
                villageTv.setText(village);
            }
            contentTv.loadDataWithBaseURL(null, MyUtils.getHtmlData(houseDetailInfo.getContent()), "text/html", "utf-8", null);
        }
    }

    /**
     * Expects location as "longitude,latitude", for example "104.06,30.67" gives lon 104.06 and
     * lat 30.67. It places a custom location icon and a marker view showing the listing title and
     * address. Input that is empty or has no comma leaves the map untouched.
     */
    private void initHouseRound(String location) {
        if (!TextUtils.isEmpty(location) && location.split(",").length > 1) {
            String lon = "";
            String lat = "";
            if (!TextUtils.isEmpty(location) && location.contains(",")) {
                String[] split = location.split(",");
                lon = split[0];
                lat = split[1];
            }

            BaiduMap mBaiduMap = mapView.getMap();
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            // 构造定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(0)
                    .latitude(Double.parseDouble(lat))
                    .longitude(Double.parseDouble(lon))
                    .build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locationData);

            //使用自定义的定位图标
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.dao_san_jiao);
            // FOLLOWING mode keeps the map centred on the location data set above, drawn with the
            // custom icon.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING,
                    true, mCurrentMarker);

            mBaiduMap.setMyLocationConfiguration(config);

            mBaiduMap.setMyLocationEnabled(false);

            // LatLng takes latitude first, the reverse of the order in the location string.
            LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

            // The marker is a layout turned into a bitmap, so its text must be set before fromView
            // is called.
            View view = LayoutInflater.from(this).inflate(R.layout.map_marker, null);

            TextView markerTitle = view.findViewById(R.id.marker_title);
            TextView markerAddress = view.findViewById(R.id.marker_address);
            // Title and address come from the detail field that matches type; the type 2 and 3
            // branch uses getAddress rather than the detail-address field used for type 1.
            switch (type) {
                case 1:
                    markerTitle.setText(bean.getHouseDetail().getTitle());
                    markerAddress.setText(bean.getHouseDetail().getDetailAddres());
                    break;
                case 2:
                case 3:
                    markerTitle.setText(mSecondHouseDetailsInfo.getHouseDetailInfo().getTitle());
                    markerAddress.setText(mSecondHouseDetailsInfo.getHouseDetailInfo().getAddress());
                    break;

            }

            //构建Marker图标

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

            //构建MarkerOption，用于在地图上添加Marker

            OverlayOptions options = new MarkerOptions().position(point).icon(bitmap);

            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);

        }
    }

    /**
     * One handler for every clickable control; view.getId() picks the action.
     */
    @OnClick({2131689857, 2131689891, 2131690544, 2131690547, 2131690165, 2131690166, 2131690167, 2131690384,
            2131690385, 2131689861, 2131689863, 2131689862, 2131689866, 2131689864, 2131690289})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zbpt_linear:
            // The surroundings row and each facility radio button all open the full map screen at
            // the listing's location string.
            case R.id.rb_bus:
            case R.id.rb_metro:
            case R.id.rb_school:
            case R.id.rb_hospital:
            case R.id.rb_shop:
                switch (type) {
                    case 1:
                        LookMapActivity.launch(this, bean.getHouseDetail().getLocation());
                        break;
                    case 2:
                    case 3:
                        LookMapActivity.launch(this, mSecondHouseDetailsInfo.getHouseDetailInfo().getLocation());
                        break;
                }
                break;
            case R.id.share_fl:
                switch (type) {
                    case 1:
                        // Shares the listing id, title, address and photo through
                        // MyUtils.ShareInfo; results come back through onComplete, onError or
                        // onCancel.
                        MyUtils.ShareInfo(this, weChatShareUtil, mTencent, id, bean.getHouseDetail().getTitle(), bean.getHouseDetail().getDetailAddres(), bean.getHouseDetail().getPhoto());
                        break;
                    case 2:
                    case 3:
                        MyUtils.ShareInfo(this, weChatShareUtil, mTencent, id, mSecondHouseDetailsInfo.getHouseDetailInfo().getTitle(), mSecondHouseDetailsInfo.getHouseDetailInfo().getAddress(), mSecondHouseDetailsInfo.getHouseDetailInfo().getPhoto());
                        break;
                }
                break;
            case R.id.guanzhu_tv:
                // Logged-out users go to the login screen. Otherwise status 2 is sent while the
                // listing is followed (unfollow) and 1 while it is not (follow).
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
                // Chat opens only when logged in, when chatNumber is set and when the stored user
                // data has a phone value.
                if (Config.loginStatus.equals("true")) {
                    if (!TextUtils.isEmpty(chatNumber)) {
                        Map<String, ?> map = ShareUtil.GetDataAll(getApplicationContext(), "user");
                        if (map != null && map.size() != 0) {
                            if (!TextUtils.isEmpty((String) map.get("phone"))) {
                                // The contact's chat account is compared with the user's phone
                                // plus "c" (phone "123" matches "123c"), which blocks chatting
                                // with oneself.
                                if (chatNumber.equals(map.get("phone") + "c")) {
                                    ActivityUIHelper.toast("不能与自己对话", this);
                                } else {
                                    // Friends go straight to a one-to-one chat; others get a
                                    // friend request first, and onAddFriend opens the chat once
                                    // that succeeds.
                                    if (FriendshipInfo.getInstance().isFriend(chatNumber)) {
                                        ChatActivity.navToChat(this, chatNumber, sendHouresInfo, TIMConversationType.C2C);
                                    } else {
                                        presenter.addFriend(chatNumber, chatNumber, "", "");
                                    }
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
            case R.id.map_linear:
                switch (type) {
                    case 1:
                        LookMapActivity.launch(this, bean.getHouseDetail().getLocation());
                        break;
                    case 2:
                    case 3:
                        LookMapActivity.launch(this, mSecondHouseDetailsInfo.getHouseDetailInfo().getLocation());
                        break;
                }
                break;
            // Asks for confirmation; "是" sends the take-down request for this id, and on success
            // closes the dialog and the screen. On failure the dialog stays open.
            case R.id.tower_frame_bt://下架房源
                MyCustomDialog dialog = new MyCustomDialog(this);
                dialog.show();
                //点击屏幕外可以取消弹窗
                dialog.setCanceledOnTouchOutside(true);
                //设置标题
                dialog.setTitleText("下架房源");
                //设置提示语
                dialog.setINfoText("确认下架房源？");
                //设置左侧按钮
                dialog.setLeftButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭弹窗
                        dialog.dismiss();
                    }
                });
                //设置右侧按钮
                dialog.setRightButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendRequest(CommonServiceFactory.getInstance().commonService()
                                .lowerFrame(Config.user_id, id)
                                , r -> {
                                    dialog.dismiss();
                                    ActivityUIHelper.toast("下架成功", OfficeBuildingActivity.this);
                                    finish();
                                }, e -> {
                                    if (e instanceof TaskException) {
                                        ActivityUIHelper.toast(((TaskException) e).getDesc(), OfficeBuildingActivity.this);
                                    } else {
                                        ActivityUIHelper.toast(e.getMessage(), OfficeBuildingActivity.this);
                                    }
                                });
                    }
                });

                break;
            case R.id.edit_bt:
                //进入修改页面
                ReleaseHouseActivity.launch(this, type, properType, 1, mSecondHouseDetailsInfo);
                finish();
                break;
            case R.id.comment_linear:
                //点评详情
                CommentDetailActivity.launch(this,id,1);
                break;
            case R.id.fbfy_btn:
                //楼盘点评
                if (Config.loginStatus.equals("true")) {
                    ReviewHouseActivity.launch(this, id, type);
                } else {
                    UserPwdLoginActivity.launch(this);
                }
                break;
        }
    }

    /**
     * Sends the follow request with status 1 or 2 and, only on success, flips houseFollowLike and
     * the label's selected state. A failed request leaves both unchanged and shows the error.
     */
    private void IsGuanZhu(int status) {
        sendRequest(CommonServiceFactory.getInstance().commonService()
                .like(Config.user_id, id, status, type)
                , r -> {
                    houseFollowLike = !houseFollowLike;
                    if (houseFollowLike) {
                        guanzhuTv.setSelected(true);
                        C.showToastShort(getApplicationContext(), "关注成功");
                    } else {
                        guanzhuTv.setSelected(false);
                        C.showToastShort(getApplicationContext(), "已取消关注");
                    }
                }, e -> {
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                });
    }


    /**
     * Without a sales phone it only shows a toast. Otherwise it asks for confirmation, then
     * requests CALL_PHONE with request code 1. Once granted, it dials tel directly and closes the
     * dialog; if denied, it shows the permission tips and leaves the dialog open.
     */
    private void getPhone() {
        if (TextUtils.isEmpty(tel)) {
            ActivityUIHelper.toast("未获取到售楼部电话", this);
        } else {
            CustomDialog dialog = new CustomDialog(this);
            dialog.show();
            //点击屏幕外可以取消弹窗
            dialog.setCanceledOnTouchOutside(true);
            //设置标题
            dialog.setTitleText("拨打电话");
            //设置提示语
            dialog.setINfoText("是否联系:售楼部" + tel);
            //设置左侧按钮
            dialog.setLeftButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭弹窗
                    dialog.dismiss();
                }
            });
            //设置右侧按钮
            dialog.setRightButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //开启权限
                    MPermissionUtils.requestPermissionsResult(OfficeBuildingActivity.this, 1,
                            new String[]{Manifest.permission.CALL_PHONE}
                            , new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    //获取拨号权限成功
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    // ACTION_CALL places the call without a dialer confirmation,
                                    // which is why CALL_PHONE must be granted first.
                                    intent.setData(Uri.parse("tel:" + tel));
                                    startActivity(intent);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    //开启权限失败
                                    MPermissionUtils.showTipsDialog(OfficeBuildingActivity.this);
                                }
                            });

                }
            });
        }
    }

    /**
     * Requests one suggestion page, passing pageSize as the limit and pageSize * pageIndex as the
     * offset, for example page 2 of 10 starts at 20. Each response builds a new adapter over the
     * accumulated list.
     */
    private void initHouseHot(int pageSize, int pageIndex) {
        sendRequest(CommonServiceFactory.getInstance().commonService()
                .getLike(Config.szImei, Config.user_id, type, 33, pageSize, pageSize * pageIndex)
                , r -> {
                    LikeBean likeBean = (LikeBean) r.data;
                    List<LikeBean.InfoBean> data = likeBean.getInfo();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    hotlpRv.setLayoutManager(layoutManager);
                    GuessLikeAdapter adapter = new GuessLikeAdapter(this, type);
                    // Remembered for onLoadMore: a page shorter than pageSize means no further
                    // pages are requested.
                    count = data.size();
                    // Page 0 replaces earlier results; later pages append. The adapter is attached
                    // only when the combined list is not empty.
                    if (pageIndex == 0) {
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
                    // Nested scrolling is off so the list scrolls with the outer NestedScrollView,
                    // whose bottom-reach check drives paging.
                    hotlpRv.setNestedScrollingEnabled(false);
                    adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //猜你喜欢
                            launch(OfficeBuildingActivity.this, adapter.getList().get(position).getId(), adapter.getList().get(position).getHouseTypeNumber(),properType,"OfficeBuildingActivity");
                            finish();
                        }
                    });
                }, e -> {
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                });
    }

    @Override
    public void onComplete(Object o) {
        //分享成功的回调
        ActivityUIHelper.toast(o.toString(), this);
    }

    @Override
    public void onError(UiError uiError) {
        // Shows the share error's message, code and detail joined with "--".
        ActivityUIHelper.toast(uiError.errorMessage + "--" + uiError.errorCode + "--" + uiError.errorDetail, this);
    }

    @Override
    public void onCancel() {
        ActivityUIHelper.toast("取消", this);
    }

    @Override
    public void onAddFriend(TIMFriendStatus status) {
        // Maps the friend-request result to a toast. Only success opens the chat, using the
        // chatNumber and chat card set when the detail loaded. Statuses not listed get no
        // reaction.
        switch (status) {
            case TIM_ADD_FRIEND_STATUS_PENDING:
                Toast.makeText(this, "请求已发送", Toast.LENGTH_SHORT).show();
                break;
            case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                Toast.makeText(this, "拒绝任何人添加", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_UNKNOWN:
                //user not exist
                Toast.makeText(this, "找不到相应用户信息", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_SUCC:
                ChatActivity.navToChat(this, chatNumber, sendHouresInfo, TIMConversationType.C2C);
                break;
        }
    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int i = count / pageSize;
        if (i >= 1) {
            pageIndex++;
            initHouseHot(pageSize, pageIndex);
            // The loading indicator is closed after a fixed 1000 ms, not when the response
            // arrives.
            smartRefreshLayout.finishLoadMore(1000);
        } else {
            smartRefreshLayout.finishLoadMore(0);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle; onPause and onDestroy forward to it before
        // calling super.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
