package com.renratra.besthousec.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells whether the soft keyboard covers part of a screen and hides it.
 */
public class SoftKeyboardUtil {

    /**
     * True when the window's visible part is cut by more than a quarter of its height, which
     * only the soft keyboard does (system bars are far smaller).
     */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int height = decor.getHeight();
        if (height == 0) {
            return false;
        }
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        return height - rect.bottom > height / 4;
    }

    /** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
