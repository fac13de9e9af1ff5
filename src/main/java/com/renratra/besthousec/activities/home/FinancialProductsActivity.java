/*
 * Shows a paged, pull-to-refresh list of financial products, and loads a separate list of
 * financial types when the screen is created. The base RefreshRecycleViewActivity drives paging:
 * it calls refresh or loadMore, each sends one request and reports back through onLoadSuccess or
 * onLoadFailed, and XfDataAdapter turns each FinancialBean into a row. Views are bound in onCreate
 * after super.onCreate and released in onDestroy. The type list is kept in a field and also handed
 * to SaveCommand. Both request error handlers choose the toast text the same way.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.home.FinancialBean;
import com.renratra.besthousec.bean.mine.FinancialTypeBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.rent.zona.commponent.views.OnBackStackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FinancialProductsActivity extends RefreshRecycleViewActivity<FinancialBean> {

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FinancialProductsActivity.class));
    }

    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.reservation_bt)
    Button reservationBt;
    @BindView(R.id.zixun_tv)
    TextView zixunTv;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;

    /**
     * Holds the result of ButterKnife.bind from onCreate so onDestroy can release the same
     * binding.
     */
    Unbinder unbinder;

    /**
     * Stays null until the financialType request succeeds, and is replaced on each success.
     */
    private List<FinancialTypeBean> financialTypeBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_financial_products;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and the title bar calls just below depend on the
        // fields it fills.
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("金融产品");
        // The type list is requested once per creation, separately from the product pages.
        financialType();
    }

    private void financialType() {
        sendRequest(CommonServiceFactory.getInstance().commonService().financialType("muhxi9gpsgkowhrd"), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                TResponse requestData = (TResponse) o;
                // The cast expects data to be an ArrayList at run time; its element type is
                // unchecked, so a wrong element type only shows up when the items are read.
                financialTypeBean = (ArrayList<FinancialTypeBean>) requestData.data;
                // The same list also goes to SaveCommand.setFinancialTypeBeanArrayList, so code
                // outside this activity can reach it.
                SaveCommand.setFinancialTypeBeanArrayList(financialTypeBean);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                Throwable throwable = (Throwable) o;
                // If the message contains the text TaskException, the throwable is cast to
                // TaskException and its description is shown; otherwise the raw message is shown,
                // which may be null.
                if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException")) {
                    FinancialProductsActivity.this.getActivityHelper()
                            .toast(((TaskException) throwable).getDesc(), FinancialProductsActivity.this);
                } else {

                    FinancialProductsActivity.this.getActivityHelper().toast(throwable.getMessage(), FinancialProductsActivity.this);
                }
            }
        });
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(final Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is simply the first page: pageIndex 0 gives offset 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The second argument is an item offset, not a page number: pageIndex 3 with pageSize 10
        // asks for items starting at 30.
        sendRequest(CommonServiceFactory.getInstance().commonService().
                FinancialProducts(pageSize, pageIndex * pageSize), new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TResponse responseData = (TResponse) o;
                        // The base class supplies the page wrapper, and only its dataList is
                        // replaced with the response list before the page is handed back.
                        PageListDto<FinancialBean> data = obtainPageListDto();
                        data.dataList = (ArrayList<FinancialBean>) responseData.data;
                        onLoadSuccess(data);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) throws Exception {
                        Throwable throwable = (Throwable) o;
                        // The failure is reported to the base class before the toast, so its
                        // loading state ends even when the message is null.
                        onLoadFailed(throwable);
                        if (throwable.getMessage() != null && throwable.getMessage().contains("TaskException")) {
                            FinancialProductsActivity.this.getActivityHelper()
                                    .toast(((TaskException) throwable).getDesc(), FinancialProductsActivity.this);
                        } else {

                            FinancialProductsActivity.this.getActivityHelper().toast(throwable.getMessage(), FinancialProductsActivity.this);
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        // A default LinearLayoutManager gives a vertical single-column list.
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {

                // A new decoration is built for every position, but each one is the same: a 1-unit
                // bottom line in the common divider color.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = ContextCompat.getColor(FinancialProductsActivity.this, R.color.common_divider_color);

                return decoration;
            }
        };
    }

    @OnClick({R.id.phone_tv, R.id.reservation_bt, R.id.zixun_tv})
    public void onViewClicked(View view) {
        // Only the reservation button leads anywhere; clicks on phone_tv and zixun_tv fall through
        // the switch with no action.
        switch (view.getId()) {
            case R.id.reservation_bt:
                ReservationActivity.launch(this);
                break;
        }
    }

    /**
     * Declared as an inner class so its holders can use the activity as the Context for inflating
     * and loading images.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<FinancialBean> {

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but false gives the row its layout params without
            // attaching it, because RecyclerView adds the view itself.
            return new ViewHolder(LayoutInflater.from(FinancialProductsActivity.this)
                    .inflate(R.layout.financial_products_item, parent, false));
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * The adapter position from the last bind, overwritten on each bind.
             */
            int position;

            @BindView(R.id.photo_iv)
            ImageView photoIv;
            @BindView(R.id.loanType_tv)
            TextView loanTypeTv;
            @BindView(R.id.monthly_tv)
            TextView monthlyTv;
            @BindView(R.id.quotaRange_tv)
            TextView quotaRangeTv;
            @BindView(R.id.loanCycle_tv)
            TextView loanCycleTv;
            @BindView(R.id.moneyTime_tv)
            TextView moneyTimeTv;
            @BindView(R.id.favoured_tv)
            TextView favouredTv;

            /**
             * The item shown in this row, replaced on each bind.
             */
            FinancialBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                // The holder listens for taps on the whole row.
                itemView.setOnClickListener(this);
                // Binding goes through the generated ViewHolder_ViewBinding, which fills the seven
                // view fields below.
                ButterKnife.bind(this, itemView);
            }

            public void bind(int position) {
                this.position = position;

                // getItem from the base adapter returns the bean at this position, which fills
                // every view below.
                bean = getItem(position);
                /**
                 * image
                 */
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image URL is Config.imgUrl with the logo path appended directly: a logo of
                // a.png becomes Config.imgUrl followed by a.png, with no separator added.
                laoder.displayImage(FinancialProductsActivity.this, Config.imgUrl + bean.getLogo(), photoIv);
                /**
                 * 贷款类型
                 */
                loanTypeTv.setText(""+ bean.getTitle());
                /**
                 * 月利率
                 */
                monthlyTv.setText(""+ bean.getLoan_rate());
                /**
                 * 额度范围
                 */
                quotaRangeTv.setText("额度范围：" + bean.getQuota_range());
                /**
                 * 贷款周期
                 */
                loanCycleTv.setText("贷款周期：" + bean.getLoan_cycle());
                /**
                 * 下款时间
                 */
                moneyTimeTv.setText("下款时间：" + bean.getNext_time());
                /**
                 * 优惠政策
                 */
                favouredTv.setText("优惠政策：" + bean.getFavoured_policy());

            }

            /**
             * Row taps arrive here and currently do nothing.
             */
            @Override
            public void onClick(View v) {

            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the activity's view fields after the base class has finished its own teardown.
        unbinder.unbind();
    }
}
