package com.renratra.besthousec.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A window floating over the screen of its activity, holding one inflated layout (photo source
 * choice, wheels). createWindow fixes its place and size, setView its content, PopupWindow shows
 * it and hidePopupWindow takes it away; Back also takes it away.
 */
public class SuspensionWindow {
    private final Context context;
    private final WindowManager windowManager;
    private final FrameLayout container;
    private WindowManager.LayoutParams params;
    private boolean showing;

    public SuspensionWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.container = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        hidePopupWindow();
                    }
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
    }

    /**
     * Places the window at x, y from the top left of the screen, width by height pixels;
     * ViewGroup.LayoutParams.MATCH_PARENT (-1) or WRAP_CONTENT (-2) size it by the screen or the
     * content.
     */
    public void createWindow(int x, int y, int width, int height) {
        params = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
    }

    /** Inflates the layout as the window's content and returns it, for finding its views. */
    public View setView(int layoutId) {
        container.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, container, true);
        return container.getChildAt(0);
    }

    /** Shows the window, full screen unless createWindow gave another place and size. */
    public void PopupWindow() {
        if (showing) {
            return;
        }
        if (params == null) {
            createWindow(0, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        windowManager.addView(container, params);
        showing = true;
    }

    public void hidePopupWindow() {
        if (!showing) {
            return;
        }
        windowManager.removeView(container);
        showing = false;
    }
}
