/*
 * Builds a centred dialog entirely in its constructor, so the title, hint, buttons and listener
 * can be set on the instance before show. A white rounded panel sits in a transparent window four
 * fifths of the screen wide. The input box and cancel button start hidden and appear only through
 * setHintEditText and setCancelBtnVisible. The OK click runs okListener first and then dismisses,
 * so the listener can still read getContentEditView's text.
 */
package com.rent.zona.commponent.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centred dialog: a title, an optional input box (shown by setHintEditText), and a button row
 * with an optional "取消" and the OK button. Either button closes the dialog; the OK listener runs
 * first, so it can read the input.
 */
public class CommonDialog extends Dialog {

    private final TextView titleTv;
    private final EditText contentEt;
    private final TextView cancelBtn;
    private final TextView okBtn;
    /**
     * Set by setOkBtn; while null, OK only closes the dialog.
     */
    private View.OnClickListener okListener;

    public CommonDialog(Context context) {
        super(context);
        // Must precede setContentView below, which is why it comes first in the constructor,
        // before any views are attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        // Corners are rounded by 8 dp; the transparent window background set below lets those
        // corners show.
        root.setBackground(bg);
        root.setPadding(dp(20), dp(20), dp(20), dp(10));

        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(0xFF333333);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentEt = new EditText(context);
        contentEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentEt.setSingleLine(true);
        // GONE takes no space, so without a hint the button row sits 15 dp under the title.
        contentEt.setVisibility(View.GONE);
        LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etLp.topMargin = dp(15);
        root.addView(contentEt, etLp);

        LinearLayout buttons = new LinearLayout(context);
        cancelBtn = button(context, "取消", 0xFF999999);
        cancelBtn.setVisibility(View.GONE);
        okBtn = button(context, "确定", 0xFFF35D14);
        // Both buttons have width 0 and weight 1. With cancel GONE the OK button takes the whole
        // row; otherwise each gets half.
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(okBtn, new LinearLayout.LayoutParams(0, dp(44), 1));
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLp.topMargin = dp(15);
        root.addView(buttons, btnLp);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; no listener is told.
                dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(v);
                }
                dismiss();
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is four fifths of the screen by integer arithmetic: a 1080-pixel-wide screen
            // gives 864 px.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setCancelBtnVisible(boolean visible) {
        cancelBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the input box with this hint. */
    public void setHintEditText(String hint) {
        // Once shown, the box stays; nothing in this class hides it again.
        contentEt.setVisibility(View.VISIBLE);
        contentEt.setHint(hint);
    }

    public EditText getContentEditView() {
        return contentEt;
    }

    public void setOkBtn(String text, View.OnClickListener listener) {
        // Replaces any earlier listener; passing null leaves OK closing only.
        okBtn.setText(text);
        this.okListener = listener;
    }

    private TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
