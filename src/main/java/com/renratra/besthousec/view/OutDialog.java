/*
 * Shows a non-cancelable confirmation dialog with a title and one confirm text view. The caller
 * sets the label and click handler after the dialog has been created.
 */
package com.renratra.besthousec.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;

public class OutDialog extends Dialog {
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    public OutDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key does not close it, so dismissing is left to the click listener the caller
        // passes in.
        setCancelable(false);
        setContentView(R.layout.out_dialog);
        ButterKnife.bind(this);
    }

    /**
     * Views are bound in onCreate, so call this and setTitleText only after show() has run it;
     * before that both fields are null.
     */
    public void setSureButton(String rightStr, View.OnClickListener clickListener) {
        sureTv.setOnClickListener(clickListener);
        sureTv.setText(rightStr);
    }

    public void setTitleText(String str) {
        titleTv.setText(str);
        titleTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
