/*
 * Builds the app's home screen. It binds the layout's views, fills three fixed menu grids, and
 * sends network requests for the featured new and second-hand listings, the banner, an advert
 * image, a first page of recommended listings and a version check. Menu taps and click handlers
 * open other activities, most through startActivityForResult with request code 1, and
 * onActivityResult puts a returned city name into the header. The recommended list is paged
 * through the fields type, pageIndex, pageSize and count: choosing a category goes back to page
 * zero, and reaching the bottom of the scroll view or pulling up loads the next page. The update
 * flow runs judgeVersion, then initCallBack, then startDownload or a storage permission request,
 * and ends with an install permission check before the APK is installed.
 */
package com.renratra.besthousec.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.ChangFangTypeActivity;
import com.renratra.besthousec.activities.home.ChooseCityActivity;
import com.renratra.besthousec.activities.home.EntrustBuyOrRentActivity1;
import com.renratra.besthousec.activities.home.EntrustReleaseActivity;
import com.renratra.besthousec.activities.home.FangYuanPiPeiActivity;
import com.renratra.besthousec.activities.home.FinancialProductsActivity;
import com.renratra.besthousec.activities.home.FreeReleaseActivity;
import com.renratra.besthousec.activities.home.MapFindHouseActivity;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.NewHouseListActivity;
import com.renratra.besthousec.activities.home.NewHouseTypeActivity;
import com.renratra.besthousec.activities.home.RenovateListActivity;
import com.renratra.besthousec.activities.home.RentHouseTypeActivity;
import com.renratra.besthousec.activities.home.RentReleaseTypeActivity;
import com.renratra.besthousec.activities.home.SearchActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.activities.home.SecondHouseListActivity;
import com.renratra.besthousec.activities.home.SecondHouseTypeActivity;
import com.renratra.besthousec.activities.home.SecondReleaseTypeActivity;
import com.renratra.besthousec.activities.home.ShopsTypeActivity;
import com.renratra.besthousec.activities.home.ShopsTypeListSecondActivity;
import com.renratra.besthousec.activities.home.SojournTypeActivity;
import com.renratra.besthousec.activities.home.TaxationCountingUrlActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.activities.main.MainActivity;
import com.renratra.besthousec.adapter.HomeTypeRv1Adapter;
import com.renratra.besthousec.adapter.HomeTypeRv2Adapter;
import com.renratra.besthousec.adapter.HomeTypeRv3Adapter;
import com.renratra.besthousec.adapter.HomeTypeRv4Adapter;
import com.renratra.besthousec.adapter.HomeTypeRv5Adapter;
import com.renratra.besthousec.adapter.SecondHouseJxAdapter;
import com.renratra.besthousec.adapter.base.BaseRecyclerViewAdapter;
import com.renratra.besthousec.bean.LikeBean;
import com.renratra.besthousec.bean.home.BannerBean;
import com.renratra.besthousec.bean.home.HomeBean;
import com.renratra.besthousec.bean.home.HomeTypeRv1Bean;
import com.renratra.besthousec.bean.home.HomeTypeRv2Bean;
import com.renratra.besthousec.bean.home.HomeTypeRv3Bean;
import com.renratra.besthousec.bean.home.VersionBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.update.Constants;
import com.renratra.besthousec.update.InstallUtils;
import com.renratra.besthousec.update.PermissionUtils;
import com.renratra.besthousec.utils.AdaptationUtil;
import com.renratra.besthousec.utils.GetUriUtils;
import com.renratra.besthousec.utils.GlideImageLaoder;
import com.renratra.besthousec.utils.MyUtils;
import com.renratra.besthousec.utils.ShareUtil;
import com.renratra.besthousec.view.HomeDialog;
import com.renratra.besthousec.view.MyCustomDialog;
import com.renratra.besthousec.view.SuspensionWindow;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseFragment;
import com.rent.zona.commponent.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the category radio group and for the refresh layout's load-more
 * event, so onCheckedChanged and onLoadMore below are driven by views bound in onCreateView.
 */
