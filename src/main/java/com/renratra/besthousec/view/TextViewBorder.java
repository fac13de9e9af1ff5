/*
 * Draws the view's own text first, then strokes a rounded rectangle along its bounds. The border
 * takes the text colour current at each draw, so a colour-state change recolours the border too.
 * The constructor adds small default padding only when the layout gave none on either side.
 */
package com.renratra.besthousec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A tag label: text inside a thin rounded border drawn in the text's own colour.
 */
public class TextViewBorder extends AppCompatTextView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // One dp wide, but never thinner than 1 px on low-density screens.
        borderPaint.setStrokeWidth(Math.max(1f, density));
        // Padding set in XML is kept. Only when both left and right are 0 are all four sides
        // replaced: 4 dp horizontally and 1 dp vertically.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int h = (int) (4 * density);
            int v = (int) (1 * density);
            setPadding(h, v, h, v);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke, so the stroke, which is centred on the
        // rectangle's edge, is not clipped at the view's bounds. At density 2 the stroke is 2 px
        // and the rectangle runs from 1 to width − 1.
        float half = borderPaint.getStrokeWidth() / 2;
        float radius = 2 * getResources().getDisplayMetrics().density;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        borderPaint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
