/*
 * Runs a form screen that publishes a new listing or edits an existing one, based on the property
 * type and optional listing details passed in through the launch intent. onCreate shows or hides
 * form sections for the property type and wires up the counters, the sale/rent chooser and the two
 * photo grids. initView then fills the form from the passed listing. On submit, save validates the
 * fields for that type and uploads the house photos, then the cover photo. releaseHouse then sends
 * the collected fields with both comma-joined image id lists, and the screen closes on success.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.PicAdapter;
import com.renratra.besthousec.adapter.ViewPicAdapter;
import com.renratra.besthousec.bean.home.SecondHouseDetailsInfo;
import com.renratra.besthousec.bean.mine.ImageInfo;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.dlg.ActionSheet;
import com.rent.zona.commponent.helper.DialogHelper;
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

/**
 * 免费发布
 */
public class FreeReleaseTypeActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.release_linear)
    LinearLayout releaseLinear;
    @BindView(R.id.decorate_typ_rv)
    RecyclerView decorateTypRv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.inner_area_size_et2)
    EditText innerAreaSizeEt2;
    @BindView(R.id.price_et)
    EditText priceEt;
    /**
     * Unit label next to the price field; the sale/rent chooser and initView switch it between "万"
     * and "元/月".
     */
    @BindView(R.id.danwei_tv)
    TextView danweiTv;
    @BindView(R.id.priceName_tv)
    TextView priceNameTv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.pic_rv2)
    RecyclerView picRv2;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.house_title_et)
    EditText houseTitleEt;
    @BindView(R.id.house_title_index_tv)
    TextView houseTitleIndexTv;
    @BindView(R.id.house_des_et)
    EditText houseDesEt;
    @BindView(R.id.house_des_index_tv)
    TextView houseDesIndexTv;
    @BindView(R.id.house_address_et)
    EditText houseAddressEt;
    @BindView(R.id.ms_linear)
    LinearLayout msLinear;
    @BindView(R.id.fybt_tv)
    TextView fybtTv;
    @BindView(R.id.fygk_tv)
    TextView fygkTv;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.mj_linear)
    LinearLayout mjLinear;
    @BindView(R.id.jiage_linear)
    LinearLayout jiageLinear;
    @BindView(R.id.zx_linear)
    LinearLayout zxLinear;
    /**
     * Team-type choice shown for property type 20; save reads the checked button's text into
     * teamType.
     */
    @BindView(R.id.type_rg)
    RadioGroup typeRg;
    @BindView(R.id.ppqy_rt)
    RadioButton ppqyRt;
    @BindView(R.id.sgd_rt)
    RadioButton sgdRt;
    @BindView(R.id.lxfs_tv)
    TextView lxfsTv;
    @BindView(R.id.ch_tv)
    TextView chTv;
    /**
     * Brand name input; required only for property type 20, where save sends it as brand_title.
     */
    @BindView(R.id.bound_et)
    EditText boundEt;
    /**
     * Maximum length shown by the title counter as "n/20"; the counter text is the only place it
     * is used here.
     */
    private static final int LIMIT_HOUSE_TITLE = 20;
    /**
     * Maximum length shown by the description counter as "n/1000".
     */
    private static final int LIMIT_HOUSE_DES = 1000;

    /**
     * Starts this screen with the property type and an optional listing. Passing null for info
     * leaves no listing in the bundle, so initView leaves the form empty and releaseHouse sends -1
     * as the listing id, which means create. A non-null info pre-fills the form and releaseHouse
     * sends its id, which means edit.
     */
    public static void launch(Context context, int type,SecondHouseDetailsInfo info) {
        Intent intent = new Intent(context, FreeReleaseTypeActivity.class);
        intent.putExtra("propertyType",type);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_data",info);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    //拍照调用初始化
    @Override
    protected boolean canTakePhoto() {
        // Returning true turns on the base activity's photo handling, which reports back through
        // takeSuccess, takeFail and takeCancel below.
        return true;
    }

    /**
     * Single-choice grid with the two options "出售" (sale) and "出租" (rent); save reads its choice
     * for property types 14 to 17.
     */
    GridChooseAdapter releaseTypeAdapter;

    PicAdapter mPicAdapter;
    ViewPicAdapter mPicAdapter2;
    /**
     * House photos shown by mPicAdapter. Entries are String paths from the camera or gallery, or
     * whatever MyUtils.getImgPathFromCache returns for images of an edited listing. Only String
     * entries are uploaded in save.
     */
    ArrayList<Object> images = new ArrayList<>();
    /**
     * Cover photo list shown by mPicAdapter2, capped at one item. save casts its first entry to
     * String for upload.
     */
    ArrayList<Object> images2 = new ArrayList<>();
    /**
     * Property type code from the launch intent, 0 if absent. It chooses the visible sections in
     * onCreate and the validation branch in save, and releaseHouse sends it as is.
     */
    private int propertyType;
    private Bundle bundle;
    private RadioButton rb;

    /**
     * Listing kind sent to the server. It is 1 for sale or 2 for rent, set from the listing in
     * initView or from the chooser in save. save overwrites it with 3 for property type 19 and 4
     * for type 20.
     */
    private int houseType = 1;
    /**
     * Team type text sent with the release. It stays empty unless save reads a checked button from
     * typeRg for property type 20.
     */
    private String teamType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_release_type);
        ButterKnife.bind(this);

        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("免费发布");

        Intent intent = getIntent();
        // Reading the extras here, before initView runs, matters because initView and save depend
        // on propertyType and bundle.
        propertyType = intent.getIntExtra("propertyType",0);
        bundle = intent.getBundleExtra("bundle");
        // Picks the visible sections. Types 14 to 17 show the sale/rent chooser, 18 hides it, and
        // 19 and 20 hide linear1 and the chooser, show the description block and relabel the title
        // and overview. Only 20 also shows the team-type section. Any other value leaves the
        // layout's default visibility.
        switch (propertyType){
            case 14:
            case 15:
            case 16:
            case 17:
                releaseLinear.setVisibility(View.VISIBLE);
                break;
            case 18:
                releaseLinear.setVisibility(View.GONE);
                break;
            case 19:
                linear1.setVisibility(View.GONE);
                releaseLinear.setVisibility(View.GONE);
                msLinear.setVisibility(View.VISIBLE);
                fybtTv.setText("标题");
                fygkTv.setText("概况");
                break;
            case 20:
                linear1.setVisibility(View.GONE);
                releaseLinear.setVisibility(View.GONE);
                zxLinear.setVisibility(View.VISIBLE);
                msLinear.setVisibility(View.VISIBLE);
                fybtTv.setText("标题");
                fygkTv.setText("概况");
                break;
        }

        // Sets the counters to zero before any text exists. initView's setText calls fire the
        // watchers below, so pre-filled text updates the counters too.
        houseTitleIndexTv.setText("0/" + LIMIT_HOUSE_TITLE);
        houseDesIndexTv.setText("0/" + LIMIT_HOUSE_DES);

        houseTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length after each edit, e.g. a 7-character title gives "7/20".
                houseTitleIndexTv.setText(s.length() + "/" + LIMIT_HOUSE_TITLE);
            }
        });
        houseDesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                houseDesIndexTv.setText(s.length() + "/" + LIMIT_HOUSE_DES);
            }
        });
        // Builds the sale/rent chooser inside decorateTypRv. Its click listener relabels the price
        // row so the unit matches the chosen kind.
        releaseTypeAdapter = new GridChooseAdapter(this,true,null,"出售","出租");
        releaseTypeAdapter.setRecycleView(decorateTypRv,4);
        releaseTypeAdapter.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String checked) {
                // Any choice other than "出租" is treated as sale, giving the label "价格" with unit
                // "万"; rent gives "租金" with "元/月".
                if (checked.equals("出租")) {
                    danweiTv.setText("元/月");
                    priceNameTv.setText("租金");
                } else {
                    danweiTv.setText("万");
                    priceNameTv.setText("价格");
                }
            }
        });

        // House photo grid, allowing up to 100 items. Tapping add offers camera or gallery, and
        // the delete listener removes an entry from images by its position.
        mPicAdapter = new PicAdapter(FreeReleaseTypeActivity.this, images, 100,
                new PicAdapter.AddListener() {
                    @Override
                    public void addPic() {
                        // Setting limit before opening a picker is what sends the result of
                        // takeSuccess into images instead of images2.
                        limit = 100;
                        List<String> items = new ArrayList<String>();
                        items.add("拍照");
                        items.add("相册");
                        ActionSheet as = new ActionSheet(FreeReleaseTypeActivity.this, null, items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        picByTake();
                                        break;
                                    case 1:
                                        picBySelect(100);
                                        break;
                                }
                            }
                        });
                        as.show();
                    }
                }, new PicAdapter.DeleteListener() {
            @Override
            public void deleted(int position) {
                // Removing from the backing list first and then notifying the adapter at that
                // position keeps the grid and the images list in step.
                images.remove(position);
                mPicAdapter.notifyItemRemoved(position);
            }
        });
        mPicAdapter.setRecycleView(picRv, 3);
        // Cover photo grid capped at one item. It uses the same camera/gallery sheet, but the
        // gallery picks at most 1.
        mPicAdapter2 = new ViewPicAdapter(FreeReleaseTypeActivity.this, images2, 1, new ViewPicAdapter
                .AddListener() {
            @Override
            public void addPic() {
                // Marks the next picker result as a cover photo so that takeSuccess adds it to
                // images2.
                limit = 1;
                List<String> items = new ArrayList<String>();
                items.add("拍照");
                items.add("相册");
                ActionSheet as = new ActionSheet(FreeReleaseTypeActivity.this, null, items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                picByTake();
                                break;
                            case 1:
                                picBySelect(1);
                                break;
                        }
                    }
                });
                as.show();
            }
        }, new ViewPicAdapter.DeleteListener() {
            @Override
            public void deleted(int position) {
                // Removes the cover entry and redraws the whole grid, so the add tile can appear
                // again.
                images2.remove(position);
                mPicAdapter2.notifyDataSetChanged();
            }
        });
        mPicAdapter2.setRecycleView(picRv2, 3);

        initView();
    }

    /**
     * Listing being edited. It stays null for a new listing, and releaseHouse uses it to choose
     * between create with id -1 and update with the listing's id.
     */
    private SecondHouseDetailsInfo info;

    /**
     * Pre-fills the form from the listing passed to launch. With no bundle or no listing it does
     * nothing, and the form stays empty. The listing's sell type sets both the chooser and
     * houseType, and houseType in turn decides how the price is parsed below.
     */
    private void initView() {
        if(bundle != null){
            info = bundle.getParcelable("extra_data");
            if(info!=null){
                final SecondHouseDetailsInfo.HouseDetailInfoBean houseInfo = info.getHouseDetailInfo();
                // A sell type other than 1 or 2 leaves the chooser unset and houseType at its
                // default of 1.
                switch (houseInfo.getHouseSellType()){
                    case 1:
                        releaseTypeAdapter.setChooseChecked("出售");
                        houseType = 1;
                        break;
                    case 2:
                        releaseTypeAdapter.setChooseChecked("出租");
                        houseType = 2;
                        break;
                }

                addressEt.setText(houseInfo.getAddress());
                houseAddressEt.setText(houseInfo.getAddress());
                innerAreaSizeEt2.setText(houseInfo.getArea());

                // Turns the formatted price back into a bare number for the price field. In sale
                // mode the last character is stripped when the text contains "万" ("120万" becomes
                // "120"). In rent mode the last three characters are stripped when it contains
                // "元/月" ("3000元/月" becomes "3000"). "价格待定" becomes "0", and any other text is
                // shown unchanged.
                switch (houseType){
                    case 1:
                        String price1 = MyUtils.priceHanding(""+houseInfo.getPrice(), 2);
                        if(price1.contains("万")){
                            priceEt.setText(price1.substring(0,price1.length()-1));
                            danweiTv.setText("万");
                        }else {
                            if(price1.equals("价格待定")){
                                priceEt.setText("0");
                            }else{
                                priceEt.setText(price1);
                            }
                        }
                        break;
                    case 2:
                        String price2 = MyUtils.priceHanding(""+houseInfo.getPrice(), 3);
                        if(price2.contains("元/月")){
                            priceEt.setText(price2.substring(0,price2.length()-3));
                            danweiTv.setText("元/月");
                        }else {
                            if(price2.equals("价格待定")){
                                priceEt.setText("0");
                            }else{
                                priceEt.setText(price2);
                            }
                        }
                        break;
                }
                houseTitleEt.setText(houseInfo.getTitle());

                houseDesEt.setText(houseInfo.getContent());
                // Restores the team-type radio button from the listing's text; any other value
                // leaves both buttons unchecked.
                if(!TextUtils.isEmpty(houseInfo.getTeamType())){
                    switch (houseInfo.getTeamType()) {
                        case "品牌企业":
                            ppqyRt.setChecked(true);
                            break;
                        case "施工队":
                            sgdRt.setChecked(true);
                            break;
                    }
                }
                boundEt.setText(houseInfo.getBrandTitle());
                nameEt.setText(houseInfo.getName());
                telEt.setText(houseInfo.getTel());

                if (houseInfo.getImage() != null) {
                    // Each listing image is resolved on its own background thread, because
                    // getImgPathFromCache is called off the main thread. The result is posted back
                    // with runOnUiThread, since the list and the adapter may only be changed on
                    // the UI thread. Threads can finish in any order, so grid order may differ
                    // from the listing's image order.
                    for (final SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean imageBean : houseInfo.getImage()) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                final Object path = MyUtils.getImgPathFromCache(Config.imgUrl + imageBean.getThumb_img(),
                                        FreeReleaseTypeActivity.this);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        images.add(path);
                                        mPicAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }.start();
                    }
                }
                // The cover photo is resolved the same way and added to images2 on the UI thread.
                if (!TextUtils.isEmpty(houseInfo.getPhoto())) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            final Object path = MyUtils.getImgPathFromCache(Config.imgUrl + houseInfo.getPhoto(),
                                    FreeReleaseTypeActivity.this);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    images2.add(path);
                                    mPicAdapter2.notifyDataSetChanged();
                                }
                            });
                        }
                    }.start();
                }

            }
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        save();
    }

    /**
     * Validates the form for the current propertyType, stopping at the first missing field with a
     * toast. It then checks the fields every type shares and hands the collected values to
     * uploadImageAndRelease. address, area, price and brand_title start empty, and each branch
     * fills only the ones that its layout shows.
     */
    private void save() {
        String address = "";
        String area = "";
        String price = "";
        String brand_title = "";

        // A propertyType outside 14 to 20 skips every branch, so only the shared checks below
        // apply and the address, area and price stay empty.
        switch (propertyType){
            case 14:
            case 15:
            case 16:
            case 17:
                // Types 14 to 17 require a sale/rent choice, and the choice overwrites houseType,
                // so a user's change beats the value that initView set.
                GridChooseAdapter.ChooseBean decorteTypeBean = releaseTypeAdapter.getSingleChoose();
                if (decorteTypeBean == null) {
                    DialogHelper.toast("请选择发布方式", this);
                    return;
                }
                String chooseText = decorteTypeBean.getChooseText();
                switch (chooseText){
                    case "出售":
                        houseType = 1;
                        break;
                    case "出租":
                        houseType = 2;
                        break;
                }
                if(TextUtils.isEmpty(addressEt.getText().toString().trim())){
                    DialogHelper.toast("请输入地址",this);
                    return;
                }
                address = addressEt.getText().toString().trim();
                if(TextUtils.isEmpty(innerAreaSizeEt2.getText().toString().trim())){
                    DialogHelper.toast("请输入面积",this);
                    return;
                }
                area = innerAreaSizeEt2.getText().toString().trim();
                if(TextUtils.isEmpty(priceEt.getText().toString().trim())){
                    DialogHelper.toast("请输入价格",this);
                    return;
                }
                price = priceEt.getText().toString().trim();
                break;
            // Type 18 needs address, area and price but no sale/rent choice, so houseType keeps
            // its current value (1 unless initView set 2).
            case 18:
                if(TextUtils.isEmpty(addressEt.getText().toString().trim())){
                    DialogHelper.toast("请输入地址",this);
                    return;
                }
                address = addressEt.getText().toString().trim();
                if(TextUtils.isEmpty(innerAreaSizeEt2.getText().toString().trim())){
                    DialogHelper.toast("请输入面积",this);
                    return;
                }
                area = innerAreaSizeEt2.getText().toString().trim();
                if(TextUtils.isEmpty(priceEt.getText().toString().trim())){
                    DialogHelper.toast("请输入价格",this);
                    return;
                }
                price = priceEt.getText().toString().trim();
                break;
            case 19:
                // Type 19 sends only the address from the description block, with houseType fixed
                // to 3.
                houseType = 3;
                if(TextUtils.isEmpty(houseAddressEt.getText().toString().trim())){
                    DialogHelper.toast("请输入地址",this);
                    return;
                }
                address = houseAddressEt.getText().toString().trim();
                break;
            case 20:
                // Type 20 also requires a team type and a brand name, with houseType fixed to 4.
                houseType = 4;
                if(TextUtils.isEmpty(houseAddressEt.getText().toString().trim())){
                    DialogHelper.toast("请输入地址",this);
                    return;
                }
                address = houseAddressEt.getText().toString().trim();
                // The listener keeps teamType in step with later changes in typeRg once save has
                // run for type 20.
                typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        rb = (RadioButton)findViewById(radioGroup.getCheckedRadioButtonId());
                        teamType = rb.getText().toString().trim();
                    }
                });
                // pick up a selection made before the listener was attached
                if (typeRg.getCheckedRadioButtonId() != -1) {
                    rb = (RadioButton)findViewById(typeRg.getCheckedRadioButtonId());
                    teamType = rb.getText().toString().trim();
                }
                // Empty teamType here means no team-type button is checked.
                if (TextUtils.isEmpty(teamType)) {
                    DialogHelper.toast("请选择类型", this);
                    return;
                }
                if(TextUtils.isEmpty(boundEt.getText().toString().trim())){
                    DialogHelper.toast("请输入品牌名称",this);
                    return;
                }
                brand_title = boundEt.getText().toString().trim();
                break;
        }


        // The title and overview are not trimmed, unlike the fields above, so text made only of
        // spaces passes this check.
        if(TextUtils.isEmpty(houseTitleEt.getText().toString())){
            DialogHelper.toast("请输入房源标题",this);
            return;
        }
        String title = houseTitleEt.getText().toString();

        if(TextUtils.isEmpty(houseDesEt.getText().toString())){
            DialogHelper.toast("请输入房源概况",this);
            return;
        }
        String content = houseDesEt.getText().toString();


        // At least one cover photo and at least three house photos are required before any upload
        // starts.
        if(images2.size() < 1){
            DialogHelper.toast("请选择封面图", this);
            return;
        }

        if (images.size() < 3) {
            DialogHelper.toast("房源图片最少3张", this);
            return;
        }

        if(TextUtils.isEmpty(nameEt.getText().toString())){
            DialogHelper.toast("请输入称呼",this);
            return;
        }
        String contactsName = nameEt.getText().toString();


        // The phone must be non-empty and pass MyUtils.matchNumber; otherwise one toast covers
        // both cases.
        if(TextUtils.isEmpty(telEt.getText().toString()) || !MyUtils.matchNumber(telEt.getText().toString())){

            DialogHelper.toast("请输入正确的联系方式", this);
            return;
        }
        String contactsTel = telEt.getText().toString();

        // Collects only String entries of images as file paths to upload; other entries are
        // skipped. The cover list takes just the first entry of images2.
        final ArrayList<String> uploadImages = new ArrayList<>();
        ArrayList<String> uploadImages2 = new ArrayList<>();
        uploadImages2.add((String)images2.get(0));
        for ( int i = 0; i < images.size(); i++ ) {
            if (images.get(i) instanceof String)
                uploadImages.add((String)images.get(i));
        }


        // The upload and release start only when at least one house photo path was collected;
        // otherwise save returns with no toast.
        if (uploadImages.size() > 0) {
            uploadImageAndRelease(uploadImages, uploadImages2, houseType, propertyType, address,
                    area, price, title, content, contactsName, contactsTel, teamType, brand_title);
        }
    }

    /**
     * Comma-joined server ids of the uploaded house photos, filled by the first upload's callback.
     */
    String img_id = "";//房源
    /**
     * Comma-joined server ids of the cover photo, filled by the second upload's callback.
     */
    String coverPhotoId = "";//封面图

    /**
     * Chains two uploads and then the release. House photos are sent first as one multipart form,
     * and their ids are joined into img_id. The cover files are then sent as a second form, and
     * their ids are joined into coverPhotoId. releaseHouse is called only after both finish, so
     * each id list is complete when it is sent.
     */
    private void uploadImageAndRelease(ArrayList<String> uploadImages, final ArrayList<String> uploadImages2, final int houseType,
                                       final int propertyType, final String address, final String area, final String price, final String title,
                                       final String content, String contactsName, String contactsTel, String teamType, String brand_title) {
        // Each file goes in as a separate "upload_name[]" part with its own file name and an
        // octet-stream body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for ( int i = 0; i < uploadImages.size(); i++ ) {
            File file = new File(uploadImages.get(i));
            builder.addFormDataPart("upload_name[]", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        showProgress("上传图片...");
        sendRequest(CommonServiceFactory.getInstance().commonService().uploadImages(builder.build()), new Consumer<TResponse<List<ImageInfo>>>() {
            @Override
            public void accept(TResponse<List<ImageInfo>> r) throws Exception {
                List<ImageInfo> imageInfos = r.data;
                // Reset before joining so that ids from an earlier submit are not carried over.
                img_id = "";

                for (ImageInfo info : imageInfos) {
                    img_id = img_id+info.getImg_id()+",";
                }


                // Drops the trailing comma from the join, e.g. ids 11, 12 and 13 give "11,12,13,"
                // and then "11,12,13".
                if (img_id.endsWith(","))
                    img_id = img_id.substring(0, img_id.length()-1);

                MultipartBody.Builder builder2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for ( int i = 0; i < uploadImages2.size(); i++ ) {
                    File file = new File(uploadImages2.get(i));
                    builder2.addFormDataPart("upload_name[]", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
                showProgress("上传图片...");
                // The second upload starts only inside the first one's success callback, so a
                // failed house photo upload never sends the cover.
                sendRequest(CommonServiceFactory.getInstance().commonService().uploadImages(builder2.build()), new Consumer<TResponse<List<ImageInfo>>>() {
                    @Override
                    public void accept(TResponse<List<ImageInfo>> r2) throws Exception {
                        // The progress dialog is dismissed before the release request is sent;
                        // releaseHouse's callbacks dismiss again once it ends.
                        dismissProgress();
                        List<ImageInfo> imageInfos2 = r2.data;
                        coverPhotoId = "";
                        for (ImageInfo info : imageInfos2) {
                            coverPhotoId = coverPhotoId+info.getImg_id()+",";
                        }
                        // ImageBean entries in images2 also add their existing ids to coverPhotoId
                        // after the newly uploaded ones.
                        for (Object image:images2) {
                            if (image instanceof SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean) {
                                coverPhotoId = coverPhotoId+((SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean)image).getImg_id()+",";
                            }
                        }
                        if (coverPhotoId.endsWith(","))
                            coverPhotoId = coverPhotoId.substring(0, coverPhotoId.length()-1);

                        // The release is sent only when both id lists are non-empty; otherwise the
                        // chain ends with no toast.
                        if (!TextUtils.isEmpty(coverPhotoId) && !TextUtils.isEmpty(img_id)) {
                            releaseHouse(houseType, propertyType, address, area, price, title, content, img_id,
                                    coverPhotoId, contactsName, contactsTel, teamType,brand_title);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        dismissProgress();
                        if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                            getActivityHelper().toast(((TaskException) e).getDesc(), FreeReleaseTypeActivity.this);
                        } else {
                            getActivityHelper().toast(e.getMessage(), FreeReleaseTypeActivity.this);
                        }
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                dismissProgress();
                if (e instanceof TaskException) {
                    getActivityHelper().toast(((TaskException) e).getDesc(), FreeReleaseTypeActivity.this);
                } else {
                    getActivityHelper().toast(e.getMessage(), FreeReleaseTypeActivity.this);
                }
            }
        });
    }

    /**
     * Sends every form value with the two id lists to releaseStall for the current user. The third
     * argument is -1 when no listing was passed in, and the listing's id when editing. Both paths
     * toast success and close the screen, and show the server's TaskException text or the error
     * message on failure.
     */
    private void releaseHouse(int houseType, final int propertyType, String address, String area, String price, String title, String content, String img_id, String
            coverPhotoId, String contactsName, String contactsTel, String teamType, String brand_title) {
        if(info==null){
            sendRequest(CommonServiceFactory.getInstance().commonService().releaseStall(Config.user_id, houseType, -1, propertyType, address, area, price, title, content, img_id, coverPhotoId,
                    contactsName, contactsTel, teamType,brand_title), new Consumer<TResponse>() {
                @Override
                public void accept(TResponse releaseResult) throws Exception {
                    dismissProgress();
                    DialogHelper.toast("发布房源成功",FreeReleaseTypeActivity.this);
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    dismissProgress();
                    if (e instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), FreeReleaseTypeActivity.this);
                    } else {
                        getActivityHelper().toast(e.getMessage(), FreeReleaseTypeActivity.this);
                    }
                }
            });
        }else{
            sendRequest(CommonServiceFactory.getInstance().commonService().releaseStall(Config.user_id, houseType, info.getHouseDetailInfo().getId(),
                    propertyType, address, area, price, title, content, img_id, coverPhotoId, contactsName, contactsTel, teamType,brand_title), new Consumer<TResponse>() {
                @Override
                public void accept(TResponse releaseResult) throws Exception {
                    dismissProgress();
                    DialogHelper.toast("修改房源成功",FreeReleaseTypeActivity.this);
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    if (e instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), FreeReleaseTypeActivity.this);
                    } else {
                        getActivityHelper().toast(e.getMessage(), FreeReleaseTypeActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        // Wrapping the toast in executeUITask with Observable.just runs it through the base
        // activity's UI task path, whatever thread reported the cancel.
        executeUITask(Observable.just(""), new Consumer<String>() {
            @Override
            public void accept(String r) throws Exception {
                getActivityHelper().toast("您取消了操作", FreeReleaseTypeActivity.this);
            }
        }, null);
    }

    //拍照失败
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Shows the failure message given by the photo picker through the same UI task path.
        executeUITask(Observable.just(msg), new Consumer<String>() {
            @Override
            public void accept(String r) throws Exception {
                getActivityHelper().toast(r, FreeReleaseTypeActivity.this);
            }
        }, null);
    }

    //拍照成功
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        executeUITask(Observable.just(result), new Consumer<TResult>() {
            @Override
            public void accept(TResult r) throws Exception {
                // Each returned image's compressed path is routed by limit: 100 adds it to the
                // house photo grid and 1 adds it to the cover grid. Any other value, including the
                // starting 0, adds nothing.
                if (r.getImages() != null) {
                    for (TImage tImage : r.getImages()) {
                        switch (limit) {
                            case 100:
                                images.add(tImage.getCompressPath());
                                mPicAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                images2.add(tImage.getCompressPath());
                                mPicAdapter2.notifyDataSetChanged();
                                break;
                        }
                    }
                }

            }
        }, null);
    }

    /**
     * Records which grid opened the picker, 100 for house photos or 1 for the cover; the add
     * listeners set it and takeSuccess reads it.
     */
    private int limit = 0;
}
