/*
 * Collects a house type and a region as the first step of a buy or rent commission request, then
 * passes both, with the mode, to EntrustBuyOrRentActivity2. The "house_type" extra picks the mode:
 * 1 sets the buy title and five property kinds, and 2 sets the rent title and three. Submit reads
 * the type grid and then the region grid, and stops with a toast at the first one that has no
 * choice.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.view.GridChooseAdapter;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.DialogHelper;
import com.rent.zona.commponent.views.AppTitleBar;

public class EntrustBuyOrRentActivity1 extends BaseActivity {

    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.house_type_rv)
    RecyclerView houseTypeRv;
    @BindView(R.id.regin_rv)
    RecyclerView reginRv;
    @BindView(R.id.submit)
    Button submit;
    GridChooseAdapter houseTypeAdapter, reginAdapter;
    private int house_type;

    public static void launch(Context context, int house_type) {
        Intent intent = new Intent(context, EntrustBuyOrRentActivity1.class);
        intent.putExtra("house_type", house_type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_buy_or_rent);
        HouseApplication.addActivity(this);
        ButterKnife.bind(this);

        appTitleBar.setBackListener(() -> {
            finish();
            return false;
        });
        // A missing extra gives 0.
        house_type = getIntent().getIntExtra("house_type", 0);

        // The region choices are fixed labels laid out four per row, so the 39 labels fill ten
        // rows.
        reginAdapter = new GridChooseAdapter(this, true, null, "主城九区", "渝中区", "江北区", "渝北区", "南岸区", "北碚区", "九龙坡区",
                "巴南区", "大渡口区", "沙坪坝区", "璧山区", "涪陵区", "江津区", "綦江区", "永川区", "万州区", "大足区", "合川区", "南川区", "黔江区"
                , "梁平区", "铜梁区", "潼南区", "荣昌区", "长寿区", "彭水县", "丰都县", "垫江县", "武隆县", "忠县", "开县", "云阳县", "奉节县", "巫山县"
                , "石柱县", "秀山县", "酉阳县", "城口县");
        reginAdapter.setRecycleView(reginRv, 4);
        // Only the values 1 and 2 assign houseTypeAdapter, which setRecycleView uses just below.
        switch (house_type) {
            case 1:
                appTitleBar.setTitle("委托买房");
                houseTypeAdapter = new GridChooseAdapter(this, true, null, "住宅", "公寓", "别墅", "商铺", "写字楼");
                break;
            case 2:
                appTitleBar.setTitle("委托租房");
                houseTypeAdapter = new GridChooseAdapter(this, true, null, "住宅", "公寓", "写字楼");
                break;
        }
        houseTypeAdapter.setRecycleView(houseTypeRv, 4);
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // A null result from getSingleChoose means nothing is chosen. Because the type is checked
        // first, a user who leaves both grids empty sees only the house type toast.
        GridChooseAdapter.ChooseBean chooseBean = houseTypeAdapter.getSingleChoose();
        if (chooseBean == null) {
            DialogHelper.toast("请选择房屋类型", EntrustBuyOrRentActivity1.this);
            return;
        }
        String houseType = chooseBean.getChooseText();
        chooseBean = reginAdapter.getSingleChoose();
        if (chooseBean == null) {
            DialogHelper.toast("请选择地区", EntrustBuyOrRentActivity1.this);
            return;
        }
        final String regin = chooseBean.getChooseText();
        // The chosen label texts are passed on, not their positions, together with the mode value
        // taken from the intent.
        EntrustBuyOrRentActivity2.launch(EntrustBuyOrRentActivity1.this, house_type, houseType, regin);

    }
}
