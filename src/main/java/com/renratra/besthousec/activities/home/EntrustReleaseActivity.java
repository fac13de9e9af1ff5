/*
 * Lets the user submit a property for sale or rent on their behalf: the "house_type" extra picks
 * sale or rent mode, which decides the type chooser, the price label and the price unit. Area,
 * estate and callback time are filled in through pop-ups and a selection event, and these set
 * fields that commit() reads later. commit() checks the form in screen order and stops at the
 * first gap with a toast. It then maps the chosen labels to numeric codes and sends one
 * sellingHouse request, closing the screen once it succeeds.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.VillageSelectEvent;
import com.renratra.besthousec.bean.home.AreaInfo;
import com.renratra.besthousec.bean.home.SbwInfo;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.AssetHelper;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.SoftKeyboardUtil;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.renratra.besthousec.view.HuXingPop;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.DialogHelper;
import com.rent.zona.commponent.popup.ConditionBean;
import com.rent.zona.commponent.popup.ConditionThreeColPopup;
import com.rent.zona.commponent.popup.StrConditionBean;
import com.rent.zona.commponent.utils.DensityUtils;
import com.rent.zona.commponent.views.AppTitleBar;

import java.util.ArrayList;

public class EntrustReleaseActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;

    @BindView(R.id.houseType_rv)
    RecyclerView houseTypeRv;
    /**
     * Type chooser for sale mode, with five property labels; onCreate attaches it to houseTypeRv
     * only when house_type is 1.
     */
    GridChooseAdapter houseTypeAdapter1;
    /**
     * Type chooser for rent mode, with three labels and no villa or shop; it is attached only when
     * house_type is 2.
     */
    GridChooseAdapter houseTypeAdapter2;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.area_tv)
    TextView areaTv;

    @BindView(R.id.villageName_tv)
    TextView villageNameTv;

    @BindView(R.id.village_tv)
    TextView villageTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.priceName_tv)
    TextView priceNameTv;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.danwei_tv)
    TextView danweiTv;

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.tel_et)
    EditText telEt;
    @BindView(R.id.ch_tv)
    TextView chTv;
    @BindView(R.id.teltime_tv)
    TextView teltimeTv;
    @BindView(R.id.teltime_et)
    EditText teltimeEt;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Mode read from the launch intent, 0 when the extra is missing; commit() sends it as is and
     * also uses it to pick which adapter's choice to read.
     */
    int house_type;
    @BindView(R.id.jiage_linear)
    LinearLayout jiageLinear;
    @BindView(R.id.lxfs_tv)
    TextView lxfsTv;

    private String communityName;
    /**
     * First-column label from the time pop-up, for example "周末"; it stays null until the pop-up
     * reports a choice, and commit() treats null as an empty string.
     */
    String time;
    private HuXingPop timePop;
    /**
     * Code for the second-column time range from the pop-up, which commit() sends as the last
     * request argument; it stays "1" until a listed range is chosen.
     */
    String contact_time = "1";

    /**
     * Starts this screen with the mode stored as an int extra; onCreate only configures the 1 and
     * 2 cases.
     */
    public static void launch(Context context, int house_type) {

        Intent intent = new Intent(context, EntrustReleaseActivity.class);
        intent.putExtra("house_type", house_type);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_entrust_release);
        ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("委托发布");


        // Events that are not second-house selections are ignored, so the estate text changes only
        // when isSecondHouse() is true.
        subscribeEvent(VillageSelectEvent.class, e -> {

            if (e.isSecondHouse()) {

                villageTv.setText(e.getName());

                // The event's id is kept separately from the displayed name; the request sends the
                // displayed text, not this id.
                communityName = e.getId();
            }
        });


        house_type = getIntent().getIntExtra("house_type", 0);

        // Each adapter's listener only swaps the estate label and hint: residential kinds ask for
        // a community, commercial kinds ask for a building project.
        houseTypeAdapter1 = new GridChooseAdapter(EntrustReleaseActivity.this, true, null, "住宅", "别墅", "公寓", "商铺", "写字楼");
        houseTypeAdapter2 = new GridChooseAdapter(EntrustReleaseActivity.this, true, null, "住宅", "公寓", "写字楼");

        houseTypeAdapter1.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String checked) {

                switch (checked) {

                    case "住宅":
                    case "别墅":
                    case "公寓":

                        villageNameTv.setText("小区名称");
                        villageTv.setHint("请选择小区");

                        break;

                    case "商铺":
                    case "写字楼":

                        villageNameTv.setText("楼盘名称");
                        villageTv.setHint("请选择楼盘");

                        break;

                    default:
                        break;
                }
            }
        });


        houseTypeAdapter2.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String checked) {

                switch (checked) {

                    case "住宅":
                    case "公寓":

                        villageNameTv.setText("小区名称");
                        villageTv.setHint("请选择小区");

                        break;

                    case "写字楼":

                        villageNameTv.setText("楼盘名称");
                        villageTv.setHint("请选择楼盘");

                        break;

                    default:
                        break;
                }
            }
        });


        // 1: sale, 2: rent
        switch (house_type) {

            case 1:

                houseTypeAdapter1.setRecycleView(houseTypeRv, 4);
                priceNameTv.setText("期望售价");
                danweiTv.setText("万");

                break;

            case 2:

                houseTypeAdapter2.setRecycleView(houseTypeRv, 4);
                priceNameTv.setText("租金");
                danweiTv.setText("元/月");

                break;

        }
    }


    @OnClick({R.id.submit, R.id.area_layout, R.id.village_tv, R.id.teltime_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.submit:

                commit();
                break;

            case R.id.area_layout:

                showSelectArea();

                break;

            case R.id.village_tv:

                VillageListActivity.launch(this, 1);

                break;

            // The time field doubles as a button: if the soft keyboard is open, the first tap only
            // closes it, and a second tap opens the pop-up.
            case R.id.teltime_et:

                if (SoftKeyboardUtil.isSoftShowing(this)) {

                    SoftKeyboardUtil.closeKeyboard(this);

                } else {

                    showTimePop();

                }

                break;
        }
    }

    /**
     * Builds the time pop-up on first use and reuses it later, so a previous selection stays in
     * the instance between openings.
     */
    private void showTimePop() {

        if (timePop == null) {

            timePop = new HuXingPop(this, new HuXingPop.SelectPrice2() {
                @Override
                public void SelectPrice2(String timeText, String showText2) {

                    // Example: choosing "周末" and "14:00-18:00" shows "周末14:00-18:00", stores time
                    // = "周末" and sets contact_time = "3", which commit() pairs with
                    // intention_contact_time "3".
                    teltimeEt.setText(timeText + showText2);

                    time = timeText;

                    // A range not in this list leaves contact_time at its previous value.
                    switch (showText2) {

                        case "不限":

                            contact_time = "1";
                            break;

                        case "08:00-14:00":

                            contact_time = "2";
                            break;

                        case "14:00-18:00":

                            contact_time = "3";
                            break;

                        case "18:00-21:00":

                            contact_time = "4";
                            break;

                    }


                }
            }, "不限", "周一至周五", "周末", "尽快联系");
            timePop.titleTv.setText("选择回访时间");
            timePop.titleTv2.setVisibility(View.VISIBLE);

            timePop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {

            timePop.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }


    }

    /**
     * Reads the selection from the adapter for the current mode; with a mode other than 1 or 2,
     * the sale adapter's choice is kept, even though that adapter was never shown.
     */
    private void commit() {

        GridChooseAdapter.ChooseBean typeBean = houseTypeAdapter1.getSingleChoose();

        switch (house_type) {

            case 1:

                typeBean = houseTypeAdapter1.getSingleChoose();
                break;

            case 2:

                typeBean = houseTypeAdapter2.getSingleChoose();
                break;
        }


        if (typeBean == null) {

            DialogHelper.toast("请选择房屋类型", this);

        } else {

            // Label-to-code mapping: residential 1, villa 2, office 3, shop 4, apartment 6; an
            // unmatched label leaves 0.
            int property_type = 0;
            String intention_contact_time = "1";

            switch (typeBean.getShowText()) {

                case "住宅":

                    property_type = 1;

                    break;

                case "别墅":

                    property_type = 2;

                    break;

                case "公寓":

                    property_type = 6;

                    break;

                case "商铺":

                    property_type = 4;

                    break;

                case "写字楼":

                    property_type = 3;

                    break;

            }

            // Area is optional: it is sent even if the user never picked one.
            String area = areaTv.getText().toString().trim();

            // The emptiness checks use the untrimmed text while the trimmed text is sent, so
            // whitespace-only input passes validation and goes out as an empty string.
            if (TextUtils.isEmpty(villageTv.getText().toString())) {


                // The missing-estate message follows the same residential or commercial split as
                // the label swap in onCreate.
                switch (typeBean.getShowText()) {

                    case "住宅":
                    case "别墅":
                    case "公寓":

                        DialogHelper.toast("请选择小区", this);
                        break;

                    case "商铺":
                    case "写字楼":

                        DialogHelper.toast("请选择楼盘", this);

                        break;

                }

                return;
            }

            String village_title = villageTv.getText().toString().trim();

            if (TextUtils.isEmpty(addressEt.getText().toString())) {
                DialogHelper.toast("请填写详细地址", this);
                return;
            }
            String address = addressEt.getText().toString().trim();

            if (TextUtils.isEmpty(priceEt.getText().toString())) {
                DialogHelper.toast("请填写价格", this);
                return;
            }
            String price = priceEt.getText().toString().trim();

            if (TextUtils.isEmpty(nameEt.getText().toString())) {
                DialogHelper.toast("请填写称呼", this);
                return;
            }
            String name = nameEt.getText().toString().trim();


            // The phone number must be non-empty and pass MyUtils.matchNumber; the trimmed value
            // is sent, but the match runs on the raw text.
            if (TextUtils.isEmpty(telEt.getText().toString()) || !MyUtils.matchNumber(telEt.getText().toString())) {
                DialogHelper.toast("请填写正确的联系方式", this);
                return;
            }
            String tel = telEt.getText().toString().trim();

            if (TextUtils.isEmpty(teltimeEt.getText().toString())) {
                DialogHelper.toast("请填写回访时间", this);
                return;
            }

            // A switch on a null String throws NullPointerException, so a null time is mapped to
            // "" first; it then matches no case and intention_contact_time keeps its default "1".
            switch (time == null ? "" : time) {

                case "不限":

                    intention_contact_time = "1";
                    break;

                case "周一至周五":

                    intention_contact_time = "2";
                    break;

                case "周末":

                    intention_contact_time = "3";
                    break;

                case "尽快联系":

                    intention_contact_time = "4";
                    break;

            }

            // Both callbacks dismiss the progress indicator first; on success the screen closes
            // after a toast, and on failure it stays open with the form intact so the user can
            // retry.
            sendRequest(CommonServiceFactory.getInstance().commonService().sellingHouse(Config.user_id, house_type, property_type, area, village_title, address, price, name, tel, intention_contact_time, contact_time), (TResponse releaseResult) -> {

                dismissProgress();

                DialogHelper.toast("发布房源成功", this);

                finish();


            }, e -> {

                dismissProgress();
                // A TaskException shows its own description text; any other error shows its
                // exception message.
                if (e instanceof TaskException) {

                    getActivityHelper().toast(((TaskException) e).getDesc(), this);
                } else {
                    getActivityHelper().toast(e.getMessage(), this);
                }

            });

        }

    }


    /**
     * Reads area and subway data from assets on every call and builds a new pop-up each time; the
     * top level holds two groups, "区域" (districts) and "地铁" (subway), each filled with its list
     * after removeInvalid filtering.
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

        ConditionThreeColPopup mulConditionPopup = new ConditionThreeColPopup(this, ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 280));
        mulConditionPopup.setDataSource(data);
        mulConditionPopup.setTitle("选择地区");

        mulConditionPopup.setCallBack(new ConditionThreeColPopup.CallBack() {
            @Override
            public void result(ConditionBean oneBean, ConditionBean twoBean, ConditionBean threeBean) {

                // Only the third-level item sets the text: a district item gives its area name,
                // and any other item is cast to a subway item and gives its area name.
                if (threeBean instanceof AreaInfo.AreaBean) {
                    areaTv.setText(((AreaInfo.AreaBean) threeBean).getArea_name());
                } else {
                    areaTv.setText(((SbwInfo.SbwBean) threeBean).getArea_name());
                }

            }
        });
        mulConditionPopup.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


}
