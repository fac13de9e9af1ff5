/*
 * Shows the message-settings screen: a fixed layout whose title bar's back action closes the
 * activity, started from any Context through launch.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

/**消息设置
 */
public class MsgSetting extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_setting);
        // The lookup comes after setContentView, because before that the title bar is not in the
        // view tree.
        AppTitleBar appTitleBar = (AppTitleBar) findViewById(R.id.titlebar);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("消息设置");
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MsgSetting.class));
    }

}
