/*
 * Shows a full-width filter popup with three option groups built from fixed labels, preselecting
 * any option whose label equals the matching string passed in. It follows the same flow as
 * MorePop_NoHuXing: the constructor binds the views, initList builds chooselist, and RvAdapter
 * displays it. Clear unflags options and empties the strings. Confirm reads each group's flagged
 * label in the order saleStatus, openingTime, leaseSex and sends them through SelectPrice, which
 * then dismisses the popup. Tapping popup_bg_linear closes it with no callback.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.RvAdapter;
import com.renratra.besthousec.bean.GoodBuinessBean;
import com.renratra.besthousec.bean.home.PersonalTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MorePop_zf extends PopupWindow {
    private final ViewHolder holder;
    private SelectPrice mSelectPrice;
    private RvAdapter adapter;
    private List<PersonalTypeBean> chooselist;
    /**
     * Static and reassigned in initList on every construction; each list feeds the group it is
     * added to in chooselist, not the group its name suggests.
     */
    private static List<GoodBuinessBean> floorList;
    private static List<GoodBuinessBean> traitList;
    private static List<GoodBuinessBean> genderList;
    private Activity mActivity;
    /**
     * Working values for the three groups: set from the constructor, overwritten on confirm,
     * emptied by clear.
     */
    private String saleStatus = "";
    private String openingTime = "";
    private String leaseSex = "";


    /**
     * The three strings must be non-null, because initList calls equals on them; a string that
     * matches no label leaves its group unselected.
     */
    public MorePop_zf(Activity activity, String saleStatus, String openingTime, String leaseSex, SelectPrice mSelectPrice) {
        this.mSelectPrice = mSelectPrice;
        mActivity = activity;
        this.saleStatus = saleStatus;
        this.openingTime = openingTime;
        this.leaseSex = leaseSex;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.customer_popup_choose, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        setWidth(dm.widthPixels);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        update();
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The listener fields are initialized before this constructor body runs, so they are
        // non-null here.
        holder = new ViewHolder(contentView);
        holder.popup_clear_button.setOnClickListener(clearonClick);
        holder.popup_sure_button.setOnClickListener(sureonClick);
        holder.customer_choose_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvAdapter(activity);
        // initList has to precede setList, since it creates chooselist, the same list the click
        // handlers read.
        initList();
        adapter.setList(chooselist);
        holder.customer_choose_recyclerView.setAdapter(adapter);
        // The cast requires popup_bg_linear in the layout to be a LinearLayout.
        LinearLayout cancel_linear = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear);
        cancel_linear.setOnClickListener(cancelLinearClick);
    }

    private View.OnClickListener cancelLinearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    private View.OnClickListener clearonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (chooselist.size() != 0) {
                int positions = -1;
                int zixpositions = -1;
                // In each group, j tracks the last flagged option seen so far, and that option is
                // then unflagged.
                for (int i = 0; i < chooselist.size(); i++) {
                    for (int j = 0; j < chooselist.get(i).getList().size(); j++) {
                        if (chooselist.get(i).getList().get(j).getFlag()) {
                            positions = j;
                            zixpositions = i;
                        }
                    }
                    if (positions != -1 && zixpositions != -1) {
                        chooselist.get(zixpositions).getList().get(positions).setFlag(false);
                    }
                }
                adapter.setList(chooselist);
                adapter.notifyDataSetChanged();
                // With the strings emptied, a confirm after clear sends empty strings for any
                // group left unflagged.
                saleStatus = "";
                openingTime = "";
                leaseSex = "";
            }
        }
    };

    private View.OnClickListener sureonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Indexes 0 to 2 follow the order in which initList adds the groups.
            List<GoodBuinessBean> goodBuinessBeens_time = chooselist.get(0).getList();
            List<GoodBuinessBean> goodBuinessBeens_leixing = chooselist.get(1).getList();
            List<GoodBuinessBean> goodBuinessBeens_floor = chooselist.get(2).getList();
            // Each loop keeps the last flagged label; a group with no flag leaves its field at the
            // earlier value.
            for (int i = 0; i < goodBuinessBeens_time.size(); i++) {
                if (goodBuinessBeens_time.get(i).getFlag()) {
                    saleStatus = goodBuinessBeens_time.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < goodBuinessBeens_leixing.size(); i++) {
                if (goodBuinessBeens_leixing.get(i).getFlag()) {
                    openingTime = goodBuinessBeens_leixing.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < goodBuinessBeens_floor.size(); i++) {
                if (goodBuinessBeens_floor.get(i).getFlag()) {
                    leaseSex = goodBuinessBeens_floor.get(i).getGoodBuiness();
                }
            }
            // The callback fires and the popup dismisses only when a SelectPrice was supplied.
            setSelectPrice(saleStatus, openingTime, leaseSex);
        }
    };

    private void initList() {
        // These local arrays shadow the fields of the same names, which is why the preselect loops
        // below use MorePop_zf.this.
        String[] saleStatus = {"近地铁", "押一付一", "拧包入住", "随时看房"};
        String[] openingTime = {"不限", "6层以下", "6-12层", "12层以上"};
        String[] leaseSex = {"男女不限", "限男性", "限女性", "限夫妻"};
        floorList = new ArrayList<>();
        traitList = new ArrayList<>();
        genderList = new ArrayList<>();
        for (int i = 0; i < saleStatus.length; i++) {
            floorList.add(new GoodBuinessBean(saleStatus[i], false));
        }
        for (int i = 0; i < openingTime.length; i++) {
            traitList.add(new GoodBuinessBean(openingTime[i], false));
        }
        for (int i = 0; i < leaseSex.length; i++) {
            genderList.add(new GoodBuinessBean(leaseSex[i], false));
        }
        // Group order here fixes the indexes sureonClick reads: 0 gets saleStatus, 1 gets
        // openingTime, 2 gets leaseSex.
        PersonalTypeBean personalTypeBean_time = new PersonalTypeBean("特色", floorList);
        PersonalTypeBean personalTypeBean_leixing = new PersonalTypeBean("楼层", traitList);
        PersonalTypeBean personalTypeBean_genderList = new PersonalTypeBean("性别限制", genderList);

        // Labels are distinct within each group, so each loop flags at most one option.
        for (int i = 0; i < floorList.size(); i++) {
            if (MorePop_zf.this.saleStatus.equals(floorList.get(i).getGoodBuiness())) {
                floorList.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < traitList.size(); i++) {
            if (MorePop_zf.this.openingTime.equals(traitList.get(i).getGoodBuiness())) {
                traitList.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < genderList.size(); i++) {
            if (MorePop_zf.this.leaseSex.equals(genderList.get(i).getGoodBuiness())) {
                genderList.get(i).setFlag(true);
            }
        }
        chooselist = new ArrayList<PersonalTypeBean>();
        chooselist.add(personalTypeBean_time);
        chooselist.add(personalTypeBean_leixing);
        chooselist.add(personalTypeBean_genderList);
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class and fails if any
     * view is missing.
     */
    static class ViewHolder {
        @BindView(R.id.customer_choose_recyclerView)
        RecyclerView customer_choose_recyclerView;
        @BindView(R.id.popup_clear_button)
        Button popup_clear_button;
        @BindView(R.id.popup_sure_button)
        Button popup_sure_button;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gives the popup a transparent oval background, so nothing is drawn behind the content.
     */
    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * Arguments are forwarded by position; a null callback means no call and no dismiss.
     */
    public void setSelectPrice(String price, String huxing, String more) {
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(price, huxing, more);
            dismiss();
        }
    }


    public interface SelectPrice {
        void SelectPrice(String grade, String huxing, String more);
    }

}
