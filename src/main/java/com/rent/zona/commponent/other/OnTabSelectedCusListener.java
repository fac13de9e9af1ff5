package com.rent.zona.commponent.other;

import android.support.design.widget.TabLayout;

/**
 * TabLayout listener for screens that only react when a tab becomes selected: subclasses
 * implement onTabSelected; leaving a tab and re-selecting the current one change nothing.
 */
public abstract class OnTabSelectedCusListener implements TabLayout.OnTabSelectedListener {

    @Override
    public abstract void onTabSelected(TabLayout.Tab tab);

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The newly selected tab's onTabSelected does the work.
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The tab's content is already shown.
    }
}
