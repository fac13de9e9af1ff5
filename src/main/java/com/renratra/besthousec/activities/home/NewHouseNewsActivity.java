/*
 * Shows one news page, chosen by an integer id, in a web view built at runtime, and marks the push
 * message it came from as read. launch() puts id and push_id into the intent. onCreate() reads
 * them, updates the message record and badge count through MsgDao and BadgeUtil when push_id is
 * nonzero, and then calls initWebView(). The web view is added to webLbViewLinear, reports load
 * progress to a seek bar, and handles links itself. The lifecycle overrides forward resume and
 * pause to it and tear it down on destroy. The back key first steps back through its history.
 */
package com.renratra.besthousec.activities.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.MsgBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.db.MsgDao;
import com.renratra.besthousec.utils.BadgeUtil;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NewHouseNewsActivity extends BaseActivity {
    /**
     * Base page address; initWebView appends "?id=" and the id, so id 42 loads the address with
     * "?id=42".
     */
    private String url = "http://pc.newsportal.example/#/HeadNews/HeadDetails";
    @BindView(R.id.load_lb_seekBar)
    SeekBar loadLbSeekBar;
    @BindView(R.id.web_lb_viewLinear)
    LinearLayout webLbViewLinear;
    private WebView web_lb_view;
    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    /**
     * Set to the web view's title each time a page finishes loading, so it holds the title of the
     * latest page.
     */
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_news);
        ButterKnife.bind(this);
        // The title bar's back action closes the activity directly, without stepping back through
        // the web history the way the hardware back key does.
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                finish();
                return false;
            }
        });
        appTitleBar.setTitle("通知");
        Intent intent=getIntent();
        // A missing extra gives 0 for both values, so a bare intent loads "?id=0" and skips the
        // read-marking step.
        int id=intent.getIntExtra("id",0);
        int push_id=intent.getIntExtra("push_id",0);
        // A push_id of 0 means the screen was not opened from a stored push message.
        if (push_id!=0){
            MsgDao msgDao=new MsgDao(this);
            MsgBean msgBean=msgDao.getUserById(push_id);
            if (msgBean!=null){
                // Only an unread message lowers the badge and is saved as read, so opening the
                // same message again does not lower the count a second time.
                if (!msgBean.isRead()){
                    BadgeUtil.removeCount(this,Config.badge);
                    msgBean.setRead(true);
                    msgDao.update(msgBean);
                }
            }
        }
        initWebView(id);
    }
    /**
     * Entry point for other screens: pass 0 as push_id when there is no message to mark as read.
     */
    public static void launch(Context context, int id,int push_id){
        Intent intent=new Intent(context,NewHouseNewsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("push_id",push_id);
        context.startActivity(intent);
    }
    @SuppressLint("JavascriptInterface")
    private void initWebView(int id) {
        // Returning true after loading the URL in the same view keeps every link inside this
        // screen rather than handing it to another app.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                title = webView.getTitle();
            }
        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // At 100 the bar is hidden. When a new load starts after that, the bar is shown
                // again from 0 before the new value is set, so it never jumps back from a full
                // bar.
                if (i == 100) {
                    loadLbSeekBar.setVisibility(View.GONE);
                } else {
                    if (loadLbSeekBar.getVisibility() == View.GONE) {
                        loadLbSeekBar.setVisibility(View.VISIBLE);
                        loadLbSeekBar.setProgress(0);
                    }
                    loadLbSeekBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }
        };
        // The web view fills webLbViewLinear; it is created here rather than declared in the
        // layout, so it must be added to the container before use.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        web_lb_view = new WebView(this);
        webLbViewLinear.addView(web_lb_view, layoutParams);
        web_lb_view.setWebViewClient(webViewClient);
        web_lb_view.setWebChromeClient(webChromeClient);
        web_lb_view.setDrawingCacheEnabled(true);
        // Windows resize for the keyboard, and the keyboard stays hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WebSettings webSettings = web_lb_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uses a cached copy whenever one exists, even if it is stale, and goes to the network
        // only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web_lb_view.getSettings().setJavaScriptEnabled(true);
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface();
        // Page script reaches the object below under the name "error", for example as
        // error.clickOnAndroid(code, json).
        web_lb_view.addJavascriptInterface(javaScriptInterface, "error");
        web_lb_view.loadUrl(url + "?id="+id);
    }

    /**
     * Object exposed to page script; only the method marked with JavascriptInterface can be called
     * from the page.
     */
    class JavaScriptInterface {

        public static final int ERROR_CODE = 0;
        public static final int ERROR_CODE_FINISH = -1;
        public static final int OPEN_OTHER = 1;
        public static final int REFRESH = 2;
        public static final int SHARE = 3;

        @JavascriptInterface
        public void clickOnAndroid(int code, String json) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", code);
            // Appending an empty string turns a null json into the text "null" rather than storing
            // null.
            bundle.putString("content", json + "");
            System.out.println("content:" + json);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Back first goes to the previous web page; only when there is no history does the default
        // handling run, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_lb_view.canGoBack()) {
            WebSettings webSetting = web_lb_view.getSettings();
            // Switches the cache mode just before going back, so the earlier page and any later
            // loads ignore the cache and come from the network.
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            web_lb_view.goBack();// 返回前一个页面
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the web view resumes and pauses its own work along with the activity.
        web_lb_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_lb_view.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears form data, history, cache and find matches, then destroys the view and drops both
        // references, so no other method may use the web view after this point.
        super.onDestroy();
        web_lb_view.clearFormData();
        web_lb_view.clearHistory();
        web_lb_view.clearCache(true);
        web_lb_view.clearMatches();
        web_lb_view.destroy();
        web_lb_view = null;
        webLbViewLinear = null;

        Runtime.getRuntime().gc();
    }
}
