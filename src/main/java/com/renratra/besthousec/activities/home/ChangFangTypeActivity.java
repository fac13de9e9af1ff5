/*
 * Shows a category screen: a three-column grid of five fixed categories above a paged,
 * pull-to-refresh list of listings. The overrides supply the layout, adapter, layout manager,
 * divider and page loading to the RefreshRecycleViewActivity base class. Each page is fetched with
 * hotInfo and reported back through onLoadSuccess or onLoadFailed. Tapping a category opens
 * RenovateListActivity with a type code and request code 1. A result of 1 from that screen is
 * passed up to this screen's caller, and then this screen closes.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.main.MainActivity;
import com.renratra.besthousec.adapter.HomeTypeRv1Adapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.home.HomeTypeRv1Bean;
import com.renratra.besthousec.bean.home.HotHouseBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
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

public class ChangFangTypeActivity extends RefreshRecycleViewActivity<HotHouseBean> {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ChangFangTypeActivity.class));
    }

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.new_house_type_rv)
    RecyclerView newHouseTypeRv;
    /**
     * Holds the binding made in onCreate so that onDestroy can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.hotName_tv)
    TextView hotName_tv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound right after the base onCreate and before the title bar and other views are used
        // below; a missing id throws here.
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                ChangFangTypeActivity.this.finish();
                return false;
            }
        });
        appTitleBar.setTitle("厂房、仓库等");
        hotName_tv.setText("猜你喜欢");
        initNewHouseTypeRv();
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh loads the first page, so the offset sent is zero.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {

        // The offset is pageIndex times pageSize; for example, page 2 of size 10 asks for items
        // starting at 20. The first argument is always the literal -1.
        sendRequest(CommonServiceFactory.getInstance().commonService().hotInfo(-1,
                pageSize, pageIndex * pageSize),
                new Consumer<TResponse<ArrayList<HotHouseBean>>>() {
                    @Override
                    public void accept(TResponse<ArrayList<HotHouseBean>> response) {
                        // Wraps the returned list in a PageListDto and passes it on as this page's
                        // result.
                        PageListDto<HotHouseBean> pageListDto = obtainPageListDto();
                        pageListDto.dataList = response.data;
                        onLoadSuccess(pageListDto);
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The failure is reported to the list first and then shown as a toast.
                        // Errors of type TaskException are shown by their
                        // description, and all others by their message.
                        onLoadFailed(throwable);
                        if (throwable instanceof TaskException) {
                            getActivityHelper().toast(((TaskException) throwable).getDesc(), ChangFangTypeActivity.this);
                        } else {
                            getActivityHelper().toast(throwable.getMessage(), ChangFangTypeActivity.this);
                        }
                    }
                }
        );
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Returns a fresh decoration for each item: a one-unit bottom offset painted in
                // the shared divider colour, giving a thin line under every row.
                ColorDecoration decoration = new ColorDecoration();
                ColorDecoration itemDecoration = decoration;
                itemDecoration.bottom = 1;
                itemDecoration.decorationColor = ContextCompat.getColor(
                        ChangFangTypeActivity.this,
                        R.color.common_divider_color
                );
                return itemDecoration;
            }
        };
    }


    @Override
    protected void onDestroy() {
        // The binder clears the view fields, so nothing may touch them after this call.
        super.onDestroy();
        unbinder.unbind();
    }

    private void initNewHouseTypeRv() {
        // Five categories in three columns give one row of three and one row of two.
        newHouseTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        HomeTypeRv1Adapter adapter = new HomeTypeRv1Adapter(this, 3);
        List<HomeTypeRv1Bean> list = new ArrayList<>();
        list.add(new HomeTypeRv1Bean("厂房", MyUtils.resourceIdToUri(this, R.drawable.home_cf).toString()));
        list.add(new HomeTypeRv1Bean("仓库", MyUtils.resourceIdToUri(this, R.drawable.home_ck).toString()));
        list.add(new HomeTypeRv1Bean("土地", MyUtils.resourceIdToUri(this, R.drawable.home_td).toString()));
        list.add(new HomeTypeRv1Bean("车位", MyUtils.resourceIdToUri(this, R.drawable.home_cw).toString()));
        list.add(new HomeTypeRv1Bean("生意转让", MyUtils.resourceIdToUri(this, R.drawable.home_syzr).toString()));
        adapter.setList(list);
        newHouseTypeRv.setAdapter(adapter);
        // Positions 0 to 4 map to type codes 14 to 18 in list order, so the third entry opens type
        // 16. Any other position does nothing.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        startActivityResult(14, 1);
                        break;
                    case 1:
                        startActivityResult(15, 1);
                        break;
                    case 2:
                        startActivityResult(16, 1);
                        break;
                    case 3:
                        startActivityResult(17, 1);
                        break;
                    case 4:
                        startActivityResult(18, 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens RenovateListActivity with the given type; the request code lets onActivityResult
     * recognise the reply.
     */
    public void startActivityResult(int type, int requestCode) {
        Intent intent = new Intent(this, RenovateListActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 is handled. In that case this screen returns 1 with an
        // intent carrying currentItem 1 and closes, which passes the reply on to whoever started
        // it. Any other result leaves the screen open.
        if (resultCode == 1 && requestCode == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("currentItem", 1);
            setResult(1, intent);
            finish();
        }
    }


    /**
     * Adapter for the paged list. Rows are read through getItem and each one uses the
     * new_house_item layout.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<HotHouseBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, so the RecyclerView adds the row
            // itself.
            return new ViewHolder(LayoutInflater.from(ChangFangTypeActivity.this).inflate(R.layout.new_house_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewholder = (ViewHolder) holder;
            viewholder.bind(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseType_tv)
            TextView houseTypeTv;
            @BindView(R.id.isSeal_tv)
            TextView isSealTv;
            @BindView(R.id.address_tv)
            TextView addressTv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.area_tv)
            TextView areaTv;
            /**
             * Row state set in bind and replaced each time the holder is reused for another
             * position.
             */
            HotHouseBean bean;
            View itemView;
            int position;

            public ViewHolder(final View itemView) {
                super(itemView);
                // The holder listens for clicks on the whole row, and binding then fills the view
                // fields from itemView.
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                // The item is read again on every bind, because a recycled holder may be showing
                // another position.
                bean = getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is the configured base address followed by the item's photo
                // path.
                laoder.displayImage(ChangFangTypeActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                // Concatenating with an empty string turns each value into text before it is
                // shown.
                houseNameTv.setText("" + bean.getTitle());
                houseTypeTv.setText("" + bean.getPropertyType());
                isSealTv.setText("" + bean.getSaleStatus());
                addressTv.setText("" + bean.getSubtitle());
                priceTv.setText(MyUtils.priceHanding(bean.getPrice() + "", 1));
                // An empty or missing area blanks the view, so a reused row does not keep the
                // previous item's area. Otherwise the square-metre sign is appended; for example,
                // 120 becomes 120㎡.
                if (!TextUtils.isEmpty(bean.getArea())) {
                    areaTv.setText(bean.getArea() + "㎡");
                } else {
                    areaTv.setText("");
                }
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
