/*
 * Inflates popup_wuye_choose at screen width. It builds one GoodBuinessBean per label, flagged
 * when the label equals the earlier choice, and shows them through the grid adapter. Confirm reads
 * the flags back into one label for SelectPrice, and the clear button unsets every flag. The
 * package-private constructor takes the title and labels, which lets ZxTypePop reuse the same
 * popup with other options.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.GoodBuinessItemAdapter;
import com.renratra.besthousec.bean.GoodBuinessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-width popup for the 装修 (renovation) filter of the shared-rent lists: one choice from
 * 精装修 and 普通装修 in a four-column grid. 确定 reports the chosen label ("" for none) through
 * SelectPrice; 清空 clears the choice; tapping the dimmed background closes without reporting.
 */
public class ZhuangXiuPop extends PopupWindow {
    private final List<GoodBuinessBean> options = new ArrayList<>();
    private final GoodBuinessItemAdapter adapter;
    private final SelectPrice mSelectPrice;

    public interface SelectPrice {
        void SelectPrice(String checkInfo);
    }

    /** checked is the label chosen last time, shown chosen again ("" or null for none). */
    public ZhuangXiuPop(Activity activity, SelectPrice selectPrice, String checked) {
        // The public constructor supplies the title and labels of the renovation filter.
        this(activity, selectPrice, checked, "装修", "精装修", "普通装修");
    }

    /**
     * Shared by subclasses in this package, which pass their own title and labels.
     */
    ZhuangXiuPop(Activity activity, SelectPrice selectPrice, String checked, String title, String... labels) {
        mSelectPrice = selectPrice;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_wuye_choose, null);
        setContentView(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fully transparent background, so the layout's own dimmed area is what shows;
        // outside-touch dismissal also depends on a background being set.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        ((TextView) contentView.findViewById(R.id.popup_title_name)).setText(title);
        for (String label : labels) {
            // label.equals(checked) is false for null, so null or "" marks nothing as chosen.
            options.add(new GoodBuinessBean(label, label.equals(checked)));
        }
        RecyclerView rv = contentView.findViewById(R.id.personal_type_recyclerView);
        // Four columns, so both labels fit on one row.
        rv.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new GoodBuinessItemAdapter(activity);
        adapter.setList(options);
        adapter.setRecyclerView(rv);
        rv.setAdapter(adapter);
        contentView.findViewById(R.id.popup_sure_button).setOnClickListener(v -> {
            String choice = "";
            // The last flagged option wins if more than one is set; with none flagged the report
            // is "".
            for (GoodBuinessBean option : options) {
                if (option.getFlag()) {
                    choice = option.getGoodBuiness();
                }
            }
            if (mSelectPrice != null) {
                mSelectPrice.SelectPrice(choice);
            }
            dismiss();
        });
        contentView.findViewById(R.id.popup_clear_button).setOnClickListener(v -> {
            for (GoodBuinessBean option : options) {
                option.setFlag(false);
            }
            // Only the flags and the grid change; nothing is reported and the popup stays open.
            adapter.notifyDataSetChanged();
        });
        // Tapping the background closes the popup without reporting.
        contentView.findViewById(R.id.popup_bg_linear).setOnClickListener(v -> dismiss());
    }
}
