/*
 * Binds the views of the new-house detail layout to fields of NewHouseDetailActivity and sends
 * clicks on 18 of them to the activity's one onViewClicked(View) handler. The constructors look up
 * each id under a root view and assign the result to the matching target field. For clickable
 * views they also keep a private reference and attach a debouncing listener. unbind() reverses
 * this: it nulls every target field, then detaches and drops each kept listener view. It must be
 * called at most once per instance.
 */
package com.renratra.besthousec.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renratra.besthousec.R;
import com.rent.zona.commponent.views.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewHouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind(), so a second unbind() can tell
     * the bindings are already gone.
     */
    private NewHouseDetailActivity target;

    /**
     * One field per view that got a click listener; unbind() needs them to remove those listeners
     * after the target's own fields have been nulled.
     */
    private View backFrameLayoutView;
    private View shareFlView;
    private View houseInfoLinearView;
    private View newHouseMapLinearView;
    private View newHouseNewsLinearView;
    private View commentLinearView;
    private View fbfyBtnView;
    private View layoutLinearView;
    private View zbptLinearView;
    private View hotlpLinearView;
    private View guanzhuTvView;
    private View chatBtView;
    private View phoneBtView;
    private View rbBusView;
    private View rbSchoolView;
    private View rbMetroView;
    private View rbShopView;
    private View rbHospitalView;

    /**
     * Uses the activity window's decor view as the lookup root, so every id below must exist
     * somewhere in the activity's current content.
     */
    @UiThread
    public NewHouseDetailActivity_ViewBinding(NewHouseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Call on the UI thread after the layout is set. If any id is missing, or a view has a
     * different type than the one asked for, Utils throws and binding stops partway.
     */
    @UiThread
    public NewHouseDetailActivity_ViewBinding(final NewHouseDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the typed target field, kept
        // in its private field, and given a listener.
        View view;
        // Lookup-only binding; the quoted text is used only in the error message when the id is
        // not found or the cast fails.
        target.xfBanner = Utils.findRequiredViewAsType(source, R.id.xf_banner, "field 'xfBanner'", Banner.class);
        // The description names both the field and the method, so a failure message shows that
        // this view is needed for the click handler too.
        view = Utils.findRequiredView(source, R.id.back_frameLayout, "field 'backFrameLayout' and method 'onViewClicked'");
        target.backFrameLayout = Utils.castView(view, R.id.back_frameLayout, "field 'backFrameLayout'", FrameLayout.class);
        backFrameLayoutView = view;
        // The listener captures the final target and forwards the clicked view, so onViewClicked
        // must tell the sources apart by the view's id. The debouncing base class drops a click
        // that comes in while an earlier one is still being handled, so a quick double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_fl, "field 'shareFl' and method 'onViewClicked'");
        target.shareFl = Utils.castView(view, R.id.share_fl, "field 'shareFl'", FrameLayout.class);
        shareFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views; no listener is attached, so tapping them does nothing through this
        // binding.
        target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.housePrice_tv, "field 'housePriceTv'", TextView.class);
        target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.houseType_tv, "field 'houseTypeTv'", TextView.class);
        target.isSealTv = Utils.findRequiredViewAsType(source, R.id.isSeal_tv, "field 'isSealTv'", TextView.class);
        target.renovationTv = Utils.findRequiredViewAsType(source, R.id.renovation_tv, "field 'renovationTv'", TextView.class);
        target.traitLinear = Utils.findRequiredViewAsType(source, R.id.trait_linear, "field 'traitLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.house_info_linear, "field 'houseInfoLinear' and method 'onViewClicked'");
        target.houseInfoLinear = Utils.castView(view, R.id.house_info_linear, "field 'houseInfoLinear'", LinearLayout.class);
        houseInfoLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_house_map_linear, "field 'newHouseMapLinear' and method 'onViewClicked'");
        target.newHouseMapLinear = Utils.castView(view, R.id.new_house_map_linear, "field 'newHouseMapLinear'", LinearLayout.class);
        newHouseMapLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime_tv, "field 'startTimeTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.new_house_news_linear, "field 'newHouseNewsLinear' and method 'onViewClicked'");
        target.newHouseNewsLinear = Utils.castView(view, R.id.new_house_news_linear, "field 'newHouseNewsLinear'", LinearLayout.class);
        newHouseNewsLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_linear, "field 'commentLinear' and method 'onViewClicked'");
        target.commentLinear = Utils.castView(view, R.id.comment_linear, "field 'commentLinear'", LinearLayout.class);
        commentLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // List views are only bound here; their adapters and layout managers must be set by the
        // activity.
        target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fbfy_btn, "field 'fbfyBtn' and method 'onViewClicked'");
        target.fbfyBtn = Utils.castView(view, R.id.fbfy_btn, "field 'fbfyBtn'", Button.class);
        fbfyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_linear, "field 'layoutLinear' and method 'onViewClicked'");
        target.layoutLinear = Utils.castView(view, R.id.layout_linear, "field 'layoutLinear'", LinearLayout.class);
        layoutLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutRv and hotlpRv are bound between clickable headers. Their order in this
        // constructor has no effect, because each lookup is independent.
        target.layoutRv = Utils.findRequiredViewAsType(source, R.id.layout_rv, "field 'layoutRv'", RecyclerView.class);
        target.hotlpRv = Utils.findRequiredViewAsType(source, R.id.hotlp_rv, "field 'hotlpRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.zbpt_linear, "field 'zbptLinear' and method 'onViewClicked'");
        target.zbptLinear = Utils.castView(view, R.id.zbpt_linear, "field 'zbptLinear'", LinearLayout.class);
        zbptLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map view is bound like any other view. Its own lifecycle calls are not made here and
        // stay with the activity.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        // The RadioGroup gets no listener of its own. Selection clicks reach onViewClicked only
        // through the five radio buttons bound below, each with its own click listener.
        target.rbPeripheralMatching = Utils.findRequiredViewAsType(source, R.id.rb_peripheral_matching, "field 'rbPeripheralMatching'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.hotlp_linear, "field 'hotlpLinear' and method 'onViewClicked'");
        target.hotlpLinear = Utils.castView(view, R.id.hotlp_linear, "field 'hotlpLinear'", LinearLayout.class);
        hotlpLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The empty view, content root and refresh layout are bound only; showing or hiding them
        // is left to the activity.
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
        target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", FrameLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onViewClicked'");
        target.guanzhuTv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
        guanzhuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_bt, "field 'chatBt' and method 'onViewClicked'");
        target.chatBt = Utils.castView(view, R.id.chat_bt, "field 'chatBt'", Button.class);
        chatBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_bt, "field 'phoneBt' and method 'onViewClicked'");
        target.phoneBt = Utils.castView(view, R.id.phone_bt, "field 'phoneBt'", Button.class);
        phoneBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        // Each radio button gets a click listener rather than a checked-change listener. So
        // onViewClicked runs on every tap, including a tap on the button that is already checked.
        view = Utils.findRequiredView(source, R.id.rb_bus, "field 'rbBus' and method 'onViewClicked'");
        target.rbBus = Utils.castView(view, R.id.rb_bus, "field 'rbBus'", RadioButton.class);
        rbBusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_school, "field 'rbSchool' and method 'onViewClicked'");
        target.rbSchool = Utils.castView(view, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
        rbSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_metro, "field 'rbMetro' and method 'onViewClicked'");
        target.rbMetro = Utils.castView(view, R.id.rb_metro, "field 'rbMetro'", RadioButton.class);
        rbMetroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'onViewClicked'");
        target.rbShop = Utils.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
        rbShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_hospital, "field 'rbHospital' and method 'onViewClicked'");
        target.rbHospital = Utils.castView(view, R.id.rb_hospital, "field 'rbHospital'", RadioButton.class);
        rbHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookups; if one of these fails, every field and listener above is already set on
        // the target, while these stay unset.
        target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", NestedScrollView.class);
        target.yhdpTv = Utils.findRequiredViewAsType(source, R.id.yhdp_tv, "field 'yhdpTv'", TextView.class);
        // The field name is used exactly as declared on the activity, underscores included;
        // renaming it there requires the same change here.
        target.banner_title_tv = Utils.findRequiredViewAsType(source, R.id.banner_title_tv, "field 'banner_title_tv'", TextView.class);
    }

    /**
     * Call once, usually while the activity is being destroyed. A subclass overriding it must call
     * super because of CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewHouseDetailActivity target = this.target;
        // A second call fails here, since the first call set target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so the instance counts as unbound even if a later
        // line throws.
        this.target = null;

        // Nulls the activity's view fields so the activity stops referring to views of the layout
        // being torn down. Any later use of these fields on the activity then throws a
        // NullPointerException.
        target.xfBanner = null;
        target.backFrameLayout = null;
        target.shareFl = null;
        target.housePriceTv = null;
        target.houseTypeTv = null;
        target.isSealTv = null;
        target.renovationTv = null;
        target.traitLinear = null;
        target.houseInfoLinear = null;
        target.addressTv = null;
        target.newHouseMapLinear = null;
        target.startTimeTv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.imageIv = null;
        target.newHouseNewsLinear = null;
        target.commentLinear = null;
        target.commentRv = null;
        target.fbfyBtn = null;
        target.layoutLinear = null;
        target.layoutRv = null;
        target.hotlpRv = null;
        target.zbptLinear = null;
        target.mapView = null;
        target.rbPeripheralMatching = null;
        target.hotlpLinear = null;
        target.empty = null;
        target.contentRoot = null;
        target.smartRefreshLayout = null;
        target.guanzhuTv = null;
        target.chatBt = null;
        target.phoneBt = null;
        target.linear = null;
        target.rbBus = null;
        target.rbSchool = null;
        target.rbMetro = null;
        target.rbShop = null;
        target.rbHospital = null;
        target.homeSv = null;
        target.yhdpTv = null;
        target.banner_title_tv = null;

        // The listeners captured the activity, so removing them stops the views from keeping it
        // reachable. The view fields are nulled afterwards because each one is needed for its own
        // setOnClickListener(null) call.
        backFrameLayoutView.setOnClickListener(null);
        backFrameLayoutView = null;
        shareFlView.setOnClickListener(null);
        shareFlView = null;
        houseInfoLinearView.setOnClickListener(null);
        houseInfoLinearView = null;
        newHouseMapLinearView.setOnClickListener(null);
        newHouseMapLinearView = null;
        newHouseNewsLinearView.setOnClickListener(null);
        newHouseNewsLinearView = null;
        commentLinearView.setOnClickListener(null);
        commentLinearView = null;
        fbfyBtnView.setOnClickListener(null);
        fbfyBtnView = null;
        layoutLinearView.setOnClickListener(null);
        layoutLinearView = null;
        zbptLinearView.setOnClickListener(null);
        zbptLinearView = null;
        hotlpLinearView.setOnClickListener(null);
        hotlpLinearView = null;
        guanzhuTvView.setOnClickListener(null);
        guanzhuTvView = null;
        chatBtView.setOnClickListener(null);
        chatBtView = null;
        phoneBtView.setOnClickListener(null);
        phoneBtView = null;
        rbBusView.setOnClickListener(null);
        rbBusView = null;
        rbSchoolView.setOnClickListener(null);
        rbSchoolView = null;
        rbMetroView.setOnClickListener(null);
        rbMetroView = null;
        rbShopView.setOnClickListener(null);
        rbShopView = null;
        rbHospitalView.setOnClickListener(null);
        rbHospitalView = null;
    }
}
