/*
 * Shows a single entrustment from the extras that MyEntrustmentActivity's row passes through
 * launch. onRestart keeps the screen current: it pages through entrustList for the same user and
 * type until a row with the same id turns up, then redraws with that row. Display state lives only
 * in the text views and in the cancel button's visibility. id and type are the only fields the
 * reload needs, and both come from the intent in onCreate.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.mine.MyEntrustmentBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * One entrustment from the user's list: what was asked, when, and whether it is still open. An
 * open one can be cancelled through CancelEntrutmentActivity; coming back, the entrustment is
 * read again from the list of its type so the cancellation shows.
 */
public class EntrutmentSonActivity extends BaseActivity {
    /**
     * Rows asked for per request while reload searches; a full page means more rows may follow.
     */
    private static final int PAGE = 20;

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    private Unbinder unbinder;
    private TextView statusTv;
    private TextView titleTv;
    private TextView contentTv;
    private TextView timeTv;
    private View cancelBt;
    private int id;
    private int type;

    /**
     * Only the bean's fields travel in the intent, so the screen shows this snapshot until a
     * reload replaces it.
     */
    public static void launch(Context context, MyEntrustmentBean.InfoBean bean, int type) {
        Intent intent = new Intent(context, EntrutmentSonActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("type", type);
        intent.putExtra("status", bean.getStatus());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("content", bean.getContent());
        intent.putExtra("time", bean.getTime());
        context.startActivity(intent);
    }

    /** Status 0 is open, anything else cancelled. */
    static String statusText(int status) {
        return status == 0 ? "委托中" : "已取消";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrutment_son);
        unbinder = ButterKnife.bind(this);
        statusTv = findViewById(R.id.entrust_status_tv);
        titleTv = findViewById(R.id.entrust_title_tv);
        contentTv = findViewById(R.id.entrust_content_tv);
        timeTv = findViewById(R.id.entrust_time_tv);
        cancelBt = findViewById(R.id.entrust_cancel_bt);
        Intent intent = getIntent();
        // Missing extras give id -1 and type -1; type -1 makes typeTitle fall back to the generic
        // title. A missing status counts as 0, which means open.
        id = intent.getIntExtra("id", -1);
        type = intent.getIntExtra("type", -1);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle(MyEntrustmentActivity.typeTitle(type));
        show(intent.getIntExtra("status", 0), intent.getStringExtra("title"), intent.getStringExtra("content"), intent.getStringExtra("time"));
        // Cancelling happens on the next screen, and its result comes back through onRestart
        // rather than through an activity result.
        cancelBt.setOnClickListener(v -> CancelEntrutmentActivity.launch(this, id, type));
    }

    private void show(int status, String title, String content, String time) {
        statusTv.setText(statusText(status));
        titleTv.setText(title);
        contentTv.setText(content);
        timeTv.setText(time);
        // The cancel button hides once the status is not 0, so a cancelled entrustment offers no
        // second cancel.
        cancelBt.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to the front starts the search again at offset 0.
        reload(0);
    }

    /** Looks for this entrustment page by page in the list of its type and shows it again. */
    private void reload(int offset) {
        sendRequest(CommonServiceFactory.getInstance().commonService().entrustList(Config.user_id, type, PAGE, offset),
                response -> {
                    // A reply with no data or no list leaves the screen as it is.
                    if (response.data == null || response.data.getInfo() == null) {
                        return;
                    }
                    for (MyEntrustmentBean.InfoBean bean : response.data.getInfo()) {
                        if (bean.getId() == id) {
                            show(bean.getStatus(), bean.getTitle(), bean.getContent(), bean.getTime());
                            return;
                        }
                    }
                    // A page shorter than PAGE is the last one, and the search stops with the old
                    // data still shown. A full page of 20 without a match asks for offset 20, then
                    // 40, and so on. If the total is a multiple of 20, one extra request returns
                    // an empty page and ends the search.
                    if (response.data.getInfo().size() >= PAGE) {
                        reload(offset + PAGE);
                    }
                }, error -> getActivityHelper().toast(error.getMessage(), this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
