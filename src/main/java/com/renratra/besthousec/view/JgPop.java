/*
 * Shows a screen-wide popup for picking a house price range, either as one of eight fixed ranges
 * or as a typed minimum and maximum, and reports the choice to a SelectPrice callback. The
 * constructor inflates the layout, binds its views through ViewHolder, wires the click handlers
 * and preselects the previous choice from checkPrice. The eight range boxes act as a single
 * choice: each handler records its label in str_price and calls setCbStates, which unchecks every
 * box and rechecks the clicked one. The confirm handlers read the boxes and text fields and pass
 * them to setSelectPrice, which calls back and dismisses, while the clear handlers reset the form
 * without closing.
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

public class JgPop extends PopupWindow {

    private SelectPrice mSelectPrice;
    private Activity mActivity;
    private String str_price = "";// 期望价格
    private String s_minPriceEt;// 最低价格
    private String s_maxPriceEt;// 最高价格
    private String checkPrice;// 上次选中的价格

    /**
     * Bound views of the inflated layout, created once in the constructor; every handler reads or
     * writes through it.
     */
    private final ViewHolder holder;
    /**
     * Looked up directly rather than through the holder. cancelLinear02 uses the same id as
     * holder.cancel_linear02, so both refer to the same view.
     */
    public LinearLayout cancelLinear,cancelLinear02,wantTypeLl02,jgLl03;

    public JgPop(Activity mContext, SelectPrice mSelectPrice, String checkPrice) {
        this.mSelectPrice = mSelectPrice;
        this.mActivity = mContext;
        this.checkPrice = checkPrice;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_houselist_price, null);
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        // Focus lets the two EditText fields take keyboard input while the popup is shown.
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        holder = new ViewHolder(contentView);
        holder.popupSureButton.setOnClickListener(popupSureButtonClick);
        holder.popupClearButton.setOnClickListener(popupClearButtonClick);
        // 价格
        holder.cb01.setOnClickListener(cb01Click);
        holder.cb02.setOnClickListener(cb02Click);
        holder.cb03.setOnClickListener(cb03Click);
        holder.cb04.setOnClickListener(cb04Click);
        holder.cb05.setOnClickListener(cb05Click);
        holder.cb06.setOnClickListener(cb06Click);
        holder.cb07.setOnClickListener(cb07Click);
        holder.cb08.setOnClickListener(cb08Click);
        cancelLinear = (LinearLayout) contentView.findViewById(R.id.cancel_linear);
        cancelLinear02 = (LinearLayout) contentView.findViewById(R.id.cancel_linear02);
        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        cancelLinear.setOnClickListener(cancelLinearClick);
        // Both cancel areas only dismiss without calling back, so no selection is reported.
        cancelLinear02.setOnClickListener(cancelLinearClick);

        jgLl03 = (LinearLayout) contentView.findViewById(R.id.jg_ll03);
        TextView popup_textview01 = (TextView) contentView.findViewById(R.id.popup_textview01);
        TextView popup_textview02 = (TextView) contentView.findViewById(R.id.popup_textview02);
        // These two text views reuse the clear and confirm handlers, so they act exactly like the
        // two buttons.
        popup_textview01.setOnClickListener(popupClearButtonClick);
        popup_textview02.setOnClickListener(popupSureButtonClick);
        // 默认选中项
        switch (checkPrice) {
            case "100万以下":
                holder.cb01.setChecked(true);
                break;
            case "100-150万":
                holder.cb02.setChecked(true);
                break;
            case "150-200万":
                holder.cb03.setChecked(true);
                break;
            case "200-300万":
                holder.cb04.setChecked(true);
                break;
            case "300-400万":
                holder.cb05.setChecked(true);
                break;
            case "400-500万":
                holder.cb06.setChecked(true);
                break;
            case "500-800万":
                holder.cb07.setChecked(true);
                break;
            case "800万以上":
                holder.cb08.setChecked(true);
                break;
            // The "价格" value leaves every box unchecked and both fields empty.
            case "价格":
                break;
            default:
                // 自定义价格区间，如 "最低-最高万"
                String[] split = checkPrice.split("-");
                switch (split.length){
                    case 1:
                        holder.minPriceEt.setText(""+split[0]);
                        break;
                    case 2:
                        holder.minPriceEt.setText(""+split[0]);
                        holder.maxPriceEt.setText(split[1].substring(0,split[1].length() -1));
                        break;
                }
                break;
        }
    }

    private View.OnClickListener popupSureButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both typed ends are read and trimmed on every confirm, even when a box is checked,
            // so a box label and typed values can be sent together.
            s_minPriceEt = holder.minPriceEt.getText().toString().trim();
            s_maxPriceEt = holder.maxPriceEt.getText().toString().trim();
            // The first checked box wins, and setCbStates keeps at most one checked. If none is
            // checked, str_price keeps whatever it already holds. For example, with cb04 checked
            // and a minimum of "120 ", the call is ("200-300万", "120", "").
            if (holder.cb01.isChecked()){
                str_price = "100万以下";
            }else if (holder.cb02.isChecked()){
                str_price = "100-150万";
            }else if (holder.cb03.isChecked()){
                str_price = "150-200万";
            }else if (holder.cb04.isChecked()){
                str_price = "200-300万";
            }else if (holder.cb05.isChecked()){
                str_price = "300-400万";
            }else if (holder.cb06.isChecked()){
                str_price = "400-500万";
            }else if (holder.cb07.isChecked()){
                str_price = "500-800万";
            }else if (holder.cb08.isChecked()){
                str_price = "800万以上";
            }
            setSelectPrice(str_price,s_minPriceEt,s_maxPriceEt);
        }
    };

    private View.OnClickListener popupClearButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "";
            // Calling setCbStates on cb01 and then unchecking cb01 leaves all eight boxes
            // unchecked. The popup stays open and nothing is reported until confirm.
            setCbStates(holder.cb01);// 清空
            holder.cb01.setChecked(false);
            holder.minPriceEt.setText("");
            holder.minPriceEt.setHint("最低价格");
            holder.maxPriceEt.setText("");
            holder.maxPriceEt.setHint("最高价格");
        }
    };

    private View.OnClickListener cb01Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A click first toggles the box itself, and setCbStates then checks it again. As a
            // result, clicking a checked box keeps it checked, and a range can only be unselected
            // through clear.
            str_price = "100万以下";
            setCbStates(holder.cb01);
        }
    };
    private View.OnClickListener cb02Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "100-150万";
            setCbStates(holder.cb02);
        }
    };
    private View.OnClickListener cb03Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "150-200万";
            setCbStates(holder.cb03);
        }
    };
    private View.OnClickListener cb04Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "200-300万";
            setCbStates(holder.cb04);
        }
    };
    private View.OnClickListener cb05Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "300-400万";
            setCbStates(holder.cb05);
        }
    };
    private View.OnClickListener cb06Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "400-500万";
            setCbStates(holder.cb06);
        }
    };
    private View.OnClickListener cb07Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "500-800万";
            setCbStates(holder.cb07);
        }
    };
    private View.OnClickListener cb08Click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            str_price = "800万以上";
            setCbStates(holder.cb08);
        }
    };


    private View.OnClickListener cancelLinearClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };


    /**
     * 透明背景，使点击弹窗外可关闭
     */
    private Drawable getDrawable() {
        // The paint is fully transparent, so the oval shape is never visible.
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * Fields are package-private so that JgPop$ViewHolder_ViewBinding can assign them directly.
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

        ViewHolder(View view) {
            // Fills every annotated field from view and fails if any id is missing. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    public void setSelectPrice(String mPrice,String s_minPriceEt, String s_maxPriceEt) {
        // With no callback registered, the popup is not dismissed and confirm leaves it open.
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(mPrice,s_minPriceEt,s_maxPriceEt);
            dismiss();
        }
    }
    /** 选中某个条目 */
    private void setCbStates(CheckBox mCheckBox) {
        // Clearing all eight boxes before checking mCheckBox keeps the range boxes a single
        // choice.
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

    public  interface SelectPrice{
        /**
         * outSide holds the chosen range label, and the other two hold the trimmed typed ends,
         * which may be empty.
         */
        void SelectPrice(String outSide,String s_minPriceEt,String s_maxPriceEt);
    }

}
