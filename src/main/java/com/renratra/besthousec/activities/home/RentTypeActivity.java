/*
 * Shows a choice between two options and forwards the user to ReleaseHouseActivity with the chosen
 * one. launch stores an int under "houseType", onCreate binds the views and reads that value back,
 * and each click passes it on together with an option code of 1 or 2.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;

public class RentTypeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.zz_linear)
    RelativeLayout zzLinear;
    @BindView(R.id.hz_linear)
    RelativeLayout hzLinear;
    private int houseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_type);
        // Binding must happen before initTitleBar, because appTitleBar stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        initTitleBar();
    }

    private void initTitleBar() {
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("选择发布类别");
        // An intent started without this extra yields 0, which is then passed on unchanged to
        // ReleaseHouseActivity.
        houseType = getIntent().getIntExtra("houseType", 0);
    }

    public static void launch(Context context, int type) {

        Intent intent = new Intent(context, RentTypeActivity.class);
        intent.putExtra("houseType", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.zz_linear, R.id.hz_linear})
    public void onViewClicked(View view) {
        // The two cases differ only in the fourth argument: zz_linear passes 1 and hz_linear
        // passes 2. Any other id is ignored.
        switch (view.getId()) {
            case R.id.zz_linear:
                ReleaseHouseActivity.launch(this, 3, houseType, 1, null);
                break;
            case R.id.hz_linear:
                ReleaseHouseActivity.launch(this, 3, houseType, 2, null);
                break;
        }
    }
}
