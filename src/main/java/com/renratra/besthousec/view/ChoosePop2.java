/*
 * A full-width popup for picking house filters: decoration, orientation, floor and building area,
 * either a preset range or a typed minimum and maximum. The constructor builds the option lists,
 * flags the ones that match the previous selection in checkMap, and shows them through
 * CustomerPopupChooseAdapter2 in a RecyclerView. The clear button unflags every option and empties
 * the typed bounds. The confirm button collects the flagged labels and typed bounds into a new map
 * and passes it to the SelectPrice callback. That callback then dismisses the popup.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.CustomerPopupChooseAdapter2;
import com.renratra.besthousec.bean.GoodBuinessBean;
import com.renratra.besthousec.bean.home.PersonalTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ChoosePop2 extends PopupWindow {
    private final ViewHolder holder;
    private CustomerPopupChooseAdapter2 adapter;
    private List<PersonalTypeBean> chooselist;
    private List<GoodBuinessBean> areaList;
    private Activity mActivity;
    /**
     * These values persist between clicks. Confirm overwrites one only when an option in its list
     * is flagged, and only clear resets them to "".
     */
    private String zhuangxiu = "";
    private String chaoxiang = "";
    private String floor = "";
    private String area = "";
    private String areaEtMin = "";
    private String areaEtMax = "";
    private SelectPrice mSelectPrice;
    /**
     * Previous selection, keyed by "zhuangxiu", "chaoxiang", "floor", "area", "areaEtMin" and
     * "areaEtMax". initList calls equals on the first four values, so those keys need non-null
     * values.
     */
    private SimpleArrayMap<String, String> checkMap;

    public ChoosePop2(Activity activity, SimpleArrayMap<String, String> checkMap, SelectPrice selectPrice) {
        this.mSelectPrice = selectPrice;
        this.mActivity = activity;
        this.checkMap = checkMap;
        View view = LayoutInflater.from(activity).inflate(R.layout.customer_popup_choose, null);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.setContentView(view);
        // Width is the display width in pixels; height fills the parent.
        this.setWidth(metrics.widthPixels);
        this.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        this.update();
        // getDrawable supplies a transparent oval, so the window paints no visible backdrop of its
        // own.
        this.setBackgroundDrawable(getDrawable());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        view.setFocusableInTouchMode(true);
        holder = new ViewHolder(view);
        holder.popup_clear_button.setOnClickListener(clearonClick);
        holder.popup_sure_button.setOnClickListener(sureonClick);
        holder.customer_choose_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        String[] str3 = {"50以下", "50-70", "70-90", "90-110", "110-130", "130-150", "150-170", "170以上"};
        // areaList must exist before initList runs, because initList flags the matching area range
        // inside it.
        areaList = new ArrayList<>();
        for (int i = 0; i < str3.length; i++) {
            areaList.add(new GoodBuinessBean(str3[i], false));
        }
        List<PersonalTypeBean> personalTypeBeen = new ArrayList<>();
        // This one-entry list only feeds the adapter constructor; the category list is then
        // supplied through setList(chooselist).
        personalTypeBeen.add(new PersonalTypeBean("建筑面积", areaList));
        // The typed bounds from the last confirm are handed to the adapter so it starts with the
        // same minimum and maximum.
        String minArea = checkMap.get("areaEtMin");
        String maxArea = checkMap.get("areaEtMax");
        adapter = new CustomerPopupChooseAdapter2(activity, personalTypeBeen);
        initList(checkMap);
        adapter.setList(chooselist);
        adapter.setMinArea(minArea);
        adapter.setMaxArea(maxArea);
        holder.customer_choose_recyclerView.setAdapter(adapter);
    }

    /**
     * 封装数据
     */
    private void initList(SimpleArrayMap<String, String> checkMap) {
        String[] str1 = {"毛坯", "普通装修", "精装修"};
        String[] str2 = {"朝东", "朝南", "朝西", "朝北", "南北"};
        String[] str4 = {"不限", "6层以下", "6-12层", "12层以上"};
        List<GoodBuinessBean> listZhuangxiu = new ArrayList<>();
        List<GoodBuinessBean> listChaoxiang = new ArrayList<>();
        List<GoodBuinessBean> listLoucheng = new ArrayList<>();
        for (int i = 0; i < str1.length; i++) {
            listZhuangxiu.add(new GoodBuinessBean(str1[i], false));
        }
        for (int i = 0; i < str2.length; i++) {
            listChaoxiang.add(new GoodBuinessBean(str2[i], false));
        }
        for (int i = 0; i < str4.length; i++) {
            listLoucheng.add(new GoodBuinessBean(str4[i], false));
        }
        // A label equal to the stored value gets flagged. Labels within a list are distinct, so at
        // most one option per list is flagged; for example, a stored floor equal to the third
        // label flags only index 2.
        for (int i = 0; i < listZhuangxiu.size(); i++) {
            if (checkMap.get("zhuangxiu").equals(listZhuangxiu.get(i).getGoodBuiness())) {
                listZhuangxiu.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < listChaoxiang.size(); i++) {
            if (checkMap.get("chaoxiang").equals(listChaoxiang.get(i).getGoodBuiness())) {
                listChaoxiang.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < listLoucheng.size(); i++) {
            if (checkMap.get("floor").equals(listLoucheng.get(i).getGoodBuiness())) {
                listLoucheng.get(i).setFlag(true);
            }
        }
        // These are the same GoodBuinessBean objects passed to the adapter, so flagging them here
        // is visible to it.
        for (int i = 0; i < areaList.size(); i++) {
            if (checkMap.get("area").equals(areaList.get(i).getGoodBuiness())) {
                areaList.get(i).setFlag(true);
            }
        }
        // The order is fixed: 0 decoration, 1 area input (no option list), 2 orientation, 3 floor.
        // Both click handlers rely on these positions.
        PersonalTypeBean pt1 = new PersonalTypeBean("装修", listZhuangxiu);
        PersonalTypeBean pt2 = new PersonalTypeBean("建筑面积（㎡）", null);
        PersonalTypeBean pt3 = new PersonalTypeBean("朝向", listChaoxiang);
        PersonalTypeBean pt4 = new PersonalTypeBean("楼层", listLoucheng);
        chooselist = new ArrayList<>();
        chooselist.add(pt1);
        chooselist.add(pt2);
        chooselist.add(pt3);
        chooselist.add(pt4);
    }

    private View.OnClickListener clearonClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Area ranges live in areaList rather than in chooselist, so they are unflagged
            // separately.
            if (areaList.size() != 0) {
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).setFlag(false);
                }
            }
            if (chooselist.size() != 0) {
                // k and m hold the position of the latest flagged option seen. After each category
                // is scanned, that option is unflagged, which clears the last flagged option in
                // each category.
                int m = -1;
                int k = -1;
                // index 1 is the area input entry and has no option list
                for (int i = 0; i < chooselist.size(); i++) {
                    if (i != 1) {
                        for (int j = 0; j < chooselist.get(i).getList().size(); j++) {
                            if (chooselist.get(i).getList().get(j).getFlag()) {
                                k = i;
                                m = j;
                            }
                        }
                        if (m != -1 && k != -1) {
                            chooselist.get(k).getList().get(m).setFlag(false);
                        }
                    }
                }
                // The typed bounds are emptied and the list is rebound before redrawing, so the
                // view shows nothing selected.
                adapter.setMinArea("");
                adapter.setMaxArea("");
                adapter.setList(chooselist);
                adapter.notifyDataSetChanged();
                // Resetting the fields means a later confirm with nothing flagged reports empty
                // strings instead of the earlier choice.
                zhuangxiu = "";
                chaoxiang = "";
                floor = "";
                area = "";
                areaEtMin = "";
                areaEtMax = "";
            }
        }
    };
    private View.OnClickListener sureonClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Positions 0, 2 and 3 follow the layout built in initList; index 1 holds a null list.
            List<GoodBuinessBean> list1 = chooselist.get(0).getList();
            List<GoodBuinessBean> list2 = chooselist.get(2).getList();
            List<GoodBuinessBean> list3 = chooselist.get(3).getList();
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).getFlag()) {
                    // If several options are flagged, the last one wins. If none are, the field
                    // keeps its previous value.
                    zhuangxiu = list1.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).getFlag()) {
                    chaoxiang = list2.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < list3.size(); i++) {
                if (list3.get(i).getFlag()) {
                    floor = list3.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).getFlag()) {
                    area = areaList.get(i).getGoodBuiness();
                }
            }
            // The typed area bounds come from the adapter, which holds the text entered in the
            // list.
            areaEtMin = adapter.getMinArea();
            areaEtMax = adapter.getMaxArea();
            // A fresh map is built, so the map passed to the constructor is never changed.
            SimpleArrayMap<String, String> checkMap = new SimpleArrayMap<String, String>();
            checkMap.put("zhuangxiu", zhuangxiu);
            checkMap.put("chaoxiang", chaoxiang);
            checkMap.put("floor", floor);
            checkMap.put("area", area);
            checkMap.put("areaEtMin", areaEtMin);
            checkMap.put("areaEtMax", areaEtMax);
            setSelectPrice(checkMap);
        }
    };

    private Drawable getDrawable() {
        //设置背景
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * Receives the confirmed selection under the same six keys the constructor reads.
     */
    public interface SelectPrice {
        public void SelectPrice(SimpleArrayMap<String, String> checkMap);
    }

    static class ViewHolder {
        @BindView(R.id.customer_choose_recyclerView)
        RecyclerView customer_choose_recyclerView;
        @BindView(R.id.popup_clear_button)
        Button popup_clear_button;
        @BindView(R.id.popup_sure_button)
        Button popup_sure_button;

        ViewHolder(View view) {
            // Fills the three annotated fields from view through the ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The popup is dismissed only after a listener has been called; with no listener set, a
     * confirm leaves it open.
     */
    public void setSelectPrice(SimpleArrayMap<String, String> checkMap) {
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(checkMap);
            this.dismiss();
        }
    }
}
