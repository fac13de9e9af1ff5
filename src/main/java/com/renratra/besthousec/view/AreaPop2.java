/*
 * Shows a full-width pop-up with a single-choice grid of options taken from the constructor's
 * varargs, and reports the chosen option's text. The constructor inflates the layout, wires the
 * cancel and confirm views, and hands the options to a GridChooseAdapter attached to the
 * RecyclerView. On confirm, the adapter's single choice, if there is one, goes to setSelectPrice,
 * which calls back and closes the window. With no choice, the window just closes.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.AreaListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AreaPop2 extends PopupWindow {
    public final LinearLayout wantTypeLl02;
    public final LinearLayout popupBgLinear02;
    private final RecyclerView huxingRv;
    public TextView titleTv;
    private List<GridChooseAdapter.ChooseBean> mData = new ArrayList<>();
    /**
     * Shown text of the last reported choice, set on each confirm that finds a selection.
     */
    private String showText;
    private SelectPrice mSelectPrice;
    private Activity mActivity;
    private final GridChooseAdapter mGridChooseAdapter;
    private AreaListViewAdapter<String> areaAdapter2;


    /**
     * 实例化class
     *
     * @param aActivity 当前上下文
     * @param mSelect   回调
     */

    public AreaPop2(Activity aActivity, SelectPrice mSelect, String... ss) {
        this.mSelectPrice = mSelect;
        this.mActivity = aActivity;
        //加载布局
        View contentView = LayoutInflater.from(aActivity).inflate(R.layout.area2, null);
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
        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        popupBgLinear02 = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear02);
        huxingRv = (RecyclerView) contentView.findViewById(R.id.huxing_rv);
        titleTv = (TextView) contentView.findViewById(R.id.title_tv);

        TextView tv01 = (TextView) contentView.findViewById(R.id.popup_textview01);
        TextView tv02 = (TextView) contentView.findViewById(R.id.popup_textview02);
        tv01.setOnClickListener(cancelLinearClick1);
        tv02.setOnClickListener(sureBtonClick);
        // Touching the background area closes the window like the cancel text, without a callback.
        popupBgLinear02.setOnClickListener(cancelLinearClick1);

        // The varargs are handed to the adapter unchanged. The popup keeps no copy of them and
        // learns the choice only through getSingleChoose.
        mGridChooseAdapter = new GridChooseAdapter(mActivity, true, null, ss);
        mGridChooseAdapter.setRecycleView(huxingRv, 4);

    }




    private View.OnClickListener sureBtonClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            GridChooseAdapter.ChooseBean singleChoose = mGridChooseAdapter.getSingleChoose();
            // A null result means nothing is selected, and then the window closes without calling
            // back.
            if (singleChoose != null) {
                showText = singleChoose.getShowText();
                setSelectPrice(showText);
            } else {
                dismiss();
            }
        }
    };

    private View.OnClickListener cancelLinearClick1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * The same transparent oval background that AreaPop builds, so the window itself draws nothing
     * visible.
     */
    private Drawable getDrawable() {
        Drawable background = null;
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        background = bgdrawable;
        return background;
    }

    /**
     * 回调定义--单选结果
     */
    public interface SelectPrice {
        /**
         * Receives only the shown text of the single chosen option, taken from the adapter at the
         * moment of confirming.
         */
        void SelectPrice(String price);
    }

    //回调选择结果
    public void setSelectPrice(String mPrice) {
        // As in AreaPop, a missing callback leaves the window open after confirm, because dismiss
        // sits inside this check.
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(mPrice);
            dismiss();
        }
    }

}
