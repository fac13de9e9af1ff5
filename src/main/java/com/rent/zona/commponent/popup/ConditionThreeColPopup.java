/*
 * Shows a three-level pick list in a popup window, one ListView per column. Each column is backed
 * by its own ColumnAdapter, which holds that column's entries and the index of its highlighted
 * entry. setDataSource must run first to fill column one. After that, every tap goes through
 * choose. choose either fills the next column from the tapped entry's subitems and clears the
 * columns after it, or collects the highlighted entries and reports them.
 */
package com.rent.zona.commponent.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renratra.besthousec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column condition chooser. The first column shows the data source; choosing an entry
 * fills the next column with its subitems. Choosing an entry without subitems, or any entry of
 * the third column, reports the chosen entry of each column to the CallBack (null for columns
 * not reached) and closes the popup.
 */
public class ConditionThreeColPopup extends PopupWindow {

    public interface CallBack {
        void result(ConditionBean one, ConditionBean two, ConditionBean three);
    }

    /**
     * Entry text of the highlighted row in a column is drawn in COLOR_SELECTED and every other row
     * in COLOR_NORMAL.
     */
    private static final int COLUMNS = 3;
    private static final int COLOR_SELECTED = 0xFFF35D14;
    private static final int COLOR_NORMAL = 0xFF333333;

    /**
     * Index in this array is the column number, and each adapter's selected field is the only
     * record of that column's choice.
     */
    private final ColumnAdapter[] columns = new ColumnAdapter[COLUMNS];
    private final TextView titleTv;
    /**
     * May stay null, in which case a final choice only dismisses the popup.
     */
    private CallBack callBack;

    public ConditionThreeColPopup(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.zona_w_condition_three_col, null), width, height);
        View content = getContentView();
        // Focusable with a background and outside touch enabled, so taps outside the content or
        // the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        titleTv = content.findViewById(R.id.zona_w_title_tv);
        content.findViewById(R.id.zona_w_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int[] ids = {R.id.zona_w_col_one, R.id.zona_w_col_two, R.id.zona_w_col_three};
        for (int i = 0; i < COLUMNS; i++) {
            // Copied into a final local so each listener keeps its own column number.
            final int col = i;
            columns[i] = new ColumnAdapter(context);
            ListView listView = content.findViewById(ids[i]);
            listView.setAdapter(columns[i]);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choose(col, position);
                }
            });
        }
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The first column's entries. The first entry starts selected, with its subitems in the
     * second column.
     */
    public void setDataSource(List<? extends ConditionBean> data) {
        columns[0].setItems(data);
        // Clears columns two and three, so a second call never leaves entries from the old data
        // behind.
        clearFrom(1);
        if (data != null && !data.isEmpty()) {
            List<ConditionBean> children = childrenOf(data.get(0));
            if (!children.isEmpty()) {
                // Set after setItems, because setItems resets selected to -1. If the first entry
                // has no subitems, nothing is highlighted and column two stays empty; for data [A
                // with subitems x and y, B] column two shows x and y.
                columns[0].selected = 0;
                columns[1].setItems(children);
            }
        }
    }

    /**
     * Example: tapping an entry with subitems in column 0 fills column 1, clears column 2 and
     * returns. Tapping a leaf in column 1 reports column 0's and column 1's highlighted entries
     * with null third. A tap in column 2 always reports, since the subitem check is skipped there.
     */
    private void choose(int col, int position) {
        ColumnAdapter column = columns[col];
        column.selected = position;
        column.notifyDataSetChanged();
        if (col < COLUMNS - 1) {
            List<ConditionBean> children = childrenOf(column.getItem(position));
            if (!children.isEmpty()) {
                columns[col + 1].setItems(children);
                clearFrom(col + 2);
                return;
            }
        }
        // Slots after col stay null, which gives the nulls for columns not reached.
        ConditionBean[] chosen = new ConditionBean[COLUMNS];
        for (int i = 0; i <= col; i++) {
            chosen[i] = columns[i].getSelectedItem();
        }
        if (callBack != null) {
            callBack.result(chosen[0], chosen[1], chosen[2]);
        }
        dismiss();
    }

    /**
     * With col of COLUMNS or more the loop does nothing, as with clearFrom(3) after a tap in
     * column 1.
     */
    private void clearFrom(int col) {
        for (int i = col; i < COLUMNS; i++) {
            columns[i].setItems(null);
        }
    }

    /**
     * Never returns null: null subitems give an empty list. Each subitem is cast to ConditionBean,
     * so an element of another type throws ClassCastException here.
     */
    private static List<ConditionBean> childrenOf(ConditionBean bean) {
        List<ConditionBean> children = new ArrayList<>();
        ArrayList<?> subitems = bean.getSubitems();
        if (subitems != null) {
            for (Object item : subitems) {
                children.add((ConditionBean) item);
            }
        }
        return children;
    }

    private static class ColumnAdapter extends BaseAdapter {
        private final Context context;
        private final List<ConditionBean> items = new ArrayList<>();
        /**
         * -1 means no entry is highlighted; setItems puts it back to -1.
         */
        int selected = -1;

        ColumnAdapter(Context context) {
            this.context = context;
        }

        void setItems(List<? extends ConditionBean> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            selected = -1;
            notifyDataSetChanged();
        }

        /**
         * Returns null when nothing is highlighted or the index is past the current entries.
         */
        ConditionBean getSelectedItem() {
            return selected >= 0 && selected < items.size() ? items.get(selected) : null;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ConditionBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views can be cast safely, since this adapter only ever creates TextViews.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(context);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                        context.getResources().getDisplayMetrics());
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setSingleLine(true);
            }
            tv.setText(getItem(position).getShowCondition());
            // Color is set on every bind, because a recycled view still carries the color of the
            // row it showed before.
            tv.setTextColor(position == selected ? COLOR_SELECTED : COLOR_NORMAL);
            return tv;
        }
    }
}
