/*
 * A FrameLayout that holds a ViewPager it creates itself, with a dot row laid over the pager's
 * bottom edge. A page change listener installed in the constructor recolours the dots, then
 * forwards each event to an optional user listener. In auto mode a self-reposting runnable
 * advances one page every three seconds and wraps to the first. restartAutoTurn keeps at most one
 * such runnable queued, and only while the view is attached. The window callbacks start it and
 * stop it, so it doesn't keep firing after the view leaves the screen.
 */
package com.renratra.besthousec.utils.PicBanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A page carousel: a ViewPager with a row of dots at the bottom marking the current page. The
 * CarouselBuilder's mode says whether pages also turn by themselves; hideBottom and
 * displayBottom hide and show the dots.
 */
public class CarouselView extends FrameLayout {
    private static final long AUTO_INTERVAL_MS = 3000;

    private final ViewPager viewPager;
    private final LinearLayout bottom;
    private CarouselBuilder builder = new CarouselBuilder();
    private ViewPager.OnPageChangeListener userListener;

    /**
     * Advances one page and wraps: with 3 pages and page 2 showing, (2 + 1) % 3 gives page 0. It
     * re-posts itself even with one page or none, so only removeCallbacks ends the cycle.
     */
    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, AUTO_INTERVAL_MS);
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The generated id gives the pager a unique identity in the hierarchy, which its saved
        // state and fragment-based adapters rely on.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        bottomParams.bottomMargin = dp(16);
        addView(bottom, bottomParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (userListener != null) {
                    userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                markDot(position);
                if (userListener != null) {
                    userListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (userListener != null) {
                    userListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setCarouselBuilder(CarouselBuilder builder) {
        this.builder = builder;
        // A null transformer clears any earlier one. The restart applies a change of mode at once:
        // it starts or stops automatic paging.
        viewPager.setPageTransformer(false, builder.getPageTransformer());
        restartAutoTurn();
    }

    /** Shows the adapter's pages from the first, with one dot a page. */
    public void setCarouselAdapter(PagerAdapter adapter) {
        // adapter must not be null. The dots match the page count at this moment; if the adapter's
        // count changes later, they are rebuilt only when this is called again.
        viewPager.setAdapter(adapter);
        bottom.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = params.rightMargin = dp(4);
            bottom.addView(dot, params);
        }
        // Marks whichever page the pager reports as current once the adapter is set.
        markDot(viewPager.getCurrentItem());
        restartAutoTurn();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The listener hears every page event after the dots are updated. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.userListener = listener;
    }

    public void hideBottom() {
        bottom.setVisibility(View.GONE);
    }

    public void displayBottom() {
        bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Gives each dot a fresh oval shape: the dot at position is opaque and the others
     * half-transparent white, all with a faint one-pixel outline. A position outside the dot range
     * leaves every dot unmarked.
     */
    private void markDot(int position) {
        for (int i = 0; i < bottom.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? 0xFFF35D14 : 0x80FFFFFF);
            shape.setStroke(1, 0x40000000);
            bottom.getChildAt(i).setBackground(shape);
        }
    }

    private void restartAutoTurn() {
        // Always removes the queued runnable before posting, so repeated calls never run two
        // timers at once. While detached, nothing is posted; onAttachedToWindow starts it later.
        removeCallbacks(autoTurn);
        if (builder.getModel() == CarouselBuilder.MODEL_AUTO && isAttachedToWindow()) {
            postDelayed(autoTurn, AUTO_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle so a detached view doesn't keep paging or stay referenced by the posted
        // runnable.
        removeCallbacks(autoTurn);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds: at density 2.0, dp(8) is 16 px; at 1.5 it is 12 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
