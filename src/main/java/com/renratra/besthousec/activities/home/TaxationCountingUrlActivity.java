/*
 * onCreate wires the title bar, creates a WebView in code, places it in the web frame and loads
 * the calculator page with no query. The count button calls count, which checks both inputs and
 * reloads the same page with price and area as query parameters. The activity owns the WebView and
 * destroys it in onDestroy.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.renratra.besthousec.R;
import com.renratra.besthousec.config.Config;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The tax calculator (税费计算器): the server's calculator page in a WebView. The total price (万元)
 * and floor area (㎡) entered above it go to the page, which lists the taxes; an empty price or
 * area is refused with a toast and nothing is sent.
 */
public class TaxationCountingUrlActivity extends BaseActivity {
    /** The calculator page, relative to the server's base URL. */
    static final String PAGE = "tool/taxation";

    /**
     * Created in onCreate rather than taken from the layout, and destroyed in onDestroy, so
     * nothing should use it after that.
     */
    private WebView webView;
    /**
     * Read as trimmed text only. No number parsing happens here, so the page receives exactly what
     * was typed.
     */
    private EditText priceEt;
    private EditText areaEt;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TaxationCountingUrlActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxation_counting);
        AppTitleBar titleBar = (AppTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("税费计算器");
        // Tapping back in the title bar finishes the activity.
        titleBar.setBackListener(() -> {
            finish();
            return false;
        });
        priceEt = (EditText) findViewById(R.id.price_et);
        areaEt = (EditText) findViewById(R.id.area_et);
        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.web_frame)).addView(webView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Each link is loaded in this same WebView and true is returned, so navigation stays on
        // this screen.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        findViewById(R.id.count_bt).setOnClickListener(v -> count());
        // The first load sends no price or area.
        webView.loadUrl(Config.imgUrl + PAGE);
    }

    private void count() {
        // Both inputs are trimmed, so an entry made only of spaces counts as empty.
        String price = priceEt.getText().toString().trim();
        String area = areaEt.getText().toString().trim();
        // Price is checked before area, so when both are empty only the price toast appears.
        if (TextUtils.isEmpty(price)) {
            getActivityHelper().toast("请输入房屋总价", this);
            return;
        }
        if (TextUtils.isEmpty(area)) {
            getActivityHelper().toast("请输入房屋面积", this);
            return;
        }
        // appendQueryParameter URL-encodes each value. For example, price 120 and area 89.5 give
        // the base URL followed by tool/taxation?price=120&area=89.5.
        webView.loadUrl(Uri.parse(Config.imgUrl + PAGE).buildUpon()
                .appendQueryParameter("price", price)
                .appendQueryParameter("area", area)
                .build().toString());
    }

    @Override
    protected void onDestroy() {
        // The WebView was built in code and added by hand, so it is destroyed here before the base
        // class finishes tearing down.
        webView.destroy();
        super.onDestroy();
    }
}
