/*
 * Third step of a buy-or-rent entrust flow. It takes the listing criteria from the launch extras,
 * lets the user pick a contact day range, an hour range, a preferred agent gender and a free-text
 * note, and on submit sends one buyHouse request. onCreate reads the extras and sets up both
 * choice grids. onViewClicked updates the gender field that save later reads. save turns every
 * chosen label into a numeric code and makes the network call; the day and hour choices are read
 * from the adapters only at submit time.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.renratra.besthousec.view.GridChooseAdapter2;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.helper.DialogHelper;
import com.rent.zona.commponent.views.AppTitleBar;

public class EntrustBuyOrRentActivity3 extends BaseActivity {
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.time_rv1)
    RecyclerView timeRv1;
    @BindView(R.id.time_rv2)
    RecyclerView timeRv2;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.content_index_tv)
    TextView contentIndexTv;
    @BindView(R.id.handsomeRing_iv)
    ImageView handsomeRingIv;
    @BindView(R.id.handsome_fl)
    FrameLayout handsomeFl;
    @BindView(R.id.noRing_iv)
    ImageView noRingIv;
    @BindView(R.id.noChoose_fl)
    FrameLayout noChooseFl;
    @BindView(R.id.beautyRing_iv)
    ImageView beautyRingIv;
    @BindView(R.id.beauty_fl)
    FrameLayout beautyFl;
    /**
     * Used only as the denominator in the character counter, e.g. "12/100".
     */
    private static final int CONTENT_INDEX=100;
    private String type;
    private int house_type;
    private String address;
    private String layout;
    private String revoget;
    private String minArea;
    private String maxArea;
    private String minPrice;
    private String maxPrice;
    /**
     * Decoration code sent to the server; it stays 0 when the revoget extra is null or empty,
     * because the mapping in onCreate is skipped then.
     */
    private int revogetInt;
    /**
     * Defaults to the same label the handsome option sets, so submitting without tapping a gender
     * option sends "帅哥".
     */
    String gender="帅哥";
    /**
     * Each extra key here must match the key read back in onCreate; house_type 1 or 2 picks the
     * title there.
     */
    public static void launch(Context context, int house_type, String type, String address, String layout, String revoget, String minArea, String maxArea, String minPrice, String maxPrice) {
        Intent intent = new Intent(context, EntrustBuyOrRentActivity3.class);
        intent.putExtra("house_type", house_type);
        intent.putExtra("type", type);
        intent.putExtra("address", address);
        intent.putExtra("layout", layout);
        intent.putExtra("revoget", revoget);
        intent.putExtra("minArea", minArea);
        intent.putExtra("maxArea", maxArea);
        intent.putExtra("minPrice", minPrice);
        intent.putExtra("maxPrice", maxPrice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_buy_or_rent3);
        ButterKnife.bind(this);
        HouseApplication.addActivity(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });

        Intent intent = getIntent();
        // A missing house_type reads as 0, which matches neither title case, so setTitle is not
        // called and the title bar keeps its existing title.
        house_type = intent.getIntExtra("house_type", 0);
        type = intent.getStringExtra("type");
        address = intent.getStringExtra("address");
        layout = intent.getStringExtra("layout");
        revoget = intent.getStringExtra("revoget");
        minArea = intent.getStringExtra("minArea");
        maxArea = intent.getStringExtra("maxArea");
        minPrice = intent.getStringExtra("minPrice");
        maxPrice = intent.getStringExtra("maxPrice");
        // Hour grid with four labels; save compares the selected text against these exact strings,
        // so a label changed here but not in save leaves time2 at its default.
        timeAdapter2 = new GridChooseAdapter(this, true, null,
                "不限", "08:00-14:00", "14:00-18:00", "18:00-21:00");
        timeAdapter2.setRecycleView(timeRv2, 4);
        // Both grids start with their first label, "不限", selected.
        timeAdapter2.setChoose(0);
        // The day grid also receives timeRv2, the hour grid's list.
        timeAdapter1 = new GridChooseAdapter2(this, true, null, timeRv2,
                "不限", "周一至周五", "周末", "尽快联系");
        timeAdapter1.setRecycleView(timeRv1, 4);
        timeAdapter1.setChoose(0);
        switch (house_type){
            case 1:
                appTitleBar.setTitle("委托买房");
                break;
            case 2:
                appTitleBar.setTitle("委托租房");
                break;
        }
        // Map the decoration label to its server code
        if (!TextUtils.isEmpty(revoget)){
            // The codes do not follow list order: "精装修" gives 1, "豪装" gives 4, and any other
            // non-empty label falls to 6.
            switch (revoget){
                case "毛坯":
                    revogetInt=5;
                    break;
                case "普通装修":
                    revogetInt=3;
                    break;
                case "精装修":
                    revogetInt=1;
                    break;
                case "中装":
                    revogetInt=2;
                    break;
                case "豪装":
                    revogetInt=4;
                    break;
                default:
                        revogetInt=6;
                        break;
            }
        }
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit and counts characters, e.g. 12 characters shows "12/100".
                contentIndexTv.setText(s.length()+"/"+CONTENT_INDEX);
            }
        });
    }

    /**
     * Assigned in onCreate and read in save; timeAdapter1 holds the day choices, timeAdapter2 the
     * hour choices.
     */
    GridChooseAdapter2 timeAdapter1;
    GridChooseAdapter timeAdapter2;
    /**
     * One handler serves the three gender frames and the submit button; each gender case shows one
     * ring image and hides the other two, so exactly one ring is visible after any gender tap.
     */
    @OnClick({R.id.handsome_fl, R.id.noChoose_fl, R.id.beauty_fl,R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                save();
                break;
            case R.id.handsome_fl:
                handsomeRingIv.setVisibility(View.VISIBLE);
                noRingIv.setVisibility(View.GONE);
                beautyRingIv.setVisibility(View.GONE);
                gender="帅哥";
                break;
            case R.id.noChoose_fl:
                handsomeRingIv.setVisibility(View.GONE);
                noRingIv.setVisibility(View.VISIBLE);
                beautyRingIv.setVisibility(View.GONE);
                gender="不限";
                break;
            case R.id.beauty_fl:
                handsomeRingIv.setVisibility(View.GONE);
                noRingIv.setVisibility(View.GONE);
                beautyRingIv.setVisibility(View.VISIBLE);
                gender="美女";
                break;
        }
    }
    /**
     * Both time codes start at "1", and only the weekday and weekend options overwrite time2; e.g.
     * "尽快联系" sends time1 "4" with time2 "1".
     */
    public void save(){
        String time1="1";
        String time2="1";
        int typeInt=0;
        GridChooseAdapter2.ChooseBean houseTypeBean = timeAdapter1.getSingleChoose();
        // With no day selected, a toast is shown and nothing is sent.
        if (houseTypeBean==null){
            DialogHelper.toast("请选择联系时间", this);
            return;
        }
        // time1 is the day range, time2 the hour range (only for weekday/weekend)
        switch (houseTypeBean.getChooseText()){
            case "不限":
                time1="1";
                break;
            case "周一至周五":
                time1="2";
                // Example: "周一至周五" with "18:00-21:00" gives time1 "2" and time2 "4".
                GridChooseAdapter.ChooseBean timeBean1 = timeAdapter2.getSingleChoose();
                if (timeBean1 !=null){
                    switch (timeBean1.getChooseText()){
                        case "不限":
                            time2="1";
                            break;
                        case "08:00-14:00":
                            time2="2";
                            break;
                        case "14:00-18:00":
                            time2="3";
                            break;
                        case "18:00-21:00":
                            time2="4";
                            break;
                    }
                }else {
                    // With no hour selected, save ends here with no toast and no request.
                    return;
                }
                break;
            case "周末":
                time1="3";
                // Example: "周末" with "14:00-18:00" gives time1 "3" and time2 "3".
                GridChooseAdapter.ChooseBean timeBean2 = timeAdapter2.getSingleChoose();
                if (timeBean2 !=null){
                    switch (timeBean2.getChooseText()){
                        case "不限":
                            time2="1";
                            break;
                        case "08:00-14:00":
                            time2="2";
                            break;
                        case "14:00-18:00":
                            time2="3";
                            break;
                        case "18:00-21:00":
                            time2="4";
                            break;
                    }
                }else {
                    return;
                }
                break;
            case "尽快联系":
                time1="4";
                break;
        }
        // Trimmed, so a note of only spaces is sent as an empty string.
        String content = contentEt.getText().toString().trim();
        // Maps the property type label to a code; no label maps to 5, and an unlisted label leaves
        // typeInt at 0.
        switch (type){
            case "住宅":
                typeInt=1;
                break;
            case "别墅":
                typeInt=2;
                break;
            case "写字楼":
                typeInt=3;
                break;
            case "商铺":
                typeInt=4;
                break;
            case "公寓":
                typeInt=6;
                break;
        }
        // Sends the user id from Config, the extras, the three mapped codes, gender, both time
        // codes and the note in one request; sendRequest takes a success callback and a failure
        // callback.
        sendRequest(CommonServiceFactory.getInstance().commonService()
                        .buyHouse(Config.user_id,house_type, typeInt,address,layout,revogetInt,
                                minArea,maxArea,minPrice,maxPrice,gender,time1,time2,content)
                , releaseResult -> {
                    // On success the progress is dismissed, a toast is shown and
                    // HouseApplication.clearActivity is called; this screen registered itself with
                    // addActivity in onCreate.
                    dismissProgress();
                    DialogHelper.toast("发布房源成功", this);
                    HouseApplication.clearActivity();
                }, e -> {
                    // The failure is only cast to TaskException when it is one.
                    if (e instanceof TaskException) {
                        // A TaskException shows its getDesc text; any other error shows
                        // getMessage.
                        ActivityUIHelper.toast(((TaskException) e).getDesc(), this);
                    } else {
                        ActivityUIHelper.toast(e.getMessage(), this);
                    }
                });
    }
}
