/*
 * Shows a rental screen with two parts: a two-cell category grid at the top and a pull-to-refresh
 * list of hot listings below. The RefreshRecycleViewActivity base drives refresh and loadMore.
 * Each call requests one page from hotInfo, wraps it in a PageListDto, and reports success or
 * failure back to the base. XfDataAdapter turns each HotHouseBean into a row, and tapping a row
 * opens its detail page. Tapping a category opens SecondHouseListActivity for a result. When that
 * screen returns result 1 to request 1, this screen sets result 1 with currentItem 1 and closes.
 * Views are bound in onCreate and unbound in onDestroy.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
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
import com.rent.zona.commponent.utils.DensityUtils;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.rent.zona.commponent.views.OnBackStackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房类型
 */
public class RentHouseTypeActivity extends RefreshRecycleViewActivity<HotHouseBean> {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.new_house_type_rv)
    RecyclerView newHouseTypeRv;

    /**
     * Starts the screen without extras and with plain startActivity. The setResult calls below
     * reach a caller only if that caller started this screen for a result.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RentHouseTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        // This layout must hold every id that RentHouseTypeActivity_ViewBinding looks up, or
        // binding throws in onCreate.
        return R.layout.activity_new_house_type;
    }

    /**
     * Set in onCreate and used in onDestroy to clear the bound fields.
     */
    Unbinder unbinder;

    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.hotName_tv)
    TextView hotName_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bound field below stays null until this call, so it must come before appTitleBar
        // or hotName_tv is used.
        unbinder = ButterKnife.bind(this);

        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });

        appTitleBar.setTitle("租房");
        appTitleBar.setRightBar("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user leaves with result code 1 and the intent this screen was
                // started with. Any other user is sent to password login and this screen stays
                // open.
                if (Config.loginStatus.equals("true")) {
                    Intent intent = getIntent();
                    setResult(1, intent);
                    finish();
                } else {
                    UserPwdLoginActivity.launch(RentHouseTypeActivity.this);
                }
            }
        });

        TextView rightBar = (TextView) appTitleBar.getRightBar();
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.main_normal_chat);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The drawable goes in the right-hand slot of the title bar's right text. The bounds set
        // just above let it show.
        rightBar.setCompoundDrawables(null, null, drawable, null);
        // A 5 dp gap, converted to pixels for this display.
        rightBar.setCompoundDrawablePadding(DensityUtils.dip2px(this, 5));


        hotName_tv.setText("热门房源");

        initNewHouseTypeRv();
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is the same request as loading page 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The third argument is the row offset, pageSize * pageIndex. For example, pageSize 10 and
        // pageIndex 2 request rows from offset 20. Page 0 always starts at offset 0.
        sendRequest(CommonServiceFactory.getInstance().commonService().hotInfo(3, pageSize,
                pageSize * pageIndex), new Consumer<TResponse<List<HotHouseBean>>>() {

            @Override
            public void accept(TResponse<List<HotHouseBean>> data) {
                PageListDto<HotHouseBean> pageListDto = obtainPageListDto();
                // The service's list is cast to ArrayList, so it must be one. The page then goes
                // to the base through onLoadSuccess.
                pageListDto.dataList = (ArrayList<HotHouseBean>) data.data;
                onLoadSuccess(pageListDto);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The base class is told about the failure before the toast is shown. A
                // TaskException has its description shown instead.
                onLoadFailed(throwable);
                if (throwable instanceof TaskException) {
                    getActivityHelper().toast(((TaskException) throwable).getDesc(),
                            RentHouseTypeActivity.this);
                } else {
                    getActivityHelper().toast(throwable.getMessage(), RentHouseTypeActivity.this);
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        // A vertical list with one listing per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        return layoutManager;
    }

    // 每项底部一条分割线
    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        return new UniversalItemDecoration() {
            @Override
            public com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration.Decoration getItemOffsets(int position) {
                // Every position gets the same decoration: a divider of 1 below the item in the
                // common divider colour. This includes the last row. A new object is built on each
                // call.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = ContextCompat.getColor(RentHouseTypeActivity.this, R.color.common_divider_color);
                return decoration;
            }
        };
    }

    /**
     * Rows use the second_house_item layout, and items come from the base adapter's data through
     * getItem.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<HotHouseBean> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false so that RecyclerView adds the row itself while the parent's
            // layout params still apply.
            return new ViewHolder(LayoutInflater.from(RentHouseTypeActivity.this).inflate(R.layout.second_house_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        /**
         * Keeps the views and the bean of the row it currently shows. It acts as its own click
         * listener, so a tap uses whatever bean the last bind set.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            HotHouseBean bean;
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseAddress_tv)
            TextView houseAddressTv;
            @BindView(R.id.houseLayout_tv)
            TextView houseLayoutTv;
            @BindView(R.id.houseArea_tv)
            TextView houseAreaTv;
            @BindView(R.id.housePrice_tv)
            TextView housePriceTv;
            @BindView(R.id.trait1_tv)
            TextView trait1_tv;
            @BindView(R.id.trait2_tv)
            TextView trait2_tv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            int position;
            /**
             * This field hides RecyclerView.ViewHolder's own itemView field, but both hold the
             * same view.
             */
            View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                // Fills the annotated fields through
                // RentHouseTypeActivity$XfDataAdapter$ViewHolder_ViewBinding. It throws if the row
                // layout lacks any of the nine ids.
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                // Holders are reused, so position and bean are replaced on every bind.
                bean = getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image URL is Config.imgUrl followed by the bean's photo path.
                laoder.displayImage(RentHouseTypeActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                // Appending "" turns the value into a String. A null title becomes the text
                // "null".
                houseNameTv.setText(bean.getTitle() + "" );
                houseLayoutTv.setText(bean.getLayout() + "");
                houseAddressTv.setText(bean.getSubtitle() + "");
                housePriceTv.setText(MyUtils.priceHanding(bean.getPrice() + "", 3));
                // The area is shown with the square-metre sign appended.
                houseAreaTv.setText(bean.getArea() + "㎡");

                // Trait is a comma-separated list, and only its first two entries are shown; a
                // chip without a trait is hidden.
                String trait = bean.getTrait();
                if (!TextUtils.isEmpty(trait)) {
                    if (trait.contains(",")) {
                        // A limit of -1 keeps trailing empty parts. For example, "a," gives ["a",
                        // ""], so trait2 is hidden. "a,b,c" shows a and b only. ",b" shows an
                        // empty first chip that is still visible.
                        String split[] = trait.split(",", -1);
                        trait1_tv.setText(split[0]+"");
                        trait1_tv.setVisibility(View.VISIBLE);
                        trait2_tv.setText(split[1]+"");
                        trait2_tv.setVisibility(TextUtils.isEmpty(split[1]) ? View.GONE : View.VISIBLE);
                    } else {
                        trait1_tv.setText(trait+"");
                        trait1_tv.setVisibility(View.VISIBLE);
                        // Every branch sets both chips' visibility. A recycled holder could
                        // otherwise keep a chip made visible for an earlier row.
                        trait2_tv.setVisibility(View.GONE);
                    }
                } else {
                    trait1_tv.setVisibility(View.GONE);
                    trait2_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // Opens the detail screen with this row's id and fixed values. Those values are
                // interpreted by SecondHouseDetailActivity.
                SecondHouseDetailActivity.launch(RentHouseTypeActivity.this, bean.getId(), 0, 1, "RentHouseTypeActivity",3);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs once per activity, since a second unbind would throw.
        unbinder.unbind();
    }

    private void initNewHouseTypeRv() {
        // Two columns, so the two categories sit side by side in one row.
        newHouseTypeRv.setLayoutManager(new GridLayoutManager(this, 2));
        HomeTypeRv1Adapter homeTypeRv1Adapter = new HomeTypeRv1Adapter(this, 2);

        List<HomeTypeRv1Bean> list = new ArrayList<>();
        // Each icon is passed as the string form of a resource URI, not as a resource id.
        list.add(new HomeTypeRv1Bean("整租", MyUtils.resourceIdToUri(this, R.drawable.home_zhengzu).toString()));
        list.add(new HomeTypeRv1Bean("合租", MyUtils.resourceIdToUri(this, R.drawable.home_hezu).toString()));

        homeTypeRv1Adapter.setList(list);
        newHouseTypeRv.setAdapter(homeTypeRv1Adapter);

        homeTypeRv1Adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The positions follow the order in which the two items were added. Any other
                // position does nothing.
                switch (position) {
                    case 0:
                        startActivityResult("整租", 0, 1);
                        break;
                    case 1:
                        startActivityResult("合租", 0, 1);
                        break;
                }
            }
        });
    }

    /**
     * Both callers pass 0 for highQualityHouse and request code 1. onActivityResult acts only on
     * request code 1.
     */
    public void startActivityResult(String type, int highQualityHouse, int requestCode) {
        Intent intent = new Intent(this, SecondHouseListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("highQualityHouse", highQualityHouse);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list screen's result code 1 closes this screen too. The MainActivity intent is only
        // the result data handed back to this screen's caller, with currentItem 1; setResult does
        // not start MainActivity.
        if (resultCode == 1 && requestCode == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("currentItem", 1);
            setResult(1, intent);
            finish();
        }
    }
}
