/*
 * Draws a horizontal track with two round thumbs and highlights the span between them, and lets
 * the user drag one thumb at a time. A touch's x position is turned into a progress through left()
 * and trackWidth(). On press the nearer thumb is chosen, and each move goes through setProgressLow
 * or setProgressHigh, which clamp the value and call changed() to redraw and notify. progressLow,
 * progressHigh and dragging are shared by drawing and touch handling, so a gesture's state lives
 * between its DOWN and UP events.
 */
package com.renratra.besthousec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar with two thumbs. Both progresses run from 0 to 100 with low never above high;
 * dragging a thumb reports onProgressBefore, then onProgressChanged on every move, then
 * onProgressAfter when the finger lifts.
 */
public class SeekBarPressure extends View {
    /**
     * Upper end of both progress values; xOf and onTouchEvent scale the track width by it.
     */
    private static final double MAX = 100;
    /**
     * Which thumb the current gesture moves; NONE between gestures, so move() ignores events that
     * arrive without a preceding press.
     */
    private static final int NONE = 0, LOW = 1, HIGH = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels (10 dp). It also insets the track at both ends, so a thumb at 0 or
     * 100 is drawn fully inside the padding.
     */
    private final float thumbRadius;
    private double progressLow = 0;
    private double progressHigh = MAX;
    /**
     * Set on ACTION_DOWN and reset to NONE on ACTION_UP or ACTION_CANCEL.
     */
    private int dragging = NONE;
    private OnSeekBarChangeListener listener;

    /**
     * Every size here is dp times display density; at density 2 the thumb radius is 20 px and the
     * track stroke 6 px.
     */
    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(0xFFE5E5E5);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(0xFFF35D14);
        rangePaint.setStrokeWidth(3 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbEdgePaint.setColor(0xFFF35D14);
        thumbEdgePaint.setStyle(Paint.Style.STROKE);
        thumbEdgePaint.setStrokeWidth(2 * density);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the low thumb (0..100, kept at most the high progress) and reports the change. */
    public void setProgressLow(double progressLow) {
        // The upper bound is the current high progress, which is itself at most 100. With high at
        // 60, an input of 80 gives 60 and an input of -5 gives 0.
        this.progressLow = Math.max(0, Math.min(progressLow, progressHigh));
        // Notifies even when the clamped value equals the old one.
        changed();
    }

    /** Moves the high thumb (0..100, kept at least the low progress) and reports the change. */
    public void setProgressHigh(double progressHigh) {
        // With low at 30, an input of 10 gives 30 and an input of 140 gives 100.
        this.progressHigh = Math.min(MAX, Math.max(progressHigh, progressLow));
        changed();
    }

    /**
     * Runs after every setter call, whether from code or from a drag, so the listener always
     * receives both current values.
     */
    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progressLow, progressHigh);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the thumb diameter plus vertical padding plus 4 px; resolveSize
        // lets an exact or at-most spec from the parent override it. A radius of 20 px with no
        // padding gives 44 px.
        int height = resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * X of progress 0: the left padding plus one thumb radius.
     */
    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // The track stops one radius before the right padding. The floor of 1 keeps the division
        // in onTouchEvent and xOf from using 0 when the view is narrower than the thumbs or not
        // yet laid out.
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    private float xOf(double progress) {
        // With left() 20 and trackWidth() 200, progress 25 maps to x = 20 + 200 × 25 / 100 = 70.
        return (float) (left() + trackWidth() * progress / MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertical centre of the area inside the padding; the track and both thumbs are drawn on
        // it.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float lowX = xOf(progressLow), highX = xOf(progressHigh);
        // Drawing order gives the layering: grey track, then the coloured range over it, then the
        // thumbs on top.
        canvas.drawLine(left(), cy, left() + trackWidth(), cy, trackPaint);
        canvas.drawLine(lowX, cy, highX, cy, rangePaint);
        for (float x : new float[]{lowX, highX}) {
            // Fill and outline share a radius reduced by the outline's stroke width. Since the
            // stroke is centred on that circle, its outer edge still lies within thumbRadius.
            canvas.drawCircle(x, cy, thumbRadius - thumbEdgePaint.getStrokeWidth(), thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius - thumbEdgePaint.getStrokeWidth(), thumbEdgePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the events of a disabled bar to other views.
        if (!isEnabled()) {
            return false;
        }
        // Clamping pins a finger past either end at 0 or 100. With left() 20 and trackWidth() 200,
        // x 170 gives (170 − 20) / 200 × 100 = 75.
        double progress = Math.max(0, Math.min(MAX, (event.getX() - left()) / trackWidth() * MAX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger; on a tie the one that can move that way.
                double toLow = Math.abs(progress - progressLow), toHigh = Math.abs(progress - progressHigh);
                // With both thumbs at 50, a touch at 40 gives equal distances, and 40 < 50 picks
                // LOW; a touch at 60 picks HIGH, so the pair can still be pulled apart.
                dragging = toLow < toHigh || (toLow == toHigh && progress < progressLow) ? LOW : HIGH;
                // Keeps a scrolling parent from taking over the gesture mid-drag; it is released
                // again on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onProgressBefore();
                }
                // The press itself moves the chosen thumb to the finger, so a tap alone jumps a
                // thumb.
                move(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The guard makes onProgressAfter fire once per gesture, and only for a gesture
                // that began with a press here.
                if (dragging != NONE) {
                    dragging = NONE;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) {
                        listener.onProgressAfter();
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, get View's default handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Because the setters clamp, dragging the low thumb past the high one stops it at the high
     * value instead of swapping the thumbs.
     */
    private void move(double progress) {
        if (dragging == LOW) {
            setProgressLow(progress);
        } else if (dragging == HIGH) {
            setProgressHigh(progress);
        }
    }

    public interface OnSeekBarChangeListener {
        /** A thumb has been touched. */
        void onProgressBefore();

        /** Either progress changed; both are 0..100. */
        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

        /** The finger has lifted. */
        void onProgressAfter();
    }
}
