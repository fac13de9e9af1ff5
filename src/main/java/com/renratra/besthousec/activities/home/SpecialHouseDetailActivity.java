/*
 * Shows one house listing fetched by id, with an image banner, feature badges, HTML content,
 * sharing and a follow toggle. launch passes the id and a caller tag, and onCreate uses the tag to
 * pick which bottom bar is shown. onCreate then starts the detail request and creates the WeChat,
 * QQ and friendship helpers. When the request succeeds, setData fills the views and keeps the
 * phone number, chat number, follow flag and a SendHouresInfo snapshot. The follow click and the
 * friend-add callback later read these fields.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.bean.SendHouresInfo;
import com.renratra.besthousec.bean.home.SecondHouseDetailsInfo;
import com.renratra.besthousec.config.C;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.presentation.presenter.FriendshipManagerPresenter;
import com.renratra.besthousec.presentation.viewfeatures.FriendshipManageView;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.WeChatShareUtil;
import com.renratra.besthousec.view.PicShowDialog;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife during onCreate, so they must not be touched before
 * setContentView and bind have run.
 */
public class SpecialHouseDetailActivity extends BaseActivity implements FriendshipManageView {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.banner_title_tv)
    TextView bannerTitleTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.icon_tv01)
    TextView iconTv01;
    @BindView(R.id.icon_tv02)
    TextView iconTv02;
    @BindView(R.id.icon_tv03)
    TextView iconTv03;
    @BindView(R.id.paymentMethod_tv)
    TextView paymentMethodTv;
    @BindView(R.id.unit_price_tv)
    TextView unitPriceTv;
    @BindView(R.id.houseNumber_tv)
    TextView houseNumberTv;
    @BindView(R.id.content_tv)
    WebView contentTv;
    @BindView(R.id.share_fl)
    FrameLayout shareFl;
    @BindView(R.id.new_house_detail_banner)
    Banner newHouseDetailBanner;
    //拨打电话，聊天的控件
    @BindView(R.id.tower_frame_bt)
    Button towerFrameBt;
    @BindView(R.id.phone_bt)
    Button phoneBt;
    @BindView(R.id.chat_bt)
    Button chatBt;
    @BindView(R.id.detail_bottom_linear)
    LinearLayout detailBottomLinear;
    //我的房源点击后更新控件
    @BindView(R.id.edit_bt)
    Button editBt;
    @BindView(R.id.release_bottom_linear)
    LinearLayout releaseBottomLinear;
    //关注
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    /**
     * Stays null until the detail request succeeds, so the share click checks it before reading
     * the listing.
     */
    private SecondHouseDetailsInfo mSecondHouseDetailsInfo;
    /**
     * Stays null until initHomeBanner runs, which needs at least one image; onStart reads it to
     * decide whether to resume auto-play.
     */
    private List<String> listPath;
    private String tel;
    /**
     * Comes from the "id" extra and is reused by the detail request, the follow request and
     * sharing.
     */
    private int id;
    /**
     * Built in setData and passed to ChatActivity after a friend is added; it is null until data
     * arrives.
     */
    SendHouresInfo sendHouresInfo;
    private WeChatShareUtil weChatShareUtil;
    private Tencent mTencent;
    /**
     * Starts from the server's follow flag and is then flipped locally after each successful
     * follow request.
     */
    private boolean houseFollowLike;
    private String chatNumber;
    private FriendshipManagerPresenter presenter;

    /**
     * The tag extra is compared in onCreate, so callers pass the caller's name as the tag.
     */
    public static void launch(Context context, int id,String tag) {
        Intent intent = new Intent(context, SpecialHouseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_house_detail);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent.
        id = intent.getIntExtra("id", 0);
        String tag = intent.getStringExtra("tag");
        // Only the exact tag "MyReleaseActivity" hides the contact bar and shows the release bar;
        // any other tag keeps the layout defaults.
        if (tag.equals("MyReleaseActivity")){
            detailBottomLinear.setVisibility(View.GONE);
            releaseBottomLinear.setVisibility(View.VISIBLE);
        }
        // The request is asynchronous, so views stay empty until the success callback calls
        // setData.
        RequestData();
        //微信分享
        weChatShareUtil = WeChatShareUtil.getInstance(this);
        //QQ分享
        mTencent = Tencent.createInstance(Config.tencentAppId, getApplicationContext());
        presenter = new FriendshipManagerPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the request has not returned yet, so listPath is null and the banner
        // begins playing from initHomeBanner instead; later starts resume it here.
        if (listPath != null) {
            newHouseDetailBanner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Auto-play is halted whenever the screen is hidden and resumed in onStart.
        newHouseDetailBanner.stopAutoPlay();
    }

    private void RequestData() {
        // Passes the current user id and Config.szImei with the listing id; a success whose data
        // is null leaves the screen unfilled.
        sendRequest(CommonServiceFactory.getInstance().commonService().houseDetail(id, Config.user_id, 0, Config.szImei), (TResponse r) -> {
                    mSecondHouseDetailsInfo = (SecondHouseDetailsInfo) r.data;
                    if (mSecondHouseDetailsInfo != null) {
                        setData(mSecondHouseDetailsInfo);
                    }
                }, (Throwable e) -> {
                    // The cast to TaskException applies only when the error is a
                    // TaskException; in that case the exception's description is shown,
                    // otherwise the raw message is.
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                }
        );
    }

    private void setData(SecondHouseDetailsInfo mSecondHouseDetailsInfo) {
        List<SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean> images = mSecondHouseDetailsInfo.getHouseDetailInfo().getImage();
        // With an empty image list the banner is never set up and listPath stays null.
        if (images.size() != 0) {
            initHomeBanner(images);
        }
        SecondHouseDetailsInfo.HouseDetailInfoBean houseDetailInfo = mSecondHouseDetailsInfo.getHouseDetailInfo();
        // The follow view's selected state mirrors this flag; IsGuanZhu keeps the two in step
        // afterwards.
        houseFollowLike = mSecondHouseDetailsInfo.getHouseDetailInfo().isHouseFollowLike();
        if (houseFollowLike){
            guanzhuTv.setSelected(true);
        }else{
            guanzhuTv.setSelected(false);
        }
        //电话号码
        tel = houseDetailInfo.getTel();
        //聊天号码
        chatNumber = houseDetailInfo.getChatNumber();
        //标题
        titleTv.setText(houseDetailInfo.getTitle());
        bannerTitleTv.setText(houseDetailInfo.getTitle());
        //小图标
        List<String> trait = houseDetailInfo.getTrait();
        // Fills one badge per trait, taking them in order, each with a fixed background colour. A
        // list of two shows iconTv01 and iconTv02 and leaves iconTv03 as the layout set it. A list
        // longer than three matches no case, so no badge text is set.
        if (trait.size() != 0) {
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
        // Snapshot of the listing handed to chat; numeric fields become strings through
        // concatenation with "", so a price of 120 becomes "120".
        sendHouresInfo = new SendHouresInfo();
        sendHouresInfo.setBuilding_id(houseDetailInfo.getId() + "");
        sendHouresInfo.setPrice(houseDetailInfo.getPrice() + "");
        sendHouresInfo.setName(houseDetailInfo.getTitle());
        sendHouresInfo.setHouseArea(houseDetailInfo.getInnerArea());
        sendHouresInfo.setProportion(houseDetailInfo.getArea());
        sendHouresInfo.setType("2");
        sendHouresInfo.setImgUrl(houseDetailInfo.getPhoto());
        sendHouresInfo.setHouseLayout(houseDetailInfo.getLayout());
        sendHouresInfo.setHouseType(houseDetailInfo.getHouseType());
        sendHouresInfo.setRentingType(houseDetailInfo.getRentingType() + "");
        // The address, not a unit price, goes into unitPriceTv.
        unitPriceTv.setText(houseDetailInfo.getAddress());
        houseNumberTv.setText("编号：" + houseDetailInfo.getHouseNumber());
        // The content is wrapped by MyUtils.getHtmlData and loaded as UTF-8 HTML with no base URL.
        contentTv.loadDataWithBaseURL(null, MyUtils.getHtmlData(houseDetailInfo.getContent()), "text/html", "utf-8", null);
    }

    private void initHomeBanner(List<SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean> list) {
        // Each thumbnail path is prefixed with Config.imgUrl, so a thumb "a.jpg" becomes
        // Config.imgUrl + "a.jpg".
        listPath = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean imageBean = list.get(i);
            String thumb_img = imageBean.getThumb_img();
            listPath.add(Config.imgUrl + thumb_img);
        }
        newHouseDetailBanner.setBannerStyle(2);
        newHouseDetailBanner.setImageLoader(new GlideImageLaoder());
        //设置图片集合
        newHouseDetailBanner.setImages(listPath);
        newHouseDetailBanner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        newHouseDetailBanner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        newHouseDetailBanner.setIndicatorGravity(6);
        newHouseDetailBanner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        newHouseDetailBanner.start();
        newHouseDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The dialog gets the whole URL list and the tapped index, so it opens on the
                // image that was touched.
                PicShowDialog dialog = new PicShowDialog(SpecialHouseDetailActivity.this, listPath, position);
                dialog.show();
            }
        });
    }

    @OnClick({R.id.back, R.id.share_fl, R.id.guanzhu_tv, R.id.tower_frame_bt, R.id.phone_bt, R.id.chat_bt, R.id.edit_bt})
    public void onViewClicked(View view) {
        // Only back, share and follow do anything here; every other id falls to default.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_fl:
                //分享
                if (mSecondHouseDetailsInfo != null) {
                    // Shares the listing id with its title, address and photo; before data arrives
                    // the click does nothing.
                    MyUtils.ShareInfo(this, weChatShareUtil, mTencent, id,
                            mSecondHouseDetailsInfo.getHouseDetailInfo().getTitle(),
                            mSecondHouseDetailsInfo.getHouseDetailInfo().getAddress(),
                            mSecondHouseDetailsInfo.getHouseDetailInfo().getPhoto());
                }
                break;
            case R.id.guanzhu_tv:
                // Login is read from the string Config.loginStatus; a logged-out user is sent to
                // the login screen and no request is made.
                if (Config.loginStatus.equals("true")) {
                    // Sends status 2 when the listing is already followed and 1 otherwise, so each
                    // tap asks for the opposite of the current state.
                    if (houseFollowLike) {
                        IsGuanZhu(2);
                    } else {
                        IsGuanZhu(1);
                    }
                } else {
                    UserPwdLoginActivity.launch(SpecialHouseDetailActivity.this);
                }
                break;
            default:
                break;
        }
    }

    private void IsGuanZhu(int status) {
        // On success the flag is inverted locally rather than read from the response, so the view
        // changes only when the request succeeds; a failure shows the error and leaves the state
        // as it was.
        sendRequest(CommonServiceFactory.getInstance().commonService().like(Config.user_id, id, status, 2),
                (TResponse r) -> {
                    houseFollowLike = !houseFollowLike;
                    if (houseFollowLike) {
                        guanzhuTv.setSelected(true);
                        C.showToastShort(getApplicationContext(), "关注成功");
                    } else {
                        guanzhuTv.setSelected(false);
                        C.showToastShort(getApplicationContext(), "已取消关注");
                    }
                }, (Throwable e) -> {
                    if (e instanceof TaskException) {
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                });
    }

    /**
     * 添加好友
     * @param status 添加结果
     */
    @Override
    public void onAddFriend(TIMFriendStatus status) {
        // Callback of FriendshipManageView. Statuses not listed here produce no feedback.
        switch (status) {
            case TIM_ADD_FRIEND_STATUS_PENDING:
                Toast.makeText(SpecialHouseDetailActivity.this, "请求已发送", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_SUCC:
                // On success a C2C chat opens with chatNumber and the listing snapshot, both of
                // which are null if setData has not run.
                ChatActivity.navToChat(this, chatNumber, sendHouresInfo,TIMConversationType.C2C);
                break;
            case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                Toast.makeText(SpecialHouseDetailActivity.this, "拒绝任何人添加", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_UNKNOWN:
                Toast.makeText(SpecialHouseDetailActivity.this, "找不到相应用户信息", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }
}
