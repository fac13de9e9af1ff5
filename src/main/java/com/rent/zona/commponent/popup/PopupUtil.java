package com.rent.zona.commponent.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows drop-down popups below an anchor (the filter bars of the list screens).
 */
public class PopupUtil {

    /**
     * Shows popupWindow below anchor, offset by xoff/yoff. From Android 7.0 on, showAsDropDown
     * with a MATCH_PARENT height covers the whole screen, so there the popup is given the height
     * left below the anchor and placed at the anchor's bottom edge.
     */
    public static void showPopup(Activity activity, PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (activity == null || activity.isFinishing() || popupWindow == null || anchor == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int anchorBottom = location[1] + anchor.getHeight();
            Rect visible = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
            int screenBottom = visible.bottom > 0 ? visible.bottom
                    : activity.getResources().getDisplayMetrics().heightPixels;
            popupWindow.setHeight(Math.max(screenBottom - anchorBottom - yoff, 0));
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff, anchorBottom + yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
