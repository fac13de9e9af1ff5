/*
 * Shows a two-page guide of bundled images in a CarouselView. A page listener shows the enter
 * button and hides the bottom bar only on the last page. Tapping the button opens MainActivity and
 * closes the guide.
 */
package com.renratra.besthousec.activities.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.WelcomeAdapter;
import com.renratra.besthousec.utils.PicBanner.CarouselBuilder;
import com.renratra.besthousec.utils.PicBanner.CarouselView;
import com.renratra.besthousec.view.PinchImageView;
import com.rent.zona.commponent.base.BaseActivity;
import com.youth.banner.transformer.DepthPageTransformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity {
    @BindView(R.id.welcome_viewPager)
    CarouselView welcomeViewPager;
    @BindView(R.id.btn_welcome_guide)
    Button btnWelcomeGuide;
    private WeakReference<List<View>> listWeakReference;
    private WelcomeAdapter myPagerAdapter;
    private PinchImageView iv1;
    private PinchImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Final because the page listener compares positions against list.size().
        final List<View> list = new ArrayList<>();

        iv = new PinchImageView(this);
        iv.initModel = 3;
        iv.isOpen = false;
        Glide.with(this)
                .load("android.resource://com.renratra.besthousec/drawable/2130837897")
                .apply(new RequestOptions()
                        .centerCrop())
                .into(iv);
        list.add(iv);

        iv1 = new PinchImageView(this);
        iv1.initModel = 3;
        iv1.isOpen = false;
        Glide.with(this)
                .load("android.resource://com.renratra.besthousec/drawable/2130837898")
                .apply(new RequestOptions()
                        .centerCrop())
                .into(iv1);
        list.add(iv1);

        // The local list still holds the pages strongly here, so get() returns the list and the
        // adapter receives it.
        listWeakReference = new WeakReference<List<View>>(list);
        myPagerAdapter = new WelcomeAdapter(listWeakReference.get());
        CarouselBuilder builder = new CarouselBuilder().setMODEL(0).setPageTransformer(new DepthPageTransformer());
        welcomeViewPager.setCarouselBuilder(builder);
        welcomeViewPager.setCarouselAdapter(myPagerAdapter);
        // The offscreen limit equals the page count, 2, so both pages stay created while swiping.
        welcomeViewPager.getViewPager().setOffscreenPageLimit(list.size());
        welcomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 2 pages, position 1 shows the button and hides the bottom bar; position 0
                // hides the button and restores the bar.
                if (position == list.size() - 1) {
                    btnWelcomeGuide.setVisibility(View.VISIBLE);
                    welcomeViewPager.hideBottom();
                } else {
                    btnWelcomeGuide.setVisibility(View.GONE);
                    welcomeViewPager.displayBottom();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @OnClick(R.id.btn_welcome_guide)
    public void onViewClicked() {
        MainActivity.launch(this);
        // Finishing after launch means Back from MainActivity does not return to the guide.
        WelcomeGuideActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view, adapter and image references and clears Glide's memory cache as the
        // guide closes.
        btnWelcomeGuide = null;
        welcomeViewPager = null;
        myPagerAdapter = null;
        iv = null;
        iv1= null;
        Glide.get(this).clearMemory();
        Runtime.getRuntime().gc();
    }
}
