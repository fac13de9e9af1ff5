/*
 * Lets the user edit a nickname. The edit field is prefilled from the stored user bean. The title
 * bar's right button checks the text and submits it through the common service with the stored
 * user id. On success it shows the server's message and closes the screen; on failure it shows an
 * error toast and stays open. The delete icon clears the field, and the title bar's back action
 * finishes the activity.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

public class NicknameActivity extends BaseActivity {


    /**
     * Both views are null until ButterKnife.bind runs in onCreate, and they are only usable from
     * that point on.
     */
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; initData below depends on usernameEt being bound.
        ButterKnife.bind(this);

        AppTitleBar appTitleBar = (AppTitleBar) findViewById(R.id.titlebar);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("修改昵称");
        appTitleBar.setRightBar("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = usernameEt.getText().toString();
                // Only zero-length text is rejected here, with a prompt toast and no request; text
                // made only of spaces passes and is sent unchanged.
                if (TextUtils.isEmpty(userName)) {
                    getActivityHelper().toast("请输入昵称！", NicknameActivity.this);
                } else {
                    // sendRequest takes the call plus success and error callbacks. The screen
                    // closes only in the success callback, so after an error the typed text stays
                    // in place for another try.
                    sendRequest(CommonServiceFactory.getInstance().commonService().upNickname(Config.user_id, 1, userName), (TResponse response) -> {
                        getActivityHelper().toast(response.msg, NicknameActivity.this);
                        finish();
                    }, e -> {
                        // A TaskException carries its own description, which is shown instead of
                        // the exception message.
                        if (e instanceof TaskException){
                            getActivityHelper().toast(((TaskException) e).getDesc(), NicknameActivity.this);
                        }else {
                            getActivityHelper().toast(e.getMessage(), NicknameActivity.this);
                        }
                    });
                }
            }
        });
        initData();
    }

    /**
     * With no stored user bean, the field gets a hint; otherwise it is prefilled with the current
     * username.
     */
    private void initData(){
        SaveCommand.getUserBean();
        if (SaveCommand.getUserBean() == null) {
            usernameEt.setHint("请输入昵称");
        } else {
            usernameEt.setText(SaveCommand.getUserBean().getUsername());
        }
    }

    /**
     * Starts the screen from any Context with no extras, since the screen reads its data from
     * SaveCommand.
     */
    public static void lunch(Context context) {
        context.startActivity(new Intent(context, NicknameActivity.class));
    }


    /**
     * Wired to the delete icon by the binding class, which calls this through a debouncing
     * listener.
     */
    @OnClick(R.id.delete_iv)
    public void onViewClicked() {
        usernameEt.setText("");
    }
}
