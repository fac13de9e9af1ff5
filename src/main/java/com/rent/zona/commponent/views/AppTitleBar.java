package com.rent.zona.commponent.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The title bar at the top of a screen: a back button on the left, the title in the middle and an
 * optional text button on the right. Back asks the {@link OnBackStackListener} first and, unless
 * it says it is done, goes back in the screen.
 */
public class AppTitleBar extends FrameLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;
    private OnBackStackListener backListener;

    public AppTitleBar(Context context) {
        this(context, null);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        backView = new TextView(context);
        backView.setText("\u2039 返回");
        backView.setTextColor(0xFF333333);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        backView.setOnClickListener(v -> onBackClicked());
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setTextColor(0xFF333333);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBackListener(OnBackStackListener listener) {
        backListener = listener;
    }

    /** As {@link #setBackListener(OnBackStackListener)}, for callers holding a Callable; an exception counts as false. */
    public void setBackListener(java.util.concurrent.Callable<Boolean> listener) {
        setBackListener((OnBackStackListener) () -> {
            try {
                return listener.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Shows the right button with text; a tap goes to listener. */
    public void setRightBar(CharSequence text, View.OnClickListener listener) {
        rightView.setText(text);
        rightView.setOnClickListener(listener);
        rightView.setVisibility(VISIBLE);
    }

    /** The right button, a TextView. */
    public View getRightBar() {
        return rightView;
    }

    private void onBackClicked() {
        if (backListener != null && !backListener.onBackStack()) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
