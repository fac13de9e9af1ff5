/*
 * Lets the user write a reply for a house whose id arrives in the launching intent, shows a live
 * character count under the text box, and posts the trimmed text through the common service when
 * the submit button is clicked. launch puts the id into the intent, onCreate reads it back into
 * house_id and wires the title bar and counter, and onViewClicked sends that id together with
 * Config.user_id. On success the activity closes; on failure an error message is toasted.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.config.C;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

public class ReviewHouseActivity2 extends BaseActivity {

    @BindView(R.id.house_des_et)
    EditText houseDesEt;
    @BindView(R.id.house_title_index_tv)
    TextView houseTitleIndexTv;
    @BindView(R.id.btn_tj)
    Button btnTj;
    /**
     * Set in onCreate from the "house_id" extra; if the extra is absent it stays 0, and that 0 is
     * what the request carries.
     */
    private int house_id;
    /**
     * Used only as the denominator of the counter text, e.g. 37 typed characters show "37/100".
     */
    private static final int LIMIT_HOUSE_TITLE = 100;

    /**
     * 进入写回复页面
     *
     * @param context
     */
    public static void launch(Context context, int houseId) {
        Intent intent = new Intent(context, ReviewHouseActivity2.class);
        // This key must match the one read back in onCreate.
        intent.putExtra("house_id",houseId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_house2);
        // Must come after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        AppTitleBar titlebar = (AppTitleBar) findViewById(R.id.titlebar);
        titlebar.setTitle("写回复");
        titlebar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        house_id = getIntent().getIntExtra("house_id",0);
        // Gives the empty box its starting count, since the watcher only fires after the first
        // edit.
        houseTitleIndexTv.setText("0/100");
        houseDesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character including leading and trailing spaces, while submission
                // trims them, so the shown count can exceed what is sent.
                houseTitleIndexTv.setText(s.length() + "/" + LIMIT_HOUSE_TITLE);
            }
        });
    }
    @OnClick(R.id.btn_tj)
    public void onViewClicked() {
        final String content = houseDesEt.getText().toString().trim();
        // Whitespace-only input trims to empty, so it shows the prompt and sends no request.
        if (TextUtils.isEmpty(content)) {
            (getActivityHelper()).toast("说点什么吧~",this);
        } else {
            // sendRequest receives the service call, a success handler and an error handler.
            sendRequest(CommonServiceFactory.getInstance().commonService().twoLevelComment(Config.user_id, content, house_id), s -> {
                C.showToastShort(getApplicationContext(), "评论成功");
                houseDesEt.setText("");
                houseDesEt.setHint("说点什么吧~");
                finish();
            }, throwable -> {
                // Errors whose message mentions TaskException are shown by their description; any
                // other error is shown by its raw message.
                if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException")) {
                    TaskException e = (TaskException) throwable;
                    (getActivityHelper()).toast(e.getDesc(),this);
                } else {
                    (getActivityHelper()).toast(throwable.getMessage(),this);
                }
            });
        }
    }
}
