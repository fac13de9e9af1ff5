/*
 * Shows a menu of property categories to publish, and routes each tap to the matching release
 * screen. The first two categories open a HomeDialog with two choices, while each of the other
 * seven launches FreeReleaseTypeActivity at once with a fixed integer code. Nothing is kept
 * between taps: each tap builds its own dialog or Intent.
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
import com.renratra.besthousec.view.HomeDialog;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

public class FreeReleaseActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;

    @BindView(R.id.esf_linear)
    RelativeLayout esfLinear;
    @BindView(R.id.zf_linear)
    RelativeLayout zfLinear;
    @BindView(R.id.cf_linear)
    RelativeLayout cfLinear;
    @BindView(R.id.cangku_linear)
    RelativeLayout cangkuLinear;
    @BindView(R.id.tudi_linear)
    RelativeLayout tudiLinear;
    @BindView(R.id.chewei_linear)
    RelativeLayout cheweiLinear;
    @BindView(R.id.syzr_linear)
    RelativeLayout syzrLinear;
    @BindView(R.id.minsu_linear)
    RelativeLayout minsuLinear;
    @BindView(R.id.zhuangxiu_linear)
    RelativeLayout zhuangxiuLinear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up every annotated
        // view in it.
        setContentView(R.layout.activity__free_release);
        ButterKnife.bind(this);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        // The title is set only after binding, because appTitleBar is null until then.
        appTitleBar.setTitle("选择发布类别");
    }

    /**
     * Starts this screen with a plain Intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FreeReleaseActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.esf_linear, R.id.zf_linear, R.id.cf_linear,
            R.id.cangku_linear, R.id.tudi_linear, R.id.chewei_linear,
            R.id.syzr_linear, R.id.minsu_linear, R.id.zhuangxiu_linear})
    public void onViewClicked(View view) {
        // Each of the nine bound ids has its own case, so a tap on any row either opens a dialog
        // or launches a screen.
        switch (view.getId()) {
            case R.id.esf_linear:
                // The first option opens that category's own release type screen. The second opens
                // EntrustReleaseActivity with 1 (sale) here and 2 (rent) for zf_linear.
                HomeDialog dialog = new HomeDialog(view.getContext());
                // The dialog is shown first and then set to close on an outside touch; the option
                // listeners are attached to the same dialog object after it is on screen.
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setFabu_rl1ClickLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SecondReleaseTypeActivity.launch(FreeReleaseActivity.this);
                    }
                });
                dialog.setFabu_rl2ClickLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EntrustReleaseActivity.launch(FreeReleaseActivity.this, 1);
                    }
                });
                break;
            // Works like the first case, except that the first option opens
            // RentReleaseTypeActivity and the second passes 2 instead of 1.
            case R.id.zf_linear:
                HomeDialog dialog1 = new HomeDialog(view.getContext());
                dialog1.show();
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setFabu_rl1ClickLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RentReleaseTypeActivity.launch(FreeReleaseActivity.this);
                    }
                });
                dialog1.setFabu_rl2ClickLister(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        EntrustReleaseActivity.launch(FreeReleaseActivity.this, 2);
                    }
                });
                break;
            // From here on, every category skips the dialog and calls
            // FreeReleaseTypeActivity.launch with its own code, from 14 up to 20 in order, and
            // null as the third argument.
            case R.id.cf_linear:
                FreeReleaseTypeActivity.launch(FreeReleaseActivity.this, 14, null);
                break;
            case R.id.cangku_linear:
                FreeReleaseTypeActivity.launch(FreeReleaseActivity.this, 15, null);
                break;
            case R.id.tudi_linear:
                FreeReleaseTypeActivity.launch(FreeReleaseActivity.this, 16, null);
                break;
            case R.id.chewei_linear:
                FreeReleaseTypeActivity.launch(FreeReleaseActivity.this, 17, null);
                break;
            case R.id.syzr_linear:

                FreeReleaseTypeActivity.launch(FreeReleaseActivity.this, 18, null);
                break;
            case R.id.minsu_linear:

                FreeReleaseTypeActivity.launch(FreeReleaseActivity.this, 19, null);
                break;
            // The last category passes the highest code, 20.
            case R.id.zhuangxiu_linear:
                FreeReleaseTypeActivity.launch(FreeReleaseActivity.this, 20, null);
                break;
        }
    }

}
