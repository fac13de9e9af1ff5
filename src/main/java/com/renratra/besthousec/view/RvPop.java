/*
 * Shows a full-width filter popup with two groups of fixed option texts, rendered by RvAdapter in
 * a RecyclerView, and returns the chosen texts to a SelectPrice callback. The constructor stores
 * the incoming selections, builds the groups in initList with matching items flagged, and hands
 * them to the adapter. The clear button unflags items and empties the stored selections. The
 * confirm button reads flagged items back into those same fields and passes them to
 * setSelectPrice, which calls back and dismisses.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class RvPop extends PopupWindow {
    private Activity mActivity;
    private SelectPrice mSelectPrice;
    private final  ViewHolder holder;
    private  RvAdapter adapter;
    /**
     * saleStatus and openingTime hold the current choices; they seed the flags in initList and are
     * overwritten by the confirm and clear buttons.
     */
    private String saleStatus ="";
    private String openingTime ="";
    private List<PersonalTypeBean> chooselist;
    /**
     * The option lists are static, so every RvPop construction replaces them for all instances;
     * chooselist holds references to the same lists.
     */
    private static List<GoodBuinessBean> sealStatusList;
    private static List<GoodBuinessBean> openingTimeList;

    public RvPop(Activity activity, String saleStatus1,String openingTime1, SelectPrice selectPrice) {
        mSelectPrice = selectPrice;
        mActivity = activity;
        this.saleStatus = saleStatus1;
        this.openingTime = openingTime1;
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
        holder = new ViewHolder(contentView);
       holder.popup_clear_button.setOnClickListener(clearonClick);
       holder.popup_sure_button.setOnClickListener(sureonClick);
        holder. customer_choose_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvAdapter(activity);
        // initList must run before setList, since chooselist is null until it builds the groups.
        initList();
        adapter.setList(chooselist);
        holder. customer_choose_recyclerView.setAdapter(adapter);
        LinearLayout cancel_linear = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear);
        cancel_linear.setOnClickListener(cancelLinearClick);
    }


    static class ViewHolder {
        @BindView(R.id.customer_choose_recyclerView)
        RecyclerView customer_choose_recyclerView;
        @BindView(R.id.popup_clear_button)
        Button popup_clear_button;
        @BindView(R.id.popup_sure_button)
        Button popup_sure_button;
        ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }
    /**
     * Builds three items for the first group and two for the second, all unflagged, then flags any
     * item whose text equals the stored selection. An empty, null or unmatched selection flags
     * nothing; for example, openingTime equal to the second label flags only openingTimeList index
     * 1.
     */
    private  void initList(){
        String[] stringsList={"在售","待售","售完"};
        String[] huxingList={"已开盘","未开盘"};
        sealStatusList=new ArrayList<>();
        openingTimeList=new ArrayList<>();
        for (int i = 0; i < stringsList.length; i++) {
            sealStatusList.add(new GoodBuinessBean(stringsList[i], false));
        }
        for (int i = 0; i < huxingList.length; i++) {
            openingTimeList.add(new GoodBuinessBean(huxingList[i], false));
        }
        PersonalTypeBean personalTypeBean1 = new PersonalTypeBean("销售状态", sealStatusList);
        PersonalTypeBean personalTypeBean2 = new PersonalTypeBean("开盘时间", openingTimeList);

        for (int i = 0; i < sealStatusList.size(); i++) {
            if (!TextUtils.isEmpty(saleStatus)&&saleStatus.equals(sealStatusList.get(i).getGoodBuiness())){
                sealStatusList.get(i).setFlag(true);
            }
        }
        for (int i = 0; i < openingTimeList.size(); i++) {
            if (!TextUtils.isEmpty(openingTime)&&openingTime.equals(openingTimeList.get(i).getGoodBuiness())){
                openingTimeList.get(i).setFlag(true);
            }
        }
        //获取分类集合
        chooselist = new ArrayList<>();
        // Group order matters: the confirm button reads index 0 as the first value and index 1 as
        // the second.
        chooselist.add(personalTypeBean1);
        chooselist.add(personalTypeBean2);
    }

    public interface SelectPrice {
         void SelectPrice(String grade,String huxing);
    }

    private View.OnClickListener cancelLinearClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };
    private View.OnClickListener clearonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // For each group the scan records the last flagged position found and unflags that
            // item after the inner loop; the adapter is then refreshed.
            if (chooselist.size()!=0){
                int k=-1,j=-1;
                for (int i = 0; i < chooselist.size();i++) {
                    if (i!=2){
                        for (int i1 = 0; i1 < chooselist.get(i).getList().size(); i1++) {
                            if(chooselist.get(i).getList().get(i1).getFlag()){
                                k=i1;
                                j=i;
                            }
                        }
                            if (k!=-1&&j!=-1) {
                                chooselist.get(j).getList().get(k).setFlag(false);
                            }
                    }
                }
                adapter.setList(chooselist);
                adapter.notifyDataSetChanged();
                // Emptying both fields means a later confirm with nothing flagged returns two
                // empty strings instead of the earlier choices.
                saleStatus="";
                openingTime="";
            }
    }};
    private View.OnClickListener sureonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reads indexes 0 and 1 directly, which relies on initList having added exactly those
          // two groups.
          List<GoodBuinessBean> list1=  chooselist.get(0).getList();
          List<GoodBuinessBean> list2=  chooselist.get(1).getList();
            // If several items in a group are flagged, the last one wins. If none is, the field
            // keeps its previous value, e.g. the constructor argument even when it matched no
            // item.
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).getFlag()){
                    openingTime=list2.get(i).getGoodBuiness();
                }
            }
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).getFlag()){
                    saleStatus=list1.get(i).getGoodBuiness();
                }
            }
            setSelectPrice(saleStatus,openingTime);
    }};
    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * Does nothing, and leaves the popup open, when no callback was given.
     */
    public void setSelectPrice(String grade,String huxing) {
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(grade,huxing);
            dismiss();
        }
    }


}
