/*
 * Shows the user's browsing history in three tabs (new homes, second-hand homes and rentals) and
 * lets the user clear the history of the selected tab. The title bar's right button opens a
 * confirmation dialog. Confirming maps the selected tab position to a record type and asks the
 * server to delete those records for Config.user_id and Config.szImei. On success it calls the
 * matching static hook in MyTracksImp, which holds one clear callback per tab in static fields.
 * Tab positions, request types and hooks must stay in the same order.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.fragments.FragmentTracksEsf;
import com.renratra.besthousec.fragments.FragmentTracksXf;
import com.renratra.besthousec.fragments.FragmentTracksZf;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.CustomDialog;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.TabFragmentActivity;
import com.rent.zona.commponent.base.tab.TabInfo;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.AppViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 我的足迹
 */
public class MyTracksActivity extends TabFragmentActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; the layout must contain all three ids or binding
     * throws.
     */
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_viewpager1)
    AppViewPager tabViewpager1;

    /**
     * The same list the base class passes to onPrepareTabInfoData, kept after the three tabs are
     * added.
     */
    ArrayList<TabInfo> tabs;

    private FragmentTracksXf mFragmentTracksXf;

    public static void launch(Context context) {
        Intent in = new Intent(context, MyTracksActivity.class);
        context.startActivity(in);

    }

    @Override
    protected void initData() {
        mFragmentTracksXf = new FragmentTracksXf();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Back in the title bar just finishes the activity.
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });

        appTitleBar.setTitle("我的足迹");
        // Each tap builds a new dialog, and nothing is sent to the server unless its right button
        // is pressed.
        appTitleBar.setRightBar("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog customDialog=new CustomDialog(MyTracksActivity.this);
                customDialog.show();
                customDialog.setCanceledOnTouchOutside(true);
                customDialog.setTitleText("清空提示");
                customDialog.setINfoText("是否清空我的足迹？");
                customDialog.setLeftButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.setRightButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured now so the success callback clears the tab
                        // selected at confirmation, even if the user switches tabs before the
                        // response arrives.
                        final int position = tabLayout.getSelectedTabPosition();
                        // Maps tab position to request type: 0 gives 1, 1 gives 2 and 2 gives 3.
                        // Any other position, such as -1 when no tab is selected, leaves type at
                        // -1, and that value is still sent.
                        int type = -1;
                        switch (tabLayout.getSelectedTabPosition()){
                            case 0:{
                                type=1;
                            }break;
                            case 1:{
                                type=2;
                            }break;
                            case 2:{
                                type=3;
                            }break;
                        }
                        MyTracksActivity.this.sendRequest(CommonServiceFactory.getInstance().commonService()
                                        .delBrowseRecords(Config.user_id, Config.szImei,type),
                                (TResponse response) -> {
                                    getActivityHelper().toast("清空成功", MyTracksActivity.this);
                                    // Position 0 reaches myTracksClear1, 1 reaches myTracksClear2
                                    // and so on. The matching interface must already be registered
                                    // through its MyTracksImp setter, because the clear methods
                                    // call it without a null check.
                                    switch (position){
                                        case 0:{
                                            MyTracksImp.myTracksClear1();
                                        }break;
                                        case 1:{
                                            MyTracksImp.myTracksClear2();
                                        }break;
                                        case 2:{
                                            MyTracksImp.myTracksClear3();
                                        }break;
                                    }

                                },
                                (Throwable e) -> {
                                    // A TaskException is recognised by its type; its desc is then
                                    // shown instead of the message.
                                    if (e instanceof TaskException) {
                                        getActivityHelper().toast(((TaskException) e).getDesc(),MyTracksActivity.this);
                                    } else {
                                        getActivityHelper().toast(e.getMessage(),MyTracksActivity.this);
                                    }
                                });
                        // The dialog closes as soon as the request is sent; the outcome appears
                        // only as a toast.
                        customDialog.dismiss();
                    }
                });
            }
        });

    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    protected int getMainViewResId() {
        // The activity_my_attention layout must hold the titlebar, tab_layout and tab_viewpager1
        // ids bound above.
        return R.layout.activity_my_attention;
    }

    @Override
    protected void onPrepareTabInfoData(ArrayList<TabInfo> tabs) {
        // The order of these tabs fixes positions 0, 1 and 2. The clear dialog maps those
        // positions to request types 1, 2 and 3 and to myTracksClear1, 2 and 3.
        tabs.add(new TabInfo(0, "新房", FragmentTracksXf.class));
        tabs.add(new TabInfo(1, "二手房", FragmentTracksEsf.class));
        tabs.add(new TabInfo(2, "租房", FragmentTracksZf.class));
        this.tabs = tabs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static registry with one clear callback per tab. A setter replaces any earlier callback, and
     * the stored reference stays reachable until it is replaced, since nothing here resets it.
     */
    public static class MyTracksImp {
        private static MyTracksInterFace1 myTracksInterFace1;
        private static MyTracksInterFace2 myTracksInterFace2;
        private static MyTracksInterFace3 myTracksInterFace3;

        public static void setMyTracksInterFace1(MyTracksInterFace1 myTracksInterFace1) {
            MyTracksImp.myTracksInterFace1 = myTracksInterFace1;
        }

        public static void myTracksClear1() {
            MyTracksImp.myTracksInterFace1.clear();
        }

        public static void setMyTracksInterFace2(MyTracksInterFace2 myTracksInterFace2) {
            MyTracksImp.myTracksInterFace2 = myTracksInterFace2;
        }

        public static void myTracksClear2() {
            MyTracksImp.myTracksInterFace2.clear();
        }

        public static void setMyTracksInterFace3(MyTracksInterFace3 myTracksInterFace3) {
            MyTracksImp.myTracksInterFace3 = myTracksInterFace3;
        }

        public static void myTracksClear3() {
            MyTracksImp.myTracksInterFace3.clear();
        }
    }
}
