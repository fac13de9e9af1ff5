/*
 * Builds a rental search form: a text box, five single-choice grids and a two-thumb price bar all
 * feed one search request, and a successful request opens the result screen. onCreateView binds
 * the views and calls initRv, which fills the grids and attaches listeners that show or hide the
 * layout, renting-method and gender sections. The method field is shared state: the method grid's
 * listener writes it, the type grid's listener reads it, and startFindHouse overwrites it from the
 * method grid. When the search button is pressed, startFindHouse maps the chosen labels to numeric
 * codes and sends the request. On success it starts SearchActivity and then resets the form
 * through clearAllData.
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
import com.renratra.besthousec.bean.home.SearchListEzf;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.renratra.besthousec.view.SeekBarPressure;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseFragment;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ChildFragmentZf extends BaseFragment {

    /**
     * Upper end of the displayed price range. Bar progress is scaled against it as a percentage,
     * and clearAllData restores the end label to this value.
     */
    private static final int PRICE_SEEKBAR_MAX = 10000;

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.serch_type_rv)
    RecyclerView serchTypeRv;
    @BindView(R.id.serch_method_rv)
    RecyclerView serchMethodRv;
    @BindView(R.id.search_seekBar)
    SeekBarPressure searchSeekBar;
    @BindView(R.id.search_seek_start_tv)
    TextView searchSeekStartTv;
    @BindView(R.id.search_seek_end_tv)
    TextView searchSeekEndTv;
    @BindView(R.id.serch_layout_rv)
    RecyclerView serchLayoutRv;
    @BindView(R.id.serch_revonet_rv)
    RecyclerView serchRevonetRv;
    @BindView(R.id.search_sv)
    ScrollView searchSv;
    @BindView(R.id.search_findStart_bt)
    Button searchFindStartBt;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Each grid is created in initRv with fixed labels. startFindHouse reads its single choice,
     * and clearAllData resets it.
     */
    GridChooseAdapter typeAdapter;
    GridChooseAdapter methodAdapter;
    GridChooseAdapter layoutAdapter;
    GridChooseAdapter openTimeAdapter;
    @BindView(R.id.search_layout_tv)
    TextView searchLayoutTv;
    @BindView(R.id.serch_method_tv)
    TextView serchMethodTv;
    @BindView(R.id.search_gender_tv)
    TextView searchGenderTv;
    @BindView(R.id.serch_gender_rv)
    RecyclerView serchGenderRv;
    GridChooseAdapter genderAdapter;

    /**
     * Last renting method seen. It starts empty, so the gender section stays hidden until 合租
     * (shared rent) is picked.
     */
    String method = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_zf, container, false);
        // Binding must run before initRv, because initRv uses the bound RecyclerViews and text
        // views.
        unbinder = ButterKnife.bind(this, view);
        searchSv.setVerticalScrollBarEnabled(false);

        initRv();
        return view;
    }

    /**
     * Creates the five choice grids and attaches each to its RecyclerView with a span argument of
     * 4. It also wires the listeners that keep section visibility in step with the type and method
     * choices.
     */
    private void initRv() {
        /**
         * 租房类型
         */
        typeAdapter = new GridChooseAdapter(getContext(), true, null, "住宅", "公寓", "写字楼");
        typeAdapter.setRecycleView(serchTypeRv, 4);
        // Fixed size and disabled nested scrolling let each grid sit inside the outer ScrollView,
        // which does the scrolling.
        serchTypeRv.setHasFixedSize(true);
        serchTypeRv.setNestedScrollingEnabled(false);
        /**
         * 住宅出租方式
         */
        methodAdapter = new GridChooseAdapter(getContext(), true, null, "整租", "合租");
        methodAdapter.setRecycleView(serchMethodRv, 4);
        serchMethodRv.setHasFixedSize(true);
        serchMethodRv.setNestedScrollingEnabled(false);
        layoutAdapter = new GridChooseAdapter(getContext(), true, null, "不限", "一室", "二室", "三室", "四室", "五室及以上");
        layoutAdapter.setRecycleView(serchLayoutRv, 4);
        serchLayoutRv.setHasFixedSize(true);
        serchLayoutRv.setNestedScrollingEnabled(false);
        // Gender grid. Its section is shown only when the remembered method is 合租.
        genderAdapter = new GridChooseAdapter(getContext(), true, null, "男女不限", "限男性", "限女性", "限夫妻");
        genderAdapter.setRecycleView(serchGenderRv, 4);

        // Decoration grid (bare shell, ordinary, fine). Its labels map to the renovatInt codes in
        // startFindHouse.
        openTimeAdapter = new GridChooseAdapter(getContext(), true, null, "毛坯", "普通装修", "精装修");
        openTimeAdapter.setRecycleView(serchRevonetRv, 4);
        serchRevonetRv.setHasFixedSize(true);
        serchRevonetRv.setNestedScrollingEnabled(false);

        typeAdapter.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String checked) {
                // For 公寓 (apartment), layout is hidden and method is shown. Gender is shown only
                // if the remembered method is 合租. For example, picking 合租 and then switching the
                // type to 公寓 keeps gender visible.
                if (checked.equals("公寓")){
                    searchLayoutTv.setVisibility(View.GONE);
                    serchLayoutRv.setVisibility(View.GONE);
                    serchMethodTv.setVisibility(View.VISIBLE);
                    serchMethodRv.setVisibility(View.VISIBLE);
                    if (method.equals("合租")){
                        searchGenderTv.setVisibility(View.VISIBLE);
                        serchGenderRv.setVisibility(View.VISIBLE);
                    }else {
                        searchGenderTv.setVisibility(View.GONE);
                        serchGenderRv.setVisibility(View.GONE);
                    }
                }else if (checked.equals("写字楼")){
                    // For 写字楼 (office), layout, method and gender are all hidden. startFindHouse
                    // also ignores those grids for this type.
                    searchGenderTv.setVisibility(View.GONE);
                    serchGenderRv.setVisibility(View.GONE);
                    serchMethodTv.setVisibility(View.GONE);
                    serchMethodRv.setVisibility(View.GONE);
                    searchLayoutTv.setVisibility(View.GONE);
                    serchLayoutRv.setVisibility(View.GONE);
                }else {
                    // Any other label, here 住宅 (residence), shows layout and method. Gender again
                    // follows the remembered method.
                    searchLayoutTv.setVisibility(View.VISIBLE);
                    serchLayoutRv.setVisibility(View.VISIBLE);
                    serchMethodTv.setVisibility(View.VISIBLE);
                    serchMethodRv.setVisibility(View.VISIBLE);
                    if (method.equals("合租")){
                        searchGenderTv.setVisibility(View.VISIBLE);
                        serchGenderRv.setVisibility(View.VISIBLE);
                    }else {
                        searchGenderTv.setVisibility(View.GONE);
                        serchGenderRv.setVisibility(View.GONE);
                    }
                }
            }
        });

        methodAdapter.setOnItemClickListener(new GridChooseAdapter.OnItemClickListener() {
            @Override
            public void onClick(String checked) {
                // 合租 swaps the layout section for gender, and 整租 (whole rent) does the reverse.
                if (checked.equals("合租")){
                    searchGenderTv.setVisibility(View.VISIBLE);
                    serchGenderRv.setVisibility(View.VISIBLE);
                    searchLayoutTv.setVisibility(View.GONE);
                    serchLayoutRv.setVisibility(View.GONE);
                }else if (checked.equals("整租")){
                    searchGenderTv.setVisibility(View.GONE);
                    serchGenderRv.setVisibility(View.GONE);
                    searchLayoutTv.setVisibility(View.VISIBLE);
                    serchLayoutRv.setVisibility(View.VISIBLE);
                }
                // Stored even when it matches neither label, so the type listener then treats it
                // as not 合租.
                method = checked;
            }
        });
        searchSeekBar.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SeekBarPressure SeekBarPressure, double Min, double max) {
                // Thumb values are treated as percents of PRICE_SEEKBAR_MAX and truncated to whole
                // numbers. For example, Min 12.5 and max 80 show 1250 and 8000. These labels hold
                // the prices the search later sends.
                searchSeekStartTv.setText("" + (int) (Min/100.0*PRICE_SEEKBAR_MAX));
                searchSeekEndTv.setText("" + (int) (max/100.0*PRICE_SEEKBAR_MAX));
            }

            @Override
            public void onProgressAfter() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the button's listener. A second call throws, so it must
        // pair with the single bind in onCreateView.
        unbinder.unbind();
    }

    /**
     * Only the search button is bound to this handler, so the switch has one case.
     */
    @OnClick(R.id.search_findStart_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_findStart_bt:
                startFindHouse();
                break;
        }
    }

    /**
     * Reads every input, turns the chosen labels into codes and hands the request to sendRequest
     * with success and error callbacks. Which grids are read depends on the type. Office reads
     * only decoration. Apartment reads gender for 合租 or layout for 整租. Residence, or no type at
     * all, reads the method, gender for 合租, and layout in every case. Choices that are not read go
     * out as empty strings, and unmatched labels go out as code 0.
     */
    private void startFindHouse() {
        String searchValue = searchEt.getText().toString().trim();
        // Prices come from the labels that the seek bar listener writes, not from the bar itself,
        // so they are sent as strings such as "1250".
        String minPrice = searchSeekStartTv.getText().toString().trim();
        String maxPrice = searchSeekEndTv.getText().toString().trim();

        GridChooseAdapter.ChooseBean decorteTypeBean = typeAdapter.getSingleChoose();
        // With no selection the type is empty, which falls to code 0 and to the residence branch
        // below.
        String type = decorteTypeBean == null ? "" : decorteTypeBean.getChooseText();
        String renovat;
        String layout = "";
        String gender = "";
        int houseType, renovatInt, rentingType;
        // Type codes are 住宅 1, 公寓 5 and 写字楼 3, and anything else gives 0.
        switch (type){
            case "住宅":
               houseType = 1;
                break;
            case "公寓":
                houseType = 5;
                break;
            case "写字楼":
                houseType = 3;
                break;
                default:
                    houseType = 0;
        }
        if (type.equals("公寓")){
            GridChooseAdapter.ChooseBean methodBean = methodAdapter.getSingleChoose();
            // Overwrites the shared method field with the grid's current choice, so later type
            // clicks see it.
            method = methodBean == null ? "" : methodBean.getChooseText();
            switch (method){
                case "合租":
                    rentingType = 2;
                    GridChooseAdapter.ChooseBean genderBean = genderAdapter.getSingleChoose();
                    gender = genderBean == null ? "" : genderBean.getChooseText();
                    break;
                case "整租":
                    rentingType = 1;
                    GridChooseAdapter.ChooseBean layoutBean = layoutAdapter.getSingleChoose();
                    layout = layoutBean == null ? "" : layoutBean.getChooseText();
                    break;
                    default:
                        rentingType = 0;
            }
            // Decoration codes are 毛坯 6, 普通装修 3, 精装修 1 and none 0. The same mapping repeats in
            // each branch.
            GridChooseAdapter.ChooseBean openTimeBean = openTimeAdapter.getSingleChoose();
            renovat = openTimeBean == null ? "" : openTimeBean.getChooseText();
            switch (renovat){
                case "毛坯":
                    renovatInt = 6;
                    break;
                case "普通装修":
                    renovatInt = 3;
                    break;
                case "精装修":
                    renovatInt = 1;
                    break;
                    default:
                        renovatInt = 0;
            }
        }else {
            if (type.equals("写字楼")){
                GridChooseAdapter.ChooseBean openTimeBean = openTimeAdapter.getSingleChoose();
                renovat = openTimeBean == null ? "" : openTimeBean.getChooseText();
                switch (renovat){
                    case "毛坯":
                        renovatInt = 6;
                        break;
                    case "普通装修":
                        renovatInt = 3;
                        break;
                    case "精装修":
                        renovatInt = 1;
                        break;
                    default:
                        renovatInt = 0;
                }
                // Office searches carry no renting method, layout or gender.
                rentingType = 0;

            }else {
                GridChooseAdapter.ChooseBean methodBean = methodAdapter.getSingleChoose();
                method = methodBean == null ? "" : methodBean.getChooseText();
                switch (method){
                    case "合租":
                        rentingType = 2;
                        GridChooseAdapter.ChooseBean genderBean = genderAdapter.getSingleChoose();
                        gender = genderBean == null ? "" : genderBean.getChooseText();
                        break;
                    case "整租":
                        rentingType = 1;
                        break;
                    default:
                        rentingType = 0;
                }
                // Here layout is read whatever the method is, including 合租, whose layout section
                // is hidden.
                GridChooseAdapter.ChooseBean layoutBean = layoutAdapter.getSingleChoose();
                layout = layoutBean == null ? "" : layoutBean.getChooseText();
                GridChooseAdapter.ChooseBean openTimeBean = openTimeAdapter.getSingleChoose();
                renovat = openTimeBean == null ? "" : openTimeBean.getChooseText();
                switch (renovat){
                    case "毛坯":
                        renovatInt = 6;
                        break;
                    case "普通装修":
                        renovatInt = 3;
                        break;
                    case "精装修":
                        renovatInt = 1;
                        break;
                    default:
                        renovatInt = 0;
                }
            }
        }

        // Copies are made for the lambda, which can capture only effectively final locals. Layout
        // and gender are reassigned above, while the other captured values are assigned once on
        // each path.
        String finalLayout = layout;
        String finalGender = gender;
        // The request takes the same values that are later put in the bundle, plus the fixed
        // arguments 3, 20 and 0.
        sendRequest(
                CommonServiceFactory.getInstance().commonService().startFindHouseEzf(
                        3, searchValue, layout, minPrice, maxPrice, gender, houseType, renovatInt, rentingType, 20, 0
                ),
                (TResponse r) -> {
                    // The response data is cast to a list of SearchListEzf and passed on as
                    // ezfList, with xfList set to null.
                    ArrayList<SearchListEzf> zfList = (ArrayList<SearchListEzf>) r.data;
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    Bundle bundle = new Bundle();
                    // The bundle repeats every query parameter, so SearchActivity receives the
                    // criteria along with the results.
                    bundle.putString("tag", "fragmentSearch");
                    bundle.putInt("type", 3);
                    bundle.putString("searchValue", searchValue);
                    bundle.putString("layout", finalLayout);
                    bundle.putString("minPrice", minPrice);
                    bundle.putString("maxPrice", maxPrice);
                    bundle.putString("gender", finalGender);
                    bundle.putInt("houseType", houseType);
                    bundle.putInt("renovatInt", renovatInt);
                    bundle.putInt("rentingType", rentingType);
                    bundle.putParcelableArrayList("xfList", null);
                    bundle.putParcelableArrayList("ezfList", zfList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The reset runs only after a successful search. On error the choices remain.
                    clearAllData();
                },
                (Throwable e) -> {
                    // The cast is chosen by the error's type. Errors that are not a
                    // TaskException show the raw message, which may be null.
                    if (e instanceof TaskException) {
                        getActivityHelper().toast(((TaskException) e).getDesc(), getContext());
                    } else {
                        getActivityHelper().toast(e.getMessage(), getContext());
                    }
                }
        );
    }

    /**
     * Returns the form to its starting state. It passes -1 to each grid's setChooseChecked, sets
     * the price labels to 0 and PRICE_SEEKBAR_MAX, and sets the bar to 0..100. The search text,
     * the method field and section visibility are left as they are.
     */
    private void clearAllData() {
        typeAdapter.setChooseChecked(-1);
        methodAdapter.setChooseChecked(-1);
        layoutAdapter.setChooseChecked(-1);
        genderAdapter.setChooseChecked(-1);
        openTimeAdapter.setChooseChecked(-1);
        searchSeekStartTv.setText("0");
        searchSeekEndTv.setText(PRICE_SEEKBAR_MAX+"");
        // Bar progress runs from 0 to 100, which matches the percentage scaling in the seek bar
        // listener.
        searchSeekBar.setProgressLow(0);
        searchSeekBar.setProgressHigh(100);

    }
}
