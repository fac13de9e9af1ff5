/*
 * Shows the shops and office-buildings screen: a fixed three-column grid of five category tiles
 * above a refreshable list of listings fetched page by page from the getLike call. refresh and
 * loadMore send that request and pass the page to onLoadSuccess or onLoadFailed, and XfDataAdapter
 * draws each LikeBean.InfoBean row. Every tile opens one of two list screens with request code 1.
 * When one of them returns result code 1, this screen also finishes with result 1. A tap on the
 * title bar's right button does the same when logged in.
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
import com.renratra.besthousec.bean.LikeBean;
import com.renratra.besthousec.bean.home.HomeTypeRv1Bean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.rent.zona.baselib.network.httpbean.TaskException;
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

public class ShopsTypeActivity extends RefreshRecycleViewActivity<LikeBean.InfoBean> {
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.hotName_tv)
    TextView hotName_tv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.empty)
    com.rent.zona.commponent.views.CommonEmptyView empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the binding made in onCreate. onDestroy releases it, and releasing it a second time
     * throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Uses startActivity, not startActivityForResult, so the result codes this screen sets reach
     * no caller that opens it this way.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ShopsTypeActivity.class));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up in the window's decor view, so the layout must already be in
        // place here. Bind throws if any bound id is absent.
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("商铺写字楼");
        // The button gets empty text, and the icon is added below. A click while
        // Config.loginStatus is the string "true" hands this activity's own starting intent back
        // with result code 1 and closes. Any other value opens the password login screen and keeps
        // this one open.
        appTitleBar.setRightBar("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.loginStatus.equals("true")) {
                    Intent mIntent = ShopsTypeActivity.this.getIntent();
                    ShopsTypeActivity.this.setResult(1, mIntent);
                    ShopsTypeActivity.this.finish();
                } else {
                    UserPwdLoginActivity.launch(ShopsTypeActivity.this);
                }
            }
        });
        TextView rightIcon = (TextView) appTitleBar.getRightBar();
        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.main_normal_chat);
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set to
        // its intrinsic size first.
        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        rightIcon.setCompoundDrawables(null, null, drawable2, null);
        // 5 dp is converted to pixels for the gap between the empty text and the icon.
        rightIcon.setCompoundDrawablePadding(DensityUtils.dip2px(this, 5));

        hotName_tv.setText("猜你喜欢");

        initNewHouseTypeRv();
    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int i) {
        // Reloads from the start. Passing 0 as the page index makes the product sent by loadMore
        // 0. For example, refresh(10) sends 10 and 0.
        loadMore(0, i);
    }

    @Override
    protected void loadMore(int i, int i1) {
        // The last two arguments are i1 and the product i * i1. For example, loadMore(2, 10) sends
        // 10 and 20.
        sendRequest(CommonServiceFactory.getInstance().commonService().
                        getLike(Config.szImei, Config.user_id, 2, 33, i1, i * i1),
                (response) -> {
                    LikeBean toSearchPerson = response.data;
                    PageListDto<LikeBean.InfoBean> pageListDto = obtainPageListDto();
                    // When info is null, the page object from obtainPageListDto goes on unchanged.
                    // The load then still ends through onLoadSuccess, not onLoadFailed.
                    if (toSearchPerson.getInfo() != null) {
                        pageListDto.dataList = (ArrayList<LikeBean.InfoBean>) toSearchPerson.getInfo();
                    }
                    onLoadSuccess(pageListDto);
                },
                (error) -> {
                    onLoadFailed(error);
                    // The error is treated as a TaskException only when it is one. Otherwise the
                    // raw message is shown.
                    if (error instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) error).getDesc(), this);

                    } else {
                        getActivityHelper().toast(error.getMessage(), this);

                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // Returns null, so no item decoration is supplied for the list.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls every bound view field.
        unbinder.unbind();
    }

    /**
     * Bound by the same ButterKnife.bind call in onCreate. initNewHouseTypeRv therefore must run
     * after that call, or this field is still null.
     */
    @BindView(R.id.new_house_type_rv)
    RecyclerView newHouseTypeRv;

    private void initNewHouseTypeRv() {
        // A span of 3 with five tiles lays them out as a row of three and then a row of two.
        newHouseTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        HomeTypeRv1Adapter homeTypeRv1Adapter = new HomeTypeRv1Adapter(this, 3);
        List<HomeTypeRv1Bean> homeTypeRv1Beans = new ArrayList<>();
        // Each tile's icon is a drawable resource passed as a URI string built by
        // MyUtils.resourceIdToUri.
        homeTypeRv1Beans.add(new HomeTypeRv1Bean("写字楼新盘", MyUtils.resourceIdToUri(this, R.drawable.home_zz).toString()));
        homeTypeRv1Beans.add(new HomeTypeRv1Bean("写字楼出售", MyUtils.resourceIdToUri(this, R.drawable.home_gy).toString()));
        homeTypeRv1Beans.add(new HomeTypeRv1Bean("写字楼出租", MyUtils.resourceIdToUri(this, R.drawable.home_bs).toString()));
        homeTypeRv1Beans.add(new HomeTypeRv1Bean("商铺新盘", MyUtils.resourceIdToUri(this, R.drawable.home_dpc).toString()));
        homeTypeRv1Beans.add(new HomeTypeRv1Bean("商铺出售", MyUtils.resourceIdToUri(this, R.drawable.home_yf).toString()));
        homeTypeRv1Adapter.setList(homeTypeRv1Beans);
        newHouseTypeRv.setAdapter(homeTypeRv1Adapter);
        homeTypeRv1Adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the order the tiles were added. Positions 0 and 3 use the int
                // overload with types 3 and 4. Positions 1, 2 and 4 use the String overload with
                // the tile's own label as the type. Any other position does nothing.
                switch (position) {
                    case 0:
                        startActivityResult(3, 1);
                        break;
                    case 1:
                        startActivityResult("写字楼出售", 1);
                        break;
                    case 2:
                        startActivityResult("写字楼出租", 1);
                        break;
                    case 3:
                        startActivityResult(4, 1);
                        break;
                    case 4:
                        startActivityResult("商铺出售", 1);
                        break;
                }
            }
        });
    }

    /**
     * Puts "type" as an int extra for ShopsTypeListActivity.
     */
    public void startActivityResult(int type, int requestCode) {
        Intent intent = new Intent(this, ShopsTypeListActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Puts "type" as a String extra, under the same key, for ShopsTypeListSecondActivity.
     */
    public void startActivityResult(String type, int requestCode) {
        Intent intent = new Intent(this, ShopsTypeListSecondActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both codes are 1. It then hands MainActivity an intent with currentItem 1
        // back as this screen's result and closes, so the list screen's result passes one level
        // further up. Any other pair, including a cancelled child (result 0), leaves this screen
        // open.
        if (resultCode == 1 && requestCode == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("currentItem", 1);
            setResult(1, intent);
            finish();
        }
    }

    /**
     * An inner class, so it can use ShopsTypeActivity.this to inflate rows and load images, and
     * getItem to read the current page data.
     */
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<LikeBean.InfoBean> {

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passes the parent so the row gets layout params from it, but attachToRoot is false
            // because RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(ShopsTypeActivity.this).inflate(R.layout.shop_office_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }


        /**
         * The whole row is the click target. The click reads the bean stored by the latest bind,
         * so it follows the item currently shown after recycling.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.pic_iv)
            ImageView picIv;
            @BindView(R.id.houseName_tv)
            TextView houseNameTv;
            @BindView(R.id.houseAddress_tv)
            TextView houseAddressTv;
            @BindView(R.id.houseArea_tv)
            TextView houseAreaTv;
            @BindView(R.id.housePrice_tv)
            TextView housePriceTv;
            @BindView(R.id.trait_linear)
            LinearLayout traitLinear;
            @BindView(R.id.shopOffice_tv)
            TextView shopOfficeTv;
            int position;
            LikeBean.InfoBean bean;
            /**
             * Holds the same view as the inherited itemView field, which this declaration hides.
             */
            View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            /**
             * Reads the item for the position, loads the image from Config.imgUrl followed by the
             * photo path, and fills the text fields.
             */
            public void bind(int position) {
                this.position = position;
                bean = getItem(position);
                GlideImageLaoder imagLoader = new GlideImageLaoder();
                imagLoader.displayImage(ShopsTypeActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                // Appending an empty string turns the value into a String. A null title becomes
                // the text "null".
                houseNameTv.setText(bean.getTitle() + "");
                houseAddressTv.setText(bean.getSubtitle() + "");
                housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 2));
                // Only a non-empty area other than "0" gets the suffix, so "120" shows as "120㎡起".
                // "0" shows as "0", and an empty area shows as empty. A null area passes isEmpty
                // too and shows as "null".
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    houseAreaTv.setText(bean.getArea() + "㎡起");
                } else {
                    houseAreaTv.setText(bean.getArea() + "");
                }


            }

            @Override
            public void onClick(View view) {
                // Passes the bound item's id, the fixed value 2, its property type number and this
                // activity's name as a string.
                OfficeBuildingActivity.launch(ShopsTypeActivity.this, bean.getId(), 2, bean.getPropertyTypeNumber(), "ShopsTypeActivity");
            }
        }
    }
}
