/*
 * Lets the user write a review of a house with optional photos and an anonymity choice, then
 * submits it. The house id and review type arrive as intent extras set by launch. Photos picked
 * from the camera or album are stored as file paths in a list shared with PicAdapter. On submit,
 * the text is checked and stored in a field. Any photo paths are uploaded first as one multipart
 * request, and the returned image ids are joined with commas. The review is then posted with the
 * house id, user id, type, anonymity flag, text and ids, and the screen closes on success.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.PicAdapter;
import com.renratra.besthousec.bean.mine.ImageInfo;
import com.renratra.besthousec.config.C;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.dlg.ActionSheet;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class ReviewHouseActivity extends BaseActivity {
    @BindView(R.id.btn_tj)
    Button btnTj;
    @BindView(R.id.commissionBargaining_tv)
    CheckBox commissionBargainingTv;
    @BindView(R.id.house_des_et)
    EditText houseDesEt;
    @BindView(R.id.house_title_index_tv)
    TextView houseTitleIndexTv;
    /**
     * Used only for the counter text beside the description field, which reads "n/100"; nothing
     * here stops input past this length.
     */
    private static final int LIMIT_HOUSE_TITLE = 100;
    /**
     * Both houseId and type are read from the intent in initViews and fall back to -1 when the
     * extra is absent.
     */
    private int houseId;
    private int type;       //评论类型

    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    PicAdapter mPicAdapter;

    /**
     * The extra keys "house_id" and "type" must match the keys read in initViews, or the screen
     * gets -1 for both values.
     */
    public static void launch(Context context, int house_id, int type) {
        Intent intent = new Intent(context, ReviewHouseActivity.class);
        intent.putExtra("house_id", house_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_house);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Shared with mPicAdapter, so every change must be followed by an adapter notify call. It is
     * created with the instance, so it already exists when initViews passes it to the adapter.
     * Only String entries are uploaded on submit; takeSuccess adds the compressed file paths as
     * Strings.
     */
    ArrayList<Object> images = new ArrayList<>();

    @Override
    protected boolean canTakePhoto() {
        return true;
    }
    private void initViews(){
        houseId = getIntent().getIntExtra("house_id",-1);
        type = getIntent().getIntExtra("type",-1);

        AppTitleBar        mTitleBar = (AppTitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle("点评本房源");
        mTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                ReviewHouseActivity.this.finish();
                return false;
            }
        });

        mPicAdapter = new PicAdapter(this, images, 3, new PicAdapter.AddListener() {
            @Override
            public void addPic() {
                List<String> items = new ArrayList<String>();
                items.add("拍照");
                items.add("相册");
                ActionSheet as = new ActionSheet(ReviewHouseActivity.this, null, items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index follows the order of items, so 0 is the first entry (take a
                        // photo) and 1 is the second (album).
                        switch (which) {
                            case 0:
                                picByTake();
                                break;
                            case 1:
                                // Uses the room left under the 3 that is passed to PicAdapter and setRecycleView.
                                picBySelect(3 - images.size());
                                break;
                            default:
                                break;
                        }
                    }
                });
                as.show();
            }
        }, new PicAdapter.DeleteListener() {
            @Override
            public void deleted(int position) {
                // The entry is removed from the shared list before notifyItemRemoved, so the
                // adapter reads the list only after it has shrunk. Later positions shift down by
                // one.
                images.remove(position);
                mPicAdapter.notifyItemRemoved(position);
            }
        });
        mPicAdapter.setRecycleView(picRv, 3);
        houseTitleIndexTv.setText("0/" + LIMIT_HOUSE_TITLE);
        houseDesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw, untrimmed length; typing "good house" shows "10/100".
                houseTitleIndexTv.setText(s.length() + "/" + LIMIT_HOUSE_TITLE);
            }
        });
        //点评是否匿名
        commissionBargainingTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is read only when releaseHouse builds the request, so the last checkbox
                // state at submit time is sent: 1 if checked, 0 if not.
                if(isChecked){
                    anonymous = 1;
                }else {
                    anonymous = 0;
                }
            }
        });


    }

    @OnClick(R.id.btn_tj)
    public void onViewClicked() {
        // Trimming means input made only of spaces counts as empty and is rejected. The trimmed
        // text is saved in the content field because releaseHouse reads it from there, not from a
        // parameter.
        String content =  houseDesEt.getText().toString().trim();
        boolean isEmpty = TextUtils.isEmpty(content);
        if (isEmpty){
            C.showToastShort(getApplicationContext(),"内容不能为空");
        } else {
            ReviewHouseActivity.this.content = content;
            //上传图片
            ArrayList<String> uploadImages = new ArrayList<>();
            // Skips any non-String entry, so only file paths reach the multipart upload.
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i) instanceof String) {
                    uploadImages.add((String) images.get(i));
                }
            }
            // With photos, the review is posted only from the upload success callback, after the
            // image ids are known. Without photos, it is posted at once with an empty id string.
            if (uploadImages.size() > 0)
                uploadImageAndRelease(uploadImages);
            else {
                String img_id = "";
                if (img_id.endsWith(",")) {
                    img_id = img_id.substring(0, img_id.length() - 1);
                }
                //调接口
                releaseHouse(img_id);
            }
        }
    }

    /*************************  拍照  ******************************/
    @Override
    public void takeCancel() {
        super.takeCancel();
        executeUITask(Observable.just(""), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getActivityHelper().toast("您取消了操作", ReviewHouseActivity.this);
            }
        }, null);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        executeUITask(Observable.just(msg), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getActivityHelper().toast(s, ReviewHouseActivity.this);
            }
        }, null);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The result goes through executeUITask before the list and adapter are touched, just as
        // the cancel and fail callbacks do for their toasts.
        executeUITask(Observable.just(result), new Consumer<TResult>() {
            @Override
            public void accept(TResult result) throws Exception {
                // A result with no image list adds nothing, but the adapter is still refreshed.
                if (result.getImages() != null) {
                    for (TImage imageInfo : result.getImages()) {
                        images.add(imageInfo.getCompressPath());
                    }
                }

                // Uses a full refresh instead of a ranged notify, because one result can append
                // several paths at once.
                mPicAdapter.notifyDataSetChanged();
            }
        }, null);
    }

    private String content;
    private int anonymous = 0;  //是否匿名，默认0
    /*************************  上传房源  ******************************/
    private void uploadImageAndRelease(ArrayList<String> images) {
        // Each file is added under the same field name "upload_name[]" as raw octet-stream bytes,
        // so all photos go in a single request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            builder.addFormDataPart("upload_name[]", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }

        // The progress dialog is dismissed in both the success and error callbacks, so it does not
        // stay up after either outcome.
        showProgress("上传图片...");
        sendRequest(CommonServiceFactory.getInstance().commonService().uploadImages(builder.build()), (response) -> {
            dismissProgress();
            // Treats response.data as a list of ImageInfo, in the same order as the uploaded
            // parts.
            List<ImageInfo> imageInfos = (List<ImageInfo>) response.data;
            String img_id = "";
            // Builds a comma list and trims the trailing comma: ids 5 and 9 give "5,9," and then
            // "5,9". An empty list stays "".
            for (ImageInfo imageInfo : imageInfos) {
                img_id += imageInfo.getImg_id() + ",";
            }
            if (img_id.endsWith(",")) {
                img_id = img_id.substring(0, img_id.length() - 1);
            }
            //调接口
            releaseHouse(img_id);


        }, e -> {
            dismissProgress();
            // Checks the error type before casting, so only TaskException errors are read as one.
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(), this);
            } else {
                getActivityHelper().toast(e.getMessage(), this);
            }
        });
    }

    /**
     * Sends the content and anonymous fields as they stand at call time, so onViewClicked must
     * have stored content first. No progress dialog is shown for this request.
     */
    private void releaseHouse(String img_id) {
        sendRequest(CommonServiceFactory.getInstance().commonService().HouseCommentReview(houseId,
                Config.user_id,type,anonymous,content,img_id), (response) -> {
            getActivityHelper().toast("发布成功", this);
            // The screen closes only on success. On error it stays open with its text and photos,
            // so the user can submit again.
            ReviewHouseActivity.this.finish();
        }, e -> {
            // Uses the same error display as the upload: a TaskException shows its description,
            // and any other error shows its message.
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(), this);
            } else {
                getActivityHelper().toast(e.getMessage(), this);
            }
        });
    }
}
