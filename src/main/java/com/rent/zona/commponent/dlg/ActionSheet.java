/*
 * Builds a bottom action sheet entirely in code: a vertical column of white rows on a light-gray
 * background, so the 1-pixel bottom margins show as divider lines. Each choice row and every
 * cancel path funnel into report, which delivers at most one index per showing to the
 * DialogInterface.OnClickListener. show resets that guard, so the same sheet can be shown and
 * report again.
 */
package com.rent.zona.commponent.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing choices under an optional title, with a "取消" row below. Tapping a choice
 * closes the sheet and reports its index to the listener; "取消", back or a tap outside close it
 * and report -1.
 */
public class ActionSheet extends Dialog {

    private final String title;
    private final List<String> items;
    private final DialogInterface.OnClickListener listener;
    /**
     * Set once a result has gone out. It keeps a double tap, or a choice followed by dismissal,
     * from reporting twice until the next show.
     */
    private boolean reported;

    public ActionSheet(Context context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        super(context);
        this.title = title;
        this.items = items;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
        // Cancel covers back, a tap outside (enabled just above) and the cancel row, so all three
        // report -1 through this one place.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                report(-1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEEEEEE);

        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = row(title, 0xFF999999);
            root.addView(titleTv);
        }
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // A final copy of the loop index for the click listener; tapping the third choice
                // reports 2.
                final int which = i;
                TextView itemTv = row(items.get(i), 0xFF333333);
                itemTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Report comes before dismiss. dismiss does not fire the cancel listener,
                        // so the chosen index is the only report.
                        report(which);
                        dismiss();
                    }
                });
                root.addView(itemTv);
            }
        }
        TextView cancelTv = row("取消", 0xFF333333);
        ((LinearLayout.LayoutParams) cancelTv.getLayoutParams()).topMargin = dp(8);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        root.addView(cancelTv);

        setContentView(root);
        Window window = getWindow();
        // A transparent window background leaves only the rows and the gray column visible, pinned
        // to the bottom at full width.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        // Clears the guard so a sheet that is shown again can report again.
        reported = false;
        super.show();
    }

    private void report(int which) {
        if (reported) {
            return;
        }
        reported = true;
        if (listener != null) {
            listener.onClick(this, which);
        }
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        // A 1-pixel (not dp) gap through which the gray root shows as a divider line.
        lp.bottomMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density and truncates; 50 dp at density 2 gives 100 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
