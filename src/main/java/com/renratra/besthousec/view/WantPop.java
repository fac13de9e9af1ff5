/*
 * Inflates want_type_pop, sizes the popup to the screen and wires its buttons to dismiss() or
 * report(). Two single-choice lists are kept linked: picking a kind calls showTypes, which refills
 * typeNames from the matching HouseType and drops the type choice. The constructor restores an
 * earlier choice by name, the clear button returns to the first kind with no type, and report()
 * turns the checked positions back into names for SelectPrice.
 */
package com.renratra.besthousec.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.home.HouseSort;
import com.renratra.besthousec.bean.home.HouseType;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup choosing the wanted kind of listing ("二手房", "租房") in the left list and a
 * property type under it in the right list; the kind at position i offers the types of
 * houseTypes[i]. Confirm reports both names (an empty type when none is picked). Shown as a
 * drop-down (want_type_ll01 with its buttons and cancel_linear2 below) or, with the callers'
 * visibility switch, as a bottom panel (want_type_ll02 title row and popup_bg_linear02 above).
 */
public class WantPop extends PopupWindow {

    public final LinearLayout cancel_linear2;
    public final LinearLayout wantTypeLl01;
    public final LinearLayout wantTypeLl02;
    public final LinearLayout popupBgLinear02;

    private final Activity mActivity;
    private final List<HouseType> houseTypes;
    private final List<HouseSort> houseSorts;
    private final SelectPrice mSelectPrice;
    private final ListView sortLv;
    private final ListView typeLv;
    private final List<String> typeNames = new ArrayList<>();
    private final ArrayAdapter<String> typeAdapter;

    /**
     * houseSort and houseType restore the last choice (names as reported, "" for none).
     */
    public WantPop(Activity context, List<HouseType> houseTypes, List<HouseSort> houseSorts, SelectPrice selectPrice,
                   String houseSort, String houseType) {
        mActivity = context;
        this.houseTypes = houseTypes;
        this.houseSorts = houseSorts;
        mSelectPrice = selectPrice;

        // Inflated without a parent; the popup sets the size below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.want_type_pop, null);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(contentView);
        // Screen width in pixels; the height matches the parent.
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        // A transparent background is set so that outside touches can dismiss the popup; older
        // platform versions need a background for that.
        setBackgroundDrawable(getDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        cancel_linear2 = (LinearLayout) contentView.findViewById(R.id.cancel_linear2);
        wantTypeLl01 = (LinearLayout) contentView.findViewById(R.id.want_type_ll01);
        wantTypeLl02 = (LinearLayout) contentView.findViewById(R.id.want_type_ll02);
        popupBgLinear02 = (LinearLayout) contentView.findViewById(R.id.popup_bg_linear02);
        sortLv = (ListView) contentView.findViewById(R.id.want_sort_lv);
        typeLv = (ListView) contentView.findViewById(R.id.want_type_lv);

        // Cancel closes without reporting. The two confirm buttons share report(), so either
        // layout gives the same result.
        View.OnClickListener cancel = v -> dismiss();
        View.OnClickListener sure = v -> report();
        cancel_linear2.setOnClickListener(cancel);
        popupBgLinear02.setOnClickListener(cancel);
        contentView.findViewById(R.id.want_cancel_tv).setOnClickListener(cancel);
        contentView.findViewById(R.id.want_sure_tv).setOnClickListener(sure);
        contentView.findViewById(R.id.want_sure_tv2).setOnClickListener(sure);
        // Clear checks the first kind and empties the type choice. It neither reports nor
        // dismisses.
        contentView.findViewById(R.id.want_clear_tv).setOnClickListener(v -> {
            sortLv.clearChoices();
            sortLv.setItemChecked(0, true);
            showTypes(0);
        });

        // ArrayAdapter shows each HouseSort by its toString().
        sortLv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, houseSorts));
        // The adapter is built over typeNames itself, so showTypes edits that list in place and
        // then notifies the adapter.
        typeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, typeNames);
        typeLv.setAdapter(typeAdapter);
        sortLv.setOnItemClickListener((parent, view, position, id) -> showTypes(position));

        // If several names match, the last one wins; with no match, for example houseSort "", the
        // first kind is checked.
        int sortPosition = 0;
        for (int i = 0; i < houseSorts.size(); i++) {
            if (houseSorts.get(i).getName().equals(houseSort)) {
                sortPosition = i;
            }
        }
        // The kind is checked and its types loaded before the lookup below, so indexOf searches
        // the restored kind's list.
        sortLv.setItemChecked(sortPosition, true);
        showTypes(sortPosition);
        // indexOf gives −1 for "" or for a type the kind does not offer, and then no type is
        // checked.
        int typePosition = typeNames.indexOf(houseType);
        if (typePosition >= 0) {
            typeLv.setItemChecked(typePosition, true);
        }
    }

    /** Fills the right list with the types offered under the kind at sortPosition, none picked. */
    private void showTypes(int sortPosition) {
        typeNames.clear();
        if (!houseTypes.isEmpty()) {
            // The index is capped at the last HouseType. With 3 kinds and 2 type groups, position
            // 2 reuses group 1. With no groups the list stays empty.
            typeNames.addAll(houseTypes.get(Math.min(sortPosition, houseTypes.size() - 1)).getList());
        }
        // Cleared before the notify, so an old checked position does not carry over to the new
        // list.
        typeLv.clearChoices();
        typeAdapter.notifyDataSetChanged();
    }

    private void report() {
        // Both positions are −1 when nothing is checked; the bounds checks below turn that, or any
        // out-of-range index, into "".
        int sort = sortLv.getCheckedItemPosition();
        int type = typeLv.getCheckedItemPosition();
        if (mSelectPrice != null) {
            mSelectPrice.SelectPrice(sort >= 0 && sort < houseSorts.size() ? houseSorts.get(sort).getName() : "",
                    type >= 0 && type < typeNames.size() ? typeNames.get(type) : "");
        }
        // The popup is dismissed even when no listener is set.
        dismiss();
    }

    private Drawable getDrawable() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    public interface SelectPrice {
        void SelectPrice(String houseSort, String houseType);
    }
}
