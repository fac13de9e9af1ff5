/*
 * Full-width pop-up for picking one of six fixed options that initView builds, shown in a
 * four-column grid under the title "户型". The option whose text equals trait starts flagged.
 * GoodBuinessItemAdapter displays the shared specialList, which its flags update. Confirm passes
 * the flagged option's text to SelectPrice and dismisses, clear unflags it, and the background
 * resets checkInfo and dismisses.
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

public class HxPop extends PopupWindow {
    private Activity mActivity;
    private SelectPrice mSelectPrice;
    private GoodBuinessItemAdapter adapter3;
    private List<GoodBuinessBean> specialList;
    private final ViewHolder holder;
    /**
     * Last confirmed text; it persists across confirms until clear or cancel resets it to "".
     */
    private String checkInfo = "";

    public HxPop(Activity context, SelectPrice selectPrice, String trait) {
        mSelectPrice = selectPrice;
        mActivity = context;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_wuye_choose, null);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.setContentView(contentView);
        this.setWidth(dm.widthPixels);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.update();
        this.setBackgroundDrawable(getDrawable());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Built before the listeners are attached, since the two buttons come from this holder.
        holder = new ViewHolder(contentView);

        holder.popupSureButton.setOnClickListener(popupSureButtonClick);
        holder.popupClearButton.setOnClickListener(popupClearButtonClick);

        LinearLayout cancel_linear = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear);
        TextView textView = (TextView) contentView.findViewById(R.id.popup_title_name);
        textView.setText("户型");
        cancel_linear.setOnClickListener(cancelLinearClick);

        // initView must run before the loop that reads specialList; trait must not be null, and a
        // value matching no option leaves every option unflagged.
        initView();
        for (int i = 0; i < specialList.size(); i++) {
            if (trait.equals(specialList.get(i).getGoodBuiness())) {
                specialList.get(i).setFlag(true);
            }
        }
        //网格布局设置适配器
        RecyclerView recyclerView = holder.popupRv;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter3 = new GoodBuinessItemAdapter(context);
        // The adapter shares the same list, so flags it changes are the ones confirm reads.
        adapter3.setList(specialList);
        adapter3.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter3);
    }

    //点击确定选择好了
    private View.OnClickListener popupSureButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If several items are flagged, the last one wins. With none flagged, checkInfo keeps
            // its last value, which is "" until the first choice.
            for (int i = 0; i < specialList.size(); i++) {
                if (specialList.get(i).getFlag() == true) {//选中了
                    checkInfo = specialList.get(i).getGoodBuiness();
                }
            }
            // The window closes only when a SelectPrice listener was given.
            setSelectPrice(checkInfo);
        }
    };

    private View.OnClickListener popupClearButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //清空选择
            if (specialList.size() != 0) {
                // Unflags only the flagged option with the highest index, e.g. flags at 1 and 3
                // leave 1 flagged.
                int hasCheckFlag = -1;
                for (int i = 0; i < specialList.size(); i++) {
                    if (specialList.get(i).getFlag() == true) {//选中了
                        hasCheckFlag = i;
                    }
                }
                if (hasCheckFlag != -1) {
                    specialList.get(hasCheckFlag).setFlag(false);
                }

                adapter3.setList(specialList);
                adapter3.notifyDataSetChanged();
                checkInfo = "";
            }
        }
    };

    //取消
    private View.OnClickListener cancelLinearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resetting here means a later confirm with nothing flagged sends "".
            checkInfo = "";
            dismiss();
        }
    };

    /**
     * Fixed order, with "不限" at index 0, matching the grid order.
     */
    private void initView() {
        specialList = new ArrayList<>();
        GoodBuinessBean goodBuinessBean1 = new GoodBuinessBean("不限", false);
        GoodBuinessBean goodBuinessBean2 = new GoodBuinessBean("一室", false);
        GoodBuinessBean goodBuinessBean3 = new GoodBuinessBean("二室", false);
        GoodBuinessBean goodBuinessBean4 = new GoodBuinessBean("三室", false);
        GoodBuinessBean goodBuinessBean5 = new GoodBuinessBean("四室", false);
        GoodBuinessBean goodBuinessBean6 = new GoodBuinessBean("五室及以上", false);
        specialList.add(goodBuinessBean1);
        specialList.add(goodBuinessBean2);
        specialList.add(goodBuinessBean3);
        specialList.add(goodBuinessBean4);
        specialList.add(goodBuinessBean5);
        specialList.add(goodBuinessBean6);
    }

    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    public interface SelectPrice{
        void SelectPrice(String item);
    }

    public void setSelectPrice(String string) {
        if(mSelectPrice != null){
            mSelectPrice.SelectPrice(string);
            dismiss();
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields from the given view, so they are null until that
     * call returns.
     */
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

            popupTitleName.setText("户型");
        }
    }

}
