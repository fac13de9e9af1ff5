/*
 * Fills a filter popup list from PersonalTypeBean entries, where most rows are a category title
 * over a four-column chip grid and one row holds minimum and maximum area boxes above a chip grid.
 * getItemViewType decides which row is which, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder populates it. Watchers on the two boxes write the typed text into minArea and
 * maxArea, which the getters expose and each rebind puts back into the boxes. The clearView method
 * required by ClearViewInterface has an empty body here.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.adapter.base.BaseViewHolder;
import com.renratra.besthousec.bean.ClearViewInterface;
import com.renratra.besthousec.bean.GoodBuinessBean;
import com.renratra.besthousec.bean.home.PersonalTypeBean;

import java.util.List;

/**
 * 菜单标题 goodBuinessName
 * 标签选择  goodBuinessInfoItemRecyclerView,GoodBuinessItemAdapter
 */
public class CustomerPopupChooseAdapter2 extends BaseRecyclerViewAdapter<PersonalTypeBean> implements ClearViewInterface {

    /**
     * Constructor list whose first entry alone supplies the area row's chips; category rows read
     * the base class's mList instead.
     */
    private List<PersonalTypeBean> beanList;
    /**
     * Current text of the area boxes, updated on every edit and restored on rebind so recycling
     * does not lose it; null until first set.
     */
    private String minArea,maxArea;

    public String getMinArea() {
        return minArea;
    }

    public void setMinArea(String minArea) {
        this.minArea = minArea;
    }

    public String getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(String maxArea) {
        this.maxArea = maxArea;
    }

    public CustomerPopupChooseAdapter2(Context context, List<PersonalTypeBean> beanList) {
        super(context);
        this.beanList=beanList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Left null only for a view type outside the enum, which getItemViewType never returns.
        BaseViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM_TYPE_Theme.ordinal()) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.area_item, viewGroup, false);
            holder = new PriceViewHolder(mView);
        }else if (viewType == ITEM_TYPE.ITEM_TYPE_Video.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.good_buiness_type_item, viewGroup, false);
            holder = new PersonalTypeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof  PriceViewHolder){
          final PriceViewHolder  holder1=(PriceViewHolder) holder;
            // A fresh layout manager and inner adapter on every bind replace whatever grid the
            // recycled holder showed.
            holder1.customerChooseRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            GoodBuinessItemAdapter goodBuinessItemAdapter = new GoodBuinessItemAdapter(mContext);
            // Chips for the area row always come from beanList's first entry, whatever the
            // position, so beanList must not be empty when this row binds.
            PersonalTypeBean personalTypeBean= beanList.get(0);
            List<GoodBuinessBean> list = personalTypeBean.getList();
            goodBuinessItemAdapter.setList(list);
            goodBuinessItemAdapter.setRecyclerView(holder1.customerChooseRecyclerView);
            holder1.customerChooseRecyclerView.setAdapter(goodBuinessItemAdapter);
            // Removes the watchers stored by the previous bind of this holder, so each box keeps a
            // single watcher across rebinds.
            holder1.minPriceEt.removeTextChangedListener(holder1.minWatcher);
            holder1.maxPriceEt.removeTextChangedListener(holder1.maxWatcher);
            // Text is restored while no watcher is attached, so it does not trigger setMinArea or
            // setMaxArea; a null bound leaves the box empty.
            holder1.minPriceEt.setText(minArea);
            holder1.maxPriceEt.setText(maxArea);
            // Kept on the holder for removal at the next bind; after any edit it stores the min
            // box's full text in minArea.
            holder1.minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s!=null){
                        setMinArea(holder1.minPriceEt.getText().toString());
                    }
                }
            };
            // Attached only after setText above, so only user edits from now on reach the setter.
            holder1.minPriceEt.addTextChangedListener(holder1.minWatcher);

            // Same pattern for the max box, storing its full text in maxArea.
            holder1.maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s!=null){
                        setMaxArea(holder1.maxPriceEt.getText().toString());
                    }
                }
            };
            holder1.maxPriceEt.addTextChangedListener(holder1.maxWatcher);

        }else if (holder instanceof PersonalTypeViewHolder) {
            PersonalTypeViewHolder holder1 = (PersonalTypeViewHolder) holder;
            // Category rows bind the entry at their own position and give its chip list to a new
            // inner adapter.
            PersonalTypeBean personalTypeBean = mList.get(position);
            holder1.goodBuinessName.setText(personalTypeBean.getName());
            List<GoodBuinessBean> list = personalTypeBean.getList();

            holder1.goodBuinessInfoItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            GoodBuinessItemAdapter goodBuinessItemAdapter = new GoodBuinessItemAdapter(mContext);
            goodBuinessItemAdapter.setList(list);
            goodBuinessItemAdapter.setRecyclerView(holder1.goodBuinessInfoItemRecyclerView);
            holder1.goodBuinessInfoItemRecyclerView.setAdapter(goodBuinessItemAdapter);
        }
    }

    /**
     * The area row is wherever the remainder is 1: with four items, positions 0 to 3 give
     * remainders 0 to 3, so position 1 alone is the area row; a one-item list gives remainder 0
     * everywhere and has no area row.
     */
    @Override
    public int getItemViewType(int position) {
        return (position % mList.size() == 1) ? ITEM_TYPE.ITEM_TYPE_Theme.ordinal() : ITEM_TYPE.ITEM_TYPE_Video.ordinal();
    }

    /**
     * Ordinals double as view types: Theme (0) marks the area row and Video (1) a category row.
     */
    private enum ITEM_TYPE {
        ITEM_TYPE_Theme, ITEM_TYPE_Video
    }
    /**
     * Area row holder with both boxes, the chip grid and the watchers set by the latest bind.
     */
    class PriceViewHolder extends BaseViewHolder{
        EditText minPriceEt;

        EditText maxPriceEt;
        RecyclerView customerChooseRecyclerView;
        /**
         * Start out null and are replaced on every bind.
         */
        TextWatcher minWatcher, maxWatcher;

        public PriceViewHolder(View itemView) {

            super(itemView);

            minPriceEt=(EditText)itemView.findViewById(R.id.minPrice_et);
            maxPriceEt=(EditText)itemView.findViewById(R.id.maxPrice_et);
            customerChooseRecyclerView=(RecyclerView)itemView.findViewById(R.id.customer_choose_recyclerView);

        }
    }


    /**
     * Category row holder with the title text and chip grid.
     */
    class PersonalTypeViewHolder extends BaseViewHolder {
        private TextView goodBuinessName;
        private RecyclerView goodBuinessInfoItemRecyclerView;

        public PersonalTypeViewHolder(View itemView) {
            super(itemView);
            goodBuinessName = (TextView) itemView.findViewById(R.id.good_buiness_type_item);
            goodBuinessInfoItemRecyclerView = (RecyclerView) itemView.findViewById(R.id.good_buiness_info_item_recyclerView);
        }
    }

    /**
     * Required by ClearViewInterface; resets nothing, so minArea, maxArea and chip flags keep
     * their values.
     */
    @Override
    public void clearView() {


    }
}
