/*
 * Shows and edits the current user's profile: avatar, nickname, phone and gender. On create and on
 * each resume it fetches the user record from the server. It stores the record in SaveCommand, in
 * Config's static fields and through ShareUtil, then fills the views; if the fetch fails it falls
 * back to the record cached in SaveCommand. Tapping a row opens another screen (nickname,
 * password) or raises a SuspensionWindow popup. The avatar popup starts a camera or gallery pick,
 * whose outcome arrives in takeSuccess, takeFail or takeCancel; the gender popup sends the choice
 * straight to the server.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.mine.ImageInfo;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.view.CircleImageView;
import com.renratra.besthousec.view.SuspensionWindow;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

/**
 * Screen for the profile rows; it also takes part in the base class's photo-taking flow through
 * canTakePhoto and the take callbacks.
 */
public class PersonalDataActivity extends BaseActivity {

    /**
     * The four RelativeLayout rows are the click targets handled in onViewClicked; the image view
     * and three text views only display fields of the fetched UserBean.
     */
    @BindView(R.id.person_headPic_rl)
    RelativeLayout personHeadPicRl;
    @BindView(R.id.person_nickName_rl)
    RelativeLayout personNickNameRl;
    @BindView(R.id.person_gender_rl)
    RelativeLayout personGenderRl;
    @BindView(R.id.person_editPwd_rl)
    RelativeLayout personEditPwdRl;
    @BindView(R.id.person_headPic_cv)
    CircleImageView personHeadPicCv;
    @BindView(R.id.person_nickName_tv)
    TextView personNickNameTv;
    @BindView(R.id.person_phone_tv)
    TextView personPhoneTv;
    @BindView(R.id.person_gender_tv)
    TextView personGenderTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in the content view; initData runs after binding since its callbacks write to
        // those views.
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);

        AppTitleBar appTitleBar = (AppTitleBar) findViewById(R.id.titlebar);

        // The title bar's back control closes this screen by calling finish itself.
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });

        appTitleBar.setTitle("个人资料");

        initData();
    }

    /**
     * Asks the server for the user record keyed by Config.szImei and Config.user_id. On success
     * the record replaces the copies kept in SaveCommand, Config and ShareUtil and is shown. On
     * failure the cached SaveCommand record is shown instead. If that is null, the views keep
     * whatever they held and no message appears.
     */
    private void initData() {


        sendRequest(CommonServiceFactory.getInstance().commonService().AccessToKen(Config.szImei, 1, "" + Config.user_id), userBeanTResponse -> {
            UserBean userBean = userBeanTResponse.data;

            SaveCommand.setUserBean(userBean);

            /**  设置全局参数信息 */
            Config.loginStatus = "true";
            // The Config statics are overwritten from the response, so later requests in this
            // class that read Config.user_id use the server's value.
            Config.user_id = userBean.getUser_id();
            Config.phone = userBean.getPhone();
            Config.userSig = userBean.getUserSig();
            SimpleArrayMap<String, String> userinfo = new SimpleArrayMap<>();
            userinfo.put("loginStatus", "true");
            // Each value is built with "" + value, so a null field from the server is stored as
            // the text null rather than being left out.
            userinfo.put("userId", "" + userBean.getUser_id());
            userinfo.put("phone", "" + userBean.getPhone());
            userinfo.put("userSig", "" + userBean.getUserSig());
            userinfo.put("avatar", "" + userBean.getAvatar());
            userinfo.put("userName", "" + userBean.getUsername());
            ShareUtil.SaveData(PersonalDataActivity.this, "user", userinfo);

            // A null or empty avatar shows the bundled default picture; otherwise the avatar is
            // treated as a path joined to Config.imgUrl, e.g. avatar a.png loads Config.imgUrl
            // followed by a.png.
            if (!TextUtils.isEmpty(userBean.getAvatar())) {
                GlideImageLaoder.loadViewNO(PersonalDataActivity.this, Config.imgUrl + userBean.getAvatar(), personHeadPicCv);
            } else {
                personHeadPicCv.setImageResource(R.drawable.mine_photo);
            }

            personNickNameTv.setText(userBean.getUsername());
            personPhoneTv.setText(userBean.getPhone());
            personGenderTv.setText(userBean.getSex());

        }, throwable -> {
            UserBean userBean = SaveCommand.getUserBean();
            if (userBean != null){
                if (!TextUtils.isEmpty(userBean.getAvatar())) {
                    GlideImageLaoder.loadViewNO(PersonalDataActivity.this, Config.imgUrl + userBean.getAvatar(), personHeadPicCv);
                } else {
                    personHeadPicCv.setImageResource(R.drawable.mine_photo);
                }

                personNickNameTv.setText(userBean.getUsername());
                personPhoneTv.setText(userBean.getPhone());
                personGenderTv.setText(userBean.getSex());
            }
        });

    }

    /**
     * Entry point for other screens; starts this activity from the given context with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, PersonalDataActivity.class));
    }


    /**
     * Answers true to the base class's query about photo taking for this screen.
     */
    @Override
    protected boolean canTakePhoto() {
        return true;
    }

    /**
     * Dispatches taps on the four profile rows by view id; ids not listed in the switch do
     * nothing.
     */
    @OnClick({R.id.person_headPic_rl, R.id.person_nickName_rl, R.id.person_gender_rl, R.id.person_editPwd_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_headPic_rl:

                // The popup fills the whole window at offset 0,0; its background area
                // (notSetPhoto_linear) and the cancel entry both just hide it.
                final SuspensionWindow headPicWindow = new SuspensionWindow(this);
                headPicWindow.createWindow(0, 0, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View setPhopto = headPicWindow.setView(R.layout.popup_setphoto);
                headPicWindow.PopupWindow();

                setPhopto.findViewById(R.id.notSetPhoto_linear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headPicWindow.hidePopupWindow();
                    }
                });
                setPhopto.findViewById(R.id.openCamera_textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a camera capture; the popup is hidden straight away, and the
                        // result is handled later in takeSuccess, takeFail or takeCancel.
                        picByTake();
                        headPicWindow.hidePopupWindow();
                    }
                });
                setPhopto.findViewById(R.id.openImage_textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a gallery pick with 1 as the argument; the popup closes without
                        // waiting for the result.
                        picBySelect(1);
                        headPicWindow.hidePopupWindow();
                    }
                });
                setPhopto.findViewById(R.id.cancelSetPhoto_textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headPicWindow.hidePopupWindow();
                    }
                });

                break;
            case R.id.person_nickName_rl:
                NicknameActivity.lunch(PersonalDataActivity.this);
                break;
            case R.id.person_gender_rl:
                // The gender picker reuses the avatar popup layout: the camera entry is relabelled
                // 男 (male) and the gallery entry 女 (female).
                final SuspensionWindow genderWindow = new SuspensionWindow(this);
                genderWindow.createWindow(0, 0, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View setGender = genderWindow.setView(R.layout.popup_setphoto);
                genderWindow.PopupWindow();

                setGender.findViewById(R.id.notSetPhoto_linear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        genderWindow.hidePopupWindow();
                    }
                });
                final TextView male = (TextView) setGender.findViewById(R.id.openCamera_textView);
                male.setText("男");
                male.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the gender is sent through the nickname endpoint with type 2
                        sendRequest(CommonServiceFactory.getInstance().commonService().upNickname(Config.user_id, 2, male.getText().toString()), nicknameResponse -> {
                            ActivityUIHelper.toast(nicknameResponse.msg, PersonalDataActivity.this);

                            // The row changes only after the server accepts the value; a failure
                            // leaves the old gender displayed.
                            personGenderTv.setText("男");

                        }, throwable -> {
                            // A TaskException shows its description. Any other error shows its
                            // raw message.
                            if (throwable instanceof TaskException) {
                                ActivityUIHelper.toast(((TaskException) throwable).getDesc(), PersonalDataActivity.this);
                            } else {
                                ActivityUIHelper.toast(throwable.getMessage(), PersonalDataActivity.this);
                            }
                        });

                        // The popup is hidden as soon as the request is issued, without waiting
                        // for the response.
                        genderWindow.hidePopupWindow();
                    }
                });
                final TextView female = (TextView) setGender.findViewById(R.id.openImage_textView);
                female.setText("女");
                female.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as the male entry, sending and showing 女 instead.
                        sendRequest(CommonServiceFactory.getInstance().commonService().upNickname(Config.user_id, 2, female.getText().toString()), nicknameResponse -> {
                            ActivityUIHelper.toast(nicknameResponse.msg, PersonalDataActivity.this);

                            personGenderTv.setText("女");

                        }, throwable -> {
                            if (throwable instanceof TaskException) {
                                ActivityUIHelper.toast(((TaskException) throwable).getDesc(), PersonalDataActivity.this);
                            } else {
                                ActivityUIHelper.toast(throwable.getMessage(), PersonalDataActivity.this);
                            }
                        });

                        genderWindow.hidePopupWindow();
                    }
                });

                setGender.findViewById(R.id.cancelSetPhoto_textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        genderWindow.hidePopupWindow();
                    }
                });

                break;
            case R.id.person_editPwd_rl:
                ChangePwdActivity.launch(this);
                break;
        }
    }

    /**
     * Builds crop options with equal X and Y aspect values, 200 and 200, giving a square 1:1
     * ratio.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(200).setAspectY(200);
        return builder.create();
    }

    /**
     * Runs after a photo is taken or picked. The first image's compressed file is uploaded as a
     * multipart form part named upload_name. The server's reference for it is saved as the user's
     * avatar. The user record is then fetched again so the stored copies hold the new avatar.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image of the result is used, read from its compressed path rather than
        // the original.
        File file = new File(result.getImages().get(0).getCompressPath());

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("upload_name", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"),
                        file));
        // The progress indicator covers only the upload; both outer callbacks dismiss it, and the
        // later avatar and refresh requests run without it.
        showProgress("上传图片...");
        /**
         * 上传图片
         * */
        sendRequest(CommonServiceFactory.getInstance().commonService().imgUpload(builder.build()), uploadResponse -> {
            dismissProgress();

            ImageInfo imageInfo = uploadResponse.data;

            // The field returned by the upload is the value passed to upAvatar as the new avatar
            // reference.
            String f = imageInfo.getF();

            /**
             * 保存头像地址
             * */
            sendRequest(CommonServiceFactory.getInstance().commonService().upAvatar(f, Config.user_id), avatarResponse -> {
                // Only a reply whose msg is exactly ok updates the picture and refreshes the user.
                // Any other reply does nothing and shows no message.
                if (avatarResponse.msg.equals("ok")) {

                    // The picture is decoded from the local compressed file instead of being
                    // loaded from the server.
                    personHeadPicCv.setImageBitmap(BitmapFactory.decodeFile(result.getImages().get(0).getCompressPath()));
                    /**
                     * 刷新获取用户信息
                     * */

                    sendRequest(CommonServiceFactory.getInstance().commonService().AccessToKen(Config.szImei, 1, "" + Config.user_id), userBeanTResponse -> {

                        // Same storing steps as initData's success path, repeated here so
                        // SaveCommand, Config and ShareUtil hold the updated avatar; the views
                        // other than the picture are not refilled.
                        UserBean userBean = userBeanTResponse.data;

                        SaveCommand.setUserBean(userBean);

                        /**  设置全局参数信息 */
                        Config.loginStatus = "true";
                        Config.user_id = userBean.getUser_id();
                        Config.phone = userBean.getPhone();
                        Config.userSig = userBean.getUserSig();
                        SimpleArrayMap<String, String> userinfo = new SimpleArrayMap<>();
                        userinfo.put("loginStatus", "true");
                        userinfo.put("userId", "" + userBean.getUser_id());
                        userinfo.put("phone", "" + userBean.getPhone());
                        userinfo.put("userSig", "" + userBean.getUserSig());
                        userinfo.put("avatar", "" + userBean.getAvatar());
                        userinfo.put("userName", "" + userBean.getUsername());
                        ShareUtil.SaveData(PersonalDataActivity.this, "user", userinfo);

                        Log.e("WXEntryActivity", "" + avatarResponse.msg);

                    }, throwable -> {
                        if (throwable instanceof TaskException) {
                            ActivityUIHelper.toast(((TaskException) throwable).getDesc(), PersonalDataActivity.this);
                        } else {
                            ActivityUIHelper.toast(throwable.getMessage(), PersonalDataActivity.this);
                        }
                    });



                }
            }, throwable -> {
                if (throwable instanceof TaskException) {
                    ActivityUIHelper.toast(((TaskException) throwable).getDesc(), PersonalDataActivity.this);
                } else {
                    ActivityUIHelper.toast(throwable.getMessage(), PersonalDataActivity.this);
                }
            });
        }, throwable -> {
            dismissProgress();
            if (throwable instanceof TaskException) {
                ActivityUIHelper.toast(((TaskException) throwable).getDesc(), PersonalDataActivity.this);
            } else {
                ActivityUIHelper.toast(throwable.getMessage(), PersonalDataActivity.this);
            }

        });

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Wraps the failure message in an Observable and hands it to executeUITask, whose consumer
        // shows it as a toast; no error handler is passed.
        executeUITask(Observable.just(msg), s -> {
            ActivityUIHelper.toast(s, PersonalDataActivity.this);
        }, null);
    }
    @Override
    public void takeCancel() {
        super.takeCancel();
        // The emitted empty string only triggers the consumer, which ignores it and shows a fixed
        // cancel notice.
        executeUITask(Observable.just(""), msg -> {
            ActivityUIHelper.toast("您取消了操作", PersonalDataActivity.this);
        }, null);
    }

    /**
     * Refetches the user on every resume, so values changed on the nickname or password screens
     * appear when this screen is shown again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initData();
    }
}
