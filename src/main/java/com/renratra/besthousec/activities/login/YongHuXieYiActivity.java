/*
 * Shows the user agreement screen, with a title bar whose back action closes it.
 */
package com.renratra.besthousec.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * The user agreement, opened from registration on the login screen.
 */
public class YongHuXieYiActivity extends BaseActivity {
    @BindView(R.id.yhxy_tv)
    TextView yhxyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_hu_xie_yi);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        AppTitleBar appTitleBar = (AppTitleBar) findViewById(R.id.titlebar);
        // Back only finishes this screen, which returns to the login screen that launched it.
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("用户协议");
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, YongHuXieYiActivity.class));
    }
}
