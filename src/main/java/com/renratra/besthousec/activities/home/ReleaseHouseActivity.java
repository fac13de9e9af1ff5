/*
 * Collects a house listing through a form, checks it, uploads its photos and submits it either as
 * a new listing or as an edit of an existing one. The launch extras is_type, houseType and
 * rentingType decide in onCreate which rows are shown, and decide in save which fields are
 * required. A parcelled SecondHouseDetailsInfo, when present, prefills the form in initView and
 * turns the final request into an update. Photos go into two shared lists, images for the gallery
 * and images2 for the single cover; the shared limit field tells the photo callbacks which list to
 * fill. On submit, save checks fields in a fixed order and stops at the first gap with a toast;
 * uploadImageAndRelease then uploads the gallery, then the cover, and calls releaseHouse only
 * after both uploads succeed.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.PicAdapter;
import com.renratra.besthousec.adapter.ViewPicAdapter;
import com.renratra.besthousec.bean.VillageSelectEvent;
import com.renratra.besthousec.bean.home.AreaInfo;
import com.renratra.besthousec.bean.home.SbwInfo;
import com.renratra.besthousec.bean.home.SecondHouseDetailsInfo;
import com.renratra.besthousec.bean.mine.ImageInfo;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.AssetHelper;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.renratra.besthousec.view.SuspensionWindow;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.dlg.ActionSheet;
import com.rent.zona.commponent.dlg.CommonDialog;
import com.rent.zona.commponent.helper.DialogHelper;
import com.rent.zona.commponent.popup.ConditionBean;
import com.rent.zona.commponent.popup.ConditionThreeColPopup;
import com.rent.zona.commponent.popup.StrConditionBean;
import com.rent.zona.commponent.utils.DensityUtils;
import com.rent.zona.commponent.views.AppTitleBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * The bound views are usable only after ButterKnife.bind in onCreate. Several LinearLayout rows
 * among them are shown or hidden there according to the listing kind, so a field can be filled in
 * initView yet stay invisible.
 */
