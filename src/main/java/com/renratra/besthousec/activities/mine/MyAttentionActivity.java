/*
 * Shows the user's followed listings as three tabs: new homes, second-hand homes and rentals. The
 * layout and the tab list are supplied through overrides of TabFragmentActivity. onCreate never
 * sets a layout itself, so the binding after super.onCreate depends on the layout already being in
 * place. Activity results are passed on to the UMeng share API.
 */
package com.renratra.besthousec.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.fragments.FragmentAttentionEsf;
import com.renratra.besthousec.fragments.FragmentAttentionXf;
import com.renratra.besthousec.fragments.FragmentAttentionZf;
import com.rent.zona.commponent.base.TabFragmentActivity;
import com.rent.zona.commponent.base.tab.TabInfo;
import com.rent.zona.commponent.views.AppTitleBar;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class MyAttentionActivity extends TabFragmentActivity {
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;


    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyAttentionActivity.class));
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    protected int getMainViewResId() {
        return R.layout.activity_my_attention;
    }

    /**
     * There is nothing to load at the activity level; each tab fragment is left to get its own
     * data.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onPrepareTabInfoData(ArrayList<TabInfo> allTabs) {
        // The tab ids 0 to 2 match the order in which the tabs are added, each paired with the
        // fragment class shown for it.
        allTabs.add(new TabInfo(0, "新房", FragmentAttentionXf.class));
        allTabs.add(new TabInfo(1, "二手房", FragmentAttentionEsf.class));
        allTabs.add(new TabInfo(2, "租房", FragmentAttentionZf.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate, since the title bar exists only once the layout is
        // in place.
        ButterKnife.bind(this);
        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        appTitleBar.setTitle("我的关注");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the UMeng SDK finish share or login flows that were started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
