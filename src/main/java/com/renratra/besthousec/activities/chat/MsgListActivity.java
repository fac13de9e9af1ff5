package com.renratra.besthousec.activities.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.NewHouseNewsActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.bean.MsgBean;
import com.renratra.besthousec.bean.PushMsg;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.db.MsgDao;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.utils.BadgeUtil;
import com.jdqm.adapterlib.CommonAdapter;
import com.jdqm.adapterlib.MultiItemTypeAdapter;
import com.jdqm.adapterlib.base.ViewHolder;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.utils.StatusBarUtil;
import com.rent.zona.commponent.views.CommonEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists push messages for Config.user_id. The list is reloaded on every resume.
 */
public class MsgListActivity extends BaseActivity {

    RelativeLayout toolbarRl;

    ImageView img_back;

    RecyclerView msg_recy;
    CommonAdapter<MsgBean> adapter;

    CommonAdapter<PushMsg> adapter2;


    MsgDao dao;


    CommonEmptyView emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);

        toolbarRl = (RelativeLayout) findViewById(R.id.toolbar);
        StatusBarUtil.statusBarLightMode(this, true);
        // The cast requires the toolbar's parent to be a LinearLayout. The top margin keeps the
        // toolbar below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbarRl.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        toolbarRl.setLayoutParams(params);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        msg_recy = (RecyclerView) findViewById(R.id.msg_recy);


        emptyView = (CommonEmptyView) findViewById(R.id.empty);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msg_recy.setLayoutManager(manager);

        // onResume follows onCreate, so a first open sends this request twice. Each reply replaces
        // the adapter.
        initData();

    }


    private void cleanData() {
         // On success, both the launcher badge and Config.badge are reset to zero.
         sendRequest(CommonServiceFactory.getInstance().
         commonService().userOutClearData(""+Config.user_id), r -> {
            String msg = r.msg;
            BadgeUtil.removeCount(this);
            Config.badge=0;
        }, e -> {
            // The cast relies on the error being a TaskException.
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(), this);
            } else {
                getActivityHelper().toast(e.getMessage(), this);
            }
        });
    }

    List<PushMsg> datas2 = new ArrayList<>();

    private void initData() {
        emptyView.showLoading();
        emptyView.setEmptyTextVisibility(View.GONE);

         sendRequest(CommonServiceFactory.getInstance().commonService().
         userPushRecord(""+Config.user_id), r -> {
            // The cast assumes the reply data is an ArrayList. A null or empty list shows the
            // empty view, and the adapter is still built on it.
            datas2 = (ArrayList<PushMsg>) r.data;
            if (datas2 == null||datas2.size() == 0) {
                emptyView.showEmpty();
                emptyView.setEmptyTextVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter2 = new CommonAdapter<PushMsg>(MsgListActivity.this, R.layout.item_msg_layout, datas2) {
                @Override
                protected void convert(ViewHolder holder, PushMsg s, int position) {
                    holder.setText(R.id.tv_title, s.getTitle());
                    holder.setText(R.id.item_tv_deatile, s.getTitle());
                    ImageView itme_im = holder.getView(R.id.itme_im);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.place_logo);
                    options.error(R.mipmap.place_logo);
                    options.fitCenter();
                    // Images are relative paths appended to Config.imgUrl. The placeholder covers
                    // both loading and failure.
                    Glide.with(MsgListActivity.this).load(Config.imgUrl + s.getImages()).apply(options).into(itme_im);
                }
            };
            msg_recy.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // datas2 is the same list the adapter was built with, so the position matches.
                    PushMsg bean = datas2.get(position);
                    // Type 1 passes getPush_id() as push_id, while types 2-4 pass getId(). For
                    // types 2 and 3 the type itself goes in houseSort. Other types do nothing.
                    switch (bean.getPush_type()) {
                        case 1:
                            NewHouseDetailActivity.launch(MsgListActivity.this, bean.getHouse_id(),bean.getPush_id());
                            break;
                        case 2:
                        case 3:
                            Intent intent = new Intent(MsgListActivity.this, SecondHouseDetailActivity.class);
                            intent.putExtra("id",bean.getHouse_id());
                            intent.putExtra("houseType",0);
                            intent.putExtra("houseSort",bean.getPush_type());
                            intent.putExtra("rentingType",1);
                            intent.putExtra("push_id",bean.getId());
                            startActivity(intent);
                            break;
                        case 4:
                            Intent intent2 = new Intent(MsgListActivity.this, NewHouseNewsActivity.class);
                            intent2.putExtra("id",bean.getHouse_id());
                            intent2.putExtra("push_id",bean.getId());
                            startActivity(intent2);
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            // count unread messages for the badge
            int count = 0;
            if (datas2 != null) {
                for (PushMsg msgBean : datas2) {
                    // Status 0 marks an unread message.
                    if (msgBean.getUser_push_msg_recode_status() == 0) {
                        count++;
                    }
                }
            }
            // The badge count is overwritten, not added to. A null list gives 0.
            Config.badge = count;
        }, e -> {
            // Failure replaces the loading state with the error view.
            emptyView.showError();
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(), this);
            } else {
                getActivityHelper().toast(e.getMessage(), this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up read-status changes made on the detail screens.
        initData();
    }
}
