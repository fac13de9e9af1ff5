/*
 * Shows one headline news item that is passed in through an intent. launch packs the item into a
 * nested bundle and starts the screen. onCreate unpacks it and fills the title, time, content and
 * picture views. The view fields are set by ButterKnife.bind, so they can be used only after
 * setContentView and bind have run, in that order.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.headline.HeadlineItem;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

public class HeadLineDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.headline_title_tv)
    TextView headlineTitleTv;
    @BindView(R.id.headline_time_tv)
    TextView headlineTimeTv;
    @BindView(R.id.headline_pic_iv)
    ImageView headlinePicIv;
    @BindView(R.id.headline_info_tv)
    TextView headlineInfoTv;
    HeadlineItem.NewsBean info;

    /**
     * The item is stored under "extra_data" inside a bundle stored under "bundle". onCreate must
     * read the same two keys in the same nesting, or it finds nothing.
     */
    public static void launch(Context context, HeadlineItem.NewsBean info) {
        Intent intent = new Intent(context, HeadLineDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_data", info);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_line_detail);
        ButterKnife.bind(this);
        // The title bar's back action closes this screen.
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("头条详情");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // If the bundle or the item is missing, nothing is filled in and the views keep whatever
        // their layout defines.
        if (bundle != null) {
            info = bundle.getParcelable("extra_data");
            if (info != null) {
                headlineTitleTv.setText(info.getTitle());
                headlineTimeTv.setText(info.getTime());
                headlineInfoTv.setText(info.getContent());
                GlideImageLaoder laoder = new GlideImageLaoder();
                // The image address is Config.imgUrl with the item's photo value appended
                // directly. For example, a base ending in a slash plus a photo of "a.jpg" gives
                // base + "a.jpg", so photo must be a path relative to that base.
                laoder.displayImage(this, Config.imgUrl + info.getPhoto(), headlinePicIv);
            }
        }
    }
}
