package com.renratra.besthousec.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList. Subclasses create and fill their rows and call
 * super.onBindViewHolder, which makes a tap on a row report its position to the listener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    /** The shown items; setList keeps the caller's list itself, so its later changes show after a notify. */
    protected List<T> mList = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected RecyclerView mRecyclerView;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    /** Shows list (null: nothing) and redraws. */
    public void setList(List<T> list) {
        this.mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /** The list showing this adapter; row positions are then taken from it when a row is tapped. */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                int pos = mRecyclerView != null ? mRecyclerView.getChildAdapterPosition(v) : holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
