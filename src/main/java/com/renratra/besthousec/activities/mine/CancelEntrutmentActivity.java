/*
 * Collects a reason for cancelling an entrustment and sends it to the server. launch passes the
 * entrustment id and type as extras, and onCreate reads them back and fills a grid with four
 * preset reasons. The confirm button uses free text from the other-reason field when there is any,
 * and otherwise the grid choice. It then calls cancelEntrust with the global user id. On success
 * the screen shows a toast and closes; on failure it shows an error toast and stays open.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.DialogHelper;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * 取消委托的原因
 */
public class CancelEntrutmentActivity extends BaseActivity {

    @BindView(R.id.cancel_entrutment_rv)
    RecyclerView cancelEntrutmentRv;
    @BindView(R.id.other_reason_et)
    EditText otherReasonEt;
    @BindView(R.id.other_reason_index_tv)
    TextView otherReasonIndexTv;
    @BindView(R.id.sure_cancel_bt)
    Button sureCancelBt;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    GridChooseAdapter reasonAdapter;
    private int id;
    private int type;

    /**
     * Both values travel as intent extras that onCreate reads back by the same keys, so callers
     * should always come through here.
     */
    public static void launch(Context context, int id, int type) {
        Intent intent = new Intent(context, CancelEntrutmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_entrutment);
        ButterKnife.bind(this);
        // The back arrow simply closes the screen without cancelling anything.
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("取消委托的原因");
        Intent intent = getIntent();
        // If an extra is missing, the value is -1, and it is sent to the server as it is.
        id = intent.getIntExtra("id", -1);
        type = intent.getIntExtra("type", -1);
        // These four strings are the preset reasons; the chosen string's text becomes the reason
        // sent to the server.
        reasonAdapter = new GridChooseAdapter(this, true, null, new String[]{"暂无购/租房需求", "需求信息等级错误",
                "无合适经纪人", "长期未找到合适房源"});
        reasonAdapter.setRecycleView(cancelEntrutmentRv, 2);
    }

    @OnClick(R.id.sure_cancel_bt)
    public void onViewClicked() {
        String cancelReason;
        // Typed text wins: if the field holds anything besides whitespace, any grid choice is
        // ignored, so picking a preset and typing "moved" sends "moved".
        if (TextUtils.isEmpty(otherReasonEt.getText().toString().trim())) {
            GridChooseAdapter.ChooseBean cancelBean = reasonAdapter.getSingleChoose();
            // With no text and no choice, the user is warned and no request goes out.
            if (cancelBean == null) {
                DialogHelper.toast("请选择取消委托原因", this);
                return;
            }
            cancelReason = cancelBean.getChooseText();
        } else {
            cancelReason = otherReasonEt.getText().toString().trim();
        }
        // The arguments are the user id, the entrustment id, the reason and the type, in that
        // order.
        sendRequest(CommonServiceFactory.getInstance().commonService().cancelEntrust(Config.user_id, id, cancelReason, type),
                response -> {
                    dismissProgress();
                    getActivityHelper().toast("取消委托成功", this);
                    finish();
                }, (Throwable throwable) -> {
                    // When an error's message mentions TaskException, the error is cast so that
                    // its description can be shown; for any other error the raw message is shown.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException"))
                        getActivityHelper().toast(((TaskException) throwable).getDesc(), this);
                    else
                        getActivityHelper().toast(throwable.getMessage(), this);
                });
    }
}