public class FragmentHome extends BaseFragment implements RadioGroup.OnCheckedChangeListener, OnLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.home_cityChoose_tv)
    TextView homeCityChooseTv;
    @BindView(R.id.home_search_tv)
    TextView homeSearchTv;
    @BindView(R.id.home_search_linear)
    LinearLayout homeSearchLinear;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_type_rv1)
    RecyclerView homeTypeRv1;
    @BindView(R.id.home_type_rv2)
    RecyclerView homeTypeRv2;
    @BindView(R.id.home_type_rv3)
    RecyclerView homeTypeRv3;
    @BindView(R.id.newHouse_linear)
    LinearLayout newHouseLinear;
    @BindView(R.id.home_yzxf_more_tv)
    TextView homeYzxfMoreTv;
    @BindView(R.id.home_yzxf_rv)
    RecyclerView homeYzxfRv;
    @BindView(R.id.secondHouse_linear)
    LinearLayout secondHouseLinear;
    @BindView(R.id.home_esjx_more_tv)
    TextView homeEsjxMoreTv;
    @BindView(R.id.home_esjx_rv)
    RecyclerView homeEsjxRv;
    @BindView(R.id.home_fytt_tv)
    TextView homeFyttTv;
    @BindView(R.id.home_house_type_rg)
    RadioGroup homeHouseTypeRg;
    @BindView(R.id.home_like_rv)
    RecyclerView homeLikeRv;
    @BindView(R.id.like_srl)
    SmartRefreshLayout likeSrl;
    @BindView(R.id.home_xf_rb)
    RadioButton homeXfRb;
    @BindView(R.id.home_esf_rb)
    RadioButton homeEsfRb;
    @BindView(R.id.home_zf_rb)
    RadioButton homeZfRb;
    @BindView(R.id.home_map_linear)
    LinearLayout homeMapLinear;
    @BindView(R.id.home_jrcp_linear)
    LinearLayout homeJrcpLinear;
    @BindView(R.id.home_fypp_linear)
    LinearLayout homeFyppLinear;
    @BindView(R.id.home_sfjs_linear)
    LinearLayout homeSfjsLinear;
    @BindView(R.id.home_sv)
    NestedScrollView homeSv;
    private SuspensionWindow window2;
    /**
     * Backing list for the recommended listings; a page-zero response replaces its contents and
     * later pages append to it.
     */
    private List<LikeBean.InfoBean> info = new ArrayList<>();
    /**
     * Replaced with a new instance on every recommended-list response; the item click listener
     * reads this field when tapped, so it uses the latest adapter.
     */
    private HomeTypeRv5Adapter adapter;
    /**
     * Featured new houses from the home request, kept in a field after the response is handled.
     */
    private  List<HomeBean.NewHouseBean> newHouse;

    /**
     * Banner image URLs and titles are kept index-aligned: entry i of each list comes from the
     * same BannerBean.
     */
    private List<String> iamgesUrls = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();
    private SuspensionWindow window1;
    /**
     * Entries of the third menu grid; its click handler toggles flags on these objects and then
     * asks the adapter to redraw.
     */
    private List<HomeTypeRv3Bean> list;
    /**
     * Category of recommended listings, sent to getLike and used to pick the detail screen: 1, 2
     * or 3, matching the three radio buttons in onCheckedChanged. It starts at 1 to match the
     * first button being marked selected.
     */
    private int type = 1;
    /**
     * Items requested per recommended page, and the divisor onLoadMore uses to decide whether a
     * full page came back.
     */
    private int pageSize = 10;
    /**
     * Zero-based page of the recommended list; the request offset is pageSize times this value, so
     * page 2 starts at item 20.
     */
    private int pageIndex;
    /**
     * Size of the most recent recommended page, written by initHomeLikeRv and read by onLoadMore.
     */
    private int count;
    /**
     * Built by initCallBack, and it must exist before startDownload or cancelDownload runs.
     */
    private InstallUtils.DownloadCallBack downloadCallBack;
    /**
     * Progress dialog created by the update prompt's button; every callback that dismisses it
     * first checks it for null and visibility.
     */
    private ProgressDialog pdialog;
    /**
     * Path reported by onComplete, kept so the install permission callbacks can install the same
     * file.
     */
    private String apkDownloadPath;
    /**
     * Set from the version response; startDownload reads it, so judgeVersion's success path must
     * have run first.
     */
    private String apkUrl;
    private String versionNumber;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate and bind first, because every view call below depends on ButterKnife having
        // filled the fields.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Pushes the search bar down by the status bar height plus 15 dp so it sits below the
        // status bar; the cast assumes the bar's parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) homeSearchLinear.getLayoutParams();
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(getContext()) + AdaptationUtil.dip2px(getContext(), 15), 0, 0);
        homeSearchLinear.setLayoutParams(layoutParams);
        initHomeTypeRv1();
        initHomeTypeRv2();
        initHomeTypeRv3();
        // Marks the first category button to match the default type of 1; setSelected does not
        // check the button, so onCheckedChanged is not triggered here.
        homeXfRb.setSelected(true);
        homeHouseTypeRg.setOnCheckedChangeListener(this);
        // Home request: the response supplies the featured new houses, the featured second-hand
        // houses and a news headline, each shown in its own section.
        sendRequest(CommonServiceFactory.getInstance().commonService().HomeHouse(Config.user_id, 1),rs->{
            HomeBean bean = (HomeBean) rs.data;
             newHouse = bean.getNewHouse();
            initHomeYzxfRv(newHouse);
            List<HomeBean.HouseBean> house = bean.getHouse();
            initHomeEsjxRv(house);
            HomeBean.NewsBean news = bean.getNews();
            homeFyttTv.setText(news.getTitle());
        }, e -> {
            // When the error message names TaskException, the throwable is cast and its
            // description is shown; otherwise the raw message is toasted.
            if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                getActivityHelper().toast(((TaskException) e).getDesc(),getContext());
            }else {
                getActivityHelper().toast(e.getMessage(),getContext());
            }
        });
        // Banner, advert, recommendations and version check are separate requests, each with its
        // own success and error handlers.
        requestBanner();
        requestAdv();
        // First recommended page: pageIndex still holds its default of 0 here, so the request
        // offset is 0.
        initHomeLikeRv(pageSize, pageIndex);
        judgeVersion();
        // Both the refresh layout's pull-up and the bottom-of-scroll check below lead to
        // onLoadMore.
        likeSrl.setOnLoadMoreListener(FragmentHome.this);
        homeSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when the scroll view is at its very bottom, because child height minus
                // viewport height is the largest possible scrollY. For example, a 3000 px child in
                // a 1200 px view triggers at scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    FragmentHome.this.onLoadMore(likeSrl);
                }
            }
        });
        return rootView;
    }

    private void judgeVersion() {
        // Sends the installed versionName from packageCode with two fixed arguments. Only a
        // response whose msg equals "ok" opens the update prompt; any other successful response
        // does nothing.
        sendRequest(CommonServiceFactory.getInstance().commonService().upVersion(packageCode(getContext()),1,2),rs->{
            if (rs.msg.equals("ok")) {
                VersionBean bean = (VersionBean) rs.data;
                apkUrl = bean.getUrl();
                versionNumber = bean.getVersionNumber();
                // Falls back to a placeholder label so the title never shows an empty version.
                if (TextUtils.isEmpty(versionNumber)) {
                    versionNumber = "未知版本号";
                }
                // The prompt is built inside runOnUiThread, so the dialog calls run on the UI
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final MyCustomDialog dialog = new MyCustomDialog(getContext());
                        dialog.show();
                        // Tapping outside does not close the prompt, and it offers a single
                        // download button.
                        dialog.setCanceledOnTouchOutside(false);
                        // The title wraps the version in an HTML font tag to colour it.
                        dialog.setTitleText("检测到新版本"+"<font color='#f35d14'>"+versionNumber+"</font> ");
                        dialog.setINfoText("请下载更新");
                        dialog.isSingleButton(true);
                        dialog.setRightButton("下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The progress dialog is created and shown before the permission
                                // check, so it is already on screen when the request with code 100
                                // goes out and the download starts later.
                                pdialog = new ProgressDialog(getContext(), ProgressDialog.STYLE_SPINNER);
                                pdialog.setTitle("下载中");
                                pdialog.setCancelable(false);
                                pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                pdialog.show();
                                // Must run before startDownload or the permission request, because
                                // both the download and cancelDownload use the callback it
                                // creates.
                                initCallBack();
                                //判断sdcard读写权限
                                if (!PermissionUtils.isGrantSDCardReadPermission(getContext())) {
                                    PermissionUtils.requestSDCardReadPermission(getActivity(), 100);
                                } else {
                                    startDownload();
                                }
                            }
                        });

                    }
                });
            }


        },e -> {
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(),getContext());
            }else {
                getActivityHelper().toast(e.getMessage(),getContext());
            }
        });
    }

    /**
     * Downloads the new version's APK; MainActivity calls it when storage is granted after the
     * request (code 100) above.
     */
    public void startDownload() {
        // Hands InstallUtils the URL from judgeVersion, the fixed save path and the callback from
        // initCallBack; progress and results come back through that callback.
        InstallUtils.with(getContext())
                .setApkUrl(apkUrl)
                .setApkPath(Constants.APK_SAVE_PATH)
                .setCallBack(downloadCallBack)
                .startDownload();
    }

    /** Closes the download's progress dialog; MainActivity calls it when storage is refused. */
    public void cancelDownload() {
        // Routes to the callback's cancle method, which closes the progress dialog and shows a
        // toast; initCallBack must have run first.
        downloadCallBack.cancle();
    }

    /**
     * Creates the download callback used by both startDownload and cancelDownload; each terminal
     * event dismisses the progress dialog if it is showing.
     */
    private void initCallBack() {
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(String path) {
                // Kept in a field so the permission callbacks, which run later, install the same
                // file.
                apkDownloadPath = path;
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                // Installing needs the install-unknown-apps permission. If it is granted, the APK
                // is installed at once; if it is denied, a dialog offers a button that leads to
                // the system setting.
                InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        installApk(apkDownloadPath);
                    }

                    @Override
                    public void onDenied() {
                        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                .setTitle("温馨提示")
                                .setMessage("必须授权才能安装APK，请设置允许安装")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // After the user returns from the settings screen, the APK
                                        // is installed only if the permission is now granted;
                                        // otherwise a toast is shown.
                                        InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                            @Override
                                            public void onGranted() {

                                                installApk(apkDownloadPath);
                                            }

                                            @Override
                                            public void onDenied() {
                                                Toast.makeText(getContext(), "不允许安装咋搞？强制更新就退出应用程序吧！", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }).create();
                        alertDialog.show();

                    }
                });
            }

            @Override
            public void onLoading(long total, long current) {
                // Multiplies before dividing so integer division still yields a percentage:
                // current 512 of total 2048 gives 100*512/2048 = 25, and the bar's maximum of 100
                // lets that value be set directly.
                int progress = (int) (100 * current / total);
                pdialog.setMax(100);//设置进度条最大值
                pdialog.setProgress(progress);

            }

            @Override
            public void onFail(Exception e) {
                // A failed download closes the progress dialog before the failure toast, so the
                // screen is not left blocked by a non-cancelable dialog.
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void cancle() {
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                Toast.makeText(getContext(), "下载取消", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void installApk(String apkDownloadPath) {
        // Delegates to InstallUtils and reports the outcome with a toast; the path is the one
        // stored by onComplete.
        InstallUtils.installAPK(getActivity(), apkDownloadPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getContext(), "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(getContext(), "安装失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取当前版本号
     */
    public String packageCode(Context context) {
        // Reads the versionName of this app's own package; on NameNotFoundException the empty
        // string is returned and sent to the version request as is.
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code =info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    //请求banner图
    private void requestBanner() {
        // Requests the slides with fixed arguments, then clears and rebuilds the URL and title
        // lists so that repeated responses do not duplicate slides.
        sendRequest(CommonServiceFactory.getInstance().commonService().getBanner(Config.appId, 2, 1),rs -> {
                bannerList = (List<BannerBean>) rs.data;
                iamgesUrls.clear();
                titles.clear();
                for (int i = 0; i < bannerList.size(); i++) {
                    // Each image path is prefixed with Config.imgUrl to form the URL handed to the
                    // banner.
                    iamgesUrls.add(Config.imgUrl + bannerList.get(i).getImage());
                    titles.add(bannerList.get(i).getAdv_name());
                }
                initBanner(iamgesUrls, titles);
        },e->{
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(),getContext());
            }else {
                getActivityHelper().toast(e.getMessage(),getContext());
            }
        });
    }
    //请求广告
    private void requestAdv() {
        // Uses the same endpoint as requestBanner with a different final argument, and only the
        // first returned item's image is used.
        sendRequest(CommonServiceFactory.getInstance().commonService().getBanner(Config.appId, 2, 2),rs -> {
                List<BannerBean> advList = (List<BannerBean>) rs.data;
                // A null or empty list returns early and leaves the stored "adv" entry unchanged.
                if (advList==null||advList.size()==0) {
                    return;
                }
                String image = advList.get(0).getImage();
                SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
                map.put("adv", image);
                // Saved under the "adv" key through ShareUtil, so the image is stored for later
                // reading rather than shown here.
                ShareUtil.SaveData(getContext(), "adv", map);
        },e->{
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(),getContext());
            }else {
                getActivityHelper().toast(e.getMessage(),getContext());
            }
        });
    }

    private void initBanner(List<String> iamgesUrls, List<String> titles) {
        homeBanner.setBannerStyle(1);
        homeBanner.setImageLoader(new GlideImageLaoder());
        // With no slides, a single local drawable URI is added so the banner still has one image;
        // this changes the passed list, which is the iamgesUrls field.
        if (iamgesUrls==null||iamgesUrls.size()==0) {
            iamgesUrls.add(GetUriUtils.getUriFromDrawableRes(getContext(), R.drawable.mine_category_bg).toString());
            homeBanner.setImages(iamgesUrls);
        }else {
            homeBanner.setImages(iamgesUrls);
        }
        homeBanner.setBannerAnimation(Transformer.DepthPage);
        homeBanner.setBannerTitles(titles);
        // Each slide stays 2000 ms before the next; start() begins the rotation only after all
        // settings above have been applied.
        homeBanner.setDelayTime(2000);
        homeBanner.setIndicatorGravity(6);
        homeBanner.start();
    }

    private void initHomeTypeRv1() {
        // Five fixed entries in a five-column grid fill one row; nested scrolling is turned off so
        // the outer scroll view handles all scrolling.
        homeTypeRv1.setLayoutManager(new GridLayoutManager(getContext(), 5));
        HomeTypeRv1Adapter adapter = new HomeTypeRv1Adapter(getContext(), 5);
        List<HomeTypeRv1Bean> list = new ArrayList<>();
        list.add(new HomeTypeRv1Bean("新房", MyUtils.resourceIdToUri(getContext(), R.drawable.home_newhouse).toString()));
        list.add(new HomeTypeRv1Bean("二手房", MyUtils.resourceIdToUri(getContext(), R.drawable.home_second_house).toString()));
        list.add(new HomeTypeRv1Bean("租房", MyUtils.resourceIdToUri(getContext(), R.drawable.home_rent_house).toString()));
        list.add(new HomeTypeRv1Bean("商铺写字楼", MyUtils.resourceIdToUri(getContext(), R.drawable.home_shangpu).toString()));
        list.add(new HomeTypeRv1Bean("旅居", MyUtils.resourceIdToUri(getContext(), R.drawable.home_luju).toString()));
        adapter.setList(list);
        homeTypeRv1.setAdapter(adapter);
        homeTypeRv1.setHasFixedSize(true);
        homeTypeRv1.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the order in which the entries were added above, so reordering
                // the list requires the same change here.
                switch (position) {
                    case 0://新房
                        startActivityResult(NewHouseTypeActivity.class);
                        break;
                    case 1://二手房
                        startActivityResult(SecondHouseTypeActivity.class);
                        break;
                    case 2://租房
                        startActivityResult(RentHouseTypeActivity.class);
                        break;
                    case 3://商铺写字楼
                        startActivityResult(ShopsTypeActivity.class);
                        break;
                    case 4://旅居
                        startActivityResult(SojournTypeActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Every launch uses request code 1, and onActivityResult ignores the code, so any of these
     * screens that returns resultCode 0 with a "city" extra updates the header.
     */
    public void startActivityResult(Class activity) {
        Intent intent = new Intent(getContext(), activity);
        startActivityForResult(intent, 1);
    }

    private void initHomeTypeRv2() {
        // Four entries in two columns form a two-by-two block.
        homeTypeRv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        HomeTypeRv2Adapter adapter = new HomeTypeRv2Adapter(getContext());
        List<HomeTypeRv2Bean> list = new ArrayList<>();
        list.add(new HomeTypeRv2Bean("我要卖房", "免费代卖", "", MyUtils.resourceIdToUri(getContext(), R.drawable.home_seal_house).toString()));
        list.add(new HomeTypeRv2Bean("我要出租", "免费代租", "", MyUtils.resourceIdToUri(getContext(), R.drawable.home_rent).toString()));
        list.add(new HomeTypeRv2Bean("我要买房", "委托买房", "隐私保障", MyUtils.resourceIdToUri(getContext(), R.drawable.home_buy_house).toString()));
        list.add(new HomeTypeRv2Bean("我要租房", "委托租房", "隐私保障", MyUtils.resourceIdToUri(getContext(), R.drawable.home_zufang).toString()));
        adapter.setList(list);
        homeTypeRv2.setAdapter(adapter);
        homeTypeRv2.setHasFixedSize(true);
        homeTypeRv2.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0://我要卖房
                        // Selling and renting out require Config.loginStatus to equal "true";
                        // otherwise the login screen opens. The dialog then offers self-publishing
                        // or entrusting, and EntrustReleaseActivity gets 1 for selling and 2 for
                        // renting out.
                        if (Config.loginStatus.equals("true")) {
                            HomeDialog homeDialog = new HomeDialog(view.getContext());
                            homeDialog.show();
                            homeDialog.setCanceledOnTouchOutside(true);
                            homeDialog.setFabu_rl1ClickLister(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SecondReleaseTypeActivity.launch(getActivity());
                                }
                            });
                            homeDialog.setFabu_rl2ClickLister(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EntrustReleaseActivity.launch(getContext(), 1);
                                }
                            });
                        } else {
                            UserPwdLoginActivity.launch(getContext());
                        }
                        break;
                    case 1://我要出租
                        if (Config.loginStatus.equals("true")) {
                            HomeDialog homeDialog = new HomeDialog(view.getContext());
                            homeDialog.show();
                            homeDialog.setCanceledOnTouchOutside(true);
                            homeDialog.setFabu_rl1ClickLister(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RentReleaseTypeActivity.launch(getActivity());
                                }
                            });
                            homeDialog.setFabu_rl2ClickLister(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EntrustReleaseActivity.launch(getContext(),2);
                                }
                            });
                        } else {
                            UserPwdLoginActivity.launch(getContext());
                        }
                        break;
                    case 2://我要买房
                        // Buying and renting also pass 1 or 2 to EntrustBuyOrRentActivity1, in the
                        // same order as the selling and renting-out cases.
                        if (Config.loginStatus.equals("true")) {
                            EntrustBuyOrRentActivity1.launch(getContext(),1);
                        }else {
                            UserPwdLoginActivity.launch(getContext());
                        }
                        break;
                    case 3://我要租房
                        if (Config.loginStatus.equals("true")) {
                            EntrustBuyOrRentActivity1.launch(getContext(),2);
                        }else {
                            UserPwdLoginActivity.launch(getContext());
                        }
                        break;
                }

            }
        });
    }

    private void initHomeTypeRv3() {
        // Nine entries in three columns give three rows, and each HomeTypeRv3Bean starts with its
        // flag false.
        homeTypeRv3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        HomeTypeRv3Adapter adapter = new HomeTypeRv3Adapter(getContext());
        list = new ArrayList<>();
        list.add(new HomeTypeRv3Bean("免费发布", false));
        list.add(new HomeTypeRv3Bean("整租/合租", false));
        list.add(new HomeTypeRv3Bean("公寓", false));
        list.add(new HomeTypeRv3Bean("写字楼出租", false));
        list.add(new HomeTypeRv3Bean("找装修", false));
        list.add(new HomeTypeRv3Bean("民宿预订", false));
        list.add(new HomeTypeRv3Bean("厂房/仓库/土地", false));
        list.add(new HomeTypeRv3Bean("车位", false));
        list.add(new HomeTypeRv3Bean("生意转让", false));
        adapter.setList(list);
        homeTypeRv3.setAdapter(adapter);
        homeTypeRv3.setHasFixedSize(true);
        homeTypeRv3.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every other entry's flag and then flips the tapped one, so at most one
                // entry is flagged and tapping the same entry twice unflags it. For example,
                // tapping position 2 after position 5 leaves only position 2 flagged.
                for (int j = 0; j < list.size(); j++) {
                    if (j != position) {
                        list.get(j).setFlag(false);
                    }
                }
                list.get(position).setFlag(list.get(position).getFlag() ? false : true);
                // Position order matches the list above. The renovation list receives the numeric
                // codes 20, 19, 17 and 18, and the new-house list receives 6, each passed on
                // unchanged.
                switch (position) {
                    case 0:
                        if (Config.loginStatus.equals("true")) {
                            FreeReleaseActivity.launch(getContext());
                        } else {
                            UserPwdLoginActivity.launch(getContext());
                        }
                        break;
                    case 1:
                        Intent intent1 = new Intent(getContext(), RentHouseTypeActivity.class);
                        startActivityForResult(intent1, 1);
                        break;
                    case 2:
                        startNewHouseListActivity(6, 1);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getContext(), ShopsTypeListSecondActivity.class);
                        // This target gets its "type" extra as a text label rather than a number.
                        intent3.putExtra("type", "写字楼出租");
                        startActivityForResult(intent3, 1);
                        break;
                    case 4:
                        startRenovateListActivity(20);
                        break;
                    case 5:
                        startRenovateListActivity(19);
                        break;
                    case 6:
                        Intent intent = new Intent(getContext(), ChangFangTypeActivity.class);
                        startActivityForResult(intent, 1);
                        break;
                    case 7:
                        startRenovateListActivity(17);
                        break;
                    case 8:
                        startRenovateListActivity(18);
                        break;

                }
                // Redraws the grid after the flags change, whichever screen was opened.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Passes "type" as a String, while startNewHouseListActivity passes it as an int, so each
     * target must read the extra with the matching getter.
     */
    public void startSecondHouseListActivity(String type, int highQualityHouse) {
        Intent intent2 = new Intent(getContext(), SecondHouseListActivity.class);
        intent2.putExtra("type", type);
        intent2.putExtra("highQualityHouse", highQualityHouse);
        startActivityForResult(intent2, 1);
    }

    public void startNewHouseListActivity(int type, int highQualityHouse) {
        Intent intent2 = new Intent(getContext(), NewHouseListActivity.class);
        intent2.putExtra("type", type);
        intent2.putExtra("highQualityHouse", highQualityHouse);
        startActivityForResult(intent2, 1);
    }

    /**
     * Only the numeric "type" extra is passed, and it comes straight from the menu grid.
     */
    public void startRenovateListActivity(int type) {
        Intent intent4 = new Intent(getContext(), RenovateListActivity.class);
        intent4.putExtra("type", type);
        startActivityForResult(intent4, 1);
    }

    /**
     * Shows at most the first two featured new houses: five items show two, one item shows one,
     * and a null or empty list leaves the adapter without data. A tap on any item opens the full
     * new-house list rather than the tapped house.
     */
    private void initHomeYzxfRv(List<HomeBean.NewHouseBean> bean) {
        homeYzxfRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        HomeTypeRv4Adapter adapter = new HomeTypeRv4Adapter(getContext());
        if (bean != null && bean.size() != 0) {
            if (bean.size() >= 2) {
                // subList returns a view backed by the response list, not a copy.
                adapter.setList(bean.subList(0, 2));
            } else {
                adapter.setList(bean.subList(0, 1));
            }
        }

        homeYzxfRv.setAdapter(adapter);
        homeYzxfRv.setHasFixedSize(true);
        homeYzxfRv.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startNewHouseListActivity(0, 1);
            }
        });
    }

    /**
     * Applies the same two-item rule to second-hand houses; a tap on any item opens the
     * second-hand list with an empty type.
     */
    private void initHomeEsjxRv(List<HomeBean.HouseBean> bean) {
        homeEsjxRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SecondHouseJxAdapter adapter = new SecondHouseJxAdapter(getContext());
        if (bean != null && bean.size() != 0) {
            if (bean.size() >= 2) {
                adapter.setList(bean.subList(0, 2));
            } else {
                adapter.setList(bean.subList(0, 1));
            }
        }
        homeEsjxRv.setAdapter(adapter);
        homeEsjxRv.setHasFixedSize(true);
        homeEsjxRv.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startSecondHouseListActivity("", 1);
            }
        });
    }

    private void initHomeLikeRv(int limit, int pageIndex) {
        // The offset is limit times pageIndex, so with a limit of 10, page 0 asks for items 0 to 9
        // and page 1 for items 10 to 19. The parameter pageIndex shadows the field of the same
        // name.
        sendRequest(CommonServiceFactory.getInstance().commonService().getLike(Config.szImei,Config.user_id, type, 0, limit, limit * pageIndex),rs->{
                LikeBean likeBean = (LikeBean) rs.data;
                List<LikeBean.InfoBean> data= likeBean.getInfo();
                // A new layout manager and adapter are created on every response, and the adapter
                // is attached only when the combined list has items.
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                homeLikeRv.setLayoutManager(manager);
                adapter = new HomeTypeRv5Adapter(getContext(), type);
                // Recorded for onLoadMore: a page shorter than pageSize means there is nothing
                // more to load.
                count = data.size();
                // Page zero replaces the accumulated items, as after a category change; later
                // pages are appended.
                if (pageIndex == 0) {
                    info.clear();
                    info.addAll(data);
                    if (info.size() != 0) {
                        adapter.setList(info);
                        homeLikeRv.setAdapter(adapter);
                    }
                } else {
                    info.addAll(data);
                    if (info.size() != 0) {
                        adapter.setList(info);
                        homeLikeRv.setAdapter(adapter);
                    }
                }
                homeLikeRv.setNestedScrollingEnabled(false);
                adapter.notifyDataSetChanged();
                homeLikeRv.setHasFixedSize(true);
                adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Picks the detail screen from the type field at tap time and looks the
                        // item up in the current adapter's list; types 2 and 3 open the same
                        // screen and differ only in the last argument.
                        switch (type) {
                            case 1:
                                NewHouseDetailActivity.launch(getContext(), adapter.getList().get(position).getId());
                                break;
                            case 2:
                                SecondHouseDetailActivity.launch(getContext(), adapter.getList().get(position).getId(), 0, 1, "FragmentHome", 2);
                                break;
                            case 3:
                                SecondHouseDetailActivity.launch(getContext(), adapter.getList().get(position).getId(), 0, 1, "FragmentHome", 3);
                                break;

                        }
                    }
                });
        },e->{
            if (e instanceof TaskException) {
                getActivityHelper().toast(((TaskException) e).getDesc(),getContext());
            }else {
                getActivityHelper().toast(e.getMessage(),getContext());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the @BindView fields must not be used after this call.
        unbinder.unbind();
    }

    /**
     * One handler serves nine views, and each id maps to a screen or a section switch.
     */
    @OnClick({R.id.home_cityChoose_tv, R.id.home_search_tv, R.id.home_map_linear, R.id.home_jrcp_linear, R.id.home_fypp_linear, R.id.home_sfjs_linear, R.id.home_fytt_tv, R.id.newHouse_linear, R.id.secondHouse_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_cityChoose_tv://城市选择
                Intent intent = new Intent(getContext(), ChooseCityActivity.class);
                // The city picker returns through onActivityResult, which reads the "city" extra.
                startActivityForResult(intent, 1);
                break;
            case R.id.home_search_tv://搜索框
                SearchActivity.launch(getActivity(), "home", "", 0, null, null);
                break;
            case R.id.home_map_linear://地图找房
                MapFindHouseActivity.launch(getContext());
                break;
            case R.id.home_jrcp_linear://金融产品
                FinancialProductsActivity.launch(getContext());
                break;
            case R.id.home_fypp_linear://房源匹配
                FangYuanPiPeiActivity.launch(getContext());
                break;
            case R.id.home_sfjs_linear://税费计算器
                TaxationCountingUrlActivity.launch(getContext());
                break;
            case R.id.home_fytt_tv:
                ((MainActivity) getActivity()).gotoSomeoneFragment(3);
                break;
            case R.id.newHouse_linear://新房
                startNewHouseListActivity(0, 1);
                break;
            case R.id.secondHouse_linear://二手房
                startSecondHouseListActivity("", 1);
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each button updates the selected state of all three, sets type to 1, 2 or 3, and resets
        // pageIndex to 0 so that initHomeLikeRv replaces the list instead of appending to it.
        switch (checkedId) {
            case R.id.home_xf_rb:
                homeXfRb.setSelected(true);
                homeEsfRb.setSelected(false);
                homeZfRb.setSelected(false);
                type = 1;
                pageIndex = 0;
                initHomeLikeRv(pageSize, pageIndex);
                break;
            case R.id.home_esf_rb:
                homeEsfRb.setSelected(true);
                homeXfRb.setSelected(false);
                homeZfRb.setSelected(false);
                type = 2;
                pageIndex = 0;
                initHomeLikeRv(pageSize, pageIndex);
                break;
            case R.id.home_zf_rb:
                homeZfRb.setSelected(true);
                homeXfRb.setSelected(false);
                homeEsfRb.setSelected(false);
                type = 3;
                pageIndex = 0;
                initHomeLikeRv(pageSize, pageIndex);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every call without checking any state.
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so the "city" extra is never read from a null
        // Intent.
        if (data == null)
            return;
        // Only resultCode 0 is handled, and its "city" extra becomes the header text; the request
        // code is not checked.
        switch (resultCode) {
            case 0:
                homeCityChooseTv.setText(data.getStringExtra("city"));
                break;
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Another page is requested only when the last page was full. With pageSize 10, a count of
        // 10 gives 10/10 = 1 and loads the next page, while a count of 7 gives 0 and ends loading
        // at once. The 1000 passed to finishLoadMore is a delay in milliseconds before the footer
        // closes.
        if (count / pageSize >= 1) {
            pageIndex += 1;
            initHomeLikeRv(pageSize, pageIndex);
            likeSrl.finishLoadMore(1000);
        } else {
            likeSrl.finishLoadMore(0);
        }
    }

}
