package com.renratra.besthousec.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renratra.besthousec.R;

/**
 * Confirmation dialog: a title (simple HTML such as a font colour allowed), a message and a left
 * and a right button, or only the right one after isSingleButton(true). A button without its
 * own listener just closes the dialog.
 */
public class MyCustomDialog extends Dialog {
    private final TextView titleTv;
    private final TextView infoTv;
    private final TextView leftTv;
    private final TextView rightTv;
    private final View buttonDivider;

    public MyCustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_my_custom_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleTv = (TextView) findViewById(R.id.view_dialog_title_tv);
        infoTv = (TextView) findViewById(R.id.view_dialog_info_tv);
        leftTv = (TextView) findViewById(R.id.view_dialog_left_tv);
        rightTv = (TextView) findViewById(R.id.view_dialog_right_tv);
        buttonDivider = findViewById(R.id.view_dialog_button_divider);
        View.OnClickListener close = v -> dismiss();
        leftTv.setOnClickListener(close);
        rightTv.setOnClickListener(close);
    }

    @SuppressWarnings("deprecation")
    public void setTitleText(String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleTv.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        } else {
            titleTv.setText(Html.fromHtml(title));
        }
    }

    public void setINfoText(String info) {
        infoTv.setText(info);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        leftTv.setText(text);
        leftTv.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        rightTv.setText(text);
        rightTv.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    /** With true only the right button shows, spanning the dialog's width. */
    public void isSingleButton(boolean single) {
        leftTv.setVisibility(single ? View.GONE : View.VISIBLE);
        buttonDivider.setVisibility(single ? View.GONE : View.VISIBLE);
    }
}
