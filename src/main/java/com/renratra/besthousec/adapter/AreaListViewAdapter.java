package com.renratra.besthousec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renratra.besthousec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a picker list (a district, a subway line, a station, a kind of listing): each row
 * shows its item's toString, and the selected row is drawn highlighted.
 */
public class AreaListViewAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private List<T> mList;
    private int selectedPosition = -1;

    public AreaListViewAdapter(List<T> list, Context context) {
        mContext = context;
        mList = list == null ? new ArrayList<T>() : list;
    }

    /** Shows another list; the selection is cleared. */
    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** Highlights the row at position (-1 for none). */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.area_list_item, parent, false));
        tv.setText(String.valueOf(mList.get(position)));
        boolean selected = position == selectedPosition;
        tv.setSelected(selected);
        tv.setTextColor(mContext.getResources().getColor(selected ? R.color.f35d14 : R.color.common_dark));
        tv.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
        return tv;
    }
}
