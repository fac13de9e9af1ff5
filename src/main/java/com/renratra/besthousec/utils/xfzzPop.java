package com.renratra.besthousec.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.AreaListViewAdapter;
import com.renratra.besthousec.bean.home.AreaInfo;
import com.renratra.besthousec.bean.home.SbwInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The area filter of the list screens: two tabs, 区域 (districts and their areas from city.json)
 * and 地铁 (lines and their stations from dt.json), each a two-level list. Choosing a district or
 * line shows its entries on the right; choosing an entry there reports the choice through
 * SureCategory and closes the popup. Closing it any way reports CancelCategory. The popup keeps
 * its selection between openings.
 */
public class xfzzPop extends PopupWindow {
    /** sureCategory's flag: the choice came from the 区域 tab. */
    public static final int FLAG_AREA = 1;
    /** sureCategory's flag: the choice came from the 地铁 tab. */
    public static final int FLAG_SUBWAY = 2;
    private static final String ANY = "不限";
    private static final String CURRENT = "当前定位";

    private final List<String> qyParents;
    private final List<AreaInfo.AreaBean> qyData;
    private final List<String> dtParents;
    private final List<SbwInfo.SbwBean> dtData;
    private final SureCategory mSureCategory;
    private final TextView qyTab;
    private final TextView dtTab;
    private final AreaListViewAdapter<String> parentAdapter;
    private final AreaListViewAdapter<String> childAdapter;
    private final Activity mActivity;
    /** The tab on show: FLAG_AREA or FLAG_SUBWAY. */
    private int tab = FLAG_AREA;
    /** The parent row chosen on the tab on show. */
    private int parentPosition = -1;

    public interface SureCategory {
        /**
         * parentString and childString are the labels chosen (a level left open is "不限");
         * location is the area or station the list is filtered by: "当前定位" for the current
         * location, "" for no filter, else its name. flag is FLAG_AREA or FLAG_SUBWAY.
         */
        void sureCategory(String parentString, String childString, String location, int flag);
    }

    public interface CancelCategory {
        void cancelCategory();
    }

    /**
     * width is the popup's width in pixels, 0 or less for the screen's width. qyParents and
     * dtParents are the left column's labels, in step with qyData and dtData.
     */
    public xfzzPop(int width, List<String> qyParents, List<AreaInfo.AreaBean> qyData, List<String> dtParents,
                   List<SbwInfo.SbwBean> dtData, Activity activity, SureCategory sureCategory,
                   final CancelCategory cancelCategory) {
        this.qyParents = qyParents;
        this.qyData = qyData;
        this.dtParents = dtParents;
        this.dtData = dtData;
        mActivity = activity;
        mSureCategory = sureCategory;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.xfzz_pop, null);
        setContentView(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setWidth(width > 0 ? width : dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        qyTab = contentView.findViewById(R.id.qy_tv);
        dtTab = contentView.findViewById(R.id.dt_tv);
        ListView parentLv = contentView.findViewById(R.id.parent_lv);
        ListView childLv = contentView.findViewById(R.id.child_lv);
        parentAdapter = new AreaListViewAdapter<>(new ArrayList<String>(), activity);
        childAdapter = new AreaListViewAdapter<>(new ArrayList<String>(), activity);
        parentLv.setAdapter(parentAdapter);
        childLv.setAdapter(childAdapter);
        qyTab.setOnClickListener(v -> showTab(FLAG_AREA));
        dtTab.setOnClickListener(v -> showTab(FLAG_SUBWAY));
        contentView.findViewById(R.id.popup_bg).setOnClickListener(v -> dismiss());
        parentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseParent(position);
            }
        });
        childLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseChild(position);
            }
        });
        setOnDismissListener(() -> {
            if (cancelCategory != null) {
                cancelCategory.cancelCategory();
            }
        });
        showTab(FLAG_AREA);
    }

    private void showTab(int which) {
        tab = which;
        int on = mActivity.getResources().getColor(R.color.f35d14);
        int off = mActivity.getResources().getColor(R.color.common_dark);
        qyTab.setTextColor(which == FLAG_AREA ? on : off);
        dtTab.setTextColor(which == FLAG_SUBWAY ? on : off);
        parentAdapter.setList(which == FLAG_AREA ? qyParents : dtParents);
        childAdapter.setList(null);
        parentPosition = -1;
    }

    private void chooseParent(int position) {
        parentPosition = position;
        parentAdapter.setSelectedPosition(position);
        List<String> names = childNames(position);
        if (names.isEmpty()) {
            // nothing to narrow down: the parent itself is the choice
            childAdapter.setList(null);
            report(parentAdapter.getItem(position), ANY);
        } else {
            childAdapter.setList(names);
        }
    }

    private void chooseChild(int position) {
        childAdapter.setSelectedPosition(position);
        report(parentAdapter.getItem(parentPosition), childAdapter.getItem(position));
    }

    private List<String> childNames(int position) {
        List<String> names = new ArrayList<>();
        if (tab == FLAG_AREA) {
            List<AreaInfo.AreaBean> sons = qyData.get(position).getSonArea();
            if (sons != null) {
                for (AreaInfo.AreaBean son : sons) {
                    names.add(son.getArea_name());
                }
            }
        } else {
            List<SbwInfo.SbwBean> sons = dtData.get(position).getSonArea();
            if (sons != null) {
                for (SbwInfo.SbwBean son : sons) {
                    names.add(son.getArea_name());
                }
            }
        }
        return names;
    }

    private void report(String parent, String child) {
        String location;
        if (CURRENT.equals(child)) {
            location = CURRENT;
        } else if (!ANY.equals(child)) {
            location = child;
        } else {
            location = ANY.equals(parent) ? "" : parent;
        }
        if (mSureCategory != null) {
            mSureCategory.sureCategory(parent, child, location, tab);
        }
        dismiss();
    }
}
