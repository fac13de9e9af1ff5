/*
 * Full-width pop-up that lists text choices in a four-column grid and reports the confirmed choice
 * through a callback, then dismisses. The SelectPrice1 constructor uses one grid and passes its
 * chosen text to SelectPrice1. The SelectPrice2 constructor adds a second grid of time ranges that
 * is visible only while "周一至周五" or "周末" is chosen in the first, and passes both texts to
 * SelectPrice2. Confirming with nothing chosen only dismisses, and the cancel text or the
 * background dismisses with no callback.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class HuXingPop extends PopupWindow {

    public final LinearLayout popupBgLinear02;
    private final RecyclerView huxingRv;
    public TextView titleTv;
    public TextView titleTv2;
    public final LinearLayout wantTypeLl02;
    /**
     * Only one of the two listeners is set, depending on which constructor ran; the other stays
     * null.
     */
    private SelectPrice1 mSelectPrice1;
    private SelectPrice2 mSelectPrice2;
    private GridChooseAdapter mGridChooseAdapter;
    /**
     * Created only by the SelectPrice2 constructor, so only sureBtonClick2 reads it.
     */
    private GridChooseAdapter mGridChooseAdapter2;
    private final RecyclerView huxingRv2;

    private List<GridChooseAdapter.ChooseBean> mData = new ArrayList<>();
    private AreaListViewAdapter<String> areaAdapter2;
    private Activity mActivity;
    private String showText1 = "";
    /**
     * Keeps its value between confirms and is reset only when a day choice is confirmed with no
     * time chosen.
     */
    private String showText2 = "";

    public HuXingPop(Activity context, SelectPrice1 selectPrice1, String... chooseTexts) {
        mSelectPrice1 = selectPrice1;
        mActivity = context;
        // Inflated with no parent, because the pop-up window itself becomes the container.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.huxing_type, null);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.setContentView(contentView);
        // Spans the full screen width and fills the height, so the background area can catch taps
        // that cancel.
        this.setWidth(dm.widthPixels);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.update();
        // A background, together with outside-touchable and focusable, lets the pop-up close on
        // back or an outside touch.
        this.setBackgroundDrawable(getDrawable());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        popupBgLinear02 = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear02);
        huxingRv = (RecyclerView) contentView.findViewById(R.id.huxing_rv);
        huxingRv2 = (RecyclerView) contentView.findViewById(R.id.huxing_rv2);
        titleTv = (TextView) contentView.findViewById(R.id.title_tv);
        titleTv2 = (TextView) contentView.findViewById(R.id.title_tv2);

        TextView popup_textview01 = (TextView) contentView.findViewById(R.id.popup_textview01);
        TextView popup_textview02 = (TextView) contentView.findViewById(R.id.popup_textview02);
        popup_textview01.setOnClickListener(cancelLinearClick1);
        popup_textview02.setOnClickListener(sureBtonClick1);
        popupBgLinear02.setOnClickListener(cancelLinearClick1);
        mGridChooseAdapter = new GridChooseAdapter(mActivity, true, null, chooseTexts);
        mGridChooseAdapter.setRecycleView(huxingRv, 4);
        // The item callback does nothing here; confirm reads the grid's choice directly.
        mGridChooseAdapter.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String currentState) {
            }
        });
    }

    //点击确定选择好了
    private View.OnClickListener sureBtonClick1 = new View.OnClickListener() {//第一列选择时间
        @Override
        public void onClick(View v) {
            // Confirm for the single-grid form: a chosen text goes to SelectPrice1, otherwise the
            // window just closes.
            GridChooseAdapter.ChooseBean choose = mGridChooseAdapter.getSingleChoose();
            if (choose != null) {
                showText1 = choose.getShowText();
                setSelectPrice1(showText1);
            }else {
                dismiss();
            }
        }
    };

    private View.OnClickListener sureBtonClick2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The second-grid choice is read only when the first text is one of the two day
            // options; for any other text, showText2 keeps the value from an earlier confirm.
            GridChooseAdapter.ChooseBean choose = mGridChooseAdapter.getSingleChoose();
            if (choose != null) {
                showText1 = choose.getShowText();
                if (showText1.equals("周一至周五") || showText1.equals("周末")){//如果选中带入场日期
                    //第二列选中的时间
                    GridChooseAdapter.ChooseBean choose2 = mGridChooseAdapter2.getSingleChoose();
                    if (choose2 != null) {
                        showText2 = choose2.getShowText();
                    }else {
                        showText2 = "";
                    }
                }
                setSelectPrice2(showText1,showText2);
            }else {
                dismiss();
            }
        }
    };

    //取消
    private View.OnClickListener cancelLinearClick1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        // Painted fully transparent, so the oval shape is never visible.
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * With no SelectPrice2 listener nothing happens, not even dismiss; otherwise the callback runs
     * before the window closes.
     */
    public void setSelectPrice2(String showText1, String string) {
        if(mSelectPrice2 != null){
            mSelectPrice2.SelectPrice2(showText1, string);
            dismiss();
        }
    }
    /**
     * Same rule as setSelectPrice2: without a listener the window stays open.
     */
    public void setSelectPrice1(String string) {
        if(mSelectPrice1 != null){
            mSelectPrice1.SelectPrice1(string);
            dismiss();
        }
    }
    public interface SelectPrice1{
        void SelectPrice1(String item);
    }
    public interface SelectPrice2{
        void SelectPrice2(String item1, String item2);
    }

    public HuXingPop(Activity contex, SelectPrice2 selectPrice, String... chooseTexts) {
        mSelectPrice2 = selectPrice;
        mActivity = contex;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.huxing_type, null);
        DisplayMetrics dm = new DisplayMetrics();
        contex.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.setContentView(contentView);
        this.setWidth(dm.widthPixels);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.update();
        this.setBackgroundDrawable(getDrawable());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        popupBgLinear02 = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear02);
        huxingRv = (RecyclerView) contentView.findViewById(R.id.huxing_rv);
        huxingRv2 = (RecyclerView) contentView.findViewById(R.id.huxing_rv2);
        titleTv = (TextView) contentView.findViewById(R.id.title_tv);
        titleTv2 = (TextView) contentView.findViewById(R.id.title_tv2);

        TextView popup_textview01 = (TextView) contentView.findViewById(R.id.popup_textview01);
        TextView popup_textview02 = (TextView) contentView.findViewById(R.id.popup_textview02);
        popup_textview01.setOnClickListener(cancelLinearClick1);
        popup_textview02.setOnClickListener(sureBtonClick2);
        popupBgLinear02.setOnClickListener(cancelLinearClick1);

        mGridChooseAdapter = new GridChooseAdapter(mActivity, true, null, chooseTexts);
        mGridChooseAdapter.setRecycleView(huxingRv, 4);

        // Fixed time-range options for the second grid, with "不限" first.
        mGridChooseAdapter2 = new GridChooseAdapter(mActivity, true, null,"不限", "08:00-14:00","14:00-18:00","18:00-21:00");
        mGridChooseAdapter2.setRecycleView(huxingRv2, 4);

        // Since && binds tighter than ||, the second grid shows only for a non-empty state equal
        // to one of the two day texts; null or empty hides it.
        mGridChooseAdapter.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String currentState) {
                //选中状态
                if (!TextUtils.isEmpty(currentState) && currentState.equals("周一至周五") ||
                        !TextUtils.isEmpty(currentState) && currentState.equals("周末")){
                    huxingRv2.setVisibility(View.VISIBLE);
                }else {
                    huxingRv2.setVisibility(View.GONE);
                }
            }
        });
    }

}
