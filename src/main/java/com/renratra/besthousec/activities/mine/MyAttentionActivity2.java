/*
 * Shows the user's followed houses as a paged, pull-to-refresh list on top of
 * RefreshRecycleViewActivity, which calls onCreateAdapter, forLayoutManager, forItemDecoration,
 * refresh and loadMore. Each page comes from the myFollowHouse service, queried with
 * Config.user_id. The result is wrapped in a PageListDto and passed back to the base class through
 * onLoadSuccess, or the error through onLoadFailed. DataAdapter rows show a photo, a title, a
 * formatted price and an optional tag. Tapping a row opens the new-house or second-hand detail
 * screen, chosen by the bean's house type number. onResume reloads the first ten items each time
 * the screen comes to the foreground, including the first start.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.bean.home.MyAttentionBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.base.pullrefresh.Adapter.PullToRefreshRecycleAdapter;
import com.rent.zona.commponent.base.pullrefresh.RefreshRecycleViewActivity;
import com.rent.zona.commponent.base.pullrefresh.bean.PageListDto;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.rent.zona.commponent.views.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MyAttentionActivity2 extends RefreshRecycleViewActivity<MyAttentionBean> {

    /**
     * ButterKnife fields, filled by MyAttentionActivity2_ViewBinding during ButterKnife.bind in
     * onCreate and set back to null by unbinder.unbind in onDestroy.
     */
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
    Unbinder unbinder;
    /**
     * Property-type code passed to SecondHouseDetailActivity, set in onClick from the bean's
     * property type label. It keeps its value between clicks and starts at 0, so a label matching
     * none of the six cases sends whatever code was chosen last.
     */
    private int houseType;

    /**
     * Starts this screen with no extras; the user id for the request is read from Config instead.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyAttentionActivity2.class));
    }

    /**
     * Record the last successful page request; written only in the loadMore success callback.
     */
    private int pageIndex, pageSize;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_attention2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned Unbinder is kept so onDestroy can release the bound view references.
        unbinder = ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("我的关注");

    }

    /**
     * Adapter handed to the base class's recycler. Items are read through getItem and come from
     * the PageListDto given to onLoadSuccess. Each row is inflated from my_attention_item2.
     */
    public class DataAdapter extends PullToRefreshRecycleAdapter<MyAttentionBean> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(MyAttentionActivity2.this).inflate(R.layout.my_attention_item2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(position);
        }

        /**
         * Acts as the click listener for the whole row and stores the position and bean at bind
         * time, so onClick always uses the item the row currently shows.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imgUrlImageView;
            TextView houseNameTv;
            TextView housePriceTv, trait1Tv;
            int position;
            MyAttentionBean bean;
            View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                imgUrlImageView = itemView.findViewById(R.id.imgUrl_imageView);
                houseNameTv = itemView.findViewById(R.id.houseName_tv);
                housePriceTv = itemView.findViewById(R.id.housePrice_tv);
                trait1Tv = itemView.findViewById(R.id.trait1_tv);
                this.itemView = itemView;
            }

            private void bind(int position) {
                this.position = position;
                bean = getItem(position);
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is Config.imgUrl with the bean's photo path appended.
                laoder.displayImage(MyAttentionActivity2.this, Config.imgUrl + bean.getPhoto(), imgUrlImageView);
                houseNameTv.setText(bean.getTitle());
                // Price format mode passed to priceHanding: 1 for type numbers 0, 3, 4 and 5 (the
                // same group onClick sends to the new-house screen), 2 for 1 and 3 for 2. Any
                // other value leaves the price text unchanged by this call.
                switch (bean.getHouseTypeNumber()) {
                    case 0:
                    case 3:
                    case 4:
                    case 5:
                        housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 1));
                        break;
                    case 1:
                        //二手房
                        housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 2));
                        break;
                    case 2:
                        //租房
                        housePriceTv.setText(MyUtils.priceHanding(bean.getPrice(), 3));
                        break;
                }
                // The tag is set to GONE when the text is empty, so a recycled row does not keep a
                // tag from an earlier item.
                if (!TextUtils.isEmpty(bean.getHouseType())){
                    trait1Tv.setVisibility(View.VISIBLE);
                    trait1Tv.setText(bean.getHouseType());
                } else {
                    trait1Tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                //1是二手房，2是租房
                switch (bean.getHouseTypeNumber()) {
                    case 0:
                    case 3:
                    case 4:
                    case 5:
                        //新房跳转
                        NewHouseDetailActivity.launch(MyAttentionActivity2.this,bean.getId());
                        break;
                    case 1:
                        //二手房
                        switch (bean.getPropertyType()) {
                            case "住宅":
                                houseType = 1;
                                break;
                            case "别墅":
                                houseType = 2;
                                break;
                            case "写字楼":
                                houseType = 3;
                                break;
                            case "商铺":
                                houseType = 4;
                                break;
                            case "商业街":
                                houseType = 5;
                                break;
                            case "公寓":
                                houseType = 6;
                                break;
                        }
                        // The third argument is fixed at 1 and the fifth names this screen; only
                        // the id, houseType and the last argument vary.
                        SecondHouseDetailActivity.launch(MyAttentionActivity2.this, bean.getId(), houseType, 1,"MyAttentionActivity2",2);
                        break;
                    case 2:
                        //租房
                        switch (bean.getPropertyType()) {
                            case "住宅":
                                houseType = 1;
                                break;
                            case "别墅":
                                houseType = 2;
                                break;
                            case "写字楼":
                                houseType = 3;
                                break;
                            case "商铺":
                                houseType = 4;
                                break;
                            case "商业街":
                                houseType = 5;
                                break;
                            case "公寓":
                                houseType = 6;
                                break;
                        }

                        SecondHouseDetailActivity.launch(MyAttentionActivity2.this, bean.getId(), houseType, 1,"MyAttentionActivity2",3);
                        break;
                }
            }
        }
    }


    /**
     * The context parameter is not used; the adapter inflates its rows through the outer activity
     * instead.
     */
    @Override
    protected PullToRefreshRecycleAdapter onCreateAdapter(Context context) {
        return new MyAttentionActivity2.DataAdapter();
    }

    /**
     * A refresh restarts at page index 0 with the page size supplied by the base class.
     */
    @Override
    protected void refresh(int pageSize) {
        loadMore(0, pageSize);
    }

    /**
     * The request offset is pageIndex * pageSize; for example, page 2 at size 10 asks for items
     * starting at 20. The response data is cast to an ArrayList of beans and handed to
     * onLoadSuccess, and the page fields are updated only after that.
     */
    @Override
    protected void loadMore(int pageIndex, int pageSize) {
        sendRequest(CommonServiceFactory.getInstance().commonService().myFollowHouse(Config.user_id, pageSize, pageIndex * pageSize),
                o -> {
                    PageListDto<MyAttentionBean> listDto = obtainPageListDto();
                    listDto.dataList = (ArrayList<MyAttentionBean>) (o.data);
                    onLoadSuccess(listDto);
                    this.pageIndex = pageIndex;
                    this.pageSize = pageSize;
                }, e -> {
                    onLoadFailed(e);
                    // onLoadFailed runs first so the base class records the failure before the
                    // toast. Errors whose message contains "TaskException" are cast to
                    // TaskException and its description is shown; any other error shows its raw
                    // message.
                    if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), this);
                    } else {
                        getActivityHelper().toast(e.getMessage(), this);
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager forLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration forItemDecoration() {
        // Position is ignored, so every row, the last included, gets the same 1-unit bottom
        // divider in common_divider_color.
        return new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = 1;
                decoration.decorationColor = ContextCompat.getColor(MyAttentionActivity2.this, R.color.common_divider_color);
                return decoration;
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the five bound view fields to null; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        // Reloads the first ten items before super.onResume on every resume, including the first
        // one right after onCreate.
        loadMore(0, 10);
        super.onResume();
    }
}
