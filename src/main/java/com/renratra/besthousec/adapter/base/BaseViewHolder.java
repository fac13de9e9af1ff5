package com.renratra.besthousec.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of the app's lists; subclasses look up their views in the constructor.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
