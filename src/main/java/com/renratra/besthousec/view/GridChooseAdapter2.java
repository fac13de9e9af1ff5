/*
 * Shows text choices as a grid of selectable chips in a RecyclerView, optionally followed by one
 * extra "+" cell that runs the caller's add listener. Each ChooseBean in mData carries its own
 * chosen flag, which bind copies into the TextView's selected state. A tap toggles that flag and,
 * in single-choice mode, clears every other bean. setRecycleView attaches a grid layout, spacing
 * and this adapter, so it is called once per list after construction. When a second RecyclerView
 * is given, a single choice of "周一至周五" or "周末" shows it and any other single choice hides it,
 * while getSingleChoose and getChooseList read the flags back.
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
import java.util.Iterator;
import java.util.List;

/**
 * 显示   带入场时间和选择带入场时间
 */
public class GridChooseAdapter2 extends RecyclerView.Adapter<GridChooseAdapter2.ViewHolder> {
    /**
     * Used both to inflate item views and to convert dp spacing to pixels.
     */
    Context mConx;
    /**
     * Row i below size() binds mData.get(i); the row at index size() is the "+" cell when addClick
     * is set.
     */
    List<ChooseBean> mData = new ArrayList<>();
    /**
     * Non-null means one trailing "+" cell wired to this listener; null means the grid has only
     * data rows.
     */
    View.OnClickListener addClick;
    /**
     * When true, choosing through a tap or setChooseChecked clears all other beans; setChoose does
     * not.
     */
    boolean singleChoolse = true;//单选
    /**
     * Only the first constructor sets this, so with the list constructor it stays null and taps
     * never change any visibility.
     */
    private RecyclerView timeRv2;

    public GridChooseAdapter2(Context mConx, boolean singleChoolse, View.OnClickListener addClick,
                              RecyclerView timeRv2, String... chooseTexts) {
        this.mConx = mConx;
        this.addClick = addClick;
        this.singleChoolse = singleChoolse;
        this.timeRv2 = timeRv2;
        // A null varargs array leaves the adapter empty instead of failing.
        if (chooseTexts != null) {
            for (String text : chooseTexts) {
                mData.add(new ChooseBean(text));
            }
        }
    }

    public GridChooseAdapter2(Context context, boolean singleChoolse, List<ChooseBean> data, View.OnClickListener
            addClick) {
        this.mConx = context;
        // Entries are copied into mData, so later adds or removes in the caller's list are not
        // seen, while the beans themselves are shared; a null list throws.
        mData.addAll(data);
        this.addClick = addClick;
        this.singleChoolse = singleChoolse;
    }

    /**
     * Marks one item chosen without clearing the others, even in single-choice mode; an index at
     * or past the end is ignored, but a negative index throws.
     */
    public void setChoose(int postion) {
        if (postion < mData.size()) {
            mData.get(postion).setChoose(true);
            notifyDataSetChanged();
        }
    }

    /**
     * spanCount is the number of columns; every item gets transparent 5dp left and right offsets
     * and a 10dp bottom offset, whatever its position.
     */
    public void setRecycleView(RecyclerView mRecycleView, int spanCount) {//spanCount 每行展示多少个item
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mConx, spanCount);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.addItemDecoration(new UniversalItemDecoration() {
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
        mRecycleView.setAdapter(this);
    }

    /**
     * Appending keeps the "+" cell last, because its position is always size().
     */
    public void addBean(ChooseBean bean) {
        mData.add(bean);
        notifyDataSetChanged();
    }

    public void addBean(String bean) {
        mData.add(new ChooseBean(bean));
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
        // For example, 3 beans with an add listener give 4 rows, and row 3 is bound as "+".
        return addClick == null ? mData.size() : mData.size() + 1;
    }

    /**
     * 返回第一个选中的项，没有选中时返回 null
     */
    public ChooseBean getSingleChoose() {
        Iterator<ChooseBean> iterator = mData.iterator();
        while (iterator.hasNext()) {
            ChooseBean bean = iterator.next();
            if (bean.isChoose()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Returns a new list in adapter order, empty when nothing is chosen.
     */
    public List<ChooseBean> getChooseList() {
        List<ChooseBean> list = new ArrayList<>();
        for (ChooseBean bean : mData) {
            if (bean.isChoose()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Always chooses and never unchooses, and clears others by identity in single mode; unlike a
     * tap it leaves timeRv2 alone, and an out-of-range index throws.
     */
    public void setChooseChecked(int postion) {
        mData.get(postion).setChoose(true);
        if (singleChoolse) {//单选
            for (ChooseBean chooseBean : mData) {
                if (chooseBean != mData.get(postion)) {
                    chooseBean.setChoose(false);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Chooses the first item whose text equals showName; if none matches, a new bean with that
     * text is appended and chosen, e.g. "X" among 3 items becomes item 3. A bean with null text
     * makes equals throw.
     */
    public void setChooseChecked(String showName) {
        boolean isDo = false;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getShowText().equals(showName)) {
                setChooseChecked(i);
                isDo = true;
                break;
            }
        }
        if (!isDo) {
            ChooseBean bean = new ChooseBean(showName);
            mData.add(bean);
            // ChooseBean does not override equals, so indexOf finds this very instance at the last
            // index.
            setChooseChecked(mData.indexOf(bean));
        }
    }


    /**
     * getShowText and getChooseText both return the same chooseText field.
     */
    public static class ChooseBean {
        boolean choose = false;
        String chooseText;

        public ChooseBean(String chooseText) {
            this.chooseText = chooseText;
        }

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

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView chooseTv;
        ChooseBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated item layout's root must itself be a TextView, or this cast fails.
            chooseTv = (TextView) itemView;
        }

        /**
         * Data rows get this holder as click listener and the "+" row gets addClick, so bean is
         * read only on data rows.
         */
        public void bind(int postion) {
            if (postion < mData.size()) {
                bean = mData.get(postion);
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
            // Toggling from the view's selected state works because bind keeps it equal to the
            // bean's flag.
            boolean isPrev = v.isSelected();
            bean.setChoose(!isPrev);//点一下选中 再点取消
            v.setSelected(!isPrev);
            // Deselecting, or any tap in multi mode, updates only this view and bean, with no
            // notifyDataSetChanged.
            if (singleChoolse && v.isSelected()) {//单选
                for (ChooseBean chooseBean : mData) {
                    if (chooseBean != bean) {
                        chooseBean.setChoose(false);
                    }
                }
                // After the loop only bean is chosen, so getSingleChoose returns it and is not
                // null here.
                if (timeRv2 != null && (getSingleChoose().getChooseText().equals("周一至周五") ||
                        getSingleChoose().getChooseText().equals("周末"))) {
                    timeRv2.setVisibility(View.VISIBLE);
                } else if (timeRv2 != null) {
                    timeRv2.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            }
        }
    }
}
