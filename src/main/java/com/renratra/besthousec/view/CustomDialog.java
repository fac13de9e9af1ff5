/*
 * A non-cancelable dialog in a custom style, with a title, an HTML-formatted message and two text
 * buttons. onCreate sets the layout and binds the views. The setters therefore need the dialog to
 * be created first, since the bound fields are null before that. The title and message become
 * visible only when their setters are called.
 */
package com.renratra.besthousec.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;

/**
 * 类描述  公共的dialog
 */
public class CustomDialog extends Dialog {
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.ll_common_dialog_double)
    LinearLayout llCommonDialogDouble;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this set, the back key does not dismiss the dialog; only the button listeners can
        // close it.
        setCancelable(false);
        setContentView(R.layout.custom_dialog);
        ButterKnife.bind(this);
    }

    /**
     * The click only runs clickListener; it does not dismiss the dialog unless the listener does
     * so.
     */
    public void setRightButton(String rightStr, View.OnClickListener clickListener) {
        sureTv.setOnClickListener(clickListener);
        sureTv.setText(rightStr);
    }

    public void setLeftButton(String leftStr, View.OnClickListener clickListener) {
        cancelTv.setOnClickListener(clickListener);
        cancelTv.setText(leftStr);
    }

    public void setINfoText(String infoText) {
        // The text is parsed as HTML, so markup in infoText renders as formatting instead of
        // showing as literal tags.
        infoTv.setText(Html.fromHtml(infoText));
        infoTv.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String titleText) {
        titleTv.setText(titleText);
        titleTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
