/*
 * Receives picture paths as a string list extra plus a start index, both packed by launch.
 * onCreate clamps the index and hands the list to a PagerAdapter, which builds one ImageView per
 * page. Page changes update the index label through showIndex, and tapping any picture finishes
 * the activity.
 */
package com.rent.zona.commponent.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renratra.besthousec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: swipes through a list of pictures (local paths or urls, loaded with
 * Glide), starting at a given position, with an "index/count" label. A tap closes it.
 */
public class LookPicActivity extends AppCompatActivity {

    /**
     * Intent extra keys shared by launch and onCreate.
     */
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_PICS = "pics";

    private TextView indexTv;
    private List<String> pics;

    /** Opens the viewer on pics (each shown through its toString()) at position. */
    public static void launch(Context context, int position, List<?> pics) {
        // Null entries are kept as null so each picture keeps its position in the list.
        ArrayList<String> paths = new ArrayList<>();
        if (pics != null) {
            for (Object pic : pics) {
                paths.add(pic == null ? null : pic.toString());
            }
        }
        Intent intent = new Intent(context, LookPicActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_PICS, paths);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zona_w_activity_look_pic);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        pics = getIntent().getStringArrayListExtra(EXTRA_PICS);
        if (pics == null) {
            pics = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Clamps into the list: position 5 with 3 pictures becomes 2, and -1 becomes 0. With an
        // empty list min gives -1 and max then gives 0.
        position = Math.max(0, Math.min(position, pics.size() - 1));

        indexTv = findViewById(R.id.zona_w_look_pic_index_tv);
        ViewPager pager = findViewById(R.id.zona_w_look_pic_pager);
        pager.setAdapter(new PicPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(position, false);
        // Called directly because, when the start page is the pager's current page 0, no
        // page-selected event comes.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Position 0 of 3 pictures shows "1/3"; an empty list shows no text.
        indexTv.setText(pics.isEmpty() ? "" : (position + 1) + "/" + pics.size());
    }

    private class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(LookPicActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A null entry leaves its page blank instead of being passed to Glide.
            if (pics.get(position) != null) {
                Glide.with(LookPicActivity.this).load(pics.get(position)).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
