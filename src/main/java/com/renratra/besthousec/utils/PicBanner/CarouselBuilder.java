package com.renratra.besthousec.utils.PicBanner;

import android.support.v4.view.ViewPager;

/** Settings for a CarouselView: its paging mode and the page transformer. */
public class CarouselBuilder {
    /** Pages turn only by hand. */
    public static final int MODEL_MANUAL = 0;
    /** Pages also turn by themselves every few seconds, back to the first after the last. */
    public static final int MODEL_AUTO = 1;

    private int model = MODEL_MANUAL;
    private ViewPager.PageTransformer pageTransformer;

    public CarouselBuilder setMODEL(int model) {
        this.model = model;
        return this;
    }

    public CarouselBuilder setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    int getModel() {
        return model;
    }

    ViewPager.PageTransformer getPageTransformer() {
        return pageTransformer;
    }
}
