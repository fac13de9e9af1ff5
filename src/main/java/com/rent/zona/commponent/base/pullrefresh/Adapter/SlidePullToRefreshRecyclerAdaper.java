package com.rent.zona.commponent.base.pullrefresh.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A paged list adapter whose rows can slide left to show a menu at their right edge (see
 * {@link SlideViewHolder}). A recycled row closes its menu.
 */
public abstract class SlidePullToRefreshRecyclerAdaper<T> extends PullToRefreshRecycleAdapter<T> {

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof SlideViewHolder) {
            ((SlideViewHolder) holder).closeMenu();
        }
    }

    /**
     * A row made of a content view as wide as the list and, if rightMenuRes isn't -1, a menu view
     * beside it. Sliding the row left past half the menu's width opens the menu, anything less
     * closes it again. {@link #initView()} runs once the views exist.
     */
    public abstract static class SlideViewHolder extends RecyclerView.ViewHolder {
        protected final View contentView;

        public SlideViewHolder(Context context, ViewGroup recyclerView, int contentViewRes, int rightMenuRes) {
            super(new SlideLayout(context));
            SlideLayout row = (SlideLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(contentViewRes, row.row, false);
            row.row.addView(contentView);
            if (rightMenuRes != -1) {
                row.row.addView(inflater.inflate(rightMenuRes, row.row, false));
            }
            initView();
        }

        /** Finds or binds the row's views; called from the constructor. */
        public abstract void initView();

        public void closeMenu() {
            itemView.scrollTo(0, 0);
        }
    }

    /** The sliding row: a horizontal scroller whose first child takes the scroller's full width. */
    static class SlideLayout extends HorizontalScrollView {
        final LinearLayout row;

        SlideLayout(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width > 0 && row.getChildCount() > 0) {
                View content = row.getChildAt(0);
                if (content.getLayoutParams().width != width) {
                    content.getLayoutParams().width = width;
                }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && row.getChildCount() > 1) {
                int menuWidth = row.getChildAt(1).getWidth();
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            }
            return handled;
        }
    }
}
