/*
 * Shows a full-width popup that lists three fixed labels in a four-column grid and reports the
 * confirmed label to a SelectPrice callback. The constructor inflates and binds the layout and
 * wires the buttons and background. It then builds the options with initView, flags the one equal
 * to trait, and hands the list to the adapter. The confirm, clear and background handlers all work
 * on the per-option flags and on checkInfo.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.GoodBuinessItemAdapter;
import com.renratra.besthousec.bean.GoodBuinessBean;

import java.util.ArrayList;
import java.util.List;

public class TsPop extends PopupWindow {
    private Activity mActivity;
    private SelectPrice mSelectPrice;
    /**
     * Options in grid order. Each bean's flag marks it as chosen, and every click handler reads or
     * changes these flags.
     */
    private List<GoodBuinessBean> specialList;
    private GoodBuinessItemAdapter adapter3;
    private String checkInfo = "";
    public interface SelectPrice {
        void SelectPrice(String price);
    }

    /**
     * trait must not be null, since equals is called on it. A value that matches no label leaves
     * every option unflagged.
     */
    public TsPop(Activity activity, SelectPrice selectPrice, final String trait) {
        mSelectPrice = selectPrice;
        mActivity = activity;
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.popup_wuye_choose, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        // 设置宽度
        setWidth(dm.widthPixels);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        // A non-null background lets PopupWindow handle outside touches on older Android releases,
        // and its paint is fully transparent.
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        holder = new ViewHolder(contentView);
        holder.popupSureButton.setOnClickListener(popupSureButtonClick);
        holder.popupClearButton.setOnClickListener(popupClearButtonClick);
        LinearLayout cancel_linear = contentView.findViewById(R.id.popup_bg_linear);
        TextView title = contentView.findViewById(R.id.popup_title_name);
        title.setText("特色");
        cancel_linear.setOnClickListener(cancelLinearClick);
        // initView must run first, since the loop and the adapter setup both read specialList.
        initView();
        // For example, a trait equal to the second label flags index 1 only. The labels differ, so
        // at most one entry starts flagged.
        for (int i = 0; i < specialList.size(); i++) {
            if (trait.equals(specialList.get(i).getGoodBuiness())){
                specialList.get(i).setFlag(true);
            }
        }
        // Four columns hold the three options in one row.
        holder.popupRv.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter3 = new GoodBuinessItemAdapter(activity);
        adapter3.setList(specialList);
        adapter3.setRecyclerView(holder.popupRv);
        holder.popupRv.setAdapter(adapter3);
    }

    /**
     * Builds new beans with every flag false. Insertion order sets grid position and decides which
     * flag wins on confirm.
     */
    private void initView() {
        specialList = new ArrayList<>();
        GoodBuinessBean goodBuinessBean5 = new GoodBuinessBean("旅游地产",false);
        GoodBuinessBean goodBuinessBean6 = new GoodBuinessBean("教育地产",false);
        GoodBuinessBean goodBuinessBean7 = new GoodBuinessBean("品牌地产",false);
        specialList.add(goodBuinessBean5);
        specialList.add(goodBuinessBean6);
        specialList.add(goodBuinessBean7);
    }

    private final ViewHolder holder;


    static class ViewHolder {
        @BindView(R.id.popup_title_name)
        TextView popupTitleName;
        @BindView(R.id.popup_clear_button)
        Button popupClearButton;
        @BindView(R.id.popup_sure_button)
        Button popupSureButton;
        @BindView(R.id.personal_type_recyclerView)
        RecyclerView popupRv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        int transparent = mActivity.getResources().getColor(android.R.color.transparent);
        bgdrawable.getPaint().setColor(transparent);
        return bgdrawable;
    }

    /**
     * With a null callback the label is dropped and the popup stays open.
     */
    public void setSelectPrice(String price) {
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(price);
            dismiss();
        }
    }

    private View.OnClickListener popupSureButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v ){
            // If several options are flagged, the last one wins. If none is flagged, checkInfo
            // keeps whatever it last held, which is empty on first use.
            for (int i = 0; i < specialList.size(); i++) {
                if (specialList.get(i).getFlag()){
                    checkInfo = specialList.get(i).getGoodBuiness();
                }
            }
            setSelectPrice(checkInfo);
        }
    };

    /**
     * Only the last flagged entry is unset: with flags at indexes 0 and 2, mFlag ends at 2 and
     * index 0 stays flagged. An empty list skips everything, including the checkInfo reset.
     */
    private View.OnClickListener popupClearButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (specialList.size() != 0) {

                int mFlag = -1;
                for (int i = 0; i < specialList.size(); i++) {
                    if (specialList.get(i).getFlag()){
                        mFlag = i;
                    }
                }
                if (mFlag != -1){
                    specialList.get(mFlag).setFlag(false);
                }
                // Setting the list again and notifying redraws the grid with the cleared flag.
                adapter3.setList(specialList);
                adapter3.notifyDataSetChanged();
                checkInfo = "";
            }
        }
    };

    /**
     * Dismisses without calling SelectPrice, so the caller hears nothing of the cancel.
     */
    private android.view.View.OnClickListener cancelLinearClick = new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
            checkInfo = "";
            dismiss();
        }
    };

}
