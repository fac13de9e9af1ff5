/*
 * Shows a non-cancelable dialog in the HomeDialogStyle theme with the window1 layout, and lets
 * callers set click listeners on its two RelativeLayouts.
 */
package com.renratra.besthousec.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.renratra.besthousec.R;

public class HomeDialog extends Dialog {
    protected RelativeLayout fabu_rl1Layout;
    protected RelativeLayout fabu_rl2Layout;

    public HomeDialog(Context context) {
        super(context, R.style.HomeDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back cannot close the dialog, so the caller's listeners must dismiss it.
        setCancelable(false);
        setContentView(R.layout.window1);
        fabu_rl1Layout = (RelativeLayout) findViewById(R.id.fabu_rl1);
        fabu_rl2Layout = (RelativeLayout) findViewById(R.id.fabu_rl2);
    }



    /**
     * The layouts are looked up in onCreate, which runs on first show; calling this earlier hits a
     * null field and throws.
     */
    public void setFabu_rl1ClickLister(View.OnClickListener onClickLister){
        fabu_rl1Layout.setOnClickListener(onClickLister);
    }

    public void setFabu_rl2ClickLister(View.OnClickListener onClickLister){
        fabu_rl2Layout.setOnClickListener(onClickLister);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
