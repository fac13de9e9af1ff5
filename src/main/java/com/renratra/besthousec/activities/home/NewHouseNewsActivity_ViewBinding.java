/*
 * Binds the seek bar, the web view container and the title bar of NewHouseNewsActivity by id under
 * a root view, defaulting to the window's decor view. A missing id or wrong type makes the
 * constructor throw. unbind() nulls the three fields and may be called only once.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class NewHouseNewsActivity_ViewBinding implements Unbinder {
    private NewHouseNewsActivity target;

    @UiThread
    public NewHouseNewsActivity_ViewBinding(NewHouseNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseNewsActivity_ViewBinding(NewHouseNewsActivity target, View source) {
        this.target = target;

        target.loadLbSeekBar = Utils.findRequiredViewAsType(source, R.id.load_lb_seekBar, "field 'loadLbSeekBar'", SeekBar.class);
        target.webLbViewLinear = Utils.findRequiredViewAsType(source, R.id.web_lb_viewLinear, "field 'webLbViewLinear'", LinearLayout.class);
        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseNewsActivity target = this.target;
        // The first call nulls target, so a second call throws here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadLbSeekBar = null;
        target.webLbViewLinear = null;
        target.appTitleBar = null;
    }
}
