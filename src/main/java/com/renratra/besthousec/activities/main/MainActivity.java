package com.renratra.besthousec.activities.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.renratra.besthousec.R;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.fragments.FragmentChat;
import com.renratra.besthousec.fragments.FragmentHeadline;
import com.renratra.besthousec.fragments.FragmentHome;
import com.renratra.besthousec.fragments.FragmentMine;
import com.renratra.besthousec.fragments.FragmentSearch;
import com.renratra.besthousec.service.LocationService;
import com.renratra.besthousec.update.PermissionUtils;
import com.rent.zona.commponent.base.BaseActivity;

/**
 * The main screen: five tabs below one content area. Tab indices follow the callers: 0 home, 1
 * chat (the list screens' chat button comes back as result 1 with "currentItem" 1), 2 mine and
 * 3 headlines (the home tab's headline ticker calls gotoSomeoneFragment(3)); 4 is find-house. The
 * tab bar shows them as home, find-house, headlines, chat, mine. All five fragments are made at
 * once, so the chat tab keeps the unread badge current while another tab shows.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TAGS = {"home", "chat", "mine", "headline", "search"};
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_chat, R.id.main_tab_mine, R.id.main_tab_headline, R.id.main_tab_search};

    private final Fragment[] fragments = new Fragment[TAGS.length];
    private TextView chatUnreadTv;
    private int currentItem = -1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        chatUnreadTv = findViewById(R.id.main_chat_unread_tv);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // After a restart the fragment manager has brought the fragments back itself.
            fragments[i] = manager.findFragmentByTag(TAGS[i]);
            if (fragments[i] == null) {
                fragments[i] = newTab(i);
                transaction.add(R.id.main_content, fragments[i], TAGS[i]);
            }
            transaction.hide(fragments[i]);
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> gotoSomeoneFragment(index));
        }
        transaction.commitNow();
        gotoSomeoneFragment(savedInstanceState == null ? 0 : savedInstanceState.getInt("currentItem", 0));
    }

    /**
     * One location fix at the start, once the tabs have their views: its city is the lists'
     * 当前定位 and the home tab's city label.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LocationService locationService = ((HouseApplication) getApplication()).locationService;
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationService.unregisterListener(this);
                locationService.stop();
                Config.location = location.getCity();
                ((TextView) findViewById(R.id.home_cityChoose_tv)).setText(location.getCity());
            }
        });
        locationService.start();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new FragmentChat();
            case 2:
                return new FragmentMine();
            case 3:
                return new FragmentHeadline();
            case 4:
                return new FragmentSearch();
            default:
                return new FragmentHome();
        }
    }

    /**
     * Shows the tab at index (see the class comment) and marks it in the tab bar.
     */
    public void gotoSomeoneFragment(int index) {
        if (index < 0 || index >= fragments.length || index == currentItem) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentItem >= 0) {
            transaction.hide(fragments[currentItem]);
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
        currentItem = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? Color.parseColor("#F35D14") : Color.parseColor("#666666"));
        }
    }

    /**
     * Shows count on the chat tab; nothing for 0, "99+" past 99.
     */
    public void setMsgUnread(long count) {
        if (chatUnreadTv == null) {
            return;
        }
        if (count <= 0) {
            chatUnreadTv.setVisibility(View.GONE);
        } else {
            chatUnreadTv.setText(count > 99 ? "99+" : String.valueOf(count));
            chatUnreadTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 comes back from a list screen's chat button, directly or passed up by a type
        // screen with "currentItem" 1: the chat tab opens.
        if (resultCode == 1 && data != null) {
            gotoSomeoneFragment(data.getIntExtra("currentItem", 1));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100: the home tab's update download asked for storage; a refusal cancels it.
        if (requestCode == 100 && PermissionUtils.isGrantSDCardReadPermission(this)) {
            ((FragmentHome) fragments[0]).startDownload();
        } else if (requestCode == 100) {
            ((FragmentHome) fragments[0]).cancelDownload();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentItem", currentItem);
    }
}
