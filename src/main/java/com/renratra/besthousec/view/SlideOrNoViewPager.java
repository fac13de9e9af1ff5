/*
 * A ViewPager whose swipe paging is off unless enabled; code can still change pages, and
 * setCurrentItem always animates.
 */
package com.renratra.besthousec.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlideOrNoViewPager extends ViewPager {
    // 是否可以进行滑动
    private boolean isCanScroll = false;

    public SlideOrNoViewPager(Context context) {
        super(context);
    }

    public SlideOrNoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled makes the pager neither handle nor intercept touches, so
        // children receive them and no swipe starts.
        return isCanScroll == true ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll == true ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smooth scrolling for the one-argument form.
        super.setCurrentItem(item, true);
    }

    /**
     * 设置是否viewpager可以进行滑动
     *
     * @param isCanScroll
     */

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
