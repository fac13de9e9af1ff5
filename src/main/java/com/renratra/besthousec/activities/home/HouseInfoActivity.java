/*
 * Shows the detail sheet of a housing development, taken from a NewHouseDetailBean passed in the
 * launching intent. launch stores the bean as a parcelable extra, and onCreate reads it back and
 * writes each detail string into its own text view. When a string is null or empty, the
 * placeholder "未知" is shown instead. The price is the one value that goes through
 * MyUtils.priceHanding instead of this placeholder rule. The views come from ButterKnife.bind, so
 * it must run after setContentView and before any view is touched.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
import com.renratra.besthousec.utils.MyUtils;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

public class HouseInfoActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.startTime_tv)
    TextView startTimeTv;
    @BindView(R.id.dealTime_tv)
    TextView dealTimeTv;
    @BindView(R.id.kfs_tv)
    TextView kfsTv;
    @BindView(R.id.kfsbround_tv)
    TextView kfsbroundTv;
    @BindView(R.id.wygs_tv)
    TextView wygsTv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.rjl_tv)
    TextView rjlTv;
    @BindView(R.id.lhl_tv)
    TextView lhlTv;
    @BindView(R.id.houseNumber_tv)
    TextView houseNumberTv;
    @BindView(R.id.cwb_tv)
    TextView cwbTv;
    @BindView(R.id.junjia_tv)
    TextView junjiaTv;
    @BindView(R.id.wuyefei_tv)
    TextView wuyefeiTv;
    @BindView(R.id.jianzhuType_tv)
    TextView jianzhuTypeTv;
    @BindView(R.id.renovate_tv)
    TextView renovateTv;
    @BindView(R.id.years_tv)
    TextView yearsTv;

    /**
     * Read from the intent in onCreate. It stays null if the screen was started without the extra.
     */
    private NewHouseDetailBean bean;

    /**
     * The bean travels under "extra_infoBean", the key onCreate reads back with
     * getParcelableExtra, so NewHouseDetailBean must be Parcelable.
     */
    public static void launch(Context context,NewHouseDetailBean bean){
        Intent intent=new Intent(context,HouseInfoActivity.class);
        intent.putExtra("extra_infoBean",bean);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_info);
        ButterKnife.bind(this);
        appTitleBar.setTitle("楼盘信息");
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });

        Intent intent=getIntent();
        bean=intent.getParcelableExtra("extra_infoBean");
        // When either the bean or its house detail is missing, no view is written, and every field
        // keeps its layout text rather than the placeholder.
        if(bean!=null){
            NewHouseDetailBean.HouseDetailBean newHouseDetailData=bean.getHouseDetail();
            if(newHouseDetailData!=null){
                // Every string field below follows the same rule. TextUtils.isEmpty is true for
                // both null and "", so either shows "未知". A string of only spaces is not empty and
                // is shown as it is.
                String startTime=newHouseDetailData.getStartTime();
                if(!TextUtils.isEmpty(startTime)){
                    startTimeTv.setText(startTime);
                }else{
                    startTimeTv.setText("未知");
                }
                String dealTime=newHouseDetailData.getDealTime();
                if(!TextUtils.isEmpty(dealTime)){
                    dealTimeTv.setText(dealTime);
                }else{
                    dealTimeTv.setText("未知");
                }
                String developers=newHouseDetailData.getDevelopers();
                if(!TextUtils.isEmpty(developers)){
                    kfsTv.setText(developers);
                }else{
                    kfsTv.setText("未知");
                }

                // Each value goes only to its own view. For example, an empty developersBrand
                // shows the placeholder in kfsbroundTv, while a non-empty developers value still
                // appears in kfsTv.
                String developersBrand=newHouseDetailData.getDevelopersBrand();
                if(!TextUtils.isEmpty(developersBrand)){
                    kfsbroundTv.setText(developersBrand);
                }else{
                    kfsbroundTv.setText("未知");
                }
                String company=newHouseDetailData.getPropertyCompany();
                if(!TextUtils.isEmpty(company)){
                    wygsTv.setText(company);
                }else{
                    wygsTv.setText("未知");
                }
                String tel=newHouseDetailData.getTel();
                if(!TextUtils.isEmpty(tel)){
                    telTv.setText(tel);
                }else{
                    telTv.setText("未知");
                }
                String areaCovered=newHouseDetailData.getAreaCovered();
                if(!TextUtils.isEmpty(areaCovered)){
                    areaTv.setText(areaCovered);
                }else{
                    areaTv.setText("未知");
                }
                String volumetricRate=newHouseDetailData.getVolumetricRate();
                if(!TextUtils.isEmpty(volumetricRate)){
                    rjlTv.setText(volumetricRate);
                }else{
                    rjlTv.setText("未知");
                }
                String green=newHouseDetailData.getGreen();
                if(!TextUtils.isEmpty(green)){
                    lhlTv.setText(green);
                }else{
                    lhlTv.setText("未知");
                }
                String houseNumber=newHouseDetailData.getHouseNumber();
                if(!TextUtils.isEmpty(houseNumber)){
                    houseNumberTv.setText(houseNumber);
                }else{
                    houseNumberTv.setText("未知");
                }

                String parkingProportion=newHouseDetailData.getParkingProportion();
                if(!TextUtils.isEmpty(parkingProportion)){
                    cwbTv.setText(parkingProportion);
                }else{
                    cwbTv.setText("未知");
                }
                // The price has no placeholder branch. Whatever getPrice returns is turned into
                // its string form by concatenating it with "", then passed to MyUtils.priceHanding
                // with 1, which decides the displayed text.
                junjiaTv.setText(MyUtils.priceHanding(newHouseDetailData.getPrice()+"",1));
                String management=newHouseDetailData.getPropertyManagement();
                if(!TextUtils.isEmpty(management)){
                    wuyefeiTv.setText(management);
                }else{
                    wuyefeiTv.setText("未知");
                }
                String propertyType=newHouseDetailData.getPropertyType();
                if(!TextUtils.isEmpty(propertyType)){
                    jianzhuTypeTv.setText(propertyType);
                }else{
                    jianzhuTypeTv.setText("未知");
                }
                // The remaining fields, from renovation through years, repeat the same
                // null-or-empty check as the fields above.
                String renovate=newHouseDetailData.getRenovate();
                if(!TextUtils.isEmpty(renovate)){
                    renovateTv.setText(renovate);
                }else{
                    renovateTv.setText("未知");
                }
                String ofYears=newHouseDetailData.getOfYears();
                if(!TextUtils.isEmpty(ofYears)){
                    yearsTv.setText(ofYears);
                }else{
                    yearsTv.setText("未知");
                }
            }
        }
    }
}
