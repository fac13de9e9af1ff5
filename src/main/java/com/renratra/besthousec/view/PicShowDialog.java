/*
 * Builds one PinchImageView per path, each loaded by Glide, and hands the list to a pager adapter.
 * The index text is kept in step by a page listener, plus one direct set after the start page is
 * chosen.
 */
package com.renratra.besthousec.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.WelcomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer: the pictures at the given paths or URLs as zoomable pages, opened on
 * the given position, with "n/total" below. A tap on a picture closes it.
 */
public class PicShowDialog extends Dialog {

    public PicShowDialog(Context context, List<String> paths, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.view_pic_show_dialog);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pic_pager);
        final TextView indexTv = (TextView) findViewById(R.id.view_pic_index_tv);
        // Null paths give no pages and an empty index text.
        final int total = paths == null ? 0 : paths.size();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            PinchImageView image = new PinchImageView(getContext());
            // PinchImageView turns only a confirmed single tap into a click, so a double tap still
            // zooms instead of closing.
            image.setOnClickListener(v -> dismiss());
            Glide.with(getContext()).load(paths.get(i)).into(image);
            pages.add(image);
        }
        pager.setAdapter(new WelcomeAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                indexTv.setText((page + 1) + "/" + total);
            }
        });
        // Clamped into range: position 7 with 5 pictures opens the last one and shows 5/5, and a
        // negative position opens the first.
        int start = total == 0 ? 0 : Math.max(0, Math.min(position, total - 1));
        pager.setCurrentItem(start);
        // Set here because the listener need not fire for the start page, for example page 0.
        indexTv.setText(total == 0 ? "" : (start + 1) + "/" + total);
    }
}
