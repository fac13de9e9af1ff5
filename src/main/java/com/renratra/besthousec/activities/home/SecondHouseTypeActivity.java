/*
 * Shows a paged list of second-hand housing listings under a fixed row of three category tiles,
 * and passes a result back to whoever started it. The base class drives paging by calling refresh
 * or loadMore; these request a page from the common service and hand the rows to onLoadSuccess, or
 * the error to onLoadFailed. The inner adapter renders each row, and tapping a row opens its
 * detail screen. Tapping a tile opens the list screen for that category with request code 1. When
 * that screen returns result code 1, this screen answers with result code 1 and a MainActivity
 * intent, then closes, so the result travels back up the chain. View fields are bound in onCreate
 * and released in onDestroy.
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
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.helper.ActivityUIHelper;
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
 * 二手房类型说选择
 */
public class SecondHouseTypeActivity extends RefreshRecycleViewActivity<HotHouseBean> {

    @BindView(R.id.new_house_type_rv)
    RecyclerView newHouseTypeRv;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    /**
     * Set by the binding in onCreate and used in onDestroy to clear the view fields. It stays null
     * until onCreate has run.
     */
    Unbinder unbinder;
    @BindView(R.id.hotName_tv)
    TextView hotName_tv;

    /**
     * Starts the screen with startActivity, so no result reaches the caller. Callers that need the
     * result code must start this screen for a result themselves.
     */
    public static void launch(Context context) {
        Intent it = new Intent(context, SecondHouseTypeActivity.class);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, because the required-view lookups throw if the
        // layout's views are not yet present.
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("二手房");
        // The right-bar button has empty text and shows only the icon set below. When the login
        // flag in Config is the string "true", it returns result code 1 carrying the intent that
        // started this screen, then closes. Otherwise it opens the password login screen and this
        // screen stays open.
        appTitleBar.setRightBar("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.loginStatus.equals("true")) {
                    Intent intent = getIntent();
                    setResult(1, intent);
                    finish();
                } else {
                    UserPwdLoginActivity.launch(SecondHouseTypeActivity.this);
                }

            }
        });
        TextView rightBar = (TextView) appTitleBar.getRightBar();
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.main_normal_chat);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon sits to the right of the empty text, with 5 dp of padding converted to pixels
        // for the screen density.
        rightBar.setCompoundDrawables(null, null, drawable, null);
        rightBar.setCompoundDrawablePadding(DensityUtils.dip2px(this, 5.0F));
        hotName_tv.setText("热门房源");
        initNewHouseTypeRv();
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of the first page: index 0, so the offset sent is 0.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, final int pageSize) {
        // The third argument is a row offset, not a page number: pageIndex 2 with pageSize 10 asks
        // for rows starting at 20. The first argument is a fixed value sent with every request.
        sendRequest(CommonServiceFactory.getInstance().commonService().hotInfo(2, pageSize, pageIndex * pageSize),
                new Consumer<TResponse<List<HotHouseBean>>>() {
                    @Override
                    public void accept(TResponse<List<HotHouseBean>> tResponse) throws Exception {
                        // The page object comes from the base class; it is filled with the
                        // returned rows and then handed to onLoadSuccess.
                        PageListDto<HotHouseBean> dto = obtainPageListDto();
                        dto.dataList = (ArrayList<HotHouseBean>) tResponse.data;
                        onLoadSuccess(dto);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The base class is told of the failure first. A toast then shows the
                        // TaskException's description, or the exception message for any other
                        // error.
                        onLoadFailed(throwable);
                        if (throwable instanceof TaskException) {
                            ActivityUIHelper.toast(((TaskException) throwable).getDesc(), SecondHouseTypeActivity.this);
                        } else {
                            ActivityUIHelper.toast(throwable.getMessage(), SecondHouseTypeActivity.this);
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // No divider decoration is supplied for the list.
        return null;
    }

    /**
     * Adapter for the listing rows. Items come from the base adapter through getItem, and each row
     * holder fills itself in bind.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<HotHouseBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it; the RecyclerView adds the row itself.
            ViewHolder h = new ViewHolder(LayoutInflater.from(SecondHouseTypeActivity.this).inflate(R.layout.second_house_item, parent, false));
            return h;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder h = (ViewHolder) holder;
            h.bind(position);
        }

        /**
         * Row holder. Its click opens the detail screen for the bean stored by the latest bind, so
         * a click relies on bind having run for this row.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            View itemView;
            HotHouseBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                // The listener is registered once per holder. Since the holder is reused, onClick
                // reads the bean field rather than a captured value.
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                // The bean and position are stored so that the click handler sees the row
                // currently shown in a reused holder.
                this.bean = (HotHouseBean) getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is Config.imgUrl followed by the bean's photo path.
                laoder.displayImage(SecondHouseTypeActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                // Prefixing with an empty string turns each value into text; a null value shows as
                // the word null.
                houseNameTv.setText("" + bean.getTitle());
                houseLayoutTv.setText("" + bean.getLayout());
                houseAddressTv.setText("" + bean.getSubtitle());
                housePriceTv.setText(MyUtils.priceHanding("" + bean.getPrice(), 2));
                // An empty area or the value "0" shows nothing. Otherwise the unit is appended, so
                // "89" becomes "89㎡".
                if (TextUtils.isEmpty(bean.getArea()) || bean.getArea().equals("0")) {
                    houseAreaTv.setText("");
                } else {
                    houseAreaTv.setText(bean.getArea() + "㎡");
                }
                String trait = bean.getTrait();
                if (!TextUtils.isEmpty(trait)) {
                    traitLinear.setVisibility(View.VISIBLE);
                    // Only the first two comma parts are shown: "a,b,c" puts a and b in the two
                    // labels and drops c. String.split drops trailing empty parts, so "a," gives
                    // one part and the second label is hidden.
                    if (trait.contains(",")) {
                        String[] splits = trait.split(",");
                        trait1_tv.setText("" + (splits.length > 0 ? splits[0] : ""));
                        trait1_tv.setVisibility(View.VISIBLE);
                        trait2_tv.setText("" + (splits.length > 1 ? splits[1] : ""));
                        trait2_tv.setVisibility(splits.length > 1 ? View.VISIBLE : View.GONE);
                    } else {
                        trait1_tv.setText("" + trait);
                        trait1_tv.setVisibility(View.VISIBLE);
                        trait2_tv.setVisibility(View.GONE);
                    }
                } else {
                    // With no trait text, both labels are hidden.
                    trait1_tv.setVisibility(View.GONE);
                    trait2_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View view) {
                // Passes the row's id along with fixed values, including this screen's class name
                // as text.
                SecondHouseDetailActivity.launch(SecondHouseTypeActivity.this,
                        bean.getId(), 0, 1, "SecondHouseTypeActivity", 2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class's teardown. unbind throws if it has
        // already run.
        unbinder.unbind();
    }


    private void initNewHouseTypeRv() {
        // Three columns, so the three tiles below fill one row.
        newHouseTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        HomeTypeRv1Adapter adapter = new HomeTypeRv1Adapter(this, 3);
        List<HomeTypeRv1Bean> list = new ArrayList<>();
        list.add(new HomeTypeRv1Bean("住宅", MyUtils.resourceIdToUri(this, R.drawable.home_zz).toString()));
        list.add(new HomeTypeRv1Bean("公寓", MyUtils.resourceIdToUri(this, R.drawable.home_gy).toString()));
        list.add(new HomeTypeRv1Bean("别墅", MyUtils.resourceIdToUri(this, R.drawable.home_bs).toString()));
        adapter.setList(list);
        newHouseTypeRv.setAdapter(adapter);
        // The click position follows the tile order in the list. Positions 0, 1 and 2 open the
        // three categories with highQualityHouse 0 and request code 1; any other position does
        // nothing.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        startActivityResult("住宅", 0, 1);
                        break;
                    case 1:
                        startActivityResult("公寓", 0, 1);
                        break;
                    case 2:
                        startActivityResult("别墅", 0, 1);
                        break;
                }
            }
        });
    }

    /**
     * Opens the second-hand list screen with the category label under "type" and the flag under
     * "highQualityHouse", and waits for a result under requestCode.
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
        // Only result code 1 for request code 1 is acted on. Any other pair leaves this screen
        // open with no result set.
        switch (resultCode) {
            case 1:
                if (requestCode == 1) {
                    // The reply is a fresh MainActivity intent with currentItem 1 and result code
                    // 1, returned to this screen's own caller before it closes.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("currentItem", 1);
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }
}
