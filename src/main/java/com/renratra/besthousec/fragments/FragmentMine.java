/*
 * Shows the user's profile header and a grid of account entries, each opening another screen.
 * onCreateView inflates and binds the layout, pushes the settings icon below the status bar,
 * creates the friendship presenter, and fills the header through initData. onResume runs initData
 * again. Config.loginStatus, read as the string "true", is shared state that decides what the
 * header shows and whether most entries open their screen or the password login screen. The
 * feedback entry checks friendship first and, if needed, asks the presenter to add a friend. The
 * presenter reports back through onAddFriend, which opens the chat on success.
 */
package com.renratra.besthousec.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.activities.mine.MyAttentionActivity2;
import com.renratra.besthousec.activities.mine.MyCommentsActivity;
import com.renratra.besthousec.activities.mine.MyEntrustmentActivity;
import com.renratra.besthousec.activities.mine.MyReleaseActivity;
import com.renratra.besthousec.activities.mine.MyTracksActivity;
import com.renratra.besthousec.activities.mine.PersonalDataActivity;
import com.renratra.besthousec.activities.mine.RealNameActivity;
import com.renratra.besthousec.activities.mine.SettingActivity;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.model.FriendshipInfo;
import com.renratra.besthousec.presentation.presenter.FriendshipManagerPresenter;
import com.renratra.besthousec.presentation.viewfeatures.FriendshipManageView;
import com.renratra.besthousec.utils.AdaptationUtil;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.view.CircleImageView;
import com.rent.zona.commponent.base.BaseFragment;
import com.rent.zona.commponent.utils.StatusBarUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;

import java.util.Map;

public class FragmentMine extends BaseFragment implements FriendshipManageView {

    @BindView(R.id.mine_linear)
    RelativeLayout mineLinear;
    @BindView(R.id.mine_category_set_iv)
    ImageView mineCategorySetIv;
    @BindView(R.id.mine_category_photo_iv)
    CircleImageView mineCategoryPhotoIv;
    @BindView(R.id.mine_category_name_tv)
    TextView mineCategoryNameTv;
    @BindView(R.id.mine_category_info_tv)
    TextView mineCategoryInfoTv;
    @BindView(R.id.mine_seal_linear)
    LinearLayout mineSealLinear;
    @BindView(R.id.mine_buy_linear)
    LinearLayout mineBuyLinear;
    @BindView(R.id.mine_rent_linear)
    LinearLayout mineRentLinear;
    @BindView(R.id.mine_zufang_linear)
    LinearLayout mineZufangLinear;
    @BindView(R.id.mine_gz_rl)
    RelativeLayout mineGzRl;
    @BindView(R.id.mine_dp_rl)
    RelativeLayout mineDpRl;
    @BindView(R.id.mine_zj_rl)
    RelativeLayout mineZjRl;
    @BindView(R.id.mine_fb_rl)
    RelativeLayout mineFbRl;
    @BindView(R.id.mine_realName_rl)
    RelativeLayout mineRealNameRl;
    @BindView(R.id.mine_fankui_rl)
    RelativeLayout mineFankuiRl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, once for each
     * created view.
     */
    Unbinder unbinder;

