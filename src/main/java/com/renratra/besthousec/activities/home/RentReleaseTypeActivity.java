/*
 * Lets the user choose what kind of rental to publish. Three rows each open the next screen with
 * fixed arguments, and the title bar's back action closes this screen. It keeps no state and
 * returns no result.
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
import com.rent.zona.commponent.views.OnBackStackListener;

/**
 * 租房发布选择类别
 */
public class RentReleaseTypeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.zz_linear)
    RelativeLayout zzLinear;
    @BindView(R.id.gy_linear)
    RelativeLayout gyLinear;
    @BindView(R.id.xzl_linear)
    RelativeLayout xzlLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, since binding looks up views in it.
        setContentView(R.layout.activity_rent_release_type);
        ButterKnife.bind(this);

        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });

        appTitleBar.setTitle("选择发布类别");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RentReleaseTypeActivity.class);
        context.startActivity(intent);
    }

    /**
     * A single handler serves all three rows, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.zz_linear, R.id.gy_linear, R.id.xzl_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zz_linear:
                // The first two rows both open RentTypeActivity and differ only in the number
                // passed to it.
                RentTypeActivity.launch(this, 1);
                break;
            case R.id.gy_linear:
                RentTypeActivity.launch(this, 6);
                break;
            case R.id.xzl_linear:
                // The third row skips RentTypeActivity and opens ReleaseHouseActivity directly,
                // passing null as its last argument.
                ReleaseHouseActivity.launch(this, 3, 3, 1, null);
                break;
        }
    }
}
