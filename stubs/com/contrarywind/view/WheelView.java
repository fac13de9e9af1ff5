// Stand-in for Android-PickerView's WheelView: a vertical wheel over its adapter's items. The
// current item is drawn in the middle row with its neighbours above and below; dragging the wheel
// moves by whole rows (wrapping when cyclic, stopping at the ends otherwise) and, when the
// finger lifts on another item, reports its index to the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem = 0;
    private float rowHeight;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16f);
    }

    /** Text size in sp-like units (scaled by the screen density); rows are twice as tall. */
    public final void setTextSize(float size) {
        paint.setTextSize(getResources().getDisplayMetrics().density * size);
        rowHeight = paint.getTextSize() * 2f;
        requestLayout();
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index rows away from index, wrapped when cyclic, or -1 past an end. */
    private int indexAt(int index, int rows) {
        int count = count();
        int target = index + rows;
        if (cyclic && count > 0) {
            return ((target % count) + count) % count;
        }
        return target >= 0 && target < count ? target : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count() == 0) {
            return;
        }
        float centerY = getHeight() / 2f + dragOffset;
        float textOffset = (paint.descent() + paint.ascent()) / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = indexAt(currentItem, row);
            if (index < 0) {
                continue;
            }
            paint.setColor(row == 0 && dragOffset == 0f ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, centerY + row * rowHeight - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0f;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up by one row brings the next item into the middle.
                int rows = Math.round(-(event.getY() - downY) / rowHeight);
                int target = cyclic ? indexAt(currentItem, rows)
                        : Math.max(0, Math.min(count() - 1, currentItem + rows));
                dragOffset = 0f;
                invalidate();
                if (count() > 0 && target != currentItem) {
                    currentItem = target;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(currentItem);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
