/*
 * A full-screen-width PopupWindow lists five groups of filter labels in a RecyclerView and reports
 * the chosen label of each group through a SelectPrice callback. The constructor stores the five
 * incoming strings, inflates and binds the layout, then calls initList. initList builds the option
 * lists, flags any option whose label equals the matching incoming string, and hands the groups to
 * RvAdapter. The clear button unflags options and blanks the strings, the confirm button gathers
 * flagged labels and calls back, and tapping the background container dismisses without reporting.
 * Both button handlers depend on chooselist keeping the group order set in initList.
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
import android.view.ViewGroup;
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

public class MorePop_HuXing extends PopupWindow {
    private final ViewHolder holder;
    private SelectPrice mSelectPrice;
    private Activity mActivity;
    private RvAdapter adapter;
    /**
     * Holds five groups in fixed order: huxing, trait, zhuangxiu, chaoxiang, floor. sureonClick
     * reads them by index 0 to 4.
     */
    private List<PersonalTypeBean> chooselist;
    /**
     * These lists are static, so every instance shares them, and each call to initList replaces
     * them with fresh lists.
     */
    private static List<GoodBuinessBean> huxingList;
    private static List<GoodBuinessBean> traitList;
    private static List<GoodBuinessBean> zhuangxiuList;
    private static List<GoodBuinessBean> chaoxiangList;
    private static List<GoodBuinessBean> floorList;

    /**
     * These hold the current selection per group. sureonClick overwrites a value only when its
     * group has a flagged item, so otherwise the value passed to the constructor is reported
     * unchanged.
     */
    private String huxing = "";
    private String trait = "";
    private String zhuangxiu = "";
    private String chaoxiang = "";
    private String floor = "";


    /**
     * None of the five strings may be null, because initList calls equals on each of them.
     */
    public MorePop_HuXing(Activity activity, String huxing, String trait, String zhuangxiu, String chaoxiang, String floor,
                          SelectPrice selectPrice) {
        mSelectPrice = selectPrice;
        mActivity = activity;

        this.huxing = huxing;
        this.trait = trait;
        this.zhuangxiu = zhuangxiu;
        this.chaoxiang = chaoxiang;
        this.floor = floor;

        View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.customer_popup_choose, null);
        // The popup width is set to the display width in pixels, and the height matches the
        // parent.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        // The background is a fully transparent oval, so only the inflated layout is visible.
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Listeners can be attached only after the holder exists, because binding is what fills
        // the button and RecyclerView fields.
        holder = new ViewHolder(contentView);
        holder.popup_clear_button.setOnClickListener(clearonClick);
        holder.popup_sure_button.setOnClickListener(sureonClick);

        holder.customer_choose_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvAdapter(activity);
        // initList must run after the five strings are assigned, since it compares labels against
        // them. It must also run before setList, since it creates chooselist.
        initList();
        adapter.setList(chooselist);
        holder.customer_choose_recyclerView.setAdapter(adapter);

        // Tapping this container closes the popup without invoking the callback.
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
            if (chooselist.size() == 0) {
                return;
            }
            // index and dateIndex are declared outside the outer loop. After a group with no
            // flagged item, the position found in an earlier group is unflagged again. Example:
            // group 0 flagged at 2 and group 1 unflagged means (0,2) is cleared on both passes.
            int index = -1, dateIndex = -1;

            for (int i = 0; i < chooselist.size(); i++) {

                // Within one group, only the last flagged item's position is kept and then
                // unflagged.
                for (int j = 0; j < chooselist.get(i).getList().size(); j++) {

                    if (chooselist.get(i).getList().get(j).getFlag() == true) {
                        index = j;
                        dateIndex = i;
                    }
                }
                if (index != -1 && dateIndex != -1) {
                    chooselist.get(dateIndex).getList().get(index).setFlag(false);
                }
            }

            // The list is passed again and the adapter notified so the rows redraw without their
            // flags.
            adapter.setList(chooselist);
            adapter.notifyDataSetChanged();

            // Nothing is reported here. A later confirm with no flags sends these empty strings.
            huxing = "";
            trait = "";
            zhuangxiu = "";
            chaoxiang = "";
            floor = "";
        }
    };

    private View.OnClickListener sureonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Indices 0 to 4 follow the add order at the end of initList.
            List<GoodBuinessBean> huxingList = chooselist.get(0).getList();
            List<GoodBuinessBean> traitList = chooselist.get(1).getList();
            List<GoodBuinessBean> zhuangxiuList = chooselist.get(2).getList();
            List<GoodBuinessBean> chaoxiangList = chooselist.get(3).getList();
            List<GoodBuinessBean> floorList = chooselist.get(4).getList();

            // The loop keeps overwriting, so if several items are flagged, the last one wins.
            for (int i = 0; i < huxingList.size(); i++) {
                if (huxingList.get(i).getFlag()) {
                    huxing = huxingList.get(i).getGoodBuiness();
                }
            }

            for (int i = 0; i < traitList.size(); i++) {
                if (traitList.get(i).getFlag()) {
                    trait = traitList.get(i).getGoodBuiness();
                }
            }

            for (int i = 0; i < zhuangxiuList.size(); i++) {
                if (zhuangxiuList.get(i).getFlag()) {
                    zhuangxiu = zhuangxiuList.get(i).getGoodBuiness();
                }
            }

            for (int i = 0; i < chaoxiangList.size(); i++) {
                if (chaoxiangList.get(i).getFlag()) {
                    chaoxiang = chaoxiangList.get(i).getGoodBuiness();
                }
            }

            for (int i = 0; i < floorList.size(); i++) {
                if (floorList.get(i).getFlag()) {
                    floor = floorList.get(i).getGoodBuiness();
                }
            }

            // This delegates to setSelectPrice, which invokes the callback and then dismisses.
            setSelectPrice(huxing,trait,zhuangxiu,chaoxiang,floor);
        }
    };

    private void initList() {
        // huxingArray and floorArray start with the same label, so passing that string for both
        // preselects the first entry of each group.
        String[] huxingArray = new String[]{"不限", "一室", "二室", "三室", "四室", "五室及以上"};
        String[] traitArray = new String[]{"近地铁", "近学校", "拧包入住"};
        String[] zhuangxiuArray = new String[]{"毛坯", "普通装修", "精装修"};
        String[] chaoxiangArray = new String[]{"朝东", "朝南", "朝西", "朝北", "南北"};
        String[] floorArray = new String[]{"不限", "6层以下", "6-12层", "12层以上"};

        huxingList = new ArrayList<>();
        traitList = new ArrayList<>();
        zhuangxiuList = new ArrayList<>();
        chaoxiangList = new ArrayList<>();
        floorList = new ArrayList<>();

        for (int i = 0; i < huxingArray.length; i++) {
            // Every option starts unflagged. The loops below flag matches.
            huxingList.add(new GoodBuinessBean(huxingArray[i], false));
        }
        for (int i = 0; i < traitArray.length; i++) {
            traitList.add(new GoodBuinessBean(traitArray[i], false));
        }
        for (int i = 0; i < zhuangxiuArray.length; i++) {
            zhuangxiuList.add(new GoodBuinessBean(zhuangxiuArray[i], false));
        }
        for (int i = 0; i < chaoxiangArray.length; i++) {
            chaoxiangList.add(new GoodBuinessBean(chaoxiangArray[i], false));
        }
        for (int i = 0; i < floorArray.length; i++) {
            floorList.add(new GoodBuinessBean(floorArray[i], false));
        }

        PersonalTypeBean huxing = new PersonalTypeBean("户型", huxingList);
        PersonalTypeBean trait = new PersonalTypeBean("特色", traitList);
        PersonalTypeBean zhuangxiu = new PersonalTypeBean("装修", zhuangxiuList);
        PersonalTypeBean chaoxiang = new PersonalTypeBean("朝向", chaoxiangList);
        PersonalTypeBean floor = new PersonalTypeBean("楼层", floorList);

        // Matching uses exact string equality. A value that matches no label leaves the group with
        // no flagged item.
        for (int i = 0; i < huxingList.size(); i++) {
            if (this.huxing.equals(huxingList.get(i).getGoodBuiness())) {
                huxingList.get(i).setFlag(true);
            }
        }

        for (int i = 0; i < traitList.size(); i++) {
            if (this.trait.equals(traitList.get(i).getGoodBuiness())) {
                traitList.get(i).setFlag(true);
            }
        }

        for (int i = 0; i < zhuangxiuList.size(); i++) {
            if (this.zhuangxiu.equals(zhuangxiuList.get(i).getGoodBuiness())) {
                zhuangxiuList.get(i).setFlag(true);
            }
        }

        for (int i = 0; i < chaoxiangList.size(); i++) {
            if (this.chaoxiang.equals(chaoxiangList.get(i).getGoodBuiness())) {
                chaoxiangList.get(i).setFlag(true);
            }
        }

        for (int i = 0; i < floorList.size(); i++) {
            if (this.floor.equals(floorList.get(i).getGoodBuiness())) {
                floorList.get(i).setFlag(true);
            }
        }

        // Add order fixes the group indices that sureonClick reads.
        chooselist = new ArrayList<>();
        chooselist.add(huxing);
        chooselist.add(trait);
        chooselist.add(zhuangxiu);
        chooselist.add(chaoxiang);
        chooselist.add(floor);

    }


    /**
     * ButterKnife.bind fills these three fields from the view. Each id must exist in the inflated
     * layout, or binding fails.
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
        // The paint colour is the platform's transparent colour resource.
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }


    /**
     * When no callback was given, this does nothing and the popup stays open.
     */
    public void setSelectPrice(String huxing, String trait, String zhuangxiu, String chaoxiang, String floor) {
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(huxing, trait, zhuangxiu, chaoxiang,floor);
            dismiss();
        }
    }

    /**
     * Arguments arrive in group order: huxing, trait, zhuangxiu, chaoxiang, floor. Each is a
     * selected label, an empty string after clear, or the constructor value when nothing in the
     * group is flagged.
     */
    public interface SelectPrice {
        void SelectPrice(String HuXing, String Trait, String ZhuangXiu, String ChaoXiang, String Floor);
    }
}
