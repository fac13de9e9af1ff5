/*
 * Shows five category tiles for publishing a listing, and opens the publish screen for the tapped
 * category. onCreate sets the layout, binds the tiles and title bar, and sets the back action.
 * Every tile click goes through one handler that picks the publish arguments from the view id.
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

public class SecondReleaseTypeActivity extends BaseActivity {

    @BindView(R.id.zz_linear)
    RelativeLayout zzLinear;
    @BindView(R.id.gy_linear)
    RelativeLayout gyLinear;
    @BindView(R.id.xzl_linear)
    RelativeLayout xzlLinear;
    @BindView(R.id.bs_linear)
    RelativeLayout bsLinear;
    @BindView(R.id.sp_linear)
    RelativeLayout spLinear;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_release_type);
        // Binding follows setContentView so that the views exist to be found.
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

    /**
     * Plain start, with no result expected.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SecondReleaseTypeActivity.class);
        context.startActivity(intent);
    }

    /**
     * One handler serves all five tiles: the view id decides the case, and an id not listed does
     * nothing.
     */
    @OnClick({R.id.zz_linear, R.id.sp_linear, R.id.gy_linear, R.id.xzl_linear, R.id.bs_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zz_linear://住宅
                // Every case passes 2 first and 0 and null last, and differs only in the second
                // value: 1, 6, 3, 2 or 4, by tile.
                ReleaseHouseActivity.launch(SecondReleaseTypeActivity.this, 2, 1, 0, null);
                break;
            case R.id.gy_linear://公寓
                ReleaseHouseActivity.launch(SecondReleaseTypeActivity.this, 2, 6, 0, null);
                break;
            case R.id.xzl_linear://写字楼
                ReleaseHouseActivity.launch(SecondReleaseTypeActivity.this, 2, 3, 0, null);
                break;
            case R.id.bs_linear://别墅
                ReleaseHouseActivity.launch(SecondReleaseTypeActivity.this, 2, 2, 0, null);
                break;
            case R.id.sp_linear://商铺
                ReleaseHouseActivity.launch(SecondReleaseTypeActivity.this, 2, 4, 0, null);
                break;
        }
    }
}
