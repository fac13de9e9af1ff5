/*
 * Shows the listings of the user in Config.user_id in a pull-to-refresh list with two tabs, one
 * for released listings and one for taken-down ones. The selected tab sets the shared type field,
 * which both the paging request and the adapter's view type read, and every tab switch and every
 * resume reloads from the first page. loadMore asks the server for one page by user id, type, page
 * size and offset, then hands the result or the error to the base class. Each row is a ChildHolder
 * that fills its views from one InfoBean. In the released tab a row also has a slide menu whose
 * take-down button asks for confirmation, sends the request and reloads; a tap on the row opens a
 * detail screen chosen from the house and property type numbers.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.renratra.besthousec.activities.home.OfficeBuildingActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.bean.mine.MyReleaseBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.view.MyCustomDialog;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.other.OnTabSelectedCusListener;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.rent.zona.commponent.views.OnBackStackListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MyReleaseActivity extends RefreshRecycleViewActivity<MyReleaseBean.InfoBean> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_release;
    }

    /**
     * Starts the screen with no extras, so it always opens on the released tab, because type
     * starts as TYPE_RELEASE.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyReleaseActivity.class));
    }

    @BindView(R.id.smart_refresh_layout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.content_rv)
    EmptyRecyclerView contentRv;
    @BindView(R.id.content_root)
    FrameLayout contentRoot;
    @BindView(R.id.titlebar)
    com.rent.zona.commponent.views.AppTitleBar appTitleBar;
    /**
     * Binding made in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.typetab_layout)
    TabLayout tabLayout;

    /**
     * 已发布列表的类型值
     */
    public static final int TYPE_RELEASE = 3;

    /**
     * List type sent to the server and read by the adapter: TYPE_RELEASE (3) for the released tab,
     * 4 for the taken-down tab.
     */
    private int type = TYPE_RELEASE;

    /**
     * Label passed to detail screens to show which tab the tapped row came from; onClick sets it
     * just before launching.
     */
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because the title bar and tab layout used below are bound
        // fields.
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("我的发布");
        // Tab order matters: the listener below maps position 0 to TYPE_RELEASE and position 1 to
        // type 4.
        tabLayout.addTab(tabLayout.newTab().setText("已发布"));
        tabLayout.addTab(tabLayout.newTab().setText("已下架"));
        tabLayout.addOnTabSelectedListener(new OnTabSelectedCusListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        type = TYPE_RELEASE;
                        break;
                    case 1:
                        type = 4;
                        break;
                    default:
                        break;
                }
                // Reloads from the first page so rows of the old type are replaced; an unexpected
                // position keeps the old type but still reloads.
                triggerRefresh(true, true);
            }
        });

    }

    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new DataAdapter1();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is just a load of page 0 with the same page size.
        loadMore(0, pageSize);
    }

    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        // The offset is pageIndex * pageSize; for example page 2 with a size of 10 sends offset
        // 20.
        sendRequest(CommonServiceFactory.getInstance().commonService().myRelease(Config.user_id, type, pageSize, pageIndex * pageSize), (Consumer<TResponse<MyReleaseBean>>) response -> {
            MyReleaseBean item = response.data;
            PageListDto<MyReleaseBean.InfoBean> listDto = obtainPageListDto();
            // With no info list in the response, the page object from obtainPageListDto is passed
            // on without its data list being set.
            if (item.getInfo() != null) {
                listDto.dataList = (ArrayList<MyReleaseBean.InfoBean>) item.getInfo();
            }
            onLoadSuccess(listDto);

        },
                (Consumer<Throwable>) error -> {
                    // The base class handles the failure first, then a toast shows the reason.
                    onLoadFailed(error);
                    // TaskException errors show that exception's description; any other error
                    // shows its raw message.
                    if (error instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) error).getDesc(), MyReleaseActivity.this);
                    } else {
                        getActivityHelper().toast(error.getMessage(), MyReleaseActivity.this);
                    }
                });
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

                // Every row gets the same bottom divider, 1 unit high in common_divider_color,
                // whatever its position.
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = ContextCompat.getColor(MyReleaseActivity.this, R.color.common_divider_color);
                return decoration;
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }


    /**
     * 刷新列表
     */
    @Override
    protected void onResume() {
        // Fetches the list again each time the screen comes to the foreground, including the first
        // start right after onCreate.
        triggerRefresh(true, true);
        super.onResume();
    }

    /**
     * Adapter in which all rows share one view type, decided by the current tab rather than by the
     * row data.
     */
    public class DataAdapter1 extends com.rent.zona.commponent.base.pullrefresh.Adapter.SlidePullToRefreshRecyclerAdaper<MyReleaseBean.InfoBean> {

        private static final int VIEW_TYPE_RELEASE = 1;

        private static final int VIEW_TYPE_LOWER_FRAME = 2;

        @Override
        public int getItemViewType(int position) {
            // For example type 3 gives VIEW_TYPE_RELEASE and type 4 gives VIEW_TYPE_LOWER_FRAME.
            return type == TYPE_RELEASE ? VIEW_TYPE_RELEASE : VIEW_TYPE_LOWER_FRAME;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
            // Only released rows get the slide_menu_my_release right menu; the other view type
            // passes -1 instead of a menu layout.
            return new ChildHolder(MyReleaseActivity.this, parent, R.layout.shop_office_item,
                    viewType == VIEW_TYPE_RELEASE ? R.layout.slide_menu_my_release : -1);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ChildHolder) holder).bind(position);
        }


        public class ChildHolder extends com.rent.zona.commponent.base.pullrefresh.Adapter.SlidePullToRefreshRecyclerAdaper.SlideViewHolder implements View.OnClickListener {

            /**
             * Position of the row last bound, updated on each bind.
             */
            int position;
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
            /**
             * Row data that onClick reads, so bind must have set it before any click.
             */
            MyReleaseBean.InfoBean bean;

            /**
             * Take-down button from the slide menu; findViewById returns null when the row has no
             * menu, which is why bind checks it.
             */
            View menuXiaJia;

            public ChildHolder(Context context, ViewGroup recyclerView, int contentViewRes, int rightMenuRes) {
                super(context, recyclerView, contentViewRes, rightMenuRes);
            }

            @Override
            public void initView() {
                // Runs the generated ViewBinding for this holder, filling the @BindView fields
                // from itemView.
                ButterKnife.bind(this, itemView);
                menuXiaJia = itemView.findViewById(R.id.xiajia);
            }

            public void bind(int position) {
                this.position = position;
                bean = getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The picture URL is Config.imgUrl with the bean's photo path appended.
                laoder.displayImage(MyReleaseActivity.this, Config.imgUrl + bean.getPhoto(), picIv);

                houseNameTv.setText(bean.getTitle());
                houseAddressTv.setText(bean.getSubtitle());
                // House types 1 and 2 format the price through MyUtils.priceHanding with 2 and 3
                // respectively; types 3 and 4 show the raw number, or "价格待定" when it is 0; any
                // other type leaves the price text untouched.
                switch (bean.getHouseTypeNumber()) {
                    case 1:
                        housePriceTv.setText(MyUtils.priceHanding(bean.getPrice() + "", 2));
                        break;
                    case 2:
                        housePriceTv.setText(MyUtils.priceHanding(bean.getPrice() + "", 3));
                        break;
                    case 3:
                    case 4:
                        if (bean.getPrice() != 0) {
                            housePriceTv.setText(bean.getPrice() + "");
                        } else {
                            housePriceTv.setText("价格待定");
                        }
                        break;
                    default:
                        break;
                }

                // An empty area or "0" clears the text so a reused row shows no old value; for
                // example "120" is shown as 120㎡.
                if (!TextUtils.isEmpty(bean.getArea()) && !bean.getArea().equals("0")) {
                    houseAreaTv.setText(bean.getArea() + "㎡");
                } else {
                    houseAreaTv.setText("");
                }

                shopOfficeTv.setText(bean.getPropertyType());

                // Listeners are set again on every bind; the holder handles both row taps and the
                // take-down button, telling them apart by view id in onClick.
                contentView.setOnClickListener(this);
                if (menuXiaJia != null) {
                    menuXiaJia.setOnClickListener(this);
                }
            }


            @Override
            public void onClick(View v) {
                // The take-down button first opens a confirmation dialog; "否" only closes it.
                if (v.getId() == R.id.xiajia) {
                    final MyCustomDialog dialog1 = new MyCustomDialog(MyReleaseActivity.this);
                    dialog1.show();
                    dialog1.setCanceledOnTouchOutside(true);
                    dialog1.setTitleText("下架提示");
                    dialog1.setINfoText("是否下架？");
                    dialog1.setLeftButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog1.dismiss();
                        }
                    });
                    dialog1.setRightButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends lowerFrame for this row's id; on success the dialog closes, a
                            // toast confirms and the list reloads from the first page. On failure
                            // the dialog stays open and only a toast shows the reason.
                            sendRequest(CommonServiceFactory.getInstance().commonService().lowerFrame(Config.user_id, bean.getId()),
                                    (Consumer<TResponse<Object>>) response -> {
                                        dialog1.dismiss();
                                        getActivityHelper().toast("下架成功", MyReleaseActivity.this);
                                        triggerRefresh(true, true);
                                    },
                                    (Consumer<Throwable>) error -> {
                                        if (error instanceof TaskException) {
                                            getActivityHelper().toast(((TaskException) error).getDesc(), MyReleaseActivity.this);
                                        } else {
                                            getActivityHelper().toast(error.getMessage(), MyReleaseActivity.this);
                                        }
                                    });

                        }
                    });
                } else {
                    // The tag follows the current tab: 3 gives "MyReleaseActivity" and 4 gives
                    // "OffShelf"; any other type keeps the previous tag.
                    if (type == 3) {
                        tag = "MyReleaseActivity";
                    } else if (type == 4) {
                        tag = "OffShelf";
                    }
                    // House types 1 and 2 route by property type: 3 or 4 opens
                    // OfficeBuildingActivity, 14 to 20 open MyReleaseDetailActivity, and any other
                    // opens SecondHouseDetailActivity. Any other house type always opens
                    // MyReleaseDetailActivity; for example house type 2 with property type 16
                    // opens MyReleaseDetailActivity.
                    switch (bean.getHouseTypeNumber()) {
                        case 1:
                            switch (bean.getPropertyTypeNumber()) {
                                case 3:
                                case 4:
                                    // House type 1 passes 2 here and to SecondHouseDetailActivity
                                    // below, while house type 2 passes 3 in the same places.
                                    OfficeBuildingActivity.launch(MyReleaseActivity.this, bean.getId(), 2, bean.getPropertyTypeNumber(), tag);
                                    break;
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                    MyReleaseDetailActivity.launch(MyReleaseActivity.this, bean.getId(), bean.getHouseTypeNumber(), bean.getPropertyTypeNumber(), tag);
                                    break;
                                default:
                                    SecondHouseDetailActivity.launch(MyReleaseActivity.this, bean.getId(), bean.getPropertyTypeNumber(), bean.getRentingType(), tag, 2);
                                    break;
                            }
                            break;
                        case 2:
                            switch (bean.getPropertyTypeNumber()) {
                                case 3:
                                case 4:
                                    OfficeBuildingActivity.launch(MyReleaseActivity.this, bean.getId(), 3, bean.getPropertyTypeNumber(), tag);
                                    break;
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                    MyReleaseDetailActivity.launch(MyReleaseActivity.this, bean.getId(), bean.getHouseTypeNumber(), bean.getPropertyTypeNumber(), tag);
                                    break;
                                default:
                                    SecondHouseDetailActivity.launch(MyReleaseActivity.this, bean.getId(), bean.getPropertyTypeNumber(), bean.getRentingType(), tag, 3);
                                    break;

                            }
                            break;
                        default:
                            MyReleaseDetailActivity.launch(MyReleaseActivity.this, bean.getId(), bean.getHouseTypeNumber(), bean.getPropertyTypeNumber(), tag);
                            break;
                    }
                }
            }
        }

    }
}
