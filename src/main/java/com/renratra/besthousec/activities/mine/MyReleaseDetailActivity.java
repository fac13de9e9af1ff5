/*
 * Shows the detail page for one housing listing and lets its publisher act on it. launch packs id,
 * houseType, propertyType and tag into the Intent. onCreate reads them back, picks which bottom
 * button bar and price block are visible, and calls RequestData; its success path runs setData to
 * fill the text views, the image banner and the WebView. setData and the request callback also
 * cache the detail object, tel, chatNumber and sendHouresInfo in fields that the click handlers
 * read later, so sharing, calling and chatting only work once that request has succeeded. Chat
 * goes through the IM friend presenter, whose result comes back in onAddFriend.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.activities.home.FreeReleaseTypeActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.bean.SendHouresInfo;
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
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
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
 * 发布房源详情
 */
public class MyReleaseDetailActivity extends BaseActivity implements IUiListener, FriendshipManageView {
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.tower_frame_bt)
    Button towerFrameBt;
    /**
     * Owner action bar holding the take-down and edit buttons; onCreate shows it only when the tag
     * is "MyReleaseActivity".
     */
    @BindView(R.id.release_bottom_linear)
    LinearLayout releaseBottomLinear;
    @BindView(R.id.new_house_detail_banner)
    Banner newHouseDetailBanner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.icon_tv01)
    TextView iconTv01;
    @BindView(R.id.icon_tv02)
    TextView iconTv02;
    @BindView(R.id.icon_tv03)
    TextView iconTv03;
    @BindView(R.id.unit_price_tv)
    TextView unitPriceTv;
    @BindView(R.id.paymentMethod_tv)
    TextView paymentMethodTv;
    @BindView(R.id.orientation_tv)
    TextView orientationTv;
    @BindView(R.id.stairsRate_tv)
    TextView stairsRateTv;
    /**
     * Price/area block, hidden in onCreate when propertyType is 19 or 20 and shown for any other
     * value.
     */
    @BindView(R.id.price_area_linear)
    LinearLayout priceAreaLinear;

    /**
     * Despite its name this is a WebView; setData loads the listing's HTML description into it.
     */
    @BindView(R.id.content_tv)
    WebView contentTv;
    @BindView(R.id.houseNumber_tv)
    TextView houseNumberTv;
    /**
     * Visitor action bar; onCreate hides it for both recognised tags and otherwise leaves the
     * layout's own visibility.
     */
    @BindView(R.id.detail_bottom_linear)
    LinearLayout detailBottomLinear;
    @BindView(R.id.banner_title_tv)
    TextView bannerTitleTv;

    @BindView(R.id.phone_bt)
    Button phoneBt;
    @BindView(R.id.edit_bt)
    Button editBt;
    @BindView(R.id.chat_bt)
    Button chatBt;

    /**
     * Null until houseDetail returns a non-null payload; the share handler checks it, while the
     * edit handler passes it on as it stands.
     */
    private SecondHouseDetailsInfo mSecondHouseDetailsInfo;

    /**
     * Publisher phone copied in setData; getPhone refuses to dial while it is empty.
     */
    private String tel;
    /**
     * Starts false and is only flipped locally after a successful like request; setData never sets
     * it, so the first tap always sends isLike 1.
     */
    private boolean houseFollowLike;
    private Tencent mTencent;
    private WeChatShareUtil weChatShareUtil;
    /**
     * Summary card built in setData and handed to ChatActivity; it is null until the detail
     * request succeeds.
     */
    SendHouresInfo sendHouresInfo;


    @BindView(R.id.share_fl)
    FrameLayout shareFl;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.guanzhu_imageView)
    ImageView guanzhuImageView;
    /**
     * Selects the price unit in setData: 1 shows the unit price per square metre, 2 shows the
     * monthly price, and any other value leaves the text unchanged.
     */
    private int houseType;

    /**
     * 启动方法
     */
    public static void launch(Context context, int id, int houseType, int propertyType, String tag) {
        Intent intent = new Intent(context, MyReleaseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("houseType", houseType);
        intent.putExtra("propertyType", propertyType);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }

    /**
     * Listing id read from the Intent, 0 when the extra is missing; it is sent with the detail,
     * like and take-down requests and with sharing.
     */
    int id;

    private FriendshipManagerPresenter presenter;
    /**
     * IM account of the publisher, filled in setData and used both for the self-chat check and as
     * the friend id.
     */
    private String chatNumber;
    /**
     * Kept so that the edit button can forward it to the release flow.
     */
    private int propertyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_detail);
        // Binding must happen before any bound view is touched below, or those fields would still
        // be null.
        ButterKnife.bind(this);


        Intent intent = getIntent();
         id = intent.getIntExtra("id", 0);
        houseType = intent.getIntExtra("houseType", 0);
        String tag = intent.getStringExtra("tag");
        // A null or unrecognised tag leaves both bars as the layout defines them; "OffShelf" hides
        // both so no action is offered.
        if(!TextUtils.isEmpty(tag) && tag.equals("MyReleaseActivity")){
            detailBottomLinear.setVisibility(View.GONE);
            releaseBottomLinear.setVisibility(View.VISIBLE);

        }else if (!TextUtils.isEmpty(tag) && tag.equals("OffShelf")){
            detailBottomLinear.setVisibility(View.GONE);
            releaseBottomLinear.setVisibility(View.GONE);

        }
        propertyType = intent.getIntExtra("propertyType", 0);
        switch (propertyType) {
            case 19:
            case 20:
                priceAreaLinear.setVisibility(View.GONE);
                break;
            default:
                priceAreaLinear.setVisibility(View.VISIBLE);
                break;
        }
        // The share helpers and presenter created below are read only from click handlers and
        // onAddFriend, never from the request callbacks.
        RequestData();
        weChatShareUtil = WeChatShareUtil.getInstance(this);
        mTencent = Tencent.createInstance(Config.tencentAppId, getApplicationContext());
        presenter = new FriendshipManagerPresenter(this);

    }

    /**
     * 请求数据
     */
    private void RequestData() {
        sendRequest(//
                CommonServiceFactory.getInstance()//
                        .commonService()//
                        .houseDetail(id, Config.user_id, 0, Config.szImei),//
                (TResponse r) -> {
                    mSecondHouseDetailsInfo = (SecondHouseDetailsInfo) r.data;
                    if (mSecondHouseDetailsInfo != null) {
                        setData(mSecondHouseDetailsInfo);
                    } else {
                        C.showToastShort(getApplicationContext(), "houseDetail数据为空");
                    }
                },//
                (Throwable e) -> {
                    // Errors whose message mentions TaskException are cast to that type so its own
                    // description is shown; any other error shows its raw message.
                    if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), this);
                    } else {
                        getActivityHelper().toast(e.getMessage(), this);
                    }
                }

        );
    }


    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(SecondHouseDetailsInfo data) {
        List<SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean> image = data.getHouseDetailInfo().getImage();
        if (image.size() != 0) {
            initHomeBanner(image);
        }

        SecondHouseDetailsInfo.HouseDetailInfoBean houseDetailInfo = data.getHouseDetailInfo();
        // Numeric fields become strings by concatenation, e.g. an id of 57 becomes "57"; the type
        // is fixed to "2" and proportion to an empty string.
        sendHouresInfo = new SendHouresInfo();
        sendHouresInfo.setBuilding_id(houseDetailInfo.getId() + "");
        sendHouresInfo.setPrice(houseDetailInfo.getPrice() + "");
        sendHouresInfo.setName(houseDetailInfo.getTitle());
        sendHouresInfo.setHouseArea(houseDetailInfo.getInnerArea());
        sendHouresInfo.setProportion("");
        sendHouresInfo.setType("2");
        sendHouresInfo.setImgUrl(houseDetailInfo.getPhoto());
        sendHouresInfo.setHouseLayout(houseDetailInfo.getLayout());
        sendHouresInfo.setHouseType(houseDetailInfo.getPropertyTypeNumber() + "");
        sendHouresInfo.setRentingType(houseDetailInfo.getRentingType() + "");
        tel = houseDetailInfo.getTel();
        chatNumber = houseDetailInfo.getChatNumber();

        titleTv.setText(houseDetailInfo.getTitle());
        bannerTitleTv.setText(houseDetailInfo.getTitle());

        iconTv01.setText(houseDetailInfo.getHouseType());
        iconTv01.setVisibility(View.VISIBLE);
        // parseColor reads the eight hex digits as ARGB, so the first pair gives the tag a light
        // translucent tint.
        iconTv01.setBackgroundColor(Color.parseColor("#200db6e0"));

        // Only houseType 1 and 2 set a price text; other values keep whatever the layout holds.
        switch (houseType) {
            case 1:
                unitPriceTv.setText(houseDetailInfo.getUnit_price() + "元/㎡");
                break;
            case 2:
                unitPriceTv.setText(houseDetailInfo.getPrice() + "元/月");
                break;
        }


        // Area is shown only when non-empty and not "0", e.g. "89" becomes "89㎡"; otherwise the
        // text is cleared.
        if (!TextUtils.isEmpty(houseDetailInfo.getArea()) && !(houseDetailInfo.getArea()).equals("0")) {
            orientationTv.setText(houseDetailInfo.getArea() + "㎡");
        } else {
            orientationTv.setText("");
        }


        stairsRateTv.setText(houseDetailInfo.getAddress());

        houseNumberTv.setText("房源编号：" + houseDetailInfo.getHouseNumber());
        // A null base URL means relative links in the HTML resolve against nothing;
        // MyUtils.getHtmlData wraps the raw content before loading.
        contentTv.loadDataWithBaseURL(null, MyUtils.getHtmlData(houseDetailInfo.getContent()), "text/html", "utf-8", null);
    }


    /**
     * 初始化banner
     */
    private void initHomeBanner(List<SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean> list) {
        // Declared final so the click listener below can read the same list that the banner
        // displays.
        final List<String> listPath = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean imageBean = list.get(i);
            String thumb_img = imageBean.getThumb_img();
            listPath.add(Config.imgUrl + thumb_img);

        }

        newHouseDetailBanner.setBannerStyle(2);
        newHouseDetailBanner.setImageLoader(new GlideImageLaoder());
        newHouseDetailBanner.setImages(listPath);
        newHouseDetailBanner.setBannerAnimation(Transformer.DepthPage);
        // Has no effect while autoplay is turned off two lines below, but applies if autoplay is
        // switched back on.
        newHouseDetailBanner.setDelayTime(2000);
        newHouseDetailBanner.setIndicatorGravity(6);
        newHouseDetailBanner.isAutoPlay(false);
        // start() comes after every setter so the banner is built with the full configuration.
        newHouseDetailBanner.start();

        //设置点击事件
        newHouseDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes listPath, so the preview dialog opens on the same image that
                // was tapped.
                PicShowDialog dialog = new PicShowDialog(MyReleaseDetailActivity.this, listPath, position);
                dialog.show();
            }
        });


    }

    /**
     * One handler serves all seven bound buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.guanzhu_tv, R.id.share_fl,R.id.tower_frame_bt,R.id.edit_bt, R.id.chat_bt, R.id.phone_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.share_fl:
                // Sharing is ignored until the detail request has stored its data, because title,
                // address and photo come from it.
                if (mSecondHouseDetailsInfo == null) {
                    break;
                }
                MyUtils.ShareInfo(MyReleaseDetailActivity.this, weChatShareUtil, mTencent, id,
                        mSecondHouseDetailsInfo.getHouseDetailInfo().getTitle(), mSecondHouseDetailsInfo.getHouseDetailInfo().getAddress(),
                        mSecondHouseDetailsInfo.getHouseDetailInfo().getPhoto());
                break;
            case R.id.guanzhu_tv:
                // Login is tracked as the string "true"; 2 is sent to unfollow when already
                // following and 1 to follow otherwise.
                if (Config.loginStatus.equals("true")) {
                    if (houseFollowLike ) {
                        IsGuanZhu(2);
                    } else {
                        IsGuanZhu(1);
                    }
                } else {
                    // Not logged in: a yes/no dialog offers the password login screen, and
                    // dismissing it does nothing else.
                    final MyCustomDialog dialog = new MyCustomDialog(MyReleaseDetailActivity.this);//
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("请先登录");
                    dialog.setINfoText("是否跳转到登录界面");
                    dialog.setLeftButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserPwdLoginActivity.launch(MyReleaseDetailActivity.this);
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.chat_bt:
                if (Config.loginStatus.equals("true")) {
                    // Chat does nothing without a publisher account, or when no phone is stored in
                    // the "user" preferences.
                    if (TextUtils.isEmpty(chatNumber)) {
                        break;
                    }
                    Map<String, ?> user = ShareUtil.GetDataAll(getApplicationContext(), "user");
                    if (user == null || user.size() == 0 || TextUtils.isEmpty((String) user.get("phone"))) {
                        break;
                    }
                    // The publisher's IM account is the phone number plus "c", e.g. stored phone
                    // "123" matches "123c", which blocks chatting with oneself.
                    if (chatNumber.equals(user.get("phone") + "c")) {
                        getActivityHelper().toast("不能与自己对话", this);
                        return;
                    }

                    //判断目标用户是否是自己的好友
                    if (FriendshipInfo.getInstance().isFriend(chatNumber)) {
                        ChatActivity.navToChat(this, chatNumber, sendHouresInfo, TIMConversationType.C2C);
                    } else {
                        presenter.addFriend(chatNumber, chatNumber, "", "");
                    }
                } else {
                    final MyCustomDialog dialog = new MyCustomDialog(MyReleaseDetailActivity.this);//
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("请先登录");
                    dialog.setINfoText("是否跳转到登录界面");
                    dialog.setLeftButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserPwdLoginActivity.launch(MyReleaseDetailActivity.this);
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.phone_bt:
                getPhone();
                break;
            case R.id.tower_frame_bt:
                // Take-down asks for confirmation first; on success the dialog closes and the page
                // finishes, while on failure the dialog stays open after the error toast.
                final MyCustomDialog dialog = new MyCustomDialog(MyReleaseDetailActivity.this);//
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
                        sendRequest(//
                                CommonServiceFactory.getInstance()//
                                        .commonService()//
                                        .lowerFrame(Config.user_id, id),//
                                (TResponse r) -> {
                                    dialog.dismiss();
                                    getActivityHelper().toast("下架成功", MyReleaseDetailActivity.this);
                                    MyReleaseDetailActivity.this.finish();
                                },//
                                (Throwable e) -> {
                                    if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                                        getActivityHelper().toast(((TaskException) e).getDesc(), MyReleaseDetailActivity.this);
                                    } else {
                                        getActivityHelper().toast(e.getMessage(), MyReleaseDetailActivity.this);
                                    }
                                }

                        );


                    }
                });
                break;
            case R.id.edit_bt:

                // Passes the property type and the loaded detail object to the release flow, then
                // finishes so this page is not left underneath the editor.
                FreeReleaseTypeActivity.launch(this,propertyType,mSecondHouseDetailsInfo);

                this.finish();
                break;
        }
    }


    /**
     * Sends the follow state with a fixed last argument of 2; only a successful reply flips
     * houseFollowLike, and the selected state of guanzhuTv mirrors it.
     */
    private void IsGuanZhu(int isLike) {
        sendRequest(//
                CommonServiceFactory.getInstance()//
                        .commonService()//
                        .like(Config.user_id, id, isLike, 2),//
                (TResponse r) -> {
                    houseFollowLike = !houseFollowLike;
                    if (houseFollowLike ) {
                        guanzhuTv.setSelected(true);
                        C.showToastShort(getApplicationContext(), "关注成功");
                    } else {
                        guanzhuTv.setSelected(false);
                        C.showToastShort(getApplicationContext(), "已取消关注");
                    }
                },//
                (Throwable e) -> {
                    if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), this);
                    } else {
                        getActivityHelper().toast(e.getMessage(), this);
                    }
                }

        );
    }


    /**
     * Asks before dialling; the dialog is dismissed only after CALL_PHONE is granted and the call
     * starts, and a denial shows a tips dialog over it.
     */
    private void getPhone() {
        if (TextUtils.isEmpty(tel)) {
            getActivityHelper().toast("未获取到售楼部电话", this);
            return;
        }
        final CustomDialog dialog = new CustomDialog(MyReleaseDetailActivity.this);//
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
                MPermissionUtils.requestPermissionsResult(MyReleaseDetailActivity.this, 1, new String[]{"android.permission.CALL_PHONE"}
                        , new MPermissionUtils.OnPermissionListener() {

                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent();
                                // ACTION_CALL dials directly, unlike ACTION_DIAL, which is why the
                                // CALL_PHONE permission is requested first.
                                intent.setAction("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:" + tel));
                                startActivity(intent);
                                dialog.dismiss();
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(MyReleaseDetailActivity.this);
                            }
                        });
            }
        });
    }

    /**
     * Tencent IUiListener callbacks; each one only reports the outcome of the SDK action in a
     * toast.
     */
    @Override
    public void onComplete(Object o) {
        getActivityHelper().toast(o.toString(), this);
    }

    @Override
    public void onError(UiError uiError) {
        // Joins message, code and detail with "--" into one toast.
        getActivityHelper().toast(uiError.errorMessage + "--" + uiError.errorCode + "--" + uiError.errorDetail, this);
    }

    @Override
    public void onCancel() {
        getActivityHelper().toast("取消", this);
    }


    /**
     * Only the four listed statuses react: success opens the chat with the cached account and
     * house card, and any other status is ignored.
     */
    @Override
    public void onAddFriend(TIMFriendStatus status) {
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
     * Required by FriendshipManageView; this screen never deletes friends, so nothing happens
     * here.
     */
    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }

    /**
     * Also required by the view interface; group changes are not used on this screen.
     */
    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }


}
