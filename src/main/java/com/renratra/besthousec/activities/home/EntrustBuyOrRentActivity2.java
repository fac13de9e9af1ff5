/*
 * Collects the second step of a buy or rent entrust request (a room layout choice, a decoration
 * choice, and area and price ranges) and forwards it to EntrustBuyOrRentActivity3. onCreate reads
 * house_type, type and address from the intent and builds two single-choice grids. It sets the
 * price labels according to house_type and attaches listeners that write each range seek bar's
 * scaled ends into TextViews. The submit handler checks the grid choices and reads the ranges back
 * from those TextViews. The labels are therefore the only place the chosen ranges are kept.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.utils.AdaptationUtil;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.renratra.besthousec.view.SeekBarPressure;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.DialogHelper;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

public class EntrustBuyOrRentActivity2 extends BaseActivity {
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.seekBar_area)
    SeekBarPressure seekBarArea;
    @BindView(R.id.textView_min1)
    TextView textViewMin1;
    @BindView(R.id.textView_max1)
    TextView textViewMax1;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.seekBar_price)
    SeekBarPressure seekBarPrice;
    @BindView(R.id.textView_min2)
    TextView textViewMin2;
    @BindView(R.id.textView_max2)
    TextView textViewMax2;
    @BindView(R.id.layout_rv)
    RecyclerView layoutRv;
    @BindView(R.id.revoget_rv)
    RecyclerView revogetRv;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.layout_tv)
    TextView layoutTv;
    @BindView(R.id.revoget_tv)
    TextView revogetTv;
    @BindView(R.id.danwei_min1)
    TextView danweiMin1;
    @BindView(R.id.danwei_max1)
    TextView danweiMax1;
    @BindView(R.id.danwei_min2)
    TextView danweiMin2;
    @BindView(R.id.danwei_max2)
    TextView danweiMax2;

    /**
     * The room-layout grid and the decoration grid are only read at submit time, through
     * getSingleChoose; a null result there counts as no choice.
     */
    GridChooseAdapter layoutAdapter;
    GridChooseAdapter revogetAdapter;

    private int house_type;    //委托类型（1:买房；2:租房）

    private String address;
    private String type;
    /**
     * These values are what the labels show at progress 100; the listeners multiply progress/100
     * by them, so changing one rescales a range without touching the seek bars.
     */
    private static final int AREA_SEEKBAR_MAX1 = 300;   //面积最大为300
    private static final int PRICE_SEEKBAR_MAX1 = 800;   //出售价格最大为800
    private static final int PRICE_SEEKBAR_MAX2 = 5000;   //租房价格最大为5000

    /**
     * Starts this screen with the three extras that onCreate reads back under the same keys. type
     * must be non-null, because onCreate and the submit handler both switch on it and a String
     * switch throws NullPointerException on null.
     */
    public static void launch(Context context, int house_type, String type, String address) {
        Intent intent = new Intent(context, EntrustBuyOrRentActivity2.class);
        intent.putExtra("house_type", house_type);
        intent.putExtra("type", type);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_buy_or_rent2);
        ButterKnife.bind(this);
        HouseApplication.addActivity(this);

        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which matches neither case of the switches on
        // house_type.
        house_type = intent.getIntExtra("house_type", 0);
        type = intent.getStringExtra("type");
        address = intent.getStringExtra("address");
        // Each option's text is what getChooseText returns at submit, and it is passed on
        // unchanged to the next screen.
        layoutAdapter = new GridChooseAdapter(this, true, null, "一室", "二室", "三室", "四室", "五室及以上");
        layoutAdapter.setRecycleView(layoutRv, 4);
        revogetAdapter = new GridChooseAdapter(this, true, null, "毛坯", "普通装修", "精装修");
        revogetAdapter.setRecycleView(revogetRv, 4);


        // Only 1 (buying, labels in 万 up to PRICE_SEEKBAR_MAX1) and 2 (renting, labels in 元 up to
        // PRICE_SEEKBAR_MAX2) are handled; any other value leaves the title and price labels as
        // the layout defines them.
        switch (house_type) {
            case 1:
                appTitleBar.setTitle("委托买房");
                textViewMin2.setText("0");
                textViewMax2.setText(PRICE_SEEKBAR_MAX1 + "");
                danweiMin2.setText("万");
                danweiMax2.setText("万");
                priceTv.setText("您的购房预算是？");

                break;
            case 2:
                appTitleBar.setTitle("委托租房");
                textViewMin2.setText("0");
                textViewMax2.setText(PRICE_SEEKBAR_MAX2 + "");
                danweiMin2.setText("元");
                danweiMax2.setText("元");
                priceTv.setText("您的租房预算是？");
                break;
        }

        // Office buildings and shops have no room layout to choose
        switch (type) {
            case "写字楼":
            case "商铺":
                // Hiding both the heading and the grid means no layout choice can be made; the
                // submit handler skips the layout check for these same two types.
                layoutTv.setVisibility(View.GONE);
                layoutRv.setVisibility(View.GONE);
                // Left and right padding are 17 raw pixels, while top and bottom are 20dp
                // converted by dip2px, so only the vertical spacing scales with screen density.
                revogetTv.setPadding(17, AdaptationUtil.dip2px(this, 20.0F), 17, AdaptationUtil.dip2px(this, 20.0F));
            // The shop case falls through to here, which only breaks out; every other type keeps
            // the layout grid visible.
            default:
                break;
        }


        seekBarArea.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SeekBarPressure SeekBarPressure, double progressLow, double progressHigh) {
                // Progress is treated as 0 to 100 and scaled by AREA_SEEKBAR_MAX1, and the int
                // cast truncates. Example: progressLow 25 gives (25/100)*300 = 75, and 33.3 gives
                // 99.9, shown as 99.
                textViewMin1.setText(((int) ((progressLow / 100) * AREA_SEEKBAR_MAX1)) + "");
                textViewMax1.setText(((int) ((progressHigh / 100) * AREA_SEEKBAR_MAX1)) + "");
            }

            @Override
            public void onProgressAfter() {

            }
        });
        seekBarPrice.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SeekBarPressure SeekBarPressure, double progressLow, double progressHigh) {
                // The scale is chosen from house_type on every change so that buying and renting
                // use different maxima; for any other value the price labels are not updated.
                switch (house_type) {
                    case 1:
                        appTitleBar.setTitle("委托买房");
                        textViewMin2.setText("0");
                        textViewMax2.setText("8000");
                        danweiMin2.setText("万");
                        danweiMax2.setText("万");

                        // These writes replace the fixed texts set just above, so the label ends
                        // up showing the scaled value. Example: progressHigh 50 gives (50/100)*800
                        // = 400.
                        textViewMin2.setText(((int) ((progressLow / 100) * PRICE_SEEKBAR_MAX1)) + "");
                        textViewMax2.setText(((int) ((progressHigh / 100) * PRICE_SEEKBAR_MAX1)) + "");
                        break;
                    case 2:
                        appTitleBar.setTitle("委托租房");
                        textViewMin2.setText("0");
                        textViewMax2.setText("50000");
                        danweiMin2.setText("元");
                        danweiMax2.setText("元");

                        // Example: progressHigh 50 gives (50/100)*5000 = 2500; progressLow 0.05
                        // gives 2.5, truncated to 2.
                        textViewMin2.setText(((int) ((progressLow / 100) * PRICE_SEEKBAR_MAX2)) + "");
                        textViewMax2.setText(((int) ((progressHigh / 100) * PRICE_SEEKBAR_MAX2)) + "");
                        break;
                }
            }

            @Override
            public void onProgressAfter() {

            }
        });
    }


    /**
     * The checks run in order, and the first missing choice shows a toast and returns before
     * anything is read or launched.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {

        // Stays empty for office and shop types, where no layout is asked for, and is still passed
        // on in that state.
        String houseLayout = "";
        String revogent = "";

        switch (type) {
            case "写字楼":
            case "商铺":
                GridChooseAdapter.ChooseBean revogetBean1 = revogetAdapter.getSingleChoose();
                if (revogetBean1 == null) {
                    DialogHelper.toast("请选择装修", EntrustBuyOrRentActivity2.this);
                    return;
                }
                revogent = revogetBean1.getChooseText();
                break;
            default:
                GridChooseAdapter.ChooseBean layoutBean = layoutAdapter.getSingleChoose();
                if (layoutBean == null) {
                    DialogHelper.toast("请选择户型", EntrustBuyOrRentActivity2.this);
                    return;
                }
                houseLayout = layoutBean.getChooseText();

                GridChooseAdapter.ChooseBean revogetBean = revogetAdapter.getSingleChoose();
                if (revogetBean == null) {
                    DialogHelper.toast("请选择装修", EntrustBuyOrRentActivity2.this);
                    return;
                }
                revogent = revogetBean.getChooseText();
                break;

        }

        // The ranges come from the labels rather than the seek bars. Until the price bar is moved,
        // the price strings are the ones set in onCreate, for example "0" and "800" when buying.
        String minArea = textViewMin1.getText().toString().trim();
        String maxArea = textViewMax1.getText().toString().trim();
        String minPrice = textViewMin2.getText().toString().trim();
        String maxPrice = textViewMax2.getText().toString().trim();

        // house_type, type and address are forwarded unchanged from the incoming intent.
        EntrustBuyOrRentActivity3.launch(this, house_type, type, address, houseLayout, revogent, minArea, maxArea, minPrice, maxPrice);
    }
}
