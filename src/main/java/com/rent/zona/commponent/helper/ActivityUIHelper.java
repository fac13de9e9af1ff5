package com.rent.zona.commponent.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The UI feedback of one screen: short messages and its one wait dialog.
 */
public class ActivityUIHelper {
    private final Activity activity;
    private ProgressDialog progressDialog;

    public ActivityUIHelper(Activity activity) {
        this.activity = activity;
    }

    /** Shows msg briefly; see {@link DialogHelper#toast}. */
    public static void toast(CharSequence msg, Context context) {
        DialogHelper.toast(msg, context);
    }

    /** Shows the screen's wait dialog with msg, or changes the text of the one already shown. */
    public void showProgress(CharSequence msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(activity, msg);
        } else {
            progressDialog.setMessage(msg);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
