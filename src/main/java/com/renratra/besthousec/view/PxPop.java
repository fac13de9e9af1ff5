/*
 * Builds a full-width popup that lists sort options for one of two listing kinds and reports the
 * chosen option to a SelectPrice callback. The constructor inflates the layout and binds the
 * option views through ViewHolder. It then attaches one click listener per option and per
 * background area, shows one option group, and highlights the option whose label equals the
 * current sort string. Each option listener passes its view's displayed text to setSelectPrice,
 * which forwards it and dismisses the popup; the background listeners only dismiss.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;

public class PxPop extends PopupWindow {

    private Activity mActivity;
    private SelectPrice mSelectPrice;
    private final ViewHolder holder;
    /**
     * Currently applied sort label; compared against fixed strings to choose which option to
     * highlight.
     */
    private String checkPaixu = "";
    /**
     * 1 shows the xf_linear group and 2 the esf_linear group; any other value makes neither
     * visible here.
     */
    private int type;

    public PxPop(int type, Activity activity, SelectPrice selectPrice, String checkPaixu) {
        mSelectPrice = selectPrice;
        mActivity = activity;
        this.checkPaixu = checkPaixu;
        this.type = type;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_paixu_choose, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        setContentView(contentView);
        // Width comes from the display metrics in pixels, so the popup spans the full screen
        // width; height fills the parent.
        setWidth(dm.widthPixels);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        update();

        // A non-null background lets the outside-touchable, focusable window dismiss on taps
        // outside its content; the drawable is painted transparent so nothing shows.
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The listener fields are instance initializers, so they already exist here; they read
        // holder only when clicked, after it has been assigned.
        holder = new ViewHolder(contentView);
        holder.lowToHigh_tv.setOnClickListener(lowToHighTvonClick);
        holder.higtToLow_tv.setOnClickListener(higtToLowTvonClick);
        holder.ceeateTime_tv.setOnClickListener(ceeateTimeTvonClick);
        holder.default_tv.setOnClickListener(defaultTvonClick);
        holder.orderByTime_tv1.setOnClickListener(orderByTimeTvonClick1);
        holder.orderByTime_tv2.setOnClickListener(orderByTimeTvonClick2);
        // Both background areas act as cancel targets and dismiss without calling back.
        LinearLayout cancel_linear1 = (LinearLayout) contentView.findViewById(R.id.popup_paixu_linear1);
        cancel_linear1.setOnClickListener(cancelLinearClick1);
        LinearLayout cancel_linear2 = (LinearLayout) contentView.findViewById(R.id.popup_paixu_linear2);
        cancel_linear2.setOnClickListener(cancelLinearClick2);
        LinearLayout xfLinear = (LinearLayout) contentView.findViewById(R.id.xf_linear);
        LinearLayout esfLinear = (LinearLayout) contentView.findViewById(R.id.esf_linear);
        if (type == 1) {
            xfLinear.setVisibility(View.VISIBLE);
            // Switching on a String throws NullPointerException when checkPaixu is null, so
            // callers must pass at least an empty string; a label matching no case leaves every
            // option in its layout color.
            switch (checkPaixu) {
                case "上架时间排序":
                    // For example, type 1 with a label equal to this first case colors only
                    // ceeateTime_tv, and the other two keep their layout color.
                    holder.ceeateTime_tv.setTextColor(activity.getResources().getColor(R.color.f35d14));
                    break;
                case "价格由低到高":
                    holder.lowToHigh_tv.setTextColor(activity.getResources().getColor(R.color.f35d14));
                    break;
                case "价格由高到低":
                    holder.higtToLow_tv.setTextColor(activity.getResources().getColor(R.color.f35d14));
                    break;
            }
        } else if (type == 2) {
            esfLinear.setVisibility(View.VISIBLE);
            switch (checkPaixu) {
                case "智能排序":
                    holder.default_tv.setTextColor(activity.getResources().getColor(R.color.f35d14));
                    break;
                case "上架时间正序":
                    holder.orderByTime_tv1.setTextColor(activity.getResources().getColor(R.color.f35d14));
                    break;
                case "上架时间倒序":
                    holder.orderByTime_tv2.setTextColor(activity.getResources().getColor(R.color.f35d14));
                    break;
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.lowToHigh_tv)
        TextView lowToHigh_tv;
        @BindView(R.id.higtToLow_tv)
        TextView higtToLow_tv;
        @BindView(R.id.ceeateTime_tv)
        TextView ceeateTime_tv;
        @BindView(R.id.default_tv)
        TextView default_tv;
        @BindView(R.id.orderByTime_tv1)
        TextView orderByTime_tv1;
        @BindView(R.id.orderByTime_tv2)
        TextView orderByTime_tv2;

        ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Receives the selected option's displayed text.
     */
    public interface SelectPrice {
        void SelectPrice(String huxing);
    }

    /**
     * Each option listener sends the text shown on its own view, not a code. The callback value
     * and the constructor's highlight therefore line up only when the layout text equals the
     * strings tested there.
     */
    private View.OnClickListener lowToHighTvonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectPrice(holder.lowToHigh_tv.getText().toString());
        }
    };
    private View.OnClickListener higtToLowTvonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectPrice(holder.higtToLow_tv.getText().toString());
        }
    };
    private View.OnClickListener ceeateTimeTvonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectPrice(holder.ceeateTime_tv.getText().toString());
        }
    };
    private View.OnClickListener defaultTvonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectPrice(holder.default_tv.getText().toString());
        }
    };
    private View.OnClickListener orderByTimeTvonClick1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectPrice(holder.orderByTime_tv1.getText().toString());
        }
    };
    private View.OnClickListener orderByTimeTvonClick2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectPrice(holder.orderByTime_tv2.getText().toString());
        }
    };
    /**
     * Both cancel listeners close the popup without notifying the callback.
     */
    private View.OnClickListener cancelLinearClick1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };
    private View.OnClickListener cancelLinearClick2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * With a null callback a click does nothing, not even dismiss; otherwise the callback runs
     * before the popup closes.
     */
    public void setSelectPrice(String checkInfo) {
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(checkInfo);
            dismiss();
        }
    }
}