    /**
     * Receives this fragment as its FriendshipManageView, so the result of addFriend comes back
     * through onAddFriend on this object.
     */
    private FriendshipManagerPresenter presenter;
    /**
     * Fixed peer identifier used by the feedback entry for the friendship check and as the chat
     * target. onAddFriend reuses it to open the chat once an add succeeds.
     */
    private String number = "13900000000";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The cast only works because the settings icon's parent in fragment_mine is a
        // RelativeLayout. Top margin is status bar height plus 15 dp and right margin is 15 dp, so
        // the icon stays clear of the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mineCategorySetIv.getLayoutParams();
        //设置间距
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()) + AdaptationUtil.dip2px(getContext(), 15),
                AdaptationUtil.dip2px(getContext(), 15),
                0);
        mineCategorySetIv.setLayoutParams(layoutParams);
        // The presenter must exist before any click can reach the feedback case, so it is built
        // here, before the view is returned.
        presenter = new FriendshipManagerPresenter(this);
        initData();
        return inflate;
    }

    /**
     * Fills the avatar, name and info line from the SharedPreferences-backed "user" data when
     * logged in, or shows fixed not-logged-in text otherwise. Called from both onCreateView and
     * onResume, so it must leave the header correct from any earlier state.
     */
    private void initData() {
        if (Config.loginStatus.equals("true")) {
            Map<String, ?> data = ShareUtil.GetDataAll(getContext(), "user");
            // With no stored user data it returns early and leaves whatever the header last
            // showed, so a logged-in state with empty prefs does not reset the views.
            if (data == null || data.size() == 0) {
                return;
            }
            // The stored avatar is a path appended to Config.imgUrl. For example, a stored value
            // of "a.png" loads Config.imgUrl + "a.png". An empty or missing value falls back to
            // the bundled mine_photo drawable.
            String header_picture = (String) data.get("avatar");
            if (!TextUtils.isEmpty(header_picture)) {
                GlideImageLaoder.loadViewNO(getContext(), Config.imgUrl + header_picture, mineCategoryPhotoIv);
            } else {
                mineCategoryPhotoIv.setImageResource(R.drawable.mine_photo);
            }
            String userName = (String) data.get("userName");
            if (!TextUtils.isEmpty(userName)) {
                mineCategoryNameTv.setText(userName);
            } else {
                mineCategoryNameTv.setText("昵称");
            }
            mineCategoryInfoTv.setText("查看并编辑个人资料");
        } else {
            mineCategoryPhotoIv.setImageResource(R.drawable.mine_photo);
            mineCategoryNameTv.setText("未登录");
            mineCategoryInfoTv.setText("点击头像登录");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass call and releases the bindings made in onCreateView, so the
        // bound fields no longer point at the old views.
        unbinder.unbind();
    }

    @OnClick({R.id.mine_category_set_iv, R.id.mine_category_photo_iv, R.id.mine_seal_linear, R.id.mine_buy_linear, R.id.mine_rent_linear,
            R.id.mine_zufang_linear, R.id.mine_gz_rl, R.id.mine_dp_rl, R.id.mine_zj_rl, R.id.mine_fb_rl, R.id.mine_realName_rl,
            R.id.mine_fankui_rl
    })
    public void onViewClicked(View view) {
        // Only the settings icon opens its screen unconditionally. Every other case checks the
        // same login flag and sends a logged-out user to UserPwdLoginActivity instead.
        switch (view.getId()) {
            case R.id.mine_category_set_iv://设置
                SettingActivity.launch(getContext());
                break;
            case R.id.mine_category_photo_iv://我的头像
                if (Config.loginStatus.equals("true")) {
                    PersonalDataActivity.launch(getContext());
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }


                break;
            case R.id.mine_seal_linear://出售
                if (Config.loginStatus.equals("true")) {
                    // The four entrustment entries open the same activity and differ only by the
                    // int passed: 1 here, then 2, 3 and 4 for the buy, rent and zufang rows below.
                    MyEntrustmentActivity.launch(getContext(), 1);
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_buy_linear://购买
                if (Config.loginStatus.equals("true")) {
                    MyEntrustmentActivity.launch(getContext(), 2);
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }

                break;
            case R.id.mine_rent_linear://出租
                if (Config.loginStatus.equals("true")) {
                    MyEntrustmentActivity.launch(getContext(), 3);
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_zufang_linear://租新房
                if (Config.loginStatus.equals("true")) {
                    MyEntrustmentActivity.launch(getContext(), 4);
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_gz_rl://关注
                if (Config.loginStatus.equals("true")) {
                    MyAttentionActivity2.launch(getContext());
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_dp_rl://点评
                if (Config.loginStatus.equals("true")) {
                    MyCommentsActivity.launch(getContext());
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_zj_rl://足迹
                if (Config.loginStatus.equals("true")) {
                    MyTracksActivity.launch(getContext());
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_fb_rl://发布
                if (Config.loginStatus.equals("true")) {
                    MyReleaseActivity.launch(getContext());
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_realName_rl://实名认证
                if (Config.loginStatus.equals("true")) {
                    RealNameActivity.lunch(getActivity());
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
            case R.id.mine_fankui_rl://意见反馈
                if (Config.loginStatus.equals("true")) {
                    // If the friendship cache from FriendshipInfo.getInstance already lists
                    // number, the C2C chat opens at once. Otherwise a friend request is sent, and
                    // the chat opens later only if onAddFriend reports success.
                    if (!TextUtils.isEmpty(number)) {
                        FriendshipInfo data = FriendshipInfo.getInstance();
                        if (data.isFriend(number)) {
                            ChatActivity.navToChat(getActivity(), number, TIMConversationType.C2C);
                        } else {
                            // number is passed as both of the first two arguments and the last two
                            // are empty strings. No navigation happens here; the outcome arrives
                            // asynchronously in onAddFriend.
                            presenter.addFriend(number,
                                    number,
                                    "",
                                    "");
                        }
                    }
                } else {
                    UserPwdLoginActivity.launch(getContext());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header every time the fragment returns to the foreground, so a login or a
        // profile edit made in another activity shows without recreating the view.
        initData();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onAddFriend(TIMFriendStatus status) {
        // Handles the presenter's reply to addFriend. Pending, forbidden and unknown statuses each
        // show a short toast, success opens the C2C chat with number, and any other status does
        // nothing.
        switch (status) {
            case TIM_ADD_FRIEND_STATUS_PENDING:
                Toast.makeText(getContext(), "请求已发送", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_SUCC:
                ChatActivity.navToChat(getActivity(), number, TIMConversationType.C2C);
                break;
            case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                Toast.makeText(getContext(), "拒绝任何人添加", Toast.LENGTH_SHORT).show();
                break;
            case TIM_FRIEND_STATUS_UNKNOWN:
                Toast.makeText(getContext(), "找不到相应用户信息", Toast.LENGTH_SHORT).show();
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
