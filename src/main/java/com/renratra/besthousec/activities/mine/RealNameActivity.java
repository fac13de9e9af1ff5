/*
 * Runs the identity-verification screen, where the user enters a name and ID number, uploads two
 * ID-card photos and submits them for certification. On open, initView fetches the user profile
 * from the server and stores it in SaveCommand, Config and the "user" shared data. If that profile
 * already has a name and ID number, the screen fills itself in read-only style. A tap on a photo
 * slot sets flag and opens showdialog; the picked image comes back through takeSuccess, which
 * uploads it and keeps the returned image id in leftPictureId or rightPictureId. Submission needs
 * both text fields and both ids to be non-empty.
 */
package com.renratra.besthousec.activities.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.mine.ImageInfo;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.view.GlideRoundTransform;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import java.io.File;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;

/**
 * 实名验证界面
 */
public class RealNameActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.name_editText)
    EditText nameEditText;
    @BindView(R.id.idCard_editText)
    EditText idCardEditText;
    @BindView(R.id.real_name_sure_textView)
    TextView realNameSureTextView;
    @BindView(R.id.rl_add_photo1)
    RelativeLayout rlAddPhoto1;
    @BindView(R.id.rl_add_photo2)
    RelativeLayout rlAddPhoto2;
    @BindView(R.id.page1)
    LinearLayout page1;
    /**
     * These are not bound by ButterKnife. onCreate looks them up inside view1 and view2, so they
     * only reach the screen once those views are added to a slot.
     */
    private ImageView iv_photo1, iv_photo2, iv_delete1, iv_delete2;
    @BindView(R.id.page2)
    RelativeLayout page2;
    /**
     * These are separate inflated copies of R.layout.rl_image, one per photo slot. Each one is
     * added into its slot layout when a photo is shown and removed by its delete button.
     */
    private View view1, view2;

    Unbinder unbinder;
    private String nameString;
    private String idCardString;

    /**
     * These hold the image ids the upload returns for slot 1 and slot 2. They stay null until an
     * upload succeeds and go back to null when the photo is deleted. The profile-restore path in
     * initView never sets them.
     */
    private String leftPictureId, rightPictureId;

    /**
     * This records the slot that the next picked photo belongs to: 1 or 2, set in onViewClicked
     * just before the dialog opens. takeSuccess ignores a result while it holds any other value,
     * including its default of 0.
     */
    private int flag;

    public static void lunch(Context context) {
        context.startActivity(new Intent(context, RealNameActivity.class));
    }


    @Override
    protected boolean canTakePhoto() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        // Binding must follow setContentView so the bound ids exist in the inflated layout.
        unbinder = ButterKnife.bind(this);

        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                // Pressing back in the title bar closes the screen, and the listener then reports
                // false.
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("实名认证");

        // These views are inflated before initView runs because both of its callbacks may add
        // view1 and view2 to the slots.
        view1 = View.inflate(this, R.layout.rl_image, null);
        iv_photo1 = (ImageView) view1.findViewById(R.id.iv_photo);
        iv_delete1 = (ImageView) view1.findViewById(R.id.iv_delete);
        view2 = View.inflate(this, R.layout.rl_image, null);
        iv_photo2 = (ImageView) view2.findViewById(R.id.iv_photo);
        iv_delete2 = (ImageView) view2.findViewById(R.id.iv_delete);

        initView();

    }

    private void initView() {

        // This refreshes the profile using Config.szImei, the literal 1 and the user id as a
        // string. A success overwrites the cached bean, the Config statics and the saved "user"
        // data before deciding what to show.
        sendRequest(CommonServiceFactory.getInstance().commonService().AccessToKen
                (Config.szImei, 1, "" + Config.user_id), new Consumer<TResponse<UserBean>>() {
            @Override
            public void accept(TResponse<UserBean> response) throws Exception {
                UserBean userBean = (UserBean) response.data;
                SaveCommand.setUserBean(userBean);

                // The login status is forced to "true" here no matter what the response contains.
                Config.loginStatus = "true";
                Config.user_id = userBean.getUser_id();
                Config.phone = userBean.getPhone();
                Config.userSig = userBean.getUserSig();

                // Every value is built as "" + getter, so a null field is saved as the
                // four-character string "null". For example, a missing avatar is stored as "null"
                // rather than being left out.
                SimpleArrayMap<String, String> map = new SimpleArrayMap<String, String>();
                map.put("loginStatus", "true");
                map.put("userId", "" + userBean.getUser_id());
                map.put("phone", "" + userBean.getPhone());
                map.put("userSig", "" + userBean.getUserSig());
                map.put("avatar", "" + userBean.getAvatar());
                map.put("userName", "" + userBean.getUsername());
                ShareUtil.SaveData(RealNameActivity.this, "user", map);

                // The verified layout appears only when both name and ID number are non-empty.
                // Stored card images are loaded from Config.imgUrl plus the stored path: the side
                // image goes to slot 1 and the front image to slot 2. The submit button is then
                // hidden.
                if (!TextUtils.isEmpty(userBean.getName()) && !TextUtils.isEmpty(userBean.getId_card_no())) {
                    nameEditText.setText(userBean.getName());
                    idCardEditText.setText(userBean.getId_card_no());

                    GlideImageLaoder.loadViewNO(RealNameActivity.this, Config.imgUrl+userBean.getSideOfIdentityCard(),iv_photo1);
                    rlAddPhoto1.addView(view1);


                    GlideImageLaoder.loadViewNO(RealNameActivity.this, Config.imgUrl+userBean.getFrontOfIdentityCard(),iv_photo2);
                    rlAddPhoto2.addView(view2);

                    realNameSureTextView.setVisibility(View.GONE);
                    page2.setVisibility(View.VISIBLE);
                    // This clears any click listener on page2 once the profile is shown as
                    // verified.
                    page2.setOnClickListener(null);


                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Fall back to the locally cached user when the refresh fails
                UserBean userBeanNet = SaveCommand.getUserBean();
                // With no cached bean, or a bean missing either field, the form stays empty and
                // editable.
                if (userBeanNet != null) {
                    String name = userBeanNet.getName();
                    String idCard = userBeanNet.getId_card_no();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
                        nameEditText.setText(name);
                        idCardEditText.setText(idCard);

                        GlideImageLaoder.loadViewNO(RealNameActivity.this, Config.imgUrl+userBeanNet.getSideOfIdentityCard(),iv_photo1);
                        rlAddPhoto1.addView(view1);


                        GlideImageLaoder.loadViewNO(RealNameActivity.this, Config.imgUrl+userBeanNet.getFrontOfIdentityCard(),iv_photo2);
                        rlAddPhoto2.addView(view2);
                        realNameSureTextView.setVisibility(View.GONE);
                        page2.setVisibility(View.VISIBLE);
                        page2.setOnClickListener(null);
                    }
                }

            }
        });

    }

    /**
     * Both photo slots record their slot number in flag before opening the picker. The submit
     * button validates the input and then sends the certification request.
     */
    @OnClick({R.id.rl_add_photo1, R.id.rl_add_photo2, R.id.real_name_sure_textView})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.rl_add_photo1:
                flag = 1;
                showdialog();
                break;
            case R.id.rl_add_photo2:
                flag = 2;
                showdialog();
                break;
            case R.id.real_name_sure_textView:
                // Trimming makes whitespace-only input count as empty, so "  " fails the check
                // below.
                nameString = nameEditText.getText().toString().trim();
                idCardString = idCardEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(nameString) && !TextUtils.isEmpty(idCardString)) {
                    // Both ids are present only after both uploads have succeeded and neither
                    // photo was deleted since.
                    if (!TextUtils.isEmpty(leftPictureId) && !TextUtils.isEmpty(rightPictureId)) {
                        // This sends the user id, the trimmed name and ID number, and the two
                        // uploaded image ids.
                        sendRequest(CommonServiceFactory.getInstance().commonService().certification
                                        (Config.user_id, nameString, idCardString, leftPictureId, rightPictureId),
                                new Consumer<TResponse>() {
                                    @Override
                                    public void accept(final TResponse response) throws Exception {
                                        // The server message is shown and the screen finishes. The
                                        // profile is then fetched again so that SaveCommand holds
                                        // the updated bean, and the same certification message is
                                        // shown a second time. That second fetch passes no error
                                        // consumer.
                                        getActivityHelper().toast(response.msg + "", RealNameActivity.this);
                                        finish();
                                        sendRequest(CommonServiceFactory.getInstance().commonService().AccessToKen
                                                        (Config.szImei, 1, "" + Config.user_id),
                                                new Consumer<TResponse<UserBean>>() {
                                                    @Override
                                                    public void accept(TResponse<UserBean> userResponse) throws Exception {
                                                        UserBean userBean = (UserBean) userResponse.data;
                                                        SaveCommand.setUserBean(userBean);
                                                        getActivityHelper().toast(response.msg + "", RealNameActivity.this);
                                                    }
                                                });
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        // A TaskException is shown by
                                        // its description. Any other error is shown by its raw
                                        // message.
                                        if (e instanceof TaskException) {
                                            getActivityHelper().toast(((TaskException) e).getDesc(), RealNameActivity.this);
                                        } else {
                                            getActivityHelper().toast(e.getMessage(), RealNameActivity.this);
                                        }
                                    }
                                });
                    } else {
                        getActivityHelper().toast("请上传图片完整！", this);
                    }

                } else {
                    getActivityHelper().toast("请输入完整信息！", this);
                }
                break;
            default:
                break;
        }
    }

    private void showdialog() {
        // The file name is built from the current time in milliseconds, and the parent directory
        // is created under external storage if it is missing.
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        // Item 0 opens the camera and item 1 opens the album. The cancel button only closes the
        // dialog. Either choice delivers its result to takeSuccess or takeFail/takeCancel.
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //开启相机
                        picByTake();

                        break;
                    case 1:
                        //开启相册
                        picBySelect(160, 100);

                        break;

                }
            }
        });
        builder.create().show();
    }

    /**
     * Only the compressed path of the first returned image is used. When that path is null,
     * nothing happens and flag keeps its value.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        final String path = result.getImages().get(0).getCompressPath();
        if (path != null) {
            final File file = new File(path);

            // Cases 1 and 2 do the same work. Each uploads the file as one multipart form part
            // named "upload_name" typed application/octet-stream, then fills its own picture id,
            // image view and slot.
            switch (flag) {
                case 1:
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    builder.addFormDataPart("upload_name", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    // The progress dialog opened here is closed in both the success and the error
                    // consumer, so a failed upload does not leave it on screen.
                    showProgress("上传图片...");
                    sendRequest(CommonServiceFactory.getInstance().commonService().imgUpload(builder.build()), new Consumer<TResponse<ImageInfo>>() {
                        @Override
                        public void accept(TResponse<ImageInfo> response) throws Exception {
                            dismissProgress();
                            ImageInfo imageInfo = (ImageInfo) response.data;
                            imageInfo.getF();
                            // The returned id becomes the left picture id that submission checks.
                            // The local file is shown with a rounded-corner transform of 5.
                            leftPictureId = imageInfo.getImg_id();
                            Glide.with(RealNameActivity.this)
                                    .load(path)
                                    .apply(new RequestOptions().transform(new GlideRoundTransform(RealNameActivity.this, 5)))
                                    .into(iv_photo1);
                            // The parent check stops view1 from being added twice when a photo is
                            // replaced. Android throws IllegalStateException when addView receives
                            // a view that already has a parent.
                            if (view1.getParent() == null) {
                                rlAddPhoto1.addView(view1);
                            }
                            // While a photo is shown, the slot stops responding to taps, so the
                            // picker cannot reopen until the photo is deleted.
                            rlAddPhoto1.setClickable(false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            dismissProgress();
                            if (e instanceof TaskException) {
                                getActivityHelper().toast(((TaskException) e).getDesc(), RealNameActivity.this);
                            } else {
                                getActivityHelper().toast(e.getMessage(), RealNameActivity.this);
                            }
                        }
                    });

                    // The delete listener is attached as soon as the upload starts. Tapping it
                    // re-enables the slot, detaches view1 and clears leftPictureId, so submission
                    // is blocked again.
                    iv_delete1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlAddPhoto1.setClickable(true);
                            rlAddPhoto1.removeView(view1);
                            leftPictureId = null;
                        }
                    });

                    break;
                // This mirrors case 1 for the second slot, writing rightPictureId, iv_photo2,
                // view2 and rlAddPhoto2.
                case 2:
                    MultipartBody.Builder builder1 = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    builder1.addFormDataPart("upload_name", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    showProgress("上传图片...");
                    sendRequest(CommonServiceFactory.getInstance().commonService().imgUpload(builder1.build()), new Consumer<TResponse<ImageInfo>>() {
                        @Override
                        public void accept(TResponse<ImageInfo> response) throws Exception {
                            dismissProgress();
                            ImageInfo imageInfo = (ImageInfo) response.data;
                            imageInfo.getF();
                            rightPictureId = imageInfo.getImg_id();
                            Glide.with(RealNameActivity.this)
                                    .load(path)
                                    .apply(new RequestOptions().transform(new GlideRoundTransform(RealNameActivity.this, 5)))
                                    .into(iv_photo2);
                            // As in slot 1, view2 is added only when it has no parent, so a
                            // replaced photo reuses the attached view.
                            if (view2.getParent() == null) {
                                rlAddPhoto2.addView(view2);
                            }
                            rlAddPhoto2.setClickable(false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            dismissProgress();
                            if (e instanceof TaskException) {
                                getActivityHelper().toast(((TaskException) e).getDesc(), RealNameActivity.this);
                            } else {
                                getActivityHelper().toast(e.getMessage(), RealNameActivity.this);
                            }
                        }
                    });
                    // Deleting here clears rightPictureId and makes rlAddPhoto2 clickable again,
                    // so a new photo can be picked for slot 2.
                    iv_delete2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlAddPhoto2.setClickable(true);
                            rlAddPhoto2.removeView(view2);
                            rightPictureId = null;
                        }
                    });
                    break;
            }

        }
    }

    /**
     * Failures and cancellations are left entirely to the base activity. No state changes here, so
     * flag and both picture ids keep their values.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ButterKnife bindings are released after the base class has finished its own
        // teardown.
        unbinder.unbind();
    }
}
