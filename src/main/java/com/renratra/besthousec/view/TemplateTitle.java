/*
 * Builds a white title bar in code from one centred TextView. The text is 18 sp and drawn bold
 * through the paint's fake-bold flag rather than a bold typeface; setTitleText is the only way to
 * change it.
 */
package com.renratra.besthousec.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Title bar of a tab screen: one bold title centred on a white bar. */
public class TemplateTitle extends FrameLayout {
    private final TextView titleTv;

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTextColor(0xFF333333);
        titleTv.getPaint().setFakeBoldText(true);
        // Wrap-content size with CENTER gravity keeps the title centred whatever the bar's height.
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitleText(String text) {
        titleTv.setText(text);
    }
}
