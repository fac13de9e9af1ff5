/*
 * Stacks a ProgressBar over a grey text line, both centered vertically. showLoading, showEmpty and
 * showError each set the spinner's visibility and swap the text. The text line's own visibility is
 * changed only through setEmptyTextVisibility.
 */
package com.rent.zona.commponent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * What a list shows while it has no rows: a spinner while loading, "no data" once a load came
 * back empty, or a failure note.
 */
public class CommonEmptyView extends LinearLayout {
    public static final String TEXT_LOADING = "加载中…";
    public static final String TEXT_EMPTY = "暂无数据";
    public static final String TEXT_ERROR = "加载失败，下拉刷新重试";

    private final ProgressBar progressBar;
    private final TextView textView;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // Top padding of 12 dp, truncated rather than rounded: at density 2.5 it is 30 px.
        textView.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts in the "no data" state, so the spinner is hidden until showLoading is called.
        showEmpty();
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        textView.setText(TEXT_LOADING);
    }

    public void showEmpty() {
        progressBar.setVisibility(GONE);
        textView.setText(TEXT_EMPTY);
    }

    public void showError() {
        progressBar.setVisibility(GONE);
        textView.setText(TEXT_ERROR);
    }

    /** Shows or hides the text under the spinner (View.VISIBLE, GONE...). */
    public void setEmptyTextVisibility(int visibility) {
        // The show methods never touch the text's visibility, so text hidden here stays hidden
        // through later state changes.
        textView.setVisibility(visibility);
    }

}
