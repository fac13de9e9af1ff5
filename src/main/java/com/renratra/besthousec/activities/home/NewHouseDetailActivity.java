/*
 * Shows the detail page of one new-build housing project: it reads a project id from the launching
 * intent, fetches the detail record and fills the header, image banner, latest news item, up to
 * two reviews, floor plan list and a map marker from it. A second, paged request fills a
 * hot-projects list at the bottom, and more pages are asked for when the scroll view reaches its
 * end or the refresh layout asks for more. The detail record is kept in bean and also supplies the
 * phone number, chat id and chat card that the click handler uses to route to calling, following,
 * sharing, chat, review and map screens. The detail request runs in onCreate and again in every
 * onResume, so each fill step resets the views it touches. Friend-request results and share
 * results come back through the implemented listener interfaces.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.renratra.besthousec.adapter.HotAdapter;
import com.renratra.besthousec.adapter.LayoutAdapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.MsgBean;
import com.renratra.besthousec.bean.SendHouresInfo;
import com.renratra.besthousec.bean.home.HotHouseBean;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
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
import com.renratra.besthousec.view.PicShowDialog;
import com.renratra.besthousec.view.TextViewBorder;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.utils.StatusBarUtil;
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
 * Implements IUiListener for share results, FriendshipManageView for the friend presenter's
 * callbacks, and OnLoadMoreListener so the refresh layout can ask for more hot-list pages.
 */
public class NewHouseDetailActivity extends BaseActivity implements IUiListener, FriendshipManageView, OnLoadMoreListener {

