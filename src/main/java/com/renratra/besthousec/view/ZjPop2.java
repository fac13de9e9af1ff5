/*
 * Shows a screen-wide price filter popup with four single-choice preset boxes and two free-text
 * fields for a minimum and maximum price. The constructor inflates the layout, binds views through
 * ViewHolder, wires listeners and restores the state named by checkPrice. Box clicks store their
 * label in str_price and use setCbStates to keep at most one box checked. Confirm hands str_price
 * with the trimmed min and max text to the SelectPrice callback and dismisses. Unlike the
 * eight-box variant, it has no clear action: the first text view, like the blank area, only
 * dismisses.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;

public class ZjPop2 extends PopupWindow {

    private Activity mActivity;
    public LinearLayout popup_bg_linear02; //点击消失的空白区域
    /**
     * Set by a box click or by a preset label from checkPrice; otherwise it stays an empty
     * string.
     */
    private String str_price = "";
    /**
     * When this is null, confirming does nothing: no callback and no dismissal.
     */
    private SelectPrice mSelectPrice;
    private String s_minPriceEt;
    private String s_maxPriceEt;
    public LinearLayout wantTypeLl02;//居室
    public LinearLayout jgLl03;//价格
    /**
     * Must be non-null, since the constructor switches on it.
     */
    private String checkPrice;


    private final ViewHolder holder;  //填充

    public ZjPop2(Activity activity, SelectPrice mSelectPrice, String checkPrice) {
        this.mSelectPrice = mSelectPrice;
        this.mActivity = activity;
        this.checkPrice = checkPrice;
        //加载弹出框的布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.zjpop2, null);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        setContentView(contentView);

        //设置宽度
        setWidth(dm.widthPixels);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        update();
        //设置背景
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);//设置外部可以点击
        setTouchable(true);//可点击的
        setFocusable(true);//可获取焦点
        contentView.setFocusableInTouchMode(true);

        holder = new ViewHolder(contentView);

        //确定
        holder.popupSureButton.setOnClickListener(popupSureButtonClick);
        //取消
        holder.popupClearButton.setOnClickListener(cancelLinearClick);
        holder.cb01.setOnClickListener(cb01Click);
        holder.cb02.setOnClickListener(cb02Click);
        holder.cb03.setOnClickListener(cb03Click);
        holder.cb04.setOnClickListener(cb04Click);

        //空白区域
        popup_bg_linear02 = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear02);
        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        popup_bg_linear02.setOnClickListener(cancelLinearClick);
        jgLl03 = (LinearLayout) contentView.findViewById(R.id.jg_ll03);
        TextView popup_textview01 = (TextView) contentView.findViewById(R.id.popup_textview01);
        TextView popup_textview02 = (TextView) contentView.findViewById(R.id.popup_textview02);
        popup_textview01.setOnClickListener(cancelLinearClick);
        popup_textview02.setOnClickListener(popupSureButtonClick);

        // Known labels check their box and preset str_price. "价格" leaves everything empty. Other
        // text is parsed as a typed range.
        switch (checkPrice) {
            case "1万以下":
                holder.cb01.setChecked(true);
                str_price = "1万以下";
                break;
            case "1-5万":
                holder.cb02.setChecked(true);
                str_price = "1-5万";
                break;
            case "5-10万":
                holder.cb03.setChecked(true);
                str_price = "5-10万";
                break;
            case "10万以上":
                holder.cb04.setChecked(true);
                str_price = "10万以上";
                break;
            case "价格":

                break;
            default:
                // Splits on "-": "3-8万" gives "3" for the minimum field and "8万" as the second
                // part. A single part fills only the minimum field. Zero parts, or three or more,
                // set neither field.
                String[] split = checkPrice.split("-");
                switch (split.length) {
                    case 1:
                        holder.minPriceEt.setText(split[0] + "");
                        break;
                    case 2:
                        holder.minPriceEt.setText(split[0] + "");
                        // Drops the last character of the second part, so "3-8万" puts "8" into the
                        // maximum field. A second part of length zero would make the end index -1
                        // and throw.
                        holder.maxPriceEt.setText(split[1].substring(0, (split[1].length() - 1)));
                        break;

                }
        }
    }

    //透明背景
    private Drawable getDrawable() {
        // Draws nothing visible; it gives the window a background object with no colour of its
        // own.
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    //确定
    private View.OnClickListener popupSureButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Trimmed values go straight to the callback; a blank field arrives as an empty
            // string.
            s_minPriceEt = holder.minPriceEt.getText().toString().trim();
            s_maxPriceEt = holder.maxPriceEt.getText().toString().trim();
            setSelectPrice(str_price, s_minPriceEt, s_maxPriceEt);
        }
    };

    private View.OnClickListener cb01Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Stores the fixed label first, then makes this box the only checked one, even if the
            // click had just unchecked it.
            str_price = "1万以下";
            setCbStates(holder.cb01);
        }
    };
    private View.OnClickListener cb02Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "1-5万";
            setCbStates(holder.cb02);
        }
    };
    private View.OnClickListener cb03Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "5-10万";
            setCbStates(holder.cb03);
        }
    };
    private View.OnClickListener cb04Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "10万以上";
            setCbStates(holder.cb04);
        }
    };

    private View.OnClickListener cancelLinearClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();

        }
    };

    public interface SelectPrice {
        /**
         * Receives the preset label ("" if none was chosen) and the trimmed typed minimum and
         * maximum, which may be empty.
         */
        void SelectPrice(String str_price, String min_price, String max_price);

    }

    //把选中的数据传回接口 并关闭
    public void setSelectPrice(String str_price, String min_price, String max_price) {
        // The popup is dismissed only after a successful callback.
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(str_price, min_price, max_price);
            dismiss();
        }
    }

    //单选框的点击状态
    private void setCbStates(CheckBox mCheckBox) {
        holder.cb01.setChecked(false);
        holder.cb02.setChecked(false);
        holder.cb03.setChecked(false);
        holder.cb04.setChecked(false);

        mCheckBox.setChecked(true);
    }

    /**
     * Views bound by id from the inflated content view; the clear and sure fields refer to the two
     * text views, not buttons.
     */
    static class ViewHolder {
        @BindView(R.id.cb_01)
        CheckBox cb01;
        @BindView(R.id.cb_02)
        CheckBox cb02;
        @BindView(R.id.cb_03)
        CheckBox cb03;
        @BindView(R.id.cb_04)
        CheckBox cb04;
        @BindView(R.id.popup_title_name)
        TextView popupTitleName;
        @BindView(R.id.minPrice_et)
        EditText minPriceEt;
        @BindView(R.id.maxPrice_et)
        EditText maxPriceEt;
        @BindView(R.id.popup_linearLayout)
        LinearLayout popupLinearLayout;
        @BindView(R.id.popup_textview01)
        TextView popupClearButton;
        @BindView(R.id.popup_textview02)
        TextView popupSureButton;

        ViewHolder(View view) {
            // Throws if any annotated id is missing from view, before any listener is wired.
            ButterKnife.bind(this, view);
        }
    }
}
