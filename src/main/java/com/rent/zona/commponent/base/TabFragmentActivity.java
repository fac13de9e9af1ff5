package com.rent.zona.commponent.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.tab.TabInfo;

import java.util.ArrayList;

/**
 * A screen of tabs, one fragment each. Its layout (getMainViewResId) holds a TabLayout
 * R.id.tab_layout and a ViewPager R.id.tab_viewpager1; the subclass lists the tabs in
 * onPrepareTabInfoData, in the order they appear.
 */
public abstract class TabFragmentActivity extends BaseActivity {
    private final ArrayList<TabInfo> tabs = new ArrayList<>();

    protected abstract int getMainViewResId();

    /** Prepares the screen's data before the tabs are built. */
    protected abstract void initData();

    protected abstract void onPrepareTabInfoData(ArrayList<TabInfo> tabs);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainViewResId());
        initData();
        onPrepareTabInfoData(tabs);
        ViewPager pager = findViewById(R.id.tab_viewpager1);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        pager.setOffscreenPageLimit(Math.max(1, tabs.size() - 1));
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return Fragment.instantiate(TabFragmentActivity.this, tabs.get(position).fragmentClass.getName());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).name;
            }
        });
        tabLayout.setupWithViewPager(pager);
    }
}
