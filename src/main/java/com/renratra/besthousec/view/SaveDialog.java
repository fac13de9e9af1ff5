/*
 * Shows a non-cancelable dialog with a save row and a cancel row whose click handlers the caller
 * supplies.
 */
package com.renratra.besthousec.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.renratra.besthousec.R;

public class SaveDialog extends Dialog {
    /**
     * 保存图片
     */
    protected LinearLayout saveLinear;
    protected LinearLayout cancelLinear;


    public SaveDialog(Context context) {
        super(context, R.style.SaveDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key does not close it, so the cancel listener the caller supplies has to
        // dismiss it.
        setCancelable(false);
        setContentView(R.layout.save_image);
        // Both rows exist only after onCreate runs, so the two setters below must be called after
        // show(); earlier calls hit null fields.
        saveLinear = (LinearLayout) findViewById(R.id.save_linear);
        cancelLinear = (LinearLayout) findViewById(R.id.cancel_linear);
    }

    /**
     * 设置保存图片点击事件
     *
     * @param clickListener
     */
    public void setSaveClickLister(View.OnClickListener clickListener) {
        saveLinear.setOnClickListener(clickListener);
    }

    /**
     * 设置取消点击事件
     *
     * @param clickListener
     */
    public void setCancelClickLister(View.OnClickListener clickListener) {
        cancelLinear.setOnClickListener(clickListener);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
