/*
 * Shows a two-tile category grid above a paged, pull-to-refresh list of hot property listings. The
 * base refresh activity drives paging through refresh and loadMore. These request a page from the
 * common service and pass the result to onLoadSuccess or onLoadFailed. XfDataAdapter then fills
 * one row per HotHouseBean and opens the detail screen when a row is tapped. The grid tiles start
 * SojournListActivity for a result with request code 1; when it answers with result code 1, this
 * screen passes result 1 back to its own caller and closes.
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

public class SojournTypeActivity extends RefreshRecycleViewActivity<HotHouseBean> {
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
     * Holds the activity's own view binding so that onDestroy can clear it.
     */
    Unbinder unbinder;
    @BindView(R.id.hotName_tv)
    TextView hotName_tv;

    /**
     * Starts the screen without asking for a result, so the result codes set later reach no caller
     * on this path.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, SojournTypeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_house_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run after super.onCreate and before any bound field is used; if a bound id is
        // absent from the window, the binding throws here.
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });

        //设置标题为旅居
        appTitleBar.setTitle("旅居");
        //右上角活动
        appTitleBar.setRightBar("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged in, hands back the launching intent with result code 1 and closes.
                // Otherwise it opens the password login screen, and this screen stays open.
                if (Config.loginStatus.equals("true")) {
                    Intent mIntent = getIntent();
                    SojournTypeActivity.this.setResult(1, mIntent);
                    SojournTypeActivity.this.finish();
                } else {
                    UserPwdLoginActivity.launch(SojournTypeActivity.this);
                }
            }
        });
        TextView rightBar = (TextView) appTitleBar.getRightBar();
        Drawable mainNormalChat = ContextCompat.getDrawable(SojournTypeActivity.this, R.drawable.main_normal_chat);
        // setCompoundDrawables draws a drawable only inside its bounds, so they are set to the
        // intrinsic size first; without this the icon would not appear.
        mainNormalChat.setBounds(0, 0, mainNormalChat.getIntrinsicWidth(), mainNormalChat.getIntrinsicHeight());
        rightBar.setCompoundDrawables(null, null, mainNormalChat, null);
        // The 5 dp gap between the label and the icon is converted to pixels for the current
        // screen density.
        rightBar.setCompoundDrawablePadding(DensityUtils.dip2px(SojournTypeActivity.this, 5));

        hotName_tv.setText("热门楼盘");
        initNewHouseTypeRv();
    }




    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context activity) {
        //热门楼盘的适配器
        return new XfDataAdapter();
    }

    @Override
    protected void refresh(int currentPageIndex) {
        // Reloads from the start: loadIndex 0 gives offset 0, and the value passed in is used as
        // the page size.
        loadMore(0, currentPageIndex);
    }

    /**
     * Requests toLoadSize items starting at offset toLoadSize * loadIndex; for example, loadIndex
     * 2 with size 10 skips the first 20 items. The leading 4 is passed to hotInfo unchanged.
     */
    @Override
    protected void loadMore(int loadIndex, int toLoadSize) {
        //发起请求
        sendRequest(CommonServiceFactory.getInstance().commonService().hotInfo(4, toLoadSize, toLoadSize * loadIndex),
                voidTResponse -> {
                    // The new items go into the base class's page holder before onLoadSuccess
                    // takes over; the cast requires the response data to be an ArrayList.
                    PageListDto<HotHouseBean> cache = obtainPageListDto();
                    ArrayList<HotHouseBean> data = (ArrayList<HotHouseBean>) voidTResponse.data;
                    cache.dataList = data;
                    onLoadSuccess(cache);
                },
                throwable -> {
                    onLoadFailed(throwable);
                    // Only an error that is a TaskException is cast, so its
                    // description can be shown. Any other error shows its raw message.
                    if (throwable instanceof TaskException) {
                        TaskException exception = (TaskException) throwable;
                        getActivityHelper().toast(exception.getDesc(), SojournTypeActivity.this);
                    } else {
                        getActivityHelper().toast(throwable.getMessage(), SojournTypeActivity.this);
                    }
                });
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected android.support.v7.widget.RecyclerView.ItemDecoration forItemDecoration() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound views; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    //热门楼盘的适配器
    public class XfDataAdapter extends PullToRefreshRecycleAdapter<HotHouseBean> {

        /**
         * Inflates one listing row with attachToRoot false, because RecyclerView adds the row to
         * its parent itself. Every holder created here is a ViewHolder, which the cast in
         * onBindViewHolder relies on.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(SojournTypeActivity.this);
            View inflate = inflater.inflate(R.layout.new_house_item, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }

        /**
         * Keeps the bean and position from the latest bind, so a tap opens the listing currently
         * shown rather than the one the holder first displayed.
         */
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
            @BindView(R.id.trait_tvb)
            TextViewBorder traitTvb;


            int position;
            HotHouseBean bean;
            /**
             * This field hides RecyclerView.ViewHolder's itemView; the constructor sets both to
             * the same row view.
             */
            View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }

            /**
             * Sets each optional view's visibility in both directions, because holders are reused
             * and would otherwise keep an earlier listing's state. Null text values become empty
             * strings. The property-type and sale-status views are written twice, and the later
             * if-blocks decide their final text and visibility.
             */
            public void bind(int pos) {
                this.position = pos;
                this.bean = getItem(pos);

                //图片
                GlideImageLaoder laoder = new GlideImageLaoder();
                laoder.displayImage(SojournTypeActivity.this, Config.imgUrl + bean.getPhoto(), picIv);
                //房屋的名字
                houseNameTv.setText(bean.getTitle() == null ? "" : ""+bean.getTitle());
                //房屋类型
                houseTypeTv.setText(bean.getPropertyType() == null ? "" : ""+bean.getPropertyType());
                //销售状态
                isSealTv.setText(bean.getSaleStatus() == null ? "" : ""+bean.getSaleStatus());
                //地址
                addressTv.setText(bean.getSubtitle() == null ? "" : bean.getSubtitle()+"");
                //价格
                priceTv.setText(MyUtils.priceHanding(bean.getPrice()+"",1));
                //面积
                if (TextUtils.isEmpty(bean.getArea())||bean.getArea().equals("0")){
                    // An empty area, or exactly "0", leaves the field blank; any other value gets
                    // the unit appended, so "85" shows as "85㎡".
                    areaTv.setText("");
                }else {
                    areaTv.setText(""+bean.getArea()+"㎡");
                }

                //特征
                if (!TextUtils.isEmpty(bean.getTrait())){
                    // traitLinear is shown when any of trait, property type or sale status is
                    // non-empty. bind never hides it again, so otherwise it keeps whatever
                    // visibility the layout or an earlier bind gave it.
                    traitLinear.setVisibility(View.VISIBLE);
                    traitTvb.setVisibility(View.VISIBLE);
                    traitTvb.setText(bean.getTrait()+"");
                } else {
                    traitTvb.setVisibility(View.GONE);
                }
                //房屋类型
                if (!TextUtils.isEmpty(bean.getPropertyType())){
                    traitLinear.setVisibility(View.VISIBLE);
                    houseTypeTv.setVisibility(View.VISIBLE);
                    houseTypeTv.setText(bean.getPropertyType()+"");
                } else {
                    houseTypeTv.setVisibility(View.GONE);
                }
                //销售状态
                if (!TextUtils.isEmpty(bean.getSaleStatus())){
                    traitLinear.setVisibility(View.VISIBLE);
                    isSealTv.setVisibility(View.VISIBLE);
                    isSealTv.setText(bean.getSaleStatus()+"");
                } else {
                    isSealTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View view) {
                // Uses the bean from the most recent bind, so the id matches the row on screen.
                NewHouseDetailActivity.launch(SojournTypeActivity.this, bean.getId());
            }
        }
    }

    /**
     * Fills the top grid with two fixed tiles in two columns. The order of the list matters,
     * because the click handler picks the list type by position 0 or 1.
     */
    private void initNewHouseTypeRv() {
        newHouseTypeRv.setLayoutManager(new GridLayoutManager(this, 2));
        HomeTypeRv1Adapter homeTrp1Adapter = new HomeTypeRv1Adapter(this, 2);
        List<HomeTypeRv1Bean> list1 = new ArrayList<>();


        list1.add(new HomeTypeRv1Bean("旅居", MyUtils.resourceIdToUri(this, R.drawable.home_luju).toString()));
        list1.add(new HomeTypeRv1Bean("海外", MyUtils.resourceIdToUri(this, R.drawable.home_haiwai).toString()));
        homeTrp1Adapter.setList(list1);
        newHouseTypeRv.setAdapter(homeTrp1Adapter);
        homeTrp1Adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions other than 0 and 1 do nothing. Both tiles use request code 1, which
                // onActivityResult checks.
                switch (position) {
                    case 0:
                        //旅居
                        startActivityResult(12, 1);
                        break;
                    case 1:
                        //海外
                        startActivityResult(13, 1);
                        break;
                }
            }
        });
    }

    //封装的方法
    public void startActivityResult(int id, int res) {
        // The id becomes the list screen's "type" extra, and res becomes the request code seen
        // again in onActivityResult.
        Intent intent = new Intent(this, SojournListActivity.class);
        intent.putExtra("type", id);
        startActivityForResult(intent, res);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from request code 1 counts. This screen then returns result 1 with a
        // MainActivity intent holding currentItem 1 and closes; any other combination leaves it
        // open.
        if (resultCode == 1) {
            if (requestCode == 1) {
                Intent i = new Intent(this, MainActivity.class);
                i.putExtra("currentItem", 1);
                setResult(1, i);
                finish();
            }
        }
    }
}
