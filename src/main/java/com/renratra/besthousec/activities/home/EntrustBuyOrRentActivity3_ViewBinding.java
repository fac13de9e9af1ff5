/*
 * Connects the activity's annotated fields to views in its layout by id. It routes taps on the
 * submit button and the three gender frames to onViewClicked through debouncing listeners. The
 * lookups need the content view to be set already, which onCreate does before ButterKnife.bind.
 * unbind reverses both steps by clearing every bound field and detaching each listener, and it can
 * succeed only once.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.AppTitleBar;

public class EntrustBuyOrRentActivity3_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    private EntrustBuyOrRentActivity3 target;

    /**
     * These four fields are kept only so unbind can remove the click listeners from the four
     * clickable views.
     */
    private View view2131689730;
    private View view2131689746;
    private View view2131689748;
    private View view2131689750;

    @UiThread
    public EntrustBuyOrRentActivity3_ViewBinding(EntrustBuyOrRentActivity3 target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntrustBuyOrRentActivity3_ViewBinding(EntrustBuyOrRentActivity3 target, View source) {
        this.target = target;

        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'appTitleBar'", AppTitleBar.class);
        target.timeRv1 = Utils.findRequiredViewAsType(source, R.id.time_rv1, "field 'timeRv1'", RecyclerView.class);
        target.timeRv2 = Utils.findRequiredViewAsType(source, R.id.time_rv2, "field 'timeRv2'", RecyclerView.class);
        View view;
        // findRequiredView fails with a message built from this description if the layout lacks
        // the id; the same view then serves as both the submit field and the click target.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view2131689730 = view;
        // The debouncing listener drops taps that arrive too close together, which limits repeated
        // save calls from rapid taps on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.contentIndexTv = Utils.findRequiredViewAsType(source, R.id.content_index_tv, "field 'contentIndexTv'", TextView.class);
        target.handsomeRingIv = Utils.findRequiredViewAsType(source, R.id.handsomeRing_iv, "field 'handsomeRingIv'", ImageView.class);
        // Same pattern for each gender frame, all wired to the same onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.handsome_fl, "field 'handsomeFl' and method 'onViewClicked'");
        target.handsomeFl = Utils.castView(view, R.id.handsome_fl, "field 'handsomeFl'", FrameLayout.class);
        view2131689746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noRingIv = Utils.findRequiredViewAsType(source, R.id.noRing_iv, "field 'noRingIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.noChoose_fl, "field 'noChooseFl' and method 'onViewClicked'");
        target.noChooseFl = Utils.castView(view, R.id.noChoose_fl, "field 'noChooseFl'", FrameLayout.class);
        view2131689748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.beautyRingIv = Utils.findRequiredViewAsType(source, R.id.beautyRing_iv, "field 'beautyRingIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.beauty_fl, "field 'beautyFl' and method 'onViewClicked'");
        target.beautyFl = Utils.castView(view, R.id.beauty_fl, "field 'beautyFl'", FrameLayout.class);
        view2131689750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntrustBuyOrRentActivity3 target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleBar = null;
        target.timeRv1 = null;
        target.timeRv2 = null;
        target.submit = null;
        target.contentEt = null;
        target.contentIndexTv = null;
        target.handsomeRingIv = null;
        target.handsomeFl = null;
        target.noRingIv = null;
        target.noChooseFl = null;
        target.beautyRingIv = null;
        target.beautyFl = null;

        // Clearing each listener drops the anonymous listener and the target it captured from that
        // view.
        view2131689730.setOnClickListener(null);
        view2131689730 = null;
        view2131689746.setOnClickListener(null);
        view2131689746 = null;
        view2131689748.setOnClickListener(null);
        view2131689748 = null;
        view2131689750.setOnClickListener(null);
        view2131689750 = null;
    }
}
