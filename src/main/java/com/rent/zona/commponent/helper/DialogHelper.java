package com.rent.zona.commponent.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Builds the app's short messages and dialogs.
 */
public class DialogHelper {
    /** Shows msg briefly at the bottom of the screen; an empty message shows nothing. */
    public static void toast(CharSequence msg, Context context) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Context app = context.getApplicationContext();
        Toast.makeText(app != null ? app : context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A spinning wait dialog with msg that the user can't dismiss by tapping outside it. */
    public static ProgressDialog createProgressDialog(Context context, CharSequence msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