public class ReleaseHouseActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.hao_et)
    EditText haoEt;
    @BindView(R.id.dong_et)
    EditText dongEt;
    @BindView(R.id.lou_et)
    EditText louEt;
    @BindView(R.id.qi_et)
    EditText qiEt;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.village_tv)
    TextView villageTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.hao_et2)
    EditText haoEt2;
    @BindView(R.id.layout_tv)
    TextView layoutTv;
    @BindView(R.id.built_area_size_et)
    EditText builtAreaSizeEt;
    @BindView(R.id.inner_area_size_et)
    EditText innerAreaSizeEt;
    @BindView(R.id.inner_area_size_et2)
    EditText innerAreaSizeEt2;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.payment_method_rv)
    RecyclerView paymentMethodRv;
    @BindView(R.id.bedroom_rv)
    RecyclerView bedroomRv;
    @BindView(R.id.gender_rv)
    RecyclerView genderRv;
    @BindView(R.id.decorate_typ_rv)
    RecyclerView decorateTypRv;
    @BindView(R.id.house_feature_rv)
    RecyclerView houseFeatureRv;
    @BindView(R.id.supporting_facilities_rv)
    RecyclerView supportingFacilitiesRv;
    @BindView(R.id.orientations_rv)
    RecyclerView orientationsRv;
    @BindView(R.id.house_title_et)
    EditText houseTitleEt;
    @BindView(R.id.house_title_index_tv)
    TextView houseTitleIndexTv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.house_des_et)
    EditText houseDesEt;
    @BindView(R.id.house_des_index_tv)
    TextView houseDesIndexTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.pic_rv2)
    RecyclerView picRv2;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.ch_tv)
    TextView chTv;
    @BindView(R.id.lxfs_tv)
    TextView lxfsTv;
    @BindView(R.id.mj_linear)
    LinearLayout mj_linear;
    @BindView(R.id.jiage_linear)
    LinearLayout jiage_linear;
    @BindView(R.id.djzj_linear)
    LinearLayout djzj_linear;
    @BindView(R.id.zjzj_linear)
    LinearLayout zjzj_linear;
    @BindView(R.id.zhengzu_linear)
    LinearLayout zhengzu_linear;
    @BindView(R.id.jzmj_linear)
    LinearLayout jzmj_linear;
    @BindView(R.id.danwei_tv)
    TextView danwei_tv;
    @BindView(R.id.villageName_tv)
    TextView villageNameTv;
    @BindView(R.id.priceName_tv)
    TextView priceName_tv;
    @BindView(R.id.notNeed_linear3)
    LinearLayout notNeed_linear3;
    @BindView(R.id.layout_linear)
    LinearLayout layout_linear;
    @BindView(R.id.djzj_et)
    EditText djzjEt;
    @BindView(R.id.zjzj_et)
    EditText zjzjEt;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.submit_linear)
    LinearLayout submitLinear;
    @BindView(R.id.hezu_linear)
    LinearLayout hezu_linear;

    /**
     * Option grids. Those built with true as the second constructor argument are read back in save
     * through getSingleChoose, and those built with false through getChooseList, so changing that
     * argument also means changing how save reads the grid.
     */
    GridChooseAdapter paymentMethodAdapter;
    GridChooseAdapter bedroomAdapter;
    GridChooseAdapter genderAdapter;
    GridChooseAdapter decorateTypeAdapter;
    GridChooseAdapter houseFeatureAdapter;
    GridChooseAdapter supportingAdapter;
    GridChooseAdapter oriAdapter;
    /**
     * Gallery picker over images. It is built with 100, and save requires at least three entries
     * before anything is uploaded.
     */
    PicAdapter mPicAdapter;
    /**
     * Cover picker over images2. It is built with 1, and only images2.get(0) is uploaded as the
     * cover.
     */
    ViewPicAdapter mPicAdapter2;

    /**
     * These limits are used for the counters beside the title and description fields, shown as the
     * current length over the limit, e.g. 7/20.
     */
    private static final int LIMIT_HOUSE_TITLE = 20;
    private static final int LIMIT_HOUSE_DES = 1000;

    /**
     * Each entry is an image file path held as a String. Paths come either from the cache lookups
     * in initView or from takeSuccess, and save casts every entry back to String before upload.
     */
    ArrayList<Object> images = new ArrayList<Object>();
    ArrayList<Object> images2 = new ArrayList<Object>();

    /**
     * Listing subtype from the launch extras. In save, 3 and 4 skip the layout check; under sale,
     * 1, 2 and 6 require features, facilities and orientation; under rent, 1 and 6 add payment and
     * rent checks, and 3 uses unit and total rent.
     */
    int houseType = 0;
    int is_type = 1; // 2=出售 3=出租
    int rentingType = 1;        // 出租房 1正租  2合租
    /**
     * These hold the picker choice with its unit suffix, e.g. 2室. For types other than 3 and 4,
     * save overwrites them with the bare numbers parsed from layoutTv; releaseHouse then sends
     * whatever they hold at that moment.
     */
    private String shiString = "1室";
    private String tingString = "1厅";
    private String weiString = "1卫";
    /**
     * Set from the id of a VillageSelectEvent, not its name. It stays null until such an event
     * arrives, and this also holds when an existing listing is being edited.
     */
    private String communityName;
    /**
     * Comma-joined image ids returned by the uploads. Each is rebuilt from an empty string inside
     * its upload response before being passed on to releaseHouse.
     */
    private String img_id = "";
    private String coverPhotoId = "";

    /**
     * Kept from the intent so that initView can read the parcelled listing after the views and
     * adapters exist.
     */
    private Bundle bundle;
    /**
     * Non-null only when an existing listing was passed in. This choice makes releaseHouse send
     * houseUpdate with the listing's id instead of a new release.
     */
    private SecondHouseDetailsInfo info;

    /**
     * Records which picker opened the photo sheet: 100 for the gallery and 1 for the cover.
     * takeSuccess switches on it, so a photo result always goes to the list of the picker opened
     * last.
     */
    private int limit = 0;

    /**
     * Starts the form. info may be null for a new listing; it is still wrapped in a Bundle, so
     * initView always receives a bundle and has to test info itself.
     */
    public static void launch(Context context, int is_type, int houseType, int rentingType, SecondHouseDetailsInfo info) {
        Intent intent = new Intent(context, ReleaseHouseActivity.class);
        intent.putExtra("is_type", is_type);
        intent.putExtra("houseType", houseType);
        intent.putExtra("rentingType", rentingType);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_data", info);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_house);
        ButterKnife.bind(this);

        // Back in the title bar only closes the form and saves nothing.
        appTitleBar.setBackListener(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("发布房源");

        // A missing extra reads as 0, which replaces the field defaults. For example, with is_type
        // 0 none of the cases below match, and the layout keeps its XML visibility and labels.
        Intent intent = getIntent();
        houseType = intent.getIntExtra("houseType", 0);
        is_type = intent.getIntExtra("is_type", 0);
        rentingType = intent.getIntExtra("rentingType", 0);
        bundle = intent.getBundleExtra("bundle");
        switch (is_type) {
            case 2:
                // Sale prices are entered in 万, while the rental branch below uses 元/月 for the
                // same price field.
                danwei_tv.setText("万");
                // Types 3 and 4 remove the layout row and the notNeed_linear3 group and relabel
                // the community field as a 楼盘 choice. This matches save, which skips the layout
                // check for these two types.
                switch (houseType) {
                    case 3:
                        layout_linear.setVisibility(View.GONE);
                        notNeed_linear3.setVisibility(View.GONE);
                        villageNameTv.setText("楼盘名称");
                        villageTv.setHint("请选择楼盘");
                        break;
                    case 4:
                        notNeed_linear3.setVisibility(View.GONE);
                        layout_linear.setVisibility(View.GONE);
                        villageNameTv.setText("楼盘名称");
                        villageTv.setHint("请选择楼盘");
                        break;
                }
                break;
            case 3:
                danwei_tv.setText("元/月");
                switch (houseType) {
                    // Types 1 and 6 show the single area row (mj_linear) in place of the
                    // built-area row. zhengzu_linear appears for both renting modes, and
                    // hezu_linear only for shared renting (rentingType 2).
                    case 1:
                    case 6:
                        villageNameTv.setText("小区名称");
                        villageTv.setHint("请选择小区");
                        priceName_tv.setText("租金");
                        mj_linear.setVisibility(View.VISIBLE);
                        jzmj_linear.setVisibility(View.GONE);
                        switch (rentingType) {
                            case 1:
                                zhengzu_linear.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                zhengzu_linear.setVisibility(View.VISIBLE);
                                hezu_linear.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    // Type 3 rentals replace the single price row with unit-rent and total-rent
                    // rows and drop the layout and notNeed_linear3 groups. rentingType is forced
                    // to 1, so the request carries 1 whatever value was passed in.
                    case 3:
                        villageNameTv.setText("楼盘名称");
                        villageTv.setHint("请选择楼盘");
                        mj_linear.setVisibility(View.VISIBLE);
                        jzmj_linear.setVisibility(View.GONE);
                        jiage_linear.setVisibility(View.GONE);
                        djzj_linear.setVisibility(View.VISIBLE);
                        zjzj_linear.setVisibility(View.VISIBLE);
                        notNeed_linear3.setVisibility(View.GONE);
                        layout_linear.setVisibility(View.GONE);
                        rentingType = 1;
                        break;
                }
                break;
        }

        // Single-choice grids, read in save with getSingleChoose. Payment is read there through
        // getChooseText, but decoration is read through getShowText.
        paymentMethodAdapter = new GridChooseAdapter(this, true, null, "押一付一", "押一付三", "半年付", "年付");
        paymentMethodAdapter.setRecycleView(paymentMethodRv , 4);

        bedroomAdapter = new GridChooseAdapter(this, true, null, "主卧", "次卧", "隔断");
        bedroomAdapter.setRecycleView(bedroomRv, 4);
        genderAdapter = new GridChooseAdapter(this, true, null, "男女不限", "限女性", "限男性", "限夫妻");
        genderAdapter.setRecycleView(genderRv, 4);

        decorateTypeAdapter = new GridChooseAdapter(this, true, null, "毛坯", "普通装修", "精装修");
        decorateTypeAdapter.setRecycleView(decorateTypRv, 4);

        // Multi-choice grid whose extra click listener opens a dialog for a custom feature. The
        // input filter caps it at 6 characters. A non-empty entry is appended with addBean, and an
        // empty one only shows a toast.
        houseFeatureAdapter = new GridChooseAdapter(this, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog dialog = new CommonDialog(ReleaseHouseActivity.this);
                dialog.setTitle("添加房源特色");
                dialog.setCancelBtnVisible(true);
                dialog.setHintEditText("请输入房源特色");
                final EditText editText = dialog.getContentEditView();
                editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
                dialog.setOkBtn("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            getActivityHelper().toast("请输入房源特色", ReleaseHouseActivity.this);
                        } else {
                            houseFeatureAdapter.addBean(new GridChooseAdapter.ChooseBean(editText.getText().toString()));
                        }
                    }
                });
                dialog.show();
            }
        }, "近地铁", "领包入住", "交通方便");
        houseFeatureAdapter.setRecycleView(houseFeatureRv, 4);

        // Save turns these eight labels into the codes 1 through 8 in this same order, e.g. 床 is 1
        // and 热水器 is 8.
        supportingAdapter = new GridChooseAdapter(this, false, null, "床", "宽带", "电视", "暖气", "洗衣机", "空调", "冰箱", "热水器");
        supportingAdapter.setRecycleView(supportingFacilitiesRv, 4);

        oriAdapter = new GridChooseAdapter(this, true , null, "朝东", "朝南", "朝西", "朝北", "南北");
        oriAdapter.setRecycleView(orientationsRv, 4);

        // Sets limit to 100 before the sheet opens, so a returned photo is appended to images. A
        // which value of -1 is ignored, 0 calls picByTake, and 1 calls picBySelect with 100. Both
        // come from the base activity.
        mPicAdapter = new PicAdapter(this, images, 100, new PicAdapter.AddListener() {
            @Override
            public void addPic() {
                limit = 100;
                List<String> items = new ArrayList<>();
                items.add("拍照");
                items.add("相册");
                ActionSheet as = new ActionSheet(ReleaseHouseActivity.this , null ,items , new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which != -1) {
                            switch (which){
                                case 0:
                                    picByTake();
                                    break;
                                case 1:
                                    picBySelect(100);
                                    break;
                            }

                        }
                    }
                });
                as.show();
            }

        }, new PicAdapter.DeleteListener() {
            @Override
            public void deleted(int position) {
                // Deleting edits the shared images list first and then refreshes the adapter that
                // was built over it.
                images.remove(position);
                mPicAdapter.notifyDataSetChanged();
            }
        });
        mPicAdapter.setRecycleView(picRv, 3);

        // Same flow as the gallery picker, but limit is set to 1 and 1 is passed to picBySelect,
        // so results land in images2.
        mPicAdapter2 = new ViewPicAdapter(this, images2, 1, new ViewPicAdapter.AddListener() {
            @Override
            public void addPic() {
                limit = 1;
                List<String> items = new ArrayList<>();
                items.add("拍照");
                items.add("相册");
                ActionSheet as = new ActionSheet(ReleaseHouseActivity.this , null ,items , new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which != -1) {
                            switch (which){
                                case 0:
                                    picByTake();
                                    break;
                                case 1:
                                    picBySelect(1);
                                    break;
                            }

                        }
                    }
                });
                as.show();
            }

        }, new ViewPicAdapter.DeleteListener() {
            @Override
            public void deleted(int position) {
                // Deleting the cover empties images2, so save then stops at the cover check until
                // a new cover is picked.
                images2.remove(position);
                mPicAdapter2.notifyDataSetChanged();
            }
        });
        mPicAdapter2.setRecycleView(picRv2, 3);

        // Counters start at 0. Each TextWatcher below rewrites its counter from the current length
        // after every change, including text that initView sets later.
        houseTitleIndexTv.setText("0/"+LIMIT_HOUSE_TITLE);
        houseDesIndexTv.setText("0/"+LIMIT_HOUSE_DES);

        houseTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                houseTitleIndexTv.setText(s.length()+"/"+LIMIT_HOUSE_TITLE);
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
                houseDesIndexTv.setText(s.length()+"/"+LIMIT_HOUSE_DES);
            }
        });

        // Only events whose isSecondHouse is false update this form. The event id goes into
        // communityName, which both the release request and the update request send.
        subscribeEvent(VillageSelectEvent.class, new Consumer<VillageSelectEvent>() {
            @Override
            public void accept(VillageSelectEvent villageSelectEvent) throws Exception {
                if (!villageSelectEvent.isSecondHouse()) {
                    villageTv.setText(villageSelectEvent.getName());
                    communityName = villageSelectEvent.getId();
                }
            }
        });

        // Runs last, after the adapters and watchers exist, because prefilling marks grid options
        // through setChooseChecked and updates the counters through the watchers.
        initView();
    }

    /**
     * Prefills the fields from an existing listing. With a null bundle or a null info, the form
     * stays empty and a later submit creates a new listing.
     */
    private void initView() {
        if (bundle != null) {

            info = bundle.getParcelable("extra_data");

            if (info != null) {

                SecondHouseDetailsInfo.HouseDetailInfoBean houseInfo = info.getHouseDetailInfo();

                areaTv.setText(houseInfo.getSubtitle());//商圈
                villageTv.setText(houseInfo.getVillage());//小区
                addressEt.setText(houseInfo.getStairsRate());//楼层

                String layout =  houseInfo.getLayout();//户型
                if (!TextUtils.isEmpty(layout)) {
                    layoutTv.setText(layout);
                }
                builtAreaSizeEt.setText(houseInfo.getArea());//建筑面积
                innerAreaSizeEt.setText(houseInfo.getInnerArea());//套内面积
                // The sale built-area field and the rental area field both receive getArea, so
                // whichever row is visible shows it.
                innerAreaSizeEt2.setText(houseInfo.getArea());//面积
                // MyUtils.priceHanding formats the price with a unit, and the unit is stripped
                // before the value goes into priceEt. For example, 120万 loses its last character
                // and becomes 120, and 3500元/月 loses three characters and becomes 3500. 价格待定
                // becomes 0, and any other text is used as it is. 万 is tested first.
                String price = MyUtils.priceHanding(houseInfo.getPrice()+"", is_type);//价格
                if(price.contains("万")){
                    priceEt.setText(price.substring(0, price.length() - 1));
                }else if(price.contains("元/月")){
                    priceEt.setText(price.substring(0, price.length() - 3));
                }else if(price.equals("价格待定")){
                    priceEt.setText("0");
                }else {
                    priceEt.setText(price);
                }

                // Unit and total rent are always filled, even though only type 3 rentals show
                // those rows.
                djzjEt.setText(houseInfo.getUnit_price());
                zjzjEt.setText(houseInfo.getPrice());

                // Grid options are restored by passing the stored text to setChooseChecked. Empty
                // values are skipped, so that grid keeps no choice.
                if (!TextUtils.isEmpty(houseInfo.getLeaseRequirement())) {
                    bedroomAdapter.setChooseChecked(houseInfo.getLeaseRequirement());
                }
                if (!TextUtils.isEmpty(houseInfo.getLeaseSex())) {
                    genderAdapter.setChooseChecked(houseInfo.getLeaseSex());
                }
                if (!TextUtils.isEmpty(houseInfo.getPaymentMethod())) {
                    paymentMethodAdapter.setChooseChecked(houseInfo.getPaymentMethod());
                }
                if (!TextUtils.isEmpty(houseInfo.getRenovate())) {
                    decorateTypeAdapter.setChooseChecked(houseInfo.getRenovate());
                }
                // Features and facilities are restored one entry at a time. Facility titles are
                // passed as text, whereas save sends facilities as numeric codes.
                List<String> trait = houseInfo.getTrait();
                if (trait != null && trait.size() != 0) {
                    for (int i = 0; i < trait.size(); i++) {
                        houseFeatureAdapter.setChooseChecked(trait.get(i));
                    }
                }
                List<SecondHouseDetailsInfo.HouseDetailInfoBean.HouseMatchingBean> houseMatching = houseInfo.getHouseMatching();
                if (houseMatching != null && houseMatching.size() != 0) {
                    for (SecondHouseDetailsInfo.HouseDetailInfoBean.HouseMatchingBean bean : houseInfo.getHouseMatching()) {
                        supportingAdapter.setChooseChecked(bean.getTitle());
                    }
                }
                if (!TextUtils.isEmpty(houseInfo.getOrientation())) {
                    oriAdapter.setChooseChecked(houseInfo.getOrientation());
                }

                houseTitleEt.setText(houseInfo.getTitle());//房源标题
                houseDesEt.setText(houseInfo.getContent());//房源概况
                nameEt.setText(houseInfo.getName());
                telEt.setText(houseInfo.getTel());
                // Each gallery thumbnail is resolved to a local path by getImgPathFromCache on its
                // own thread. The path is then added and the adapter refreshed on the UI thread.
                // The threads can finish in any order, so the gallery order may differ from the
                // server order.
                if (houseInfo.getImage() != null) {
                    for (SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean imageBean : houseInfo.getImage()) {

                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                final String path = MyUtils.getImgPathFromCache(Config.imgUrl + imageBean.getThumb_img(), ReleaseHouseActivity.this);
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


                // The cover is resolved the same way into images2. An edited listing with a photo
                // therefore already passes the one-cover check.
                if (!TextUtils.isEmpty(houseInfo.getPhoto())) {
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            final String path = MyUtils.getImgPathFromCache(Config.imgUrl + houseInfo.getPhoto(), ReleaseHouseActivity.this);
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

    /**
     * Submit runs save; the layout field opens the three-wheel room picker; the area row opens the
     * region popup; the village field starts VillageListActivity with 2.
     */
    @OnClick({R.id.submit, R.id.layout_tv, R.id.area_layout, R.id.village_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                save(1);
                break;
            case R.id.layout_tv:
                // Reset on every opening, so a wheel that is never moved contributes 1室, 1厅 or 1卫.
                shiString = "1室";
                tingString = "1厅";
                weiString = "1卫";
                List<String> mOptionsItems1 = new ArrayList<>();
                List<String> mOptionsItems2 = new ArrayList<>();
                List<String> mOptionsItems3 = new ArrayList<>();
                // Each wheel offers the counts 1 to 15, each with its unit suffix.
                String[] options1 = { "1室", "2室", "3室","4室","5室","6室","7室","8室","9室","10室","11室", "12室","13室","14室","15室"};
                String[] options2 = { "1厅", "2厅", "3厅","4厅","5厅","6厅","7厅","8厅","9厅","10厅","11厅", "12厅","13厅","14厅","15厅"};
                String[] options3 = { "1卫", "2卫", "3卫","4卫","5卫","6卫","7卫","8卫","9卫","10卫","11卫", "12卫","13卫","14卫","15卫"};
                for (int i = 0; i < options1.length; i++) {
                    mOptionsItems1.add(options1[i]);
                }
                for (int i = 0; i < options1.length; i++) {
                    mOptionsItems2.add(options2[i]);
                }
                for (int i = 0; i < options1.length; i++) {
                    mOptionsItems3.add(options3[i]);
                }

                // The picker lives in a SuspensionWindow inflated from window_layout, and its
                // wheels and buttons are looked up in view1.
                final SuspensionWindow window = new SuspensionWindow(this);
                window.createWindow(0, 0, -1, -1);
                View view1 = window.setView(R.layout.window_layout);
                window.PopupWindow();

                WheelView shiWv = (WheelView) view1.findViewById(R.id.shi_wv);
                shiWv.setTextSize(15);
                shiWv.setCyclic(false);
                shiWv.setAdapter(new ArrayWheelAdapter<>(mOptionsItems1));
                shiWv.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // An index equal to the list size is turned into 0 before get, so the
                        // lookup stays inside the list. For example, index 15 on the 15-entry list
                        // reads 1室.
                        if (index == mOptionsItems1.size()) {
                            index = 0;
                        }
                        shiString = mOptionsItems1.get(index);
                    }
                });
                WheelView tingWv = (WheelView) view1.findViewById(R.id.ting_wv);
                tingWv.setCyclic(false);
                tingWv.setTextSize(15);
                tingWv.setAdapter(new ArrayWheelAdapter<>(mOptionsItems2));
                tingWv.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (index == mOptionsItems2.size()) {
                            index = 0;
                        }
                        tingString = mOptionsItems2.get(index);
                    }
                });
                WheelView weiWv = (WheelView) view1.findViewById(R.id.wei_wv);
                weiWv.setCyclic(false);
                weiWv.setTextSize(15);
                weiWv.setAdapter(new ArrayWheelAdapter<>(mOptionsItems3));
                weiWv.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (index == mOptionsItems3.size()) {
                            index = 0;
                        }
                        weiString = mOptionsItems3.get(index);
                    }
                });

                // Both cancel controls hide the window without touching layoutTv. The three fields
                // keep whatever the wheels last reported.
                view1.findViewById(R.id.cancel_linear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.hidePopupWindow();
                    }
                });
                view1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.hidePopupWindow();
                    }
                });
                view1.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finish writes the concatenation into layoutTv. For example, 3室, 2厅 and
                        // 1卫 give 3室2厅1卫, which save later splits back into numbers.
                        layoutTv.setText(shiString + tingString + weiString);
                        window.hidePopupWindow();
                    }
                });
                break;
            case R.id.area_layout:
                showSelectArea();
                break;
            case R.id.village_tv:
                VillageListActivity.launch(this, 2);
                break;
        }
    }

    /**
     * Checks the form in order: village, floor, layout (except types 3 and 4), decoration, the
     * is_type branch, then title, description, cover, at least three gallery images, name and
     * phone. The first failure shows a toast and returns without sending anything.
     */
    private void save(int type) {
        String builtAreaSizeString = "";
        String innerAreaSizeString = "";
        String priceString = "";
        String djzjString = "";
        String address = "";
        String paymentMethod = "";
        int renovate = 1;
        String hourseTeTe = "";
        String peiTao = "";
        String chaoXiang = "";
        String fangYuanTitle = "";
        String fangYuanGaiKuang = "";
        String bedroomString = "";
        String genderString = "";

        if (TextUtils.isEmpty(villageTv.getText().toString())) {
            DialogHelper.toast("请选择小区", ReleaseHouseActivity.this);
            return;
        }
        // address is the field that initView fills from getStairsRate; it is sent as the address
        // parameter.
        address = addressEt.getText().toString().trim();
        if (TextUtils.isEmpty(addressEt.getText().toString().trim())) {
            DialogHelper.toast("请输入楼层", ReleaseHouseActivity.this);
            return;
        }
        switch (houseType) {
            case 3:
            case 4:
                break;
            default:
                if (TextUtils.isEmpty(layoutTv.getText().toString().trim())) {
                    DialogHelper.toast("请选择户型", ReleaseHouseActivity.this);
                    return;
                } else {
                    // For 3室2厅1卫, shiString becomes the text before 室 (3), tingString the text
                    // between 室 and 厅 (2), and weiString the text between 厅 and 卫 (1). The text
                    // needs all three markers in that order, which the picker's output has.
                    shiString = layoutTv.getText().toString().substring(0, layoutTv.getText().toString().indexOf("室"));
                    tingString = layoutTv.getText().toString().substring(layoutTv.getText().toString().indexOf("室")+1, layoutTv.getText().toString().indexOf("厅"));
                    weiString = layoutTv.getText().toString().substring(layoutTv.getText().toString().indexOf("厅")+1, layoutTv.getText().toString().indexOf("卫"));
                }
                break;
        }
        // Decoration maps to codes: 精装修 to 1, 普通装修 to 3 and 毛坯 to 5. Having no choice stops save
        // with a toast.
        GridChooseAdapter.ChooseBean decorteTypeBean = decorateTypeAdapter.getSingleChoose();
        if (decorteTypeBean != null) {
            String s = decorteTypeBean.getShowText();
            switch (s) {
                case "精装修":
                    renovate = 1;
                    break;
                case "普通装修":
                    renovate = 3;
                    break;
                case "毛坯":
                    renovate = 5;
                    break;
            }
        } else {
            DialogHelper.toast("请选择装修类别", ReleaseHouseActivity.this);
            return;
        }
        // is_type 2 (sale) requires built area, inner area and price. is_type 3 (rent) requires
        // the single area field plus type-specific fields. Any other value skips straight to the
        // common checks.
        switch (is_type) {
            case 2:
                if (TextUtils.isEmpty(builtAreaSizeEt.getText().toString().trim())) {
                    DialogHelper.toast("请输入建筑面积", ReleaseHouseActivity.this);
                    return;
                }
                builtAreaSizeString = builtAreaSizeEt.getText().toString().trim();
                if (TextUtils.isEmpty(innerAreaSizeEt.getText().toString().trim())) {
                    DialogHelper.toast("请输入套内面积", ReleaseHouseActivity.this);
                    return;
                }
                innerAreaSizeString = innerAreaSizeEt.getText().toString().trim();
                if (TextUtils.isEmpty(priceEt.getText().toString().trim())) {
                    DialogHelper.toast("请输入价格", ReleaseHouseActivity.this);
                    return;
                }
                priceString = priceEt.getText().toString().trim();

                switch (houseType) {
                    case 1:
                    case 2:
                    case 6:
                        // Checked features are joined by their display text with commas. For
                        // example, 近地铁 and 交通方便 give 近地铁,交通方便; indexOf finds each entry's
                        // position, and the comma is left out after the last one.
                        List<GridChooseAdapter.ChooseBean> features = houseFeatureAdapter.getChooseList();
                        if (features == null || features.size() == 0) {
                            DialogHelper.toast("请选择房源特色", ReleaseHouseActivity.this);
                            return;
                        } else {
                            String a = "";
                            if (features != null && features.size() != 0) {
                                for (GridChooseAdapter.ChooseBean chooseBean : features) {
                                    a += chooseBean.getShowText() + (features.indexOf(chooseBean) == features.size() - 1 ? "" : ",");
                                }
                            }
                            hourseTeTe = a;

                            // Facilities are sent as codes rather than text. For example, with 宽带
                            // and 空调 checked in that order, b becomes 2,6.
                            List<GridChooseAdapter.ChooseBean> suportList = supportingAdapter.getChooseList();
                            if (suportList == null || suportList.size() == 0) {
                                DialogHelper.toast("请选择配套设施", ReleaseHouseActivity.this);
                                return;
                            } else {
                                String b = "";
                                if (features != null && features.size() != 0) {
                                    for (GridChooseAdapter.ChooseBean chooseBean : suportList) {
                                        switch (chooseBean.getShowText()) {
                                            case "床":
                                                b += 1+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "宽带":
                                                b += 2+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "电视":
                                                b += 3+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "暖气":
                                                b += 4+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "洗衣机":
                                                b += 5+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "空调":
                                                b += 6+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "冰箱":
                                                b += 7+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "热水器":
                                                b += 8+(suportList.indexOf(chooseBean) == suportList.size() - 1 ? "" : ",");
                                                break;
                                        }
                                    }
                                }
                                peiTao = b;

                                // Orientation is sent as its display text, e.g. 朝南.
                                GridChooseAdapter.ChooseBean oriBean = oriAdapter.getSingleChoose();
                                if (oriBean != null) {
                                    chaoXiang = oriBean.getShowText();
                                } else {
                                    DialogHelper.toast("请选择朝向", ReleaseHouseActivity.this);
                                    return;
                                }
                            }
                        }
                        break;
                }
                break;
            // For rentals, the single area field fills builtAreaSizeString, and
            // innerAreaSizeString stays empty.
            case 3:
                if (TextUtils.isEmpty(innerAreaSizeEt2.getText().toString().trim())) {
                    DialogHelper.toast("请输入面积", ReleaseHouseActivity.this);
                    return;
                } else {
                    builtAreaSizeString = innerAreaSizeEt2.getText().toString().trim();
                }
                switch (houseType) {
                    case 1:
                    case 6:
                        // Payment, bedroom and gender values are taken with getChooseText, while
                        // features, facilities, orientation and decoration use getShowText.
                        GridChooseAdapter.ChooseBean chooseBean = paymentMethodAdapter.getSingleChoose();
                        if (chooseBean != null) {
                            paymentMethod = chooseBean.getChooseText();
                        } else {
                            DialogHelper.toast("请选择付款方式", ReleaseHouseActivity.this);
                            return;
                        }
                        if (TextUtils.isEmpty(priceEt.getText().toString().trim())) {
                            DialogHelper.toast("请输入租金", ReleaseHouseActivity.this);
                            return;
                        } else {
                            priceString = priceEt.getText().toString().trim();
                        }

                        List<GridChooseAdapter.ChooseBean> features1 = houseFeatureAdapter.getChooseList();
                        if (features1 == null || features1.size() == 0) {
                            DialogHelper.toast("请选择房源特色", ReleaseHouseActivity.this);
                            return;
                        } else {
                            String a = "";
                            if (features1 != null && features1.size() != 0) {
                                for (GridChooseAdapter.ChooseBean chooseBean1 : features1) {
                                    a += chooseBean1.getShowText() + (features1.indexOf(chooseBean1) == features1.size() - 1 ? "" : ",");
                                }
                            }
                            hourseTeTe = a;

                            List<GridChooseAdapter.ChooseBean> suportList = supportingAdapter.getChooseList();
                            if (suportList == null || suportList.size() == 0) {
                                DialogHelper.toast("请选择配套设施", ReleaseHouseActivity.this);
                                return;
                            } else {
                                String b = "";
                                if (features1 != null && features1.size() != 0) {
                                    for (GridChooseAdapter.ChooseBean chooseBean1 : suportList) {
                                        switch (chooseBean1.getShowText()) {
                                            case "床":
                                                b += 1+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "宽带":
                                                b += 2+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "电视":
                                                b += 3+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "暖气":
                                                b += 4+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "洗衣机":
                                                b += 5+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "空调":
                                                b += 6+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "冰箱":
                                                b += 7+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                            case "热水器":
                                                b += 8+(suportList.indexOf(chooseBean1) == suportList.size() - 1 ? "" : ",");
                                                break;
                                        }
                                    }
                                }
                                peiTao = b;

                                GridChooseAdapter.ChooseBean oriBean = oriAdapter.getSingleChoose();
                                if (oriBean != null) {
                                    chaoXiang = oriBean.getShowText();
                                } else {
                                    DialogHelper.toast("请选择朝向", ReleaseHouseActivity.this);
                                    return;
                                }

                                // Only shared renting (rentingType 2) requires bedroom and gender.
                                // Whole renting sends both as empty strings.
                                switch (rentingType) {
                                    case 2:
                                        GridChooseAdapter.ChooseBean bedroomBean = bedroomAdapter.getSingleChoose();
                                        if (bedroomBean != null) {
                                            bedroomString = bedroomBean.getChooseText();
                                        } else {
                                            DialogHelper.toast("请选择卧室", ReleaseHouseActivity.this);
                                            return;
                                        }
                                        GridChooseAdapter.ChooseBean genderBean = genderAdapter.getSingleChoose();
                                        if (genderBean != null) {
                                            genderString = genderBean.getChooseText();
                                        } else {
                                            DialogHelper.toast("请选择性别限制", ReleaseHouseActivity.this);
                                            return;
                                        }
                                        break;
                                }

                            }
                        }
                        break;
                    // Type 3 rentals take unit rent into djzjString and total rent into
                    // priceString. Payment, features, facilities and orientation are neither
                    // required nor sent, so they go as empty strings.
                    case 3:
                        if (TextUtils.isEmpty(djzjEt.getText().toString().trim())) {
                            DialogHelper.toast("请输入单价租金", ReleaseHouseActivity.this);
                            return;
                        } else {
                            djzjString = djzjEt.getText().toString().trim();
                        }
                        if (TextUtils.isEmpty(zjzjEt.getText().toString().trim())) {
                            DialogHelper.toast("请输入总价租金", ReleaseHouseActivity.this);
                            return;
                        } else {
                            priceString = zjzjEt.getText().toString().trim();
                        }
                        break;
                }
                break;
        }
        // The title and description are checked untrimmed, so whitespace-only text passes here,
        // unlike the trimmed fields above.
        if (TextUtils.isEmpty(houseTitleEt.getText().toString())) {
            DialogHelper.toast("请输入房源标题", ReleaseHouseActivity.this);
            return;
        } else {
            fangYuanTitle = houseTitleEt.getText().toString();
        }
        if (TextUtils.isEmpty(houseDesEt.getText().toString())) {
            DialogHelper.toast("请输入房源概况", ReleaseHouseActivity.this);
            return;
        }
        fangYuanGaiKuang = houseDesEt.getText().toString();
        // The cover and gallery counts include entries that initView loaded from an existing
        // listing.
        if (images2.size() < 1) {
            DialogHelper.toast("请选择封面图", ReleaseHouseActivity.this);
            return;
        }
        if (images.size() < 3) {
            DialogHelper.toast("房源图片最少3张", ReleaseHouseActivity.this);
            return;
        }
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            DialogHelper.toast("请输入称呼", ReleaseHouseActivity.this);
            return;
        }
        String name = nameEt.getText().toString();
        // The phone must be non-empty and pass MyUtils.matchNumber; otherwise the else branch
        // shows a toast and nothing is uploaded.
        if (!TextUtils.isEmpty(telEt.getText().toString()) && MyUtils.matchNumber(telEt.getText().toString())) {
            String tel = telEt.getText().toString();

            // Only the first cover entry is taken. Every gallery entry is cast to String, which
            // matches how both lists are filled.
            ArrayList<String> uploadImages = new ArrayList<>();
            ArrayList<String> uploadImages2 = new ArrayList<>();
            uploadImages2.add((String) images2.get(0));
            for (int i = 0; i < images.size(); i++) {
                uploadImages.add((String) images.get(i));
            }

            // Always true at this point, because at least three gallery images were required
            // above.
            if (uploadImages.size() > 0) {
                // Converts the activity's is_type to the request value: 2 becomes 1, 3 becomes 2,
                // and anything else becomes 0.
                int is_Type = 0;
                switch (is_type) {
                    case 2:
                        is_Type = 1;
                        break;
                    case 3:
                        is_Type = 2;
                        break;
                }
                uploadImageAndRelease(uploadImages, uploadImages2, is_Type, houseType, rentingType, address, builtAreaSizeString,
                        innerAreaSizeString, priceString, paymentMethod, renovate, hourseTeTe, peiTao, chaoXiang, fangYuanTitle, fangYuanGaiKuang, name, tel, bedroomString, genderString, djzjString);
            }
        } else {
            DialogHelper.toast("请输入正确的联系方式", ReleaseHouseActivity.this);
            return;
        }
    }

    /**
     * Builds a two-group choice from asset data, 区域 from AssetHelper area info and 地铁 from the
     * subway data, each passed through removeInvalid. It shows a full-width popup 280dp tall at
     * the bottom of main_layout.
     */
    private void showSelectArea() {

        AreaInfo areaInfo = AssetHelper.getArearInfo(this);

        SbwInfo sbwInfo = AssetHelper.getSbwInfo(this);

        ArrayList<ConditionBean> data = new ArrayList<>();
        StrConditionBean area = new StrConditionBean("区域");
        StrConditionBean ditie = new StrConditionBean("地铁");

        ArrayList<ConditionBean> arearList = new ArrayList<>();
        arearList.addAll(AreaInfo.removeInvalid(areaInfo.getData()));
        area.setSubitems(arearList);
        ArrayList<ConditionBean> sbwList = new ArrayList<>();
        sbwList.addAll(SbwInfo.removeInvalid(sbwInfo.getData()));
        ditie.setSubitems(sbwList);

        data.add(area);
        data.add(ditie);

        ConditionThreeColPopup mulConditionPopup = new ConditionThreeColPopup(this,
                WindowManager.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 280));
        mulConditionPopup.setDataSource(data);
        mulConditionPopup.setTitle("选择地区");
        mulConditionPopup.setCallBack(new ConditionThreeColPopup.CallBack() {
            @Override
            public void result(ConditionBean ditie, ConditionBean area, ConditionBean plate) {
                // Only the third-column choice is used. An AreaBean supplies its area name; any
                // other plate is cast to SbwBean for its area name.
                if(plate instanceof AreaInfo.AreaBean ){
                    areaTv.setText(((AreaInfo.AreaBean)plate).getArea_name());

                }else{
                    areaTv.setText(((SbwInfo.SbwBean)plate).getArea_name());
                }
            }
        });
        mulConditionPopup.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Answers the base activity's canTakePhoto check with true, so the take callbacks below apply
     * to this form.
     */
    @Override
    protected boolean canTakePhoto() {
        return true;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        // Wraps an empty string in Observable.just and hands it to executeUITask, which shows the
        // cancel toast. No error handler is passed.
        executeUITask(Observable.just(""), new Consumer<String>() {
            @Override
            public void accept(String r) throws Exception {
                getActivityHelper().toast("您取消了操作", ReleaseHouseActivity.this);
            }
        }, null);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // The failure message itself becomes the toast text.
        executeUITask(Observable.just(msg), new Consumer<String>() {
            @Override
            public void accept(String r) throws Exception {

                getActivityHelper().toast(r, ReleaseHouseActivity.this);
            }
        }, null);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Each returned image's compressed path goes into images2 when limit is 1, or into images
        // when limit is 100, and that list's adapter is refreshed. Any other limit value drops the
        // result, and a null image list adds nothing.
        executeUITask(Observable.just(result), new Consumer<TResult>() {
            @Override
            public void accept(TResult result) throws Exception {
                if (result.getImages() != null) {
                    for (TImage tImage : result.getImages()) {

                        switch (limit) {
                            case 1:
                                images2.add(tImage.getCompressPath());
                                mPicAdapter2.notifyDataSetChanged();
                                break;
                            case 100:
                                images.add(tImage.getCompressPath());
                                mPicAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }

            }
        }, null);
    }

    /**
     * Sends two uploads in sequence: first the gallery files, then the cover. The second request
     * starts only inside the first one's success handler, and releaseHouse runs only inside the
     * second one's. Most parameters pass straight through to releaseHouse.
     */
    private void uploadImageAndRelease(ArrayList<String> uploadImages, ArrayList<String> uploadImages2, int is_type, int houseType, int
            renting_type, String address, String builtAreaSizeString, String innerAreaSizeString, String priceString, String paymentMethodType, int
                                               renovate, String hourseTeTe, String peiTao, String chaoXiang, String fangYuanTitle, String fangYuanGaiKuang, String
                                               name, String tel, String bedroomString, String genderString, String djzjString) {
        // Each file becomes a form part named upload_name[] with an octet-stream body and the
        // file's own name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < uploadImages.size(); i++) {
            File file = new File(uploadImages.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("upload_name[]", file.getName(), body);
        }

        // The progress shown here is dismissed in both the success handler and the error handler
        // of the gallery upload.
        showProgress("上传图片...");

        sendRequest(CommonServiceFactory.getInstance().commonService().uploadImages(builder.build()), new Consumer<TResponse<List<ImageInfo>>>() {
            @Override
            public void accept(TResponse<List<ImageInfo>> listTResponse) throws Exception {
                dismissProgress();

                List<ImageInfo> imageInfos = listTResponse.data;

                // Ids are joined with a trailing comma, and the last comma is then removed. For
                // example, ids 11, 12 and 13 give 11,12,13. An empty response leaves img_id empty.
                img_id = "";
                for (ImageInfo info : imageInfos) {
                    img_id += info.getImg_id() + ",";
                }

                if (img_id.endsWith(",")) {
                    img_id = img_id.substring(0, img_id.length() - 1);
                }


                // Cover files use the same part name and type as the gallery, in a separate
                // multipart body.
                MultipartBody.Builder builder2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < uploadImages2.size(); i++) {
                    File file = new File(uploadImages2.get(i));
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    builder2.addFormDataPart("upload_name[]", file.getName(), body);
                }

                showProgress("上传图片...");

                sendRequest(CommonServiceFactory.getInstance().commonService().uploadImages(builder2.build()), new Consumer<TResponse<List<ImageInfo>>>() {
                    @Override
                    public void accept(TResponse<List<ImageInfo>> listTResponse) throws Exception {
                        dismissProgress();
                        List<ImageInfo> imageInfos = listTResponse.data;
                        coverPhotoId = "";
                        for (ImageInfo info : imageInfos) {
                            coverPhotoId += info.getImg_id() + ",";
                        }

                        // Entries in images2 that are ImageBean objects add their own img_id after
                        // the uploaded ids; path strings are skipped.
                        for (Object image : images2) {
                            if (image instanceof SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean) {
                                coverPhotoId += ((SecondHouseDetailsInfo.HouseDetailInfoBean.ImageBean) image).getImg_id() + ",";
                            }
                        }

                        if (coverPhotoId.endsWith(",")) {
                            coverPhotoId = coverPhotoId.substring(0, coverPhotoId.length() - 1);
                        }

                        // releaseHouse runs only when both id strings are non-empty. If either is
                        // empty, the flow ends here with no toast.
                        if (!TextUtils.isEmpty(coverPhotoId) && !TextUtils.isEmpty(img_id)) {
                            releaseHouse(is_type, address, builtAreaSizeString, innerAreaSizeString, priceString, chaoXiang, fangYuanTitle,
                                    fangYuanGaiKuang, houseType, paymentMethodType, renovate, hourseTeTe, peiTao, renting_type, img_id, coverPhotoId, name, tel, bedroomString, genderString, djzjString);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgress();

                        // A TaskException shows its desc. Any other error shows its raw
                        // message.
                        if (throwable instanceof TaskException) {
                            getActivityHelper().toast(((TaskException) throwable).getDesc(), ReleaseHouseActivity.this);
                        } else {
                            getActivityHelper().toast(throwable.getMessage(), ReleaseHouseActivity.this);
                        }
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed gallery upload ends the flow before the cover upload, so nothing is
                // released.
                dismissProgress();

                if (throwable instanceof TaskException) {
                    getActivityHelper().toast(((TaskException) throwable).getDesc(), ReleaseHouseActivity.this);
                } else {
                    getActivityHelper().toast(throwable.getMessage(), ReleaseHouseActivity.this);
                }
            }
        });


    }

    /**
     * Sends the final listing. shiString, tingString, weiString and communityName come from fields
     * rather than parameters. A null info means a new listing; otherwise houseUpdate is sent with
     * the id of the listing being edited.
     */
    private void releaseHouse(int is_type, String address, String builtAreaSizeString, String innerAreaSizeString, String priceString, String chaoXiang, String fangYuanTitle
            , String fangYuanGaiKuang, int houseType, String paymentMethodType, int renovate, String hourseTeTe, String peiTao, int renting_type, String img_id, String
            coverPhotoId, String name, String tel, String bedroomString, String genderString, String djzjString) {
        if (info == null) {
            sendRequest(CommonServiceFactory.getInstance().commonService().releaseHouse(Config.user_id, is_type, houseType, fangYuanTitle, communityName, shiString, tingString, weiString, builtAreaSizeString, innerAreaSizeString, priceString, renovate, hourseTeTe, chaoXiang, fangYuanGaiKuang, address, peiTao, img_id, renting_type, paymentMethodType, name, tel, bedroomString, genderString, djzjString, coverPhotoId), new Consumer<TResponse<Object>>() {
                @Override
                public void accept(TResponse<Object> objectTResponse) throws Exception {
                    dismissProgress();

                    // On success, the form shows a toast and closes.
                    DialogHelper.toast("发布房源成功", ReleaseHouseActivity.this);
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dismissProgress();

                    if (throwable instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) throwable).getDesc(), ReleaseHouseActivity.this);
                    } else {
                        getActivityHelper().toast(throwable.getMessage(), ReleaseHouseActivity.this);
                    }
                }
            });
        } else {//编辑房源
            // The update call sends the same fields as the release call, with the existing
            // listing's id placed first.
            sendRequest(CommonServiceFactory.getInstance().commonService().houseUpdate(info.getHouseDetailInfo().getId(), Config.user_id, is_type, houseType, fangYuanTitle, communityName, shiString, tingString, weiString, builtAreaSizeString, innerAreaSizeString, priceString, renovate, hourseTeTe, chaoXiang, fangYuanGaiKuang, address, peiTao, img_id, renting_type, paymentMethodType, name, tel, bedroomString, genderString, djzjString, coverPhotoId), new Consumer<TResponse<Object>>() {
                @Override
                public void accept(TResponse<Object> objectTResponse) throws Exception {
                    dismissProgress();

                    // On success, the form shows a toast and closes, just as it does for a new
                    // listing.
                    DialogHelper.toast("修改房源成功", ReleaseHouseActivity.this);
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors show the TaskException desc or the raw message, the same as the other
                    // requests.
                    if (throwable instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) throwable).getDesc(), ReleaseHouseActivity.this);
                    } else {
                        getActivityHelper().toast(throwable.getMessage(), ReleaseHouseActivity.this);
                    }
                }
            });
        }
    }

}