    @BindView(R.id.back_frameLayout)
    FrameLayout backFrameLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.xf_banner)
    Banner xfBanner;
    @BindView(R.id.housePrice_tv)
    TextView housePriceTv;
    @BindView(R.id.isSeal_tv)
    TextView isSealTv;
    @BindView(R.id.houseType_tv)
    TextView houseTypeTv;
    @BindView(R.id.renovation_tv)
    TextView renovationTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.startTime_tv)
    TextView startTimeTv;
    @BindView(R.id.trait_linear)
    LinearLayout traitLinear;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.chat_bt)
    Button chatBt;
    @BindView(R.id.phone_bt)
    Button phoneBt;
    @BindView(R.id.house_info_linear)
    LinearLayout houseInfoLinear;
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
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.layout_rv)
    RecyclerView layoutRv;
    @BindView(R.id.zbpt_linear)
    LinearLayout zbptLinear;
    @BindView(R.id.rb_peripheral_matching)
    RadioGroup rbPeripheralMatching;
    @BindView(R.id.banner_title_tv)
    TextView banner_title_tv;
    @BindView(R.id.layout_linear)
    LinearLayout layoutLinear;
    @BindView(R.id.new_house_news_linear)
    LinearLayout newHouseNewsLinear;
    @BindView(R.id.new_house_map_linear)
    LinearLayout newHouseMapLinear;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.comment_linear)
    LinearLayout commentLinear;
    @BindView(R.id.yhdp_tv)
    TextView yhdpTv;
    @BindView(R.id.fbfy_btn)
    Button fbfyBtn;
    @BindView(R.id.hotlp_rv)
    RecyclerView hotlpRv;
    @BindView(R.id.hotlp_linear)
    LinearLayout hotlpLinear;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_sv)
    NestedScrollView homeSv;
    @BindView(R.id.share_fl)
    FrameLayout shareFl;
    /**
     * Project id from the intent extra "id", or -1 when absent; used by the detail, follow, share,
     * review and comment requests.
     */
    private int id;
    /**
     * Id of the push message that opened the page, from the extra "push_id" with -1 as the
     * default; it is sent with the detail request and used in onCreate to mark that message read.
     */
    private int push_id;
    /**
     * Mirrors whether the user follows this project: each detail response sets it, and each
     * successful follow request flips it. It decides whether a tap sends 1 or 2.
     */
    private boolean houseFollowLike;
    /**
     * Latest detail response; it is null until the first successful load, which is why most click
     * branches check it first.
     */
    private NewHouseDetailBean bean;

    /**
     * Full banner image URLs, rebuilt by each initBanner call and read by the banner click
     * listener to open the viewer.
     */
    private List<String> list_path;
    private WeChatShareUtil weChatShareUtil;
    /**
     * Sales phone and chat account id from the detail record, read by getPhone and the chat
     * button; both stay null until details load.
     */
    private String tel, chatNumber;
    private Tencent mTencent;
    private FriendshipManagerPresenter presenter;
    Unbinder unbinder;
    /**
     * Card describing this project that is handed to the chat screen; built in initView from the
     * detail fields.
     */
    SendHouresInfo sendHouresInfo;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.image_iv)
    ImageView imageIv;
    private int pageSize = 10;//每页显示的个数
    private int pageIndex = 0;
    /**
     * Item count of the most recent hot-list page; onLoadMore asks for another page only when this
     * reached pageSize, and it resets the count to 0 right after asking.
     */
    private int count;//本页返回的条数
    /**
     * Hot-list items gathered across pages; a page-0 response clears it before adding.
     */
    ArrayList<HotHouseBean> list = new ArrayList<>();
    /**
     * 第一次进入
     */
    private static boolean firstTime = true;


    /**
     * Replaced by a new instance on every initHouseHot call; both the response callback and the
     * item click listener read this field.
     */
    HotAdapter adapter;


    /**
     * Opens the page without a push message, so push_id falls back to -1 in onCreate.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, NewHouseDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Variant used when a push message is involved; push_id lets onCreate mark that stored message
     * read and is sent along with the detail request.
     */
    public static void launch(Context context, int id, int push_id) {
        Intent intent = new Intent(context, NewHouseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("push_id", push_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_detail);

        // Binding has to happen before any @BindView field is touched below; onDestroy releases it
        // through unbinder.
        unbinder = ButterKnife.bind(this);


        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        push_id = intent.getIntExtra("push_id", -1);
        // For a push message found in the local store and still unread, BadgeUtil.removeCount is
        // called and the record is saved as read, so reopening the same message does not lower the
        // badge again.
        if (push_id != 0) {
            MsgDao dao = new MsgDao(this);
            MsgBean msgBean = dao.getUserById(push_id);
            if (msgBean != null) {
                if (!msgBean.isRead()) {
                    BadgeUtil.removeCount(this, Config.badge);
                    msgBean.setRead(true);
                    dao.update(msgBean);
                }
            }
        }

        // Starts the detail load; onResume repeats this request each time the page comes back to
        // the front.
        getDetailInfo(id);

        // Loads the first hot-list page: pageIndex is 0 here, so the offset sent is 10 * 0 = 0.
        initHouseHot(pageSize, pageIndex);


        // With a transparent status bar the content draws beneath it, so the top bar is pushed
        // down by the status bar height. The cast needs linear to sit inside a FrameLayout.
        StatusBarUtil.transparencyBar(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linear.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        linear.setLayoutParams(params);


        weChatShareUtil = WeChatShareUtil.getInstance(this);
        mTencent = Tencent.createInstance(Config.tencentAppId,
                getApplicationContext());
        presenter = new FriendshipManagerPresenter(NewHouseDetailActivity.this);

        // A pull-up on the refresh layout and reaching the end of the scroll view both lead to
        // onLoadMore.
        smartRefreshLayout.setOnLoadMoreListener(this);

        homeSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, a 3000 px child in an 1800 px view fires at scrollY 1200, and only
                // that exact value matches.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    onLoadMore(smartRefreshLayout);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The map view needs the host lifecycle forwarded: it is torn down before super.onDestroy,
        // and the ButterKnife binding is released last.
        mapView.onDestroy();
        super.onDestroy();
        unbinder.unbind();

    }

    /**
     * Requests the detail for id with the current user id, push_id and the device IMEI. On success
     * the six fill steps run in turn; initView also stores tel, chatNumber, the chat card and the
     * follow state for later clicks. Errors are shown as a toast, using the TaskException
     * description when the message mentions that type.
     */
    private void getDetailInfo(int id) {
        sendRequest(CommonServiceFactory.getInstance().commonService().buildingDetail(id, Config.user_id, push_id, Config.szImei), o -> {
            TResponse r = (TResponse) o;
            bean = (NewHouseDetailBean) r.data;
            // A null record leaves every view as it was from the previous load.
            if (bean != null) {
                initView(bean);

                initBanner(bean);

                initHouseNews(bean);

                initComment(bean);

                initHouseLayout(bean);

                initHouseRound(bean);
            }
        }, o -> {
            Throwable e = (Throwable) o;
            if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
            } else {
                ActivityUIHelper.toast(e.getMessage(), this);
            }
        });

    }

    /**
     * Puts the review count in the header and lists at most the first two reviews; with a null or
     * empty list the header reads zero and no adapter is set.
     */
    private void initComment(NewHouseDetailBean bean) {
        List<NewHouseDetailBean.CommentBean> commentBeanList = bean.getComment();
        yhdpTv.setText("用户点评" + "(" + (commentBeanList == null ? 0 : commentBeanList.size()) + ")");
        if (commentBeanList == null || commentBeanList.size() == 0) {
            return;
        }
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        final CommentAdapter adapter = new CommentAdapter(this);

        // 最多显示两条
        if (commentBeanList.size() >= 2) {
            // subList(0, 2) is a view over the first two entries: five reviews show two, while a
            // single review is passed as the whole list.
            adapter.setList(commentBeanList.subList(0, 2));
        } else {
            adapter.setList(commentBeanList);
        }
        commentRv.setAdapter(adapter);
    }

    /**
     * Fills the header area from houseDetail and stores the values later clicks need; it does
     * nothing when houseDetail is null.
     */
    private void initView(NewHouseDetailBean bean) {
        NewHouseDetailBean.HouseDetailBean houseDetail = bean.getHouseDetail();
        if (houseDetail != null) {
            List<String> trait = houseDetail.getTrait();

            String houseType = houseDetail.getPropertyType();
            String isSeal = houseDetail.getSaleStatus();
            String renovate = houseDetail.getRenovate();
            String startTime = houseDetail.getStartTime();
            String address = houseDetail.getDetailAddres();
            tel = houseDetail.getTel();
            chatNumber = houseDetail.getChatNumber();

            // Chat card built from the detail fields; the id and price are turned into strings by
            // appending an empty string.
            sendHouresInfo = new SendHouresInfo();
            sendHouresInfo.setBuilding_id(houseDetail.getId() + "");
            sendHouresInfo.setImgUrl(houseDetail.getPhoto());
            sendHouresInfo.setName(houseDetail.getTitle());
            sendHouresInfo.setHouseLayout("户型默认值");
            sendHouresInfo.setHouseArea(houseDetail.getHouseArea());
            sendHouresInfo.setProportion(houseDetail.getAreaCovered());
            sendHouresInfo.setPrice(houseDetail.getPrice() + "");
            sendHouresInfo.setType("1");
            sendHouresInfo.setHouseType(houseDetail.getPropertyType());
            sendHouresInfo.setRentingType("1");

            banner_title_tv.setText(houseDetail.getTitle() + "");
            houseFollowLike = houseDetail.isHouseFollowLike();
            // The selected state of the follow view shows whether the project is followed, and
            // IsGuanZhu keeps it in step.
            if (houseFollowLike) {
                guanzhuTv.setSelected(true);
            } else {
                guanzhuTv.setSelected(false);
            }
            housePriceTv.setText(MyUtils.priceHanding(houseDetail.getPrice(), 1));
            if (!TextUtils.isEmpty(houseType)) {
                houseTypeTv.setText(houseType);
                // Each tag gets a background only when it has text. The leading 20 in these
                // #AARRGGBB strings is the alpha byte 0x20, about 12.5% opacity, so the colour
                // shows as a faint tint.
                houseTypeTv.setBackgroundColor(Color.parseColor("#200db6e0"));
            }
            if (!TextUtils.isEmpty(isSeal)) {
                isSealTv.setText(isSeal);
                isSealTv.setBackgroundColor(Color.parseColor("#2020cf94"));
            }
            if (!TextUtils.isEmpty(renovate)) {
                renovationTv.setText(renovate);
                renovationTv.setBackgroundColor(Color.parseColor("#20f35d14"));
            }
            if (!TextUtils.isEmpty(address)) {
                addressTv.setText(address);
            }
            if (!TextUtils.isEmpty(startTime)) {
                startTimeTv.setText("开盘时间：" + startTime);
            }

            // Old tags are removed first because this runs on every reload; without it the tags
            // would be added again after each onResume.
            traitLinear.removeAllViews();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // One params object is shared by all tags, with margins in pixels: 10 px to the right
            // and 5 px above and below each tag.
            layoutParams.setMargins(0, 5, 10, 5);
            // The return comes after the clear, so an empty trait list leaves the row empty rather
            // than showing stale tags.
            if (trait == null || trait.size() == 0) {
                return;
            }
            for (int i = 0; i < trait.size(); i++) {
                // Each tag is inflated from its own layout and cast to TextViewBorder, so that
                // layout's root has to be that type.
                final TextViewBorder textView = (TextViewBorder) LayoutInflater.from(this).inflate(R.layout.textview_border, null);
                textView.setLayoutParams(layoutParams);
                textView.setText(trait.get(i) + "");
                traitLinear.addView(textView);
            }
        }
    }

    /**
     * Builds full URLs by prefixing Config.imgUrl to each thumbnail path and starts the banner
     * with autoplay off. It reads houseDetail and its image list without null checks.
     */
    private void initBanner(NewHouseDetailBean bean) {
        List<NewHouseDetailBean.HouseDetailBean.ImageBean> list = bean.getHouseDetail().getImage();
        list_path = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NewHouseDetailBean.HouseDetailBean.ImageBean path = list.get(i);
            String thumb_img = path.getThumb_img();
            list_path.add(Config.imgUrl + thumb_img);
        }
        xfBanner.setBannerStyle(2);
        xfBanner.setImageLoader(new GlideImageLaoder());
        xfBanner.setImages(list_path);
        xfBanner.setBannerAnimation(Transformer.DepthPage);
        xfBanner.setDelayTime(2000);
        xfBanner.setIndicatorGravity(6);
        xfBanner.isAutoPlay(false);
        xfBanner.start();

        //设置图片点击事件
        xfBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping a slide opens the picture viewer on the same URL list, starting at the
                // tapped index.
                PicShowDialog dialog = new PicShowDialog(NewHouseDetailActivity.this, list_path, position);
                dialog.show();
            }
        });


    }

    /**
     * Only the first news item is shown: the section is hidden on a null or empty list, otherwise
     * it shows that item's title, text and first image.
     */
    private void initHouseNews(NewHouseDetailBean bean) {
        List<NewHouseDetailBean.DynamicBean> dynamic = bean.getDynamic();
        if (dynamic == null || dynamic.size() == 0) {
            newHouseNewsLinear.setVisibility(View.GONE);
            return;
        }
        newHouseNewsLinear.setVisibility(View.VISIBLE);
        titleTv.setText(dynamic.get(0).getTile());
        // Html.fromHtml followed by toString drops the markup and keeps the plain text.
        contentTv.setText(Html.fromHtml(dynamic.get(0).getContent()).toString());
        List<String> image1 = dynamic.get(0).getImage();
        // With no image, the ImageView keeps whatever it showed before.
        if (image1 == null || image1.size() == 0) {
            return;
        }
        GlideImageLaoder.loadViewNO(this, Config.imgUrl + image1.get(0), imageIv);
    }

    /**
     * Floor plans are listed only when present; otherwise the list is left untouched.
     */
    private void initHouseLayout(NewHouseDetailBean bean) {
        List<NewHouseDetailBean.HouseLayoutBean> houseLayout = bean.getHouseLayout();

        if (houseLayout == null || houseLayout.size() == 0) {
            return;
        }
        layoutRv.setLayoutManager(new LinearLayoutManager(this));
        LayoutAdapter adapter = new LayoutAdapter(this);
        adapter.setList(houseLayout);
        layoutRv.setAdapter(adapter);
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        layoutRv.setHasFixedSize(true);//确定可以检测所有子项的类型是否会影响项目大小
        layoutRv.setNestedScrollingEnabled(false);//设置是否开发嵌套滑动

    }

    /**
     * Places a marker with the project title and address at the stored location. A part that is
     * not a number makes Double.parseDouble throw a NumberFormatException.
     */
    private void initHouseRound(NewHouseDetailBean bean) {
        String location = bean.getHouseDetail().getLocation();
        if (TextUtils.isEmpty(location)) {
            return;
        }
        // location is read as "lon,lat", longitude first. For example "116.40,39.91" gives lon
        // 116.40 and lat 39.91. Without both parts the map is left undrawn.
        String[] split = location.split(",");
        if (split.length < 2) {
            return;
        }
        String lon = split[0], lat = split[1];
        // 开启定位图层
        BaiduMap mBaiduMap = mapView.getMap();
        // The location layer is switched on while its data and icon are set, then switched off
        // again after the configuration; the pin a user sees is the marker added at the end.
        mBaiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0f)
                .latitude(Double.parseDouble(lat))
                .longitude(Double.parseDouble(lon)).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);

        // 设置定位图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.dao_san_jiao);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfiguration(config);
        mBaiduMap.setMyLocationEnabled(false);
        // LatLng takes latitude first, the reverse of the order in the stored string.
        LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        View view = LayoutInflater.from(this).inflate(R.layout.map_marker, null);
        TextView marker_title = (TextView) view.findViewById(R.id.marker_title);
        TextView marker_address = (TextView) view.findViewById(R.id.marker_address);
        marker_title.setText(bean.getHouseDetail().getTitle());
        marker_address.setText(bean.getHouseDetail().getDetailAddres());
        //构建MarkerOption，用于在地图上添加Marker
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        // Before this marker is added, clear() removes earlier overlays, so repeated reloads still
        // leave a single marker.
        OverlayOptions options = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.clear();
        mBaiduMap.addOverlay(options);
    }

    /**
     * Requests one hot-list page with offset pageSize * pageIndex; for example, page 2 with size
     * 10 asks from item 20. Page 0 replaces list and later pages append to it, and the adapter is
     * given the whole list each time.
     */
    private void initHouseHot(int pageSize, int pageIndex) {
        // A fresh adapter is made per call, and the click listener below is attached to it before
        // the response puts it on the list.
        adapter = new HotAdapter(this, 1);
        sendRequest(CommonServiceFactory.getInstance().commonService().hotInfo(1, pageSize, pageSize * pageIndex), o -> {
            TResponse r = (TResponse) o;
            ArrayList<HotHouseBean> data = (ArrayList<HotHouseBean>) r.data;

            hotlpRv.setLayoutManager(new LinearLayoutManager(this));


            // Stores this page's size for the next onLoadMore decision; data is used without a
            // null check.
            count = data.size();

//             页数
            if (pageIndex == 0) {
                list.clear();
                list.addAll(data);
                // An empty result keeps whatever adapter the list already had.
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

            hotlpRv.setHasFixedSize(true);//确定可以检测所有子项的类型是否会影响项目大小
            hotlpRv.setNestedScrollingEnabled(false);//设置是否开发嵌套滑动

        }, o -> {
            Throwable e = (Throwable) o;
            if (e instanceof TaskException) {
                ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
            } else {
                ActivityUIHelper.toast(e.getMessage(), this);
            }
        });

        // Opening a hot item starts a new instance of this screen for that id and finishes the
        // current one, so the back stack keeps the same depth.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                launch(NewHouseDetailActivity.this, ((HotHouseBean) adapter.getList().get(position)).getId());
                finish();
            }

        });
    }


    /**
     * 打电话
     */
    private void getPhone() {
        // Without a phone number from the details there is nothing to dial, so only a toast is
        // shown.
        if (TextUtils.isEmpty(tel)) {
            ActivityUIHelper.toast("未获取到售楼部电话", this);
            return;
        }
        // The dialog is shown first and its title, text and buttons are set afterwards.
        final CustomDialog dialog = new CustomDialog(this);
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

                // CALL_PHONE is requested with code 1 only after the user confirms. A grant dials
                // at once through ACTION_CALL with a tel: URI, and the dialog closes only on that
                // path.
                MPermissionUtils.requestPermissionsResult(NewHouseDetailActivity.this,
                        1, new String[]{Manifest.permission.CALL_PHONE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:" + tel));
                                startActivity(intent);
                                dialog.dismiss();
                            }

                            @Override
                            public void onPermissionDenied() {
                                // On denial a tips dialog opens and the confirm dialog stays up.
                                MPermissionUtils.showTipsDialog(NewHouseDetailActivity.this);
                            }
                        });
            }
        });
    }


    /**
     * 取消关注/关注 1表示关注该楼盘，2表示取消关注
     */
    private void IsGuanZhu(int status) {
        // The server reply is not read: success flips houseFollowLike locally, so the view stays
        // in step only while every change goes through here. The next detail reload reads the
        // server value again.
        sendRequest(CommonServiceFactory.getInstance().commonService().like(Config.user_id, id, status, 1), o -> {
            TResponse r = (TResponse) o;
            houseFollowLike = !houseFollowLike;
            if (houseFollowLike) {
                guanzhuTv.setSelected(true);

                C.showToastShort(getApplicationContext(), "关注成功");
            } else {
                guanzhuTv.setSelected(false);
                C.showToastShort(getApplicationContext(), "已取消关注");
            }
        }, o -> {
            Throwable e = (Throwable) o;
            if (e instanceof TaskException) {
                ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
            } else {
                ActivityUIHelper.toast(e.getMessage(), this);
            }
        });

    }


    /**
     * Clicks on the listed views reach this handler, which routes by view id.
     */
    @OnClick({2131690252, 2131689891, 2131690253, 2131690259, 2131690261, 2131690544, 2131690547, 2131689949,
            2131690248, 2131690165, 2131690166, 2131690167, 2131690367, 2131689861, 2131689863, 2131689862, 2131689866,
            2131689864})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Any of the nearby-facility tabs or the nearby section opens the full map at the
            // project location.
            case R.id.rb_bus:
            case R.id.rb_metro:
            case R.id.rb_school:
            case R.id.rb_hospital:
            case R.id.rb_shop:
            case R.id.zbpt_linear:
                if (bean != null) {
                    LookMapActivity.launch(this, bean.getHouseDetail().getLocation());
                }
                break;
            case R.id.share_fl://分享
                if (bean != null) {
                    MyUtils.ShareInfo(this, weChatShareUtil, mTencent, id, bean.getHouseDetail().getTitle(), bean.getHouseDetail().getDetailAddres(), bean.getHouseDetail().getPhoto());
                }
                break;
            case R.id.guanzhu_tv://关注该楼盘
                // Login is judged by the string flag Config.loginStatus; any value other than
                // "true" sends the user to password login.
                if (Config.loginStatus.equals("true")) {
                    // The current state picks the action: a followed project sends 2 to unfollow,
                    // otherwise 1 to follow.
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
                    // Chat quietly does nothing when there is no chat id, no stored user data or
                    // no stored phone.
                    if (TextUtils.isEmpty(chatNumber)) {
                        return;
                    }
                    Map<String, ?> map = ShareUtil.GetDataAll(getApplicationContext(), "user");
                    if (map == null || map.size() == 0) {
                        return;
                    }
                    if (TextUtils.isEmpty((String) map.get("phone"))) {
                        return;
                    }
                    // Chat ids are compared with the user's phone plus "c": a stored phone "555"
                    // blocks chatNumber "555c", so users cannot chat with themselves.
                    if (chatNumber.equals(map.get("phone") + "c")) {
                        ActivityUIHelper.toast("不能与自己对话", this);
                        return;
                    }
                    // Existing friends go straight to the chat with the project card; for anyone
                    // else a friend request is sent, and its result arrives in onAddFriend.
                    if (FriendshipInfo.getInstance().isFriend(chatNumber)) {
                        ChatActivity.navToChat(this, chatNumber, sendHouresInfo, TIMConversationType.C2C);
                    } else {
                        presenter.addFriend(chatNumber, chatNumber, "", "");
                    }
                } else {
                    UserPwdLoginActivity.launch(this);
                }
                break;
            case R.id.phone_bt:
                getPhone();
                break;
            case R.id.back_frameLayout:
                finish();
                break;
            case R.id.house_info_linear ://楼盘详情
                HouseInfoActivity.launch(this, bean);
                break;
            case R.id.new_house_map_linear ://地图
                if (bean != null) {
                    LookMapActivity.launch(this, bean.getHouseDetail().getLocation());
                }
                break;
            case R.id.new_house_news_linear ://楼盘动态
                if (bean != null) {
                    BuildingNewsActivity.launch(this, "楼盘动态", bean.getDynamic());
                }
                break;
            case R.id.comment_linear ://点评详情
                CommentDetailActivity.launch(this, id, 1);
                break;
            case R.id.fbfy_btn:
                if (Config.loginStatus.equals("true")) {
                    ReviewHouseActivity.launch(this, id, 1);
                } else {
                    UserPwdLoginActivity.launch(this);
                }
                break;
        }
    }

    /**
     * Share result callbacks; each one just toasts the outcome, and onError joins the message,
     * code and detail with "--".
     */
    @Override
    public void onComplete(Object o) {
        ActivityUIHelper.toast(o.toString(), this);
    }

    @Override
    public void onError(UiError uiError) {
        ActivityUIHelper.toast(uiError.errorMessage + "--" + uiError.errorCode + "--" + uiError.errorDetail, this);
    }

    @Override
    public void onCancel() {
        ActivityUIHelper.toast("取消", this);
    }

    /**
     * Result of presenter.addFriend: a pending request, a refusal and an unknown user each show a
     * toast, and success opens the chat the same way the friend path in onViewClicked does. Any
     * other status is ignored.
     */
    @Override
    public void onAddFriend(TIMFriendStatus status) {
        switch (status) {
            case TIM_ADD_FRIEND_STATUS_PENDING:
                Toast.makeText(NewHouseDetailActivity.this, "请求已发送", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_SUCC:
                ChatActivity.navToChat(this, chatNumber, sendHouresInfo, TIMConversationType.C2C);
                break;
            case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                Toast.makeText(NewHouseDetailActivity.this, "拒绝任何人添加", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_UNKNOWN:
                Toast.makeText(NewHouseDetailActivity.this, "找不到相应用户信息", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String futureGroupName) {

    }

    /**
     * The map resumes after super, and the detail is fetched again so changes made on other
     * screens, such as logging in or adding a review, show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        getDetailInfo(id);
    }

    @Override
    protected void onPause() {
        // The map is paused before super, the reverse of the order in onResume.
        mapView.onPause();
        super.onPause();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // count / pageSize is integer division: a page of 10 gives 1 and loads the next page,
        // while 7 gives 0 and stops. count is zeroed at once so further scroll events before the
        // response arrive cannot ask for the same page again. finishLoadMore(1000) ends the
        // loading state after a delay, and 0 ends it right away.
        if ((count / pageSize) >= 1) {
            pageIndex++;
            count = 0;
            initHouseHot(pageSize, pageIndex);
            smartRefreshLayout.finishLoadMore(1000);
        } else {
            smartRefreshLayout.finishLoadMore(0);
        }
    }

}
