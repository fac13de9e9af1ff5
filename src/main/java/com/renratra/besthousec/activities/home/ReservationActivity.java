/*
 * Collects a name, a phone number, one product type and a preferred reply time, then submits them
 * as a financial application. The product grid is built from SaveCommand's FinancialTypeBean list,
 * and each item's flag records whether it is selected. The reply time is picked on a wheel in a
 * floating window and kept in selectInfo. The confirm button checks the fields in a fixed order
 * and toasts the first failure; when all pass, it sends the request and closes the screen with the
 * server's message.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.ProductsTypeChooseAdapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.home.ProductsTypeChooseBean;
import com.renratra.besthousec.bean.mine.FinancialTypeBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.SuspensionWindow;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

//预约申请
public class ReservationActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.realName_tv)
    EditText realNameTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.products_rv)
    RecyclerView productsRv;
    @BindView(R.id.answerTime_tv)
    TextView answerTimeTv;
    @BindView(R.id.answerTime_rl)
    RelativeLayout answerTimeRl;
    @BindView(R.id.sure_bt)
    Button sureBt;
    /**
     * Backs the product grid. All flags start false, and after any click at most one entry is
     * flagged.
     */
    private List<ProductsTypeChooseBean> list;
    private ProductsTypeChooseAdapter adpter;
    /**
     * Null until the reply-time window is first opened, which presets it to the first option.
     * Confirm refuses to submit while it is empty.
     */
    private String selectInfo;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ReservationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        ButterKnife.bind(this);
        initTitleBar();
        initProductsRv();
    }

    private void initTitleBar() {
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("预约申请");
    }

    private void initProductsRv() {
        productsRv.setLayoutManager(new GridLayoutManager(this, 3));
        adpter = new ProductsTypeChooseAdapter(this);
        list = new ArrayList<>();
        // If this list is empty the grid shows nothing, and confirm can never get past the
        // product-type check.
        List<FinancialTypeBean> products = SaveCommand.getFinancialTypeBeanArrayList();
        for (int i = 0; i < products.size(); i++) {
            // The numeric id becomes a String through concatenation, and that String is what
            // confirm later sends as productsType.
            list.add(new ProductsTypeChooseBean(products.get(i).getTitle(), false, products.get(i).getId() + ""));
        }
        adpter.setList(list);
        productsRv.setAdapter(adpter);
        adpter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Clears every other entry and then toggles the tapped one. Tapping the selected
                // entry therefore leaves none selected. Example: with entry 1 selected, tapping 2
                // selects only 2, and tapping 2 again selects none.
                for (int j = 0; j < list.size(); j++) {
                    if (j != position) {
                        list.get(j).setFlag(false);
                    }
                }
                list.get(position).setFlag(!list.get(position).getFlag());
                // A full refresh is used because up to two entries change state on one tap.
                adpter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.answerTime_rl, R.id.sure_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answerTime_rl:
                SuspensionWindow suspensionWindow = new SuspensionWindow(this);
                suspensionWindow.createWindow(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View answerTimePop = suspensionWindow.setView(R.layout.popup_answer_time);
                WheelView answerTime_wheelview = (WheelView) answerTimePop.findViewById(R.id.answerTime_wheelview);
                final List<String> mOptionsItems = new ArrayList<>();
                mOptionsItems.add("尽快");
                mOptionsItems.add("周一至周五");
                mOptionsItems.add("周末");
                answerTime_wheelview.setCyclic(false);
                answerTime_wheelview.setTextSize(11f);
                answerTime_wheelview.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
                // Preset so that confirming without scrolling yields the option the wheel shows
                // first. onItemSelected replaces it when the user moves the wheel.
                selectInfo = mOptionsItems.get(0);
                answerTime_wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selectInfo = mOptionsItems.get(index);
                    }
                });
                suspensionWindow.PopupWindow();
                answerTimePop.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        suspensionWindow.hidePopupWindow();
                    }
                });
                answerTimePop.findViewById(R.id.sure_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        suspensionWindow.hidePopupWindow();
                        // Only confirming copies the choice into answerTimeTv. Cancel hides the
                        // window and leaves the shown text as it was.
                        answerTimeTv.setText(selectInfo);
                    }
                });
                break;
            case R.id.sure_bt:
                // Checks run in the order name, phone, product type, reply time. The first check
                // that fails shows its toast and nothing is sent.
                String name = realNameTv.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ActivityUIHelper.toast("请输入您的姓名", this);
                } else {
                    String phone = phoneEt.getText().toString().trim();
                    // The phone must be non-empty and accepted by MyUtils.matchNumber. If either
                    // test fails, control goes to the phone toast in the else branch below.
                    if (!TextUtils.isEmpty(phone) && MyUtils.matchNumber(phone)) {
                        String productsType = "";
                        if (list != null) {
                            // Keeps the id of the last flagged entry. The click handler allows at
                            // most one flag, so this is the selected product, or empty if none is
                            // selected.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getFlag()) {
                                    productsType = list.get(i).getId().toString();
                                }
                            }
                        }
                        if (TextUtils.isEmpty(productsType)) {
                            ActivityUIHelper.toast("请选择产品类型！", this);
                        } else {
                            if (TextUtils.isEmpty(selectInfo)) {
                                ActivityUIHelper.toast("请选择希望回复时间！", this);
                            } else {
                                // Sends Config.user_id with the checked values. Only the success
                                // path closes the screen, so a failed request leaves the form
                                // filled in for another attempt.
                                sendRequest(CommonServiceFactory.getInstance().commonService().financialApply(Config.user_id, productsType, name, phone, selectInfo), response -> {
                                    ActivityUIHelper.toast(response.msg + "", this);
                                    finish();
                                }, error -> {
                                    // A TaskException is recognised by its type, and its
                                    // description is shown in place of the raw message.
                                    if (error instanceof TaskException) {
                                        ActivityUIHelper.toast(((TaskException) error).getDesc(), this);
                                    } else {
                                        ActivityUIHelper.toast(error.getMessage(), this);
                                    }
                                });
                            }
                        }
                    } else {
                        ActivityUIHelper.toast("请输入正确的电话号码！", this);
                    }
                }
                break;
        }
    }
}
