/*
 * Shows a full-width filter popup listing four groups of options built from fixed labels, with any
 * option whose label equals one of the four strings passed in marked as chosen. The constructor
 * inflates the layout, binds the views through ViewHolder, builds the groups in initList and hands
 * the same list to RvAdapter. The clear button unflags options and empties the four strings. The
 * confirm button reads the flagged label of each group in the order trait, zhuangxiu, chaoxiang,
 * floor, then passes them to the SelectPrice callback, which also dismisses the popup. Tapping the
 * popup_bg_linear area dismisses it without a callback.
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

public class MorePop_NoHuXing extends PopupWindow {
    private final ViewHolder holder;
    private SelectPrice mSelectPrice;
    private RvAdapter adapter;
    private List<PersonalTypeBean> chooselist;
    /**
     * Static, so all instances share these four references; initList assigns fresh lists to them
     * each time an instance is built.
     */
    private static List<GoodBuinessBean> traitList;
    private static List<GoodBuinessBean> zhuangxiuList;
    private static List<GoodBuinessBean> chaoxiangList;
    private static List<GoodBuinessBean> floorList;
    private Activity mActivity;
    /**
     * The current choice for each group: seeded by the constructor, used by initList to preselect,
     * overwritten by the confirm handler and reset to empty by clear.
     */
    private String trait = "";
    private String zhuangxiu = "";
    private String chaoxiang = "";
    private String floor = "";

    /**
     * All four strings must be non-null, because initList calls equals on them; a value that
     * matches no label leaves that group with nothing flagged.
     */
    public MorePop_NoHuXing(Activity activity,String trait,String zhuangxiu,String chaoxiang,String floor, SelectPrice mSelectPrice) {
        this.mSelectPrice = mSelectPrice;
        mActivity = activity;
        this.trait = trait;
        this.zhuangxiu = zhuangxiu;
        this.chaoxiang = chaoxiang;
        this.floor = floor;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.customer_popup_choose, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        // The width is the display's pixel width and the height matches the parent, so the popup
        // spans the screen.
        setWidth(dm.widthPixels);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        update();
        // Installs a transparent oval drawable, so the popup has a background without showing
        // anything behind its content.
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The listener fields are instance initializers and are therefore already set here, even
        // though they appear below the constructor.
        holder = new ViewHolder(contentView);
        holder.popup_clear_button.setOnClickListener(clearonClick);
        holder.popup_sure_button.setOnClickListener(sureonClick);
        holder.customer_choose_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvAdapter(activity);
        // initList must run before setList, because it is the call that creates chooselist; the
        // adapter receives the same list object that both button handlers later read and change.
        initList();
        adapter.setList(chooselist);
        holder.customer_choose_recyclerView.setAdapter(adapter);
        // The layout must contain popup_bg_linear as a LinearLayout, or this cast fails during
        // construction.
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
            // After construction chooselist always holds four groups, so this check only skips the
            // work for an empty list.
            if (chooselist.size() != 0) {
                int positions = -1;
                int zixpositions = -1;
                // For each group, j records the position of the last flagged option seen so far,
                // and that option is then unflagged.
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
                // Passing the list again and notifying the adapter redraws every row with the
                // flags as they now stand.
                adapter.setList(chooselist);
                adapter.notifyDataSetChanged();
                // Emptying the strings means that a later confirm with nothing flagged sends four
                // empty strings, not the values the popup was opened with.
                trait = "";
                zhuangxiu = "";
                chaoxiang = "";
                floor = "";
            }
        }
    };
    private View.OnClickListener sureonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Indexes 0 to 3 follow the order in which initList adds the groups; any change to
            // that order must be mirrored here.
            List<GoodBuinessBean> goodBuinessBeens_trait = chooselist.get(0).getList();
            List<GoodBuinessBean> goodBuinessBeens_zhuangxiu = chooselist.get(1).getList();
            List<GoodBuinessBean> goodBuinessBeens_chaoxiang = chooselist.get(2).getList();
            List<GoodBuinessBean> goodBuinessBeens_floor = chooselist.get(3).getList();
            // Each loop keeps the label of the last flagged option in its group; if nothing is
            // flagged, the field keeps its earlier value, either the one from the constructor or
            // the empty string set by clear.
            for (int i = 0; i < goodBuinessBeens_trait.size(); i++) {
                if (goodBuinessBeens_trait.get(i).getFlag()) {
                    trait = goodBuinessBeens_trait.get(i).getGoodBuiness();
                }
            }
            for (int j = 0; j < goodBuinessBeens_trait.size(); j++) {
                if (goodBuinessBeens_trait.get(j).getFlag()) {
                    trait = goodBuinessBeens_trait.get(j).getGoodBuiness();
                }
            }
            for (int i = 0; i < goodBuinessBeens_zhuangxiu.size(); i++) {
                if (goodBuinessBeens_zhuangxiu.get(i).getFlag()) {
                    zhuangxiu = goodBuinessBeens_zhuangxiu.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < goodBuinessBeens_chaoxiang.size(); i++) {
                if (goodBuinessBeens_chaoxiang.get(i).getFlag()) {
                    chaoxiang = goodBuinessBeens_chaoxiang.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < goodBuinessBeens_floor.size(); i++) {
                if (goodBuinessBeens_floor.get(i).getFlag()) {
                    floor = goodBuinessBeens_floor.get(i).getGoodBuiness();
                }
            }
            // The four values are sent on even when some are empty; the popup closes only if a
            // callback was supplied.
            setSelectPrice(trait, zhuangxiu, chaoxiang, floor);
        }
    };

    private void initList() {
        String[] huxings = {"不限", "一室", "二室", "三室", "四室", "五室及以上"};
        String[] traits = {"近地铁", "近学校", "拧包入住"};
        String[] zhuangxius = {"毛坯", "普通装修", "精装修"};
        String[] chaoxiangs = {"朝东", "朝南", "朝西", "朝北", "南北"};
        String[] floors = {"不限", "6层以下", "6-12层", "12层以上"};
        // New lists replace whatever an earlier instance left in the static fields.
        traitList = new ArrayList<GoodBuinessBean>();
        zhuangxiuList = new ArrayList<GoodBuinessBean>();
        chaoxiangList = new ArrayList<GoodBuinessBean>();
        floorList = new ArrayList<GoodBuinessBean>();
        for (int i = 0; i < traits.length; i++) {
            traitList.add(new GoodBuinessBean(traits[i], false));
        }
        for (int i = 0; i < zhuangxius.length; i++) {
            zhuangxiuList.add(new GoodBuinessBean(zhuangxius[i], false));
        }
        for (int i = 0; i < chaoxiangs.length; i++) {
            chaoxiangList.add(new GoodBuinessBean(chaoxiangs[i], false));
        }
        for (int i = 0; i < floors.length; i++) {
            floorList.add(new GoodBuinessBean(floors[i], false));
        }
        PersonalTypeBean personalTypeBean_trait = new PersonalTypeBean("特色", traitList);
        PersonalTypeBean personalTypeBean_zhuangxiu = new PersonalTypeBean("装修", zhuangxiuList);
        PersonalTypeBean personalTypeBean_chaoxiang = new PersonalTypeBean("朝向", chaoxiangList);
        PersonalTypeBean personalTypeBean_floors = new PersonalTypeBean("楼层", floorList);
        // Labels are distinct within each group, so each of these loops flags at most one option.
        for (int i = 0; i < traitList.size(); i++) {
            if (trait.equals(traitList.get(i).getGoodBuiness())) {
                traitList.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < zhuangxiuList.size(); i++) {
            if (zhuangxiu.equals(zhuangxiuList.get(i).getGoodBuiness())) {
                zhuangxiuList.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < chaoxiangList.size(); i++) {
            if (chaoxiang.equals(chaoxiangList.get(i).getGoodBuiness())) {
                chaoxiangList.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < floorList.size(); i++) {
            if (floor.equals(floorList.get(i).getGoodBuiness())) {
                floorList.get(i).setFlag(true);
            }
        }
        // The add order fixes the indexes that sureonClick reads: 0 trait, 1 zhuangxiu, 2
        // chaoxiang, 3 floor.
        chooselist = new ArrayList<PersonalTypeBean>();
        chooselist.add(personalTypeBean_trait);
        chooselist.add(personalTypeBean_zhuangxiu);
        chooselist.add(personalTypeBean_chaoxiang);
        chooselist.add(personalTypeBean_floors);
    }

    /**
     * ButterKnife.bind fills the three annotated fields through the matching ViewBinding class,
     * which fails if any of them is missing from the layout.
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

    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * Arguments are forwarded by position, so the first to fourth carry trait, zhuangxiu,
     * chaoxiang and floor whatever their parameter names; with a null callback nothing happens and
     * the popup stays open.
     */
    public void setSelectPrice(String grade, String huxing, String luceng, String leaseSex) {
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(grade, huxing, luceng, leaseSex);
            dismiss();
        }
    }

    /**
     * Receives the confirmed choice of each group, or an empty string for a group that was cleared
     * or never set.
     */
    public interface SelectPrice {
        void SelectPrice(String trait, String zhuangxiu, String chaoxiang, String floor);
    }

}
