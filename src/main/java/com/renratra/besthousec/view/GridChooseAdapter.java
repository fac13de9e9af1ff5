/*
 * A RecyclerView adapter that shows text options as selectable cells, in single- or multi-choice
 * mode, optionally followed by a "+" cell. Each ChooseBean's choose flag holds the selection, and
 * each cell mirrors it through the TextView selected state. A click toggles the flag, clears the
 * others in single mode, and reports the first chosen text to OnItemClickListener.
 * setChooseChecked selects options by code, and adds an unknown text as a new option.
 */
package com.renratra.besthousec.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.Itemdecoration.UniversalItemDecoration;
import com.rent.zona.commponent.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GridChooseAdapter extends RecyclerView.Adapter<GridChooseAdapter.ViewHolder> {
    List<ChooseBean> mData = new ArrayList<>();
    Context mConx;
    /**
     * In single mode, a click or setChooseChecked leaves at most one bean chosen.
     */
    boolean singleChoolse = true;
    /**
     * When false, tapping a selected cell does nothing, so a choice cannot be removed by the user.
     */
    boolean canCancel = true;
    /**
     * When non-null, a trailing "+" cell is shown and this listener handles its clicks.
     */
    android.view.View.OnClickListener addClick;

    public GridChooseAdapter(Context mConx, boolean singleChoolse, android.view.View.OnClickListener addClick, String... chooseTexts) {
        this.mConx = mConx;
        this.addClick = addClick;
        this.singleChoolse = singleChoolse;
        if (chooseTexts != null) {
            for (String chooseText : chooseTexts) {
                mData.add(new ChooseBean(chooseText));
            }
        }

    }

    public GridChooseAdapter(Context mConx, boolean singleChoolse, List<ChooseBean> data, android.view.View.OnClickListener addClick) {
        this.mConx = mConx;
        // Elements are copied into the adapter's own list, so later changes to data's size do not
        // affect it; the beans themselves are shared.
        mData.addAll(data);
        this.addClick = addClick;
        this.singleChoolse = singleChoolse;
    }

    public void setChoose(int index) {
        // Out-of-range indices are ignored. Other options are not cleared, even in single mode.
        if (index < mData.size()) {
            mData.get(index).setChoose(true);
            notifyDataSetChanged();
        }
    }

    public void setRecycleView(RecyclerView picRv, int column) {
        picRv.setLayoutManager(new GridLayoutManager(mConx, column));
        // Each cell gets transparent offsets from DensityUtils.dip2px of 10 below and 5 on each
        // side. Calling setRecycleView again adds another decoration on top.
        picRv.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = DensityUtils.dip2px(mConx, 10);
                decoration.left = DensityUtils.dip2px(mConx, 5);
                decoration.right = DensityUtils.dip2px(mConx, 5);
                decoration.decorationColor = Color.TRANSPARENT;
                return decoration;
            }
        });
        picRv.setAdapter(this);
    }

    public void addBean(ChooseBean bean) {
        mData.add(bean);
        notifyDataSetChanged();
    }

    public void addBean(String chooseText) {
        mData.add(new ChooseBean(chooseText));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mConx).inflate(R.layout.item_adapter_grid_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // For example, 3 options with addClick set give 4 items, and position 3 is the "+" cell.
        return addClick == null ? mData.size() : mData.size() + 1;
    }

    /**
     * Returns the first chosen bean in list order, or null when none is chosen.
     */
    public ChooseBean getSingleChoose() {
        ChooseBean b = null;
        for (ChooseBean bean : mData) {
            if (bean.isChoose()) {
                return bean;
            }
        }
        return b;
    }

    public List<ChooseBean> getChooseList() {
        List<ChooseBean> choses = new ArrayList<>();
        for (ChooseBean bean : mData) {
            if (bean.isChoose()) {
                choses.add(bean);
            }
        }
        return choses;
    }

    /**
     * -1 clears every choice. Any other index must be within mData, or List.get throws.
     */
    public void setChooseChecked(int index) {
        if (index == -1 ) {
            for (ChooseBean bean : mData) {
                bean.setChoose(false);
            }

        } else {
            mData.get(index).setChoose(true);
            if (singleChoolse) {
                for (ChooseBean bean : mData) {
                    if (bean != mData.get(index)) {
                        bean.setChoose(false);
                    }
                }
            }

        }

        notifyDataSetChanged();
    }

    /**
     * Matching is by exact text. An unknown text is appended as a new option and then selected;
     * indexOf finds it because ChooseBean keeps identity equality.
     */
    public void setChooseChecked(String chooseText) {
        boolean isDo = false;
        for (int i = 0; i < mData.size(); i++)
            if (mData.get(i).getShowText().equals(chooseText)) {
                setChooseChecked(i);
                isDo = true;
                break;
            }
        if (!isDo) {
            ChooseBean bean = new ChooseBean(chooseText);
            mData.add(bean);
            setChooseChecked(mData.indexOf(bean));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView chooseTv;
        ChooseBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            chooseTv = (TextView) itemView;
        }

        public void bind(int position) {
            // Positions past the data are the "+" cell, whose clicks go to addClick instead of
            // onClick here.
            if (position < mData.size()) {
                bean = mData.get(position);
                chooseTv.setText(bean.getShowText());
                chooseTv.setSelected(bean.isChoose());
                chooseTv.setOnClickListener(this);
            } else {
                chooseTv.setText("+");
                chooseTv.setSelected(false);
                chooseTv.setOnClickListener(addClick);
            }

        }

        @Override
        public void onClick(View v) {
            // The new state is the inverse of the cell's current selected state.
            boolean select = v.isSelected();
            if (canCancel || !select) {
                bean.setChoose(!select);
                v.setSelected(!select);
                // Only selecting in single mode clears the others and redraws the list. A
                // deselect, or any click in multi mode, updates just this cell.
                if (singleChoolse && v.isSelected()) {
                    for (ChooseBean bean : mData) {
                        if (bean != this.bean) {
                            bean.setChoose(false);
                        } else bean.setChoose(true);
                    }
                    notifyDataSetChanged();
                }
                if (mOnItemClickListener != null) {
                    // Reports the first chosen text, or "" when none is chosen. In multi mode with
                    // A and B chosen, a click on C reports "A".
                    mOnItemClickListener.onClick(getSingleChoose()==null?"": getSingleChoose().chooseText);
                }
            }

        }
    }

    public static class ChooseBean {
        String chooseText;
        boolean choose = false;

        public ChooseBean(String chooseText) {
            this.chooseText = chooseText;
        }

        /**
         * getShowText and getChooseText return the same field.
         */
        public String getShowText() {
            return chooseText;
        }

        public String getChooseText() {
            return chooseText;
        }

        public void setChooseText(String chooseText) {
            this.chooseText = chooseText;
        }


        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(String currentClick);

    }

    /**
     * Applies to later clicks only; current selections are unchanged.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }
}
