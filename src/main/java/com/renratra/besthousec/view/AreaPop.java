/*
 * Shows a full-width pop-up where the user picks an area range, either by ticking one of eight
 * preset boxes or by typing a minimum and a maximum. The constructor inflates the layout, binds
 * its views through ViewHolder, wires the listeners and restores the previous choice from its
 * third argument. Box listeners only record a preset label in str_price and keep a single box
 * ticked through setCbStates. The confirm listener reads both text fields and hands the label and
 * the two trimmed strings to setSelectPrice, which calls back and closes the window. The clear
 * listener resets the label, the boxes and the fields without closing.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;

public class AreaPop extends PopupWindow {
    public LinearLayout cancelLinear;
    public LinearLayout cancelLinear02;
    public LinearLayout wantTypeLl02;
    public LinearLayout jgLl03;
    /**
     * The preset label of the most recently tapped or restored box. It is empty until a box is
     * tapped or restored, or after clearing.
     */
    private String str_price = "";
    /**
     * Trimmed contents of the minimum and maximum fields, captured again on each confirm.
     */
    private String s_minPriceEt;
    private String s_maxPriceEt;
    private SelectPrice mSelectPrice;
    private Activity mActivity;
    private final ViewHolder holder;
    /**
     * Previous selection passed in by the caller. It must not be null, because the constructor
     * switches on it.
     */
    private String checkPrice;

    /**
     * 实例化class
     *
     * @param aActivity 当前上下文
     * @param mSelect   回调
     * @param stringExtra 当前选中的面积
     */

    public AreaPop(Activity aActivity, SelectPrice mSelect, String stringExtra) {
        this.mSelectPrice = mSelect;
        this.mActivity = aActivity;
        this.checkPrice = stringExtra;
        //加载布局
        View contentView = LayoutInflater.from(aActivity).inflate(R.layout.area, null);
        DisplayMetrics dm = new DisplayMetrics();
        aActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置PopupWindow的View
        this.setContentView(contentView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(dm.widthPixels);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //刷新
        this.update();
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(getDrawable());
        //设置PopupWindow弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Must run before any holder field is used. ButterKnife.bind fills the fields and throws
        // if a required id is missing from the area layout.
        holder = new ViewHolder(contentView);
        //确定按钮监听
        holder.popupSureButton.setOnClickListener(popupSureButtonClick);
        //清空按钮监听
        holder.popupClearButton.setOnClickListener(popupClearButtonClick);
        holder.cb01.setOnClickListener(cb01Click);
        holder.cb02.setOnClickListener(cb02Click);
        holder.cb03.setOnClickListener(cb03Click);
        holder.cb04.setOnClickListener(cb04Click);
        holder.cb05.setOnClickListener(cb05Click);
        holder.cb06.setOnClickListener(cb06Click);
        holder.cb07.setOnClickListener(cb07Click);
        holder.cb08.setOnClickListener(cb08Click);
        // cancel_linear02 is also bound in the holder; here it is looked up again and, like
        // cancel_linear, dismisses without reporting anything.
        cancelLinear = (LinearLayout) contentView.findViewById(R.id.cancel_linear);
        cancelLinear02 = (LinearLayout) contentView.findViewById(R.id.cancel_linear02);
        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        cancelLinear.setOnClickListener(cancelLinearClick);
        cancelLinear02.setOnClickListener(cancelLinearClick);
        jgLl03 = (LinearLayout) contentView.findViewById(R.id.jg_ll03);

        TextView tv01 = (TextView) contentView.findViewById(R.id.popup_textview01);
        TextView tv02 = (TextView) contentView.findViewById(R.id.popup_textview02);
        // The two text views duplicate the buttons: the first clears, the second confirms.
        tv01.setOnClickListener(popupClearButtonClick);
        tv02.setOnClickListener(popupSureButtonClick);
        // These cases restore the previous selection, both the ticked box and str_price, so
        // confirming without tapping a box reports the restored preset.
        str_price = checkPrice;
        // A switch on a null String throws NullPointerException, so checkPrice has to be non-null.
        // The value "面积" restores nothing and leaves both fields empty.
        switch (checkPrice) {
            case "50以下":
                holder.cb01.setChecked(true);
                break;
            case "50-70":
                holder.cb02.setChecked(true);
                break;
            case "70-90":
                holder.cb03.setChecked(true);
                break;
            case "90-110":
                holder.cb04.setChecked(true);
                break;
            case "110-130":
                holder.cb05.setChecked(true);
                break;
            case "130-150":
                holder.cb06.setChecked(true);
                break;
            case "150-170":
                holder.cb07.setChecked(true);
                break;
            case "170以上":
                holder.cb08.setChecked(true);
                break;
            case "面积":
                str_price = "";
                break;
            // Any other text is taken as a typed range: the label is cleared, and the pieces
            // around "-" go into the fields.
            default:
                str_price = "";
                String[] split = checkPrice.split("-");
                switch (split.length) {
                    case 1:
                        // With no "-", the whole string becomes the minimum. "60-" also lands
                        // here, because split drops the trailing empty piece, so it fills only the
                        // minimum with "60".
                        holder.minPriceEt.setText("" + split[0]);
                        break;
                    case 2:
                        holder.minPriceEt.setText("" + split[0]);
                        // The last character of the second piece is dropped, so "60-80m" gives a
                        // minimum of "60" and a maximum of "80". A string with two or more "-"
                        // splits into over two pieces, and then neither field is filled.
                        holder.maxPriceEt.setText(split[1].substring(0, split[1].length() - 1));
                        break;
                }
                break;
        }


    }

    private View.OnClickListener popupSureButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Box state and text fields are independent, so the callback can receive a preset
            // label and typed bounds together, or all three empty.
            s_minPriceEt = holder.minPriceEt.getText().toString().trim();
            s_maxPriceEt = holder.maxPriceEt.getText().toString().trim();
            setSelectPrice(str_price, s_minPriceEt, s_maxPriceEt);
        }
    };
    /**
     * 清空按钮
     */
    private View.OnClickListener popupClearButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "";
            // setCbStates unticks all eight boxes and then ticks cb01, so the next line unticks
            // cb01 to leave every box clear.
            setCbStates(holder.cb01);
            holder.cb01.setChecked(false);
            holder.minPriceEt.setText("");
            holder.minPriceEt.setHint("最低面积");
            holder.maxPriceEt.setText("");
            holder.maxPriceEt.setHint("最高面积");

        }
    };

    private View.OnClickListener cb01Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The CheckBox has already toggled itself before this listener runs. setCbStates then
            // re-ticks it, so tapping a ticked box keeps it ticked rather than clearing it.
            str_price = "50以下";
            setCbStates(holder.cb01);
        }
    };
    private View.OnClickListener cb02Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "50-70";
            setCbStates(holder.cb02);
        }
    };
    private View.OnClickListener cb03Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "70-90";
            setCbStates(holder.cb03);
        }
    };
    private View.OnClickListener cb04Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "90-110";
            setCbStates(holder.cb04);
        }
    };
    private View.OnClickListener cb05Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "110-130";
            setCbStates(holder.cb05);
        }
    };
    private View.OnClickListener cb06Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "130-150";
            setCbStates(holder.cb06);
        }
    };
    private View.OnClickListener cb07Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "150-170";
            setCbStates(holder.cb07);
        }
    };
    private View.OnClickListener cb08Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "170以上";
            setCbStates(holder.cb08);
        }
    };

    /**
     * Shared by both cancel areas; closing this way skips the callback, so the caller sees no
     * change.
     */
    private View.OnClickListener cancelLinearClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * Returns a transparent oval used as the window background, so the window draws nothing
     * visible around the content view.
     */
    private Drawable getDrawable() {
        Drawable background = null;
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        background = bgdrawable;
        return background;
    }

    /**
     * 回调定义--面积选择结果
     */
    public interface SelectPrice {
        /**
         * Receives the preset label (empty when no box is chosen) and the trimmed minimum and
         * maximum as text, either of which may be empty. Converting them to numbers is left to the
         * implementation.
         */
        void SelectPrice(String price, String s_minPriceEt, String s_maxPriceEt);
    }

    //回调选择结果
    public void setSelectPrice(String mPrice, String s_minPriceEt, String s_maxPriceEt) {
        // With no callback the window stays open on confirm, because dismiss sits inside this
        // check.
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(mPrice, s_minPriceEt, s_maxPriceEt);
            dismiss();
        }
    }

    /**
     * Unticks all eight boxes and then ticks the given one, so at most one box is ticked after any
     * box listener runs.
     */
    private void setCbStates(CheckBox mCheckBox) {
        holder.cb01.setChecked(false);
        holder.cb02.setChecked(false);
        holder.cb03.setChecked(false);
        holder.cb04.setChecked(false);
        holder.cb05.setChecked(false);
        holder.cb06.setChecked(false);
        holder.cb07.setChecked(false);
        holder.cb08.setChecked(false);
        mCheckBox.setChecked(true);
    }


    /**
     * The fields are package-private because the AreaPop$ViewHolder_ViewBinding class assigns and
     * clears them directly.
     */
    static class ViewHolder {
        @BindView(R.id.cancel_linear02)
        LinearLayout cancel_linear02;
        @BindView(R.id.cb_01)
        CheckBox cb01;
        @BindView(R.id.cb_02)
        CheckBox cb02;
        @BindView(R.id.cb_03)
        CheckBox cb03;
        @BindView(R.id.cb_04)
        CheckBox cb04;
        @BindView(R.id.cb_05)
        CheckBox cb05;
        @BindView(R.id.cb_06)
        CheckBox cb06;
        @BindView(R.id.cb_07)
        CheckBox cb07;
        @BindView(R.id.cb_08)
        CheckBox cb08;
        @BindView(R.id.popup_title_name)
        TextView popupTitleName;
        @BindView(R.id.popup_clear_button)
        Button popupClearButton;
        @BindView(R.id.popup_sure_button)
        Button popupSureButton;
        @BindView(R.id.minPrice_et)
        EditText minPriceEt;
        @BindView(R.id.maxPrice_et)
        EditText maxPriceEt;
        @BindView(R.id.popup_linearLayout)
        LinearLayout popupLinearLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
