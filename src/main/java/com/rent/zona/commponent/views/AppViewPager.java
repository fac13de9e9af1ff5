/*
 * Adds no behaviour of its own: both constructors pass straight to ViewPager, the two-argument one
 * serving layout inflation.
 */
package com.rent.zona.commponent.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the app's tabbed screens.
 */
public class AppViewPager extends ViewPager {
    public AppViewPager(Context context) {
        super(context);
    }

    public AppViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
