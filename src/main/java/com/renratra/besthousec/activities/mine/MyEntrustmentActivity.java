/*
 * Lists one type of the user's entrustments through the pull-to-refresh base class. The type comes
 * from the intent, loadMore asks entrustList for a page of that type, and the adapter draws each
 * row with its status. A tap opens EntrutmentSonActivity with the row's bean and the same type.
 * When the user comes back, onRestart reloads the list from the top. typeTitle and the status text
 * are shared with the detail screen, so both screens show the same labels.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.mine.MyEntrustmentBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * The user's entrustments of one type, as the mine tab's entries pass it: 1 selling, 2 buying,
 * 3 letting, 4 renting. A row opens its detail, where it can be cancelled; the list reloads on
 * every return, so a cancelled entrustment shows as cancelled.
 */
public class MyEntrustmentActivity extends RefreshRecycleViewActivity<MyEntrustmentBean.InfoBean> {
    /**
     * Index 0 is the generic title, used for any type outside 1 to 4; indices 1 to 4 match the
     * type numbers.
     */
    private static final String[] TITLES = {"我的委托", "卖房委托", "买房委托", "出租委托", "租房委托"};

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private Unbinder unbinder;
    private int type;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MyEntrustmentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** The label of an entrustment type, as the list title and the detail show it. */
    static String typeTitle(int type) {
        // Out-of-range types fall to index 0: type 3 gives TITLES[3], while type 0, 5 or -1 give
        // TITLES[0]. The bounds check keeps an unknown type from throwing.
        return TITLES[type > 0 && type < TITLES.length ? type : 0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so type already holds its value if the base class starts a
        // load from there; a missing extra gives 1.
        type = getIntent().getIntExtra("type", 1);
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle(typeTitle(type));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the detail, where the entrustment may have been cancelled.
        triggerRefresh(false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_entrustment;
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new EntrustAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is pageIndex 0, which gives offset 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The server pages by offset: page 2 of 10 rows starts at row 20.
        sendRequest(CommonServiceFactory.getInstance().commonService().entrustList(Config.user_id, type, pageSize, pageIndex * pageSize),
                response -> {
                    PageListDto<MyEntrustmentBean.InfoBean> page = obtainPageListDto();
                    // A reply without data or a list still reaches onLoadSuccess, carrying the
                    // page that obtainPageListDto gave.
                    if (response.data != null && response.data.getInfo() != null) {
                        page.dataList = new ArrayList<>(response.data.getInfo());
                    }
                    onLoadSuccess(page);
                }, error -> {
                    // The base class hears of the failure first; the toast then shows the message.
                    onLoadFailed(error);
                    getActivityHelper().toast(error.getMessage(), this);
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    private class EntrustAdapter extends PullToRefreshRecycleAdapter<MyEntrustmentBean.InfoBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_entrustment_item, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyEntrustmentBean.InfoBean bean = getItem(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.entrust_title_tv)).setText(bean.getTitle());
            ((TextView) row.findViewById(R.id.entrust_content_tv)).setText(bean.getContent());
            ((TextView) row.findViewById(R.id.entrust_time_tv)).setText(bean.getTime());
            TextView statusTv = row.findViewById(R.id.entrust_status_tv);
            // Same text as the detail screen: status 0 reads as open, and any other value reads as
            // cancelled.
            statusTv.setText(EntrutmentSonActivity.statusText(bean.getStatus()));
            // Open rows get one color and every other status gets the other. The color is set on
            // each bind because rows are reused.
            statusTv.setTextColor(bean.getStatus() == 0 ? Color.parseColor("#F35D14") : Color.parseColor("#999999"));
            // Passes the whole bean, so the detail screen opens with this row's data without a
            // request. It also passes the list's type, so the detail's reload searches the same
            // list.
            row.setOnClickListener(v -> EntrutmentSonActivity.launch(MyEntrustmentActivity.this, bean, type));
        }
    }
}
