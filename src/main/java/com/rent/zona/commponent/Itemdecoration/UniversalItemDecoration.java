package com.rent.zona.commponent.Itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration whose gaps are chosen per adapter position: subclasses return a Decoration
 * (the left/top/right/bottom gaps in px, and how to paint them) from getItemOffsets(position),
 * or null for no gaps.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        Decoration decoration = position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
        if (decoration == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration decoration = getItemOffsets(position);
            if (decoration == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int l = child.getLeft() - lp.leftMargin;
            int t = child.getTop() - lp.topMargin;
            int r = child.getRight() + lp.rightMargin;
            int b = child.getBottom() + lp.bottomMargin;
            // Left and right gaps span the item's height; top and bottom gaps also cover the corners.
            if (decoration.left > 0) {
                decoration.drawItemOffsets(c, l - decoration.left, t, l, b);
            }
            if (decoration.right > 0) {
                decoration.drawItemOffsets(c, r, t, r + decoration.right, b);
            }
            if (decoration.top > 0) {
                decoration.drawItemOffsets(c, l - decoration.left, t - decoration.top, r + decoration.right, t);
            }
            if (decoration.bottom > 0) {
                decoration.drawItemOffsets(c, l - decoration.left, b, r + decoration.right, b + decoration.bottom);
            }
        }
    }

    /** The gaps around one item, in px, and how one gap is painted. */
    public abstract static class Decoration {
        public int left;
        public int right;
        public int top;
        public int bottom;

        public abstract void drawItemOffsets(Canvas c, int left, int top, int right, int bottom);
    }

    /** Gaps filled with decorationColor (ARGB; 0 leaves them transparent). */
    public static class ColorDecoration extends Decoration {
        public int decorationColor;
        private final Paint paint = new Paint();

        @Override
        public void drawItemOffsets(Canvas c, int left, int top, int right, int bottom) {
            if (decorationColor == 0) {
                return;
            }
            paint.setColor(decorationColor);
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
