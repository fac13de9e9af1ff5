/*
 * Shows a screen-wide price filter popup with eight single-choice preset boxes and two free-text
 * fields for a minimum and maximum price. The constructor inflates the layout, binds its views
 * through ViewHolder, wires the click listeners and restores the state named by checkPrice. Box
 * clicks write the shared str_price field and call setCbStates so that at most one box stays
 * checked. Confirm passes str_price with the trimmed min and max text to the SelectPrice callback
 * and then dismisses. Clear resets the selection and both fields. The blank areas dismiss without
 * calling back.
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

public class ZjPop extends PopupWindow {

    private Activity mActivity;
    /**
     * A box click in this popup or a preset box from checkPrice sets this. Otherwise confirming
     * before any click passes an empty string here.
     */
    private String str_price = "";
    /**
     * Receiver of the confirmed choice; when it is null, confirming neither calls back nor
     * dismisses.
     */
    private SelectPrice mSelectPrice;
    private String s_minPriceEt;
    private String s_maxPriceEt;
    /**
     * Label the popup opens with. It must be non-null, because the constructor switches on it.
     */
    private String checkPrice;
    public LinearLayout cancelLinear; //点击消失的空白区域
    public LinearLayout wantTypeLl02;//居室
    public LinearLayout jgLl03;//价格
    public LinearLayout cancelLinear02;

    /**
     * Filled once in the constructor; every listener reads its views, so no listener can run
     * before it is set.
     */
    private final ViewHolder holder;  //填充

    public ZjPop(Activity activity, SelectPrice mSelectPrice, String checkPrice) {
        this.mSelectPrice = mSelectPrice;
        this.mActivity = activity;
        this.checkPrice = checkPrice;
        //加载弹出框的布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.zjpop, null);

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

        // Holder binding must happen before the listener wiring below, which dereferences holder
        // fields.
        holder = new ViewHolder(contentView);

        //确定
        holder.popupSureButton.setOnClickListener(popupSureButtonClick);
        //清空
        holder.popupClearButton.setOnClickListener(popupClearButtonClick);
        holder.cb01.setOnClickListener(cb01Click);
        holder.cb02.setOnClickListener(cb02Click);
        holder.cb03.setOnClickListener(cb03Click);
        holder.cb04.setOnClickListener(cb04Click);
        holder.cb05.setOnClickListener(cb05Click);
        holder.cb06.setOnClickListener(cb06Click);
        holder.cb07.setOnClickListener(cb07Click);
        holder.cb08.setOnClickListener(cb08Click);

        //空白区域
        cancelLinear = (LinearLayout) contentView.findViewById(R.id.cancel_linear);
        // Both blank areas share cancelLinearClick, so tapping either one closes the popup without
        // reporting a price.
        cancelLinear02 = (LinearLayout) contentView.findViewById(R.id.cancel_linear02);
        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        cancelLinear.setOnClickListener(cancelLinearClick);
        cancelLinear02.setOnClickListener(cancelLinearClick);
        jgLl03 = (LinearLayout) contentView.findViewById(R.id.jg_ll03);
        TextView popup_textview01 = (TextView) contentView.findViewById(R.id.popup_textview01);
        TextView popup_textview02 = (TextView) contentView.findViewById(R.id.popup_textview02);
        // These text views reuse the clear and confirm listeners, so they act exactly like the two
        // buttons.
        popup_textview01.setOnClickListener(popupClearButtonClick);
        popup_textview02.setOnClickListener(popupSureButtonClick);

        // A preset label checks its box and becomes str_price, so confirming without further
        // clicks returns the same preset. The label "价格" leaves everything empty. Any other text
        // is read as a typed range.
        switch (checkPrice) {
            case "1000以下":
                holder.cb01.setChecked(true);
                str_price = checkPrice;
                break;
            case "1000-1500":
                holder.cb02.setChecked(true);
                str_price = checkPrice;
                break;
            case "1500-2000":
                holder.cb03.setChecked(true);
                str_price = checkPrice;
                break;
            case "2000-2500":
                holder.cb04.setChecked(true);
                str_price = checkPrice;
                break;
            case "2500-3000":
                holder.cb05.setChecked(true);
                str_price = checkPrice;
                break;
            case "3000-4000":
                holder.cb06.setChecked(true);
                str_price = checkPrice;
                break;
            case "4000-5000":
                holder.cb07.setChecked(true);
                str_price = checkPrice;
                break;
            case "5000以上":
                holder.cb08.setChecked(true);
                str_price = checkPrice;
                break;
            case "价格":

                break;
            default:
                // Splits on "-": "1200-1800" puts "1200" into the minimum field and "1800" into
                // the maximum field. "1200" fills only the minimum field. An empty string yields
                // one empty part, so the minimum field is set to "". Text that yields zero or
                // three or more parts sets neither field.
                String[] split = checkPrice.split("-");
                switch (split.length) {
                    case 1:
                        holder.minPriceEt.setText(split[0] + "");
                        break;
                    case 2:
                        holder.minPriceEt.setText(split[0] + "");
                        // Subtracting zero keeps the whole second part, so "1200-1800" sets the
                        // maximum field to "1800".
                        holder.maxPriceEt.setText(split[1].substring(0, (split[1].length() - 0)));
                        break;

                }
        }
    }

    //透明背景
    private Drawable getDrawable() {
        // The oval shape and transparent paint draw nothing visible, so the popup only gets a
        // background object with no colour of its own.
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    //确定
    private View.OnClickListener popupSureButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Text is trimmed before it is passed on, so a field holding only spaces is reported
            // as an empty string.
            s_minPriceEt = holder.minPriceEt.getText().toString().trim();
            s_maxPriceEt = holder.maxPriceEt.getText().toString().trim();
            // A preset and typed values can be returned together, because clicking a box does not
            // clear the text fields.
            setSelectPrice(str_price, s_minPriceEt, s_maxPriceEt);
        }
    };


    //清空
    private View.OnClickListener popupClearButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "";
            // setCbStates unchecks all eight boxes and checks cb01, and the next line unchecks
            // cb01 again. Together they leave no box checked.
            setCbStates(holder.cb01);
            holder.cb01.setChecked(false);
            holder.minPriceEt.setText("");
            // The hints are set again next to the emptied text, so each field shows its
            // placeholder after clearing.
            holder.minPriceEt.setHint("最低价格");
            holder.maxPriceEt.setText("");
            holder.maxPriceEt.setHint("最高价格");
        }
    };

    private View.OnClickListener cb01Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each box listener stores its fixed label and then makes its own box the only checked
            // one. Clicking an already checked box leaves it checked, because setCbStates checks
            // it again.
            str_price = "1000以下";
            setCbStates(holder.cb01);
        }
    };
    private View.OnClickListener cb02Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "1000-1500";
            setCbStates(holder.cb02);
        }
    };
    private View.OnClickListener cb03Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "1500-2000";
            setCbStates(holder.cb03);
        }
    };
    private View.OnClickListener cb04Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "2000-2500";
            setCbStates(holder.cb04);
        }
    };

    private View.OnClickListener cb05Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "2500-3000";
            setCbStates(holder.cb05);
        }
    };

    private View.OnClickListener cb06Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "3000-4000";
            setCbStates(holder.cb06);
        }
    };

    private View.OnClickListener cb07Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "4000-5000";
            setCbStates(holder.cb07);
        }
    };

    private View.OnClickListener cb08Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "5000以上";
            setCbStates(holder.cb08);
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
         * Receives the preset label ("" if none) and the trimmed minimum and maximum text, any of
         * which may be empty.
         */
        void SelectPrice(String str_price, String min_price, String max_price);

    }

    //把选中的数据传回接口 并关闭
    public void setSelectPrice(String str_price, String min_price, String max_price) {
        // Dismissal happens only after a callback, so with no receiver the popup stays open.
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
        holder.cb05.setChecked(false);
        holder.cb06.setChecked(false);
        holder.cb07.setChecked(false);
        holder.cb08.setChecked(false);

        mCheckBox.setChecked(true);
    }

    /**
     * Holds the views bound by id from the inflated content view; the field names must match those
     * set in its generated binding class.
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
        @BindView(R.id.minPrice_et)
        EditText minPriceEt;
        @BindView(R.id.maxPrice_et)
        EditText maxPriceEt;
        @BindView(R.id.popup_linearLayout)
        LinearLayout popupLinearLayout;
        @BindView(R.id.popup_clear_button)
        Button popupClearButton;
        @BindView(R.id.popup_sure_button)
        Button popupSureButton;
        @BindView(R.id.cancel_linear02)
        LinearLayout cancel_linear02;

        ViewHolder(View view) {
            // Fills the annotated fields from view; any missing id throws at this point.
            ButterKnife.bind(this, view);
        }
    }
}
