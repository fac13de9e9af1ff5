/*
 * Attaches the views of the popup layout to the fields of TypePop.ViewHolder and detaches them
 * again. The constructor assigns each view found under source to the holder. unbind nulls those
 * fields a single time and rejects a repeat.
 */
package com.renratra.besthousec.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratra.besthousec.R;

public class TypePop$ViewHolder_ViewBinding implements Unbinder {
    private TypePop.ViewHolder target;

    @UiThread
    public TypePop$ViewHolder_ViewBinding(TypePop.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws IllegalStateException when the id is not found or the view is of a
        // different class, and the quoted field is named in the message.
        target.popupTitleName = Utils.findRequiredViewAsType(source, R.id.popup_title_name, "field 'popupTitleName'", TextView.class);
        target.popupClearButton = Utils.findRequiredViewAsType(source, R.id.popup_clear_button, "field 'popupClearButton'", Button.class);
        target.popupSureButton = Utils.findRequiredViewAsType(source, R.id.popup_sure_button, "field 'popupSureButton'", Button.class);
        target.popupRv = Utils.findRequiredViewAsType(source, R.id.personal_type_recyclerView, "field 'popupRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypePop.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled first, a second unbind trips the check above.
        this.target = null;

        target.popupTitleName = null;
        target.popupClearButton = null;
        target.popupSureButton = null;
        target.popupRv = null;
    }
}
