/*
 * Builds a new-home search form: a text query, three label grids, and a two-thumb price bar whose
 * thumbs write prices into two TextViews. onCreateView binds the views and sets up the grids and
 * listeners. The search button then reads the form, turns the chosen labels into integer codes and
 * sends one request through sendRequest. On success the returned list and the query go to
 * SearchActivity and the form is reset; on failure a toast shows the error. The adapters and bound
 * views are shared fields, usable only between onCreateView and onDestroyView.
 */
package com.renratra.besthousec.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.SearchActivity;
import com.renratra.besthousec.bean.home.SearchListXf;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.renratra.besthousec.view.SeekBarPressure;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ChildFragmentXf extends BaseFragment {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.serch_type_rv)
    RecyclerView serchTypeRv;
    @BindView(R.id.search_seekBar)
    SeekBarPressure searchSeekBar;
    @BindView(R.id.search_seek_start_tv)
    TextView searchSeekStartTv;
    @BindView(R.id.search_seek_end_tv)
    TextView searchSeekEndTv;
    @BindView(R.id.serch_layout_rv)
    RecyclerView serchLayoutRv;
    @BindView(R.id.serch_opentime_rv)
    RecyclerView serchOpentimeRv;
    @BindView(R.id.search_findStart_bt)
    Button searchFindStartBt;
    @BindView(R.id.search_sv)
    ScrollView searchSv;
    @BindView(R.id.search_layout_tv)
    TextView searchLayoutTv;


    /**
     * Created in initRv and read later by startFindHouse and clearAllData, so they are null until
     * onCreateView has run.
     */
    GridChooseAdapter typeAdapter, layoutAdapter, openTimeAdapter;

    /**
     * Top of the price range; the seek bar's progress is treated as 0 to 100 and scaled onto
     * 0..PRICE_SEEKBAR_MAX.
     */
    private static final int PRICE_SEEKBAR_MAX = 100000;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls every bound view
     * field.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_xf, container, false);
        // Binding must come before initRv, which uses the bound RecyclerViews, TextViews and seek
        // bar.
        unbinder = ButterKnife.bind(this, rootView);
        searchSv.setVerticalScrollBarEnabled(false);
        initRv();
        return rootView;
    }


    private void initRv() {

        //住宅类型
        typeAdapter = new GridChooseAdapter(getContext(), true, null, "住宅", "别墅", "公寓", "写字楼", "商铺");
        typeAdapter.setRecycleView(serchTypeRv, 4);

        serchTypeRv.setHasFixedSize(true);
        // Nested scrolling is turned off so each grid scrolls with the outer ScrollView instead of
        // on its own.
        serchTypeRv.setNestedScrollingEnabled(false);

        //户型
        layoutAdapter = new GridChooseAdapter(getContext(), true, null, "不限", "一室", "二室", "三室", "四室", "五室及以上");
        layoutAdapter.setRecycleView(serchLayoutRv, 4);
        serchLayoutRv.setHasFixedSize(true);
        serchLayoutRv.setNestedScrollingEnabled(false);

        //是否开盘
        openTimeAdapter = new GridChooseAdapter(getContext(), true, null, "已开盘", "未开盘");
        openTimeAdapter.setRecycleView(serchOpentimeRv, 4);
        serchOpentimeRv.setHasFixedSize(true);
        serchOpentimeRv.setNestedScrollingEnabled(false);


        //住宅类型点击
        typeAdapter.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String checked) {
                // Choosing 公寓 hides the layout label and grid; startFindHouse matches this by
                // skipping the layout grid for that type, so an earlier layout choice is ignored
                // rather than cleared.
                if (checked.equals("公寓")) {
                    searchLayoutTv.setVisibility(View.GONE);
                    serchLayoutRv.setVisibility(View.GONE);
                } else {
                    searchLayoutTv.setVisibility(View.VISIBLE);
                    serchLayoutRv.setVisibility(View.VISIBLE);
                }
            }
        });

        searchSeekBar.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
                // Progress is a percentage of PRICE_SEEKBAR_MAX, truncated to int: progressLow
                // 25.5 gives 25.5 / 100 * 100000 = 25500, and progressHigh 80 gives 80000.
                searchSeekStartTv.setText((int) (progressLow / 100 * PRICE_SEEKBAR_MAX) + "");
                searchSeekEndTv.setText((int) (progressHigh / 100 * PRICE_SEEKBAR_MAX) + "");
            }

            @Override
            public void onProgressAfter() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the button's click listener.
        unbinder.unbind();
    }

    @OnClick(R.id.search_findStart_bt)
    public void onViewClicked(View view) {
        // Only the search button is bound to this handler, through the binding's click listener.
        switch (view.getId()) {
            case R.id.search_findStart_bt:
                startFindHouse();
                break;
        }
    }

    private void startFindHouse() {
        String layout = "";
        String searchValue = searchEt.getText().toString().trim();
        // Prices are read from the TextViews, so they are whatever text onProgressChanged or
        // clearAllData last wrote, not the bar's own values.
        String minPrice = searchSeekStartTv.getText().toString().trim();
        String maxPrice = searchSeekEndTv.getText().toString().trim();
        GridChooseAdapter.ChooseBean decorteTypeBean = typeAdapter.getSingleChoose();
        // With nothing chosen the label is empty, matches no case below, and typeInt stays 0.
        String type = decorteTypeBean == null ? "" : decorteTypeBean.getChooseText();
        int typeInt = 0;
        // The codes do not follow grid order: 公寓 is third in the grid but maps to 5.
        switch (type) {
            case "住宅":
                typeInt = 1;
                break;
            case "别墅":
                typeInt = 2;
                break;
            case "写字楼":
                typeInt = 3;
                break;
            case "商铺":
                typeInt = 4;
                break;
            case "公寓":
                typeInt = 5;
                break;
        }
        GridChooseAdapter.ChooseBean openTimeBean = openTimeAdapter.getSingleChoose();
        String openTime = openTimeBean == null ? "" : openTimeBean.getChooseText();
        int openTimeInt = 0;
        // Same scheme: 1 or 2 for the two labels, and 0 when nothing is chosen.
        switch (openTime) {
            case "已开盘":
                openTimeInt = 1;
                break;
            case "未开盘":
                openTimeInt = 2;
                break;
        }

        // Layout is read only when the type is not 公寓, matching the hidden grid; otherwise it is
        // sent as an empty string.
        if (!type.equals("公寓")) {
            GridChooseAdapter.ChooseBean layoutBean = layoutAdapter.getSingleChoose();
            layout = layoutBean == null ? "" : layoutBean.getChooseText();
        }


        // Final copies so the anonymous success consumer can capture them.
        final String finalSearchValue = searchValue;
        final String finalLayout = layout;
        final String finalMinPrice = minPrice;
        final String finalMaxPrice = maxPrice;
        final int finalTypeInt = typeInt;
        final int finalOpenTimeInt = openTimeInt;
        sendRequest(CommonServiceFactory
                        .getInstance()
                        .commonService()
                        .startFindHouseXf(1, searchValue, layout, minPrice, maxPrice, typeInt, openTimeInt, 20, 0),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TResponse r = (TResponse) o;
                        // The response data is cast unchecked to a SearchListXf list; the bundle
                        // keys below must match those SearchActivity reads.
                        ArrayList<SearchListXf> xfList = (ArrayList<SearchListXf>) r.data;
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "fragmentSearch");
                        bundle.putInt("type", 1);
                        bundle.putString("searchValue", finalSearchValue);
                        bundle.putString("layout", finalLayout);
                        bundle.putString("minPrice", finalMinPrice);
                        bundle.putString("maxPrice", finalMaxPrice);
                        bundle.putInt("houseType", finalTypeInt);
                        bundle.putInt("openTimeInt", finalOpenTimeInt);
                        bundle.putParcelableArrayList("xfList", xfList);

                        bundle.putParcelableArrayList("ezfList", null);

                        intent.putExtras(bundle);
                        startActivity(intent);
                        // The form is reset only after a successful search; on failure the user's
                        // choices stay in place.
                        clearAllData();
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        // A message containing TaskException selects that exception's description
                        // for the toast; any other error shows its raw message.
                        if (e.getMessage() != null && e.getMessage().contains("TaskException")) {
                            getActivityHelper()
                                    .toast(((TaskException) e).getDesc(), getContext());
                        } else {
                            getActivityHelper()
                                    .toast(e.getMessage(), getContext());
                        }
                    }
                });
    }

    /**
     * 清除所有数据
     */
    private void clearAllData() {
        typeAdapter.setChooseChecked(-1);
        layoutAdapter.setChooseChecked(-1);
        openTimeAdapter.setChooseChecked(-1);
        // The labels are reset along with the bar because startFindHouse reads prices from the
        // labels, not from the bar.
        searchSeekStartTv.setText("0");
        searchSeekEndTv.setText(PRICE_SEEKBAR_MAX + "");
        searchSeekBar.setProgressLow(0);
        searchSeekBar.setProgressHigh(100);
    }
}
