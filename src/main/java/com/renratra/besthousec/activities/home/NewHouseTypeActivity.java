/*
 * Shows a paged list of hot new-house listings under a grid of five property-type shortcuts, and
 * passes a result back to its caller. The paging base calls refresh and loadMore, which fetch a
 * page through the common service and hand it to onLoadSuccess. XfDataAdapter's holders render
 * each HotHouseBean and open the detail screen on tap. The shortcut grid starts
 * NewHouseListActivity for a result with request code 1. onActivityResult answers result code 1 by
 * finishing with result 1 and a MainActivity intent.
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
import com.renratra.besthousec.view.TextViewBorder;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.utils.DensityUtils;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门楼盘
 */

public class NewHouseTypeActivity extends RefreshRecycleViewActivity<HotHouseBean> {

    /**
     * These fields stay package-private so the generated binding in the same package can assign
     * them; all of them are null again after onDestroy unbinds.
     */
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
    @BindView(R.id.hotName_tv)
    TextView hotName_tv;
    Unbinder unbinder;


    /**
     * Starts the screen with no extras; the only use of the incoming intent is the right-bar
     * handler, which hands it back as result data.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, NewHouseTypeActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so it runs after super.onCreate and before
        // any bound field below is touched.
        unbinder = ButterKnife.bind(this);

        // Back finishes without calling setResult, so the caller receives none of the
        // result-code-1 outcomes.
        appTitleBar.setBackListener(() -> {
            NewHouseTypeActivity.this.finish();
            return false;
        });
        appTitleBar.setTitle("新房");
        appTitleBar.setRightBar("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user leaves with result code 1 and the original launch intent as
                // data; otherwise the login screen opens and this screen stays. The check compares
                // against the string "true".
                if (Config.loginStatus.equals("true")) {
                    Intent intent = getIntent();
                    setResult(1, intent);
                    finish();
                } else {
                    UserPwdLoginActivity.launch(NewHouseTypeActivity.this);
                }
            }
        });


        TextView rightBar = (TextView) appTitleBar.getRightBar();
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.main_normal_chat);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // intrinsic size first; without them the icon would have no size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rightBar.setCompoundDrawables(null, null, drawable, null);
        rightBar.setCompoundDrawablePadding(DensityUtils.dip2px(this, 5));

        hotName_tv.setText("热门楼盘");

        initNewHouseTypeRv();

    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The third argument is the item offset pageIndex * pageSize: page 2 with pageSize 10 asks
        // from offset 20, and refresh's page 0 asks from offset 0.
        sendRequest(CommonServiceFactory.getInstance().commonService().hotInfo(1, pageSize, pageIndex * pageSize), r -> {
                    // The response list is cast to ArrayList and placed in a page DTO from the
                    // base class before it goes to onLoadSuccess.
                    PageListDto<HotHouseBean> obtainPageListDto2 = obtainPageListDto();
                    obtainPageListDto2.dataList = (ArrayList<HotHouseBean>) r.data;
                    onLoadSuccess(obtainPageListDto2);

                }, e -> {
                    // The failure goes to the paging base first. A TaskException is detected by
                    // its type and shows getDesc; any other error shows its raw message.
                    onLoadFailed(e);
                    if (e instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), NewHouseTypeActivity.this);
                    } else {
                        getActivityHelper().toast(e.getMessage(), NewHouseTypeActivity.this);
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
        // This decoration returns null for every position, so no Decoration is supplied for any
        // item.
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                return null;
            }
        };
    }

    /**
     * The adapter is an inner class, so its holders can reach the adapter's getItem and the
     * enclosing activity for inflation, image loading and navigation.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<HotHouseBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NewHouseTypeActivity.this).inflate(R.layout.new_house_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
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
            @BindView(R.id.trait_tvb)
            TextViewBorder traitTvb;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.area_tv)
            TextView areaTv;
            View itemView;
            int position;
            /**
             * Set on every bind and read by onClick, so a tap opens the listing this recycled
             * holder currently shows.
             */
            HotHouseBean bean;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            public void bind(int position) {
                this.position = position;
                bean = (HotHouseBean) getItem(position);

                GlideImageLaoder laoder = new GlideImageLaoder();
                // The photo path is appended to Config.imgUrl, so it must be relative to that
                // base.
                laoder.displayImage(NewHouseTypeActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                // Concatenating with "" turns a null title or subtitle into the text "null" rather
                // than throwing.
                houseNameTv.setText("" + bean.getTitle());
                addressTv.setText("" + bean.getSubtitle());
                priceTv.setText(MyUtils.priceHanding("" + bean.getPrice(), 1));
                // An empty area or the string "0" blanks the field, while "120" shows as "120㎡".
                // The else branch clears text that a recycled holder may still carry.
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    areaTv.setText(bean.getArea() + "㎡");
                } else {
                    areaTv.setText("");
                }
                // The badge row starts hidden and becomes visible if any of trait, property type
                // or sale status is non-empty. Each badge sets its visibility both ways, so
                // recycled rows keep no stale badges. Example: with only sale status set, the row
                // shows just isSealTv.
                traitLinear.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getTrait())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    traitTvb.setVisibility(View.VISIBLE);
                    traitTvb.setText("" + bean.getTrait());
                } else {
                    traitTvb.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getPropertyType())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    houseTypeTv.setVisibility(View.VISIBLE);
                    houseTypeTv.setText("" + bean.getPropertyType());
                } else {
                    houseTypeTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getSaleStatus())) {
                    traitLinear.setVisibility(View.VISIBLE);
                    isSealTv.setVisibility(View.VISIBLE);
                    isSealTv.setText("" + bean.getSaleStatus());
                } else {
                    isSealTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // The detail screen is started normally, not for a result, with the id of the last
                // bound bean.
                NewHouseDetailActivity.launch(NewHouseTypeActivity.this, bean.getId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs once per instance; a second unbind would throw from the binding's guard.
        unbinder.unbind();
    }

    private void initNewHouseTypeRv() {
        newHouseTypeRv.setLayoutManager(new GridLayoutManager(this, 3));

        HomeTypeRv1Adapter adapter = new HomeTypeRv1Adapter(this, 3);

        List<HomeTypeRv1Bean> list = new ArrayList<>();
        // List order must match the switch in the click listener: the entry added first is the one
        // case 0 handles. Icons go in as URI strings built from drawable ids.
        list.add(new HomeTypeRv1Bean("住宅", MyUtils.resourceIdToUri(this, R.drawable.home_zz).toString()));
        list.add(new HomeTypeRv1Bean("公寓", MyUtils.resourceIdToUri(this, R.drawable.home_gy).toString()));
        list.add(new HomeTypeRv1Bean("别墅", MyUtils.resourceIdToUri(this, R.drawable.home_bs).toString()));
        list.add(new HomeTypeRv1Bean("大平层", MyUtils.resourceIdToUri(this, R.drawable.home_dpc).toString()));
        list.add(new HomeTypeRv1Bean("洋房", MyUtils.resourceIdToUri(this, R.drawable.home_yf).toString()));

        adapter.setList(list);
        newHouseTypeRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each position maps to a fixed value sent as the "type" extra, always with
                // highQualityHouse 1 and request code 1; positions outside 0 to 4 do nothing.
                switch (position) {
                    case 0:
                        // 住宅
                        startActivityResult(1,1,1);
                        break;
                    case 1:
                        // 公寓
                        startActivityResult(6,1,1);
                        break;
                    case 2:
                        // 别墅
                        startActivityResult(2,1,1);
                        break;
                    case 3:
                        // 大平层
                        startActivityResult(10,1,1);
                        break;
                    case 4:
                        // 洋房
                        startActivityResult(11,1,1);
                        break;
                }
            }
        });
    }

    /**
     * onActivityResult checks request code 1, so passing a different code in the calls above stops
     * the result from being passed on.
     */
    public void  startActivityResult( int type, int highQualityHouse,int requestCode) {
        Intent intent = new Intent(this, NewHouseListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("highQualityHouse", highQualityHouse);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 is passed on. This screen then finishes with result 1
        // and an intent for MainActivity carrying currentItem 1, so the outcome moves one level
        // further up.
        if (resultCode==1&&requestCode==1){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("currentItem",1);
            setResult(1,intent);
            finish();
        }
    }
}
