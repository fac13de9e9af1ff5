/*
 * Shows a caller-supplied list of dynamic entries under a caller-supplied title. Callers start it
 * through launch, which packs the title and the list into the intent. onCreate reads both back
 * under the same keys, puts the title on the title bar and fills a vertical RecyclerView through
 * BuildingNewsAdapter. It shows the bottom button only for one fixed title.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.BuildingNewsAdapter;
import com.renratra.besthousec.bean.home.NewHouseDetailBean;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;
import com.rent.zona.commponent.views.OnBackStackListener;

import java.util.ArrayList;
import java.util.List;

public class BuildingNewsActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    AppTitleBar appTitleBar;
    @BindView(R.id.building_news_rv)
    RecyclerView buildingNewsRv;
    @BindView(R.id.building_new_btn)
    Button buildingNewBtn;

    /**
     * The list must really be an ArrayList of Parcelable elements, because it is cast before being
     * stored. The keys "title_tag" and "extra_infoBean" must match the ones read back in onCreate.
     */
    public static void launch(Context context, String title, List<NewHouseDetailBean.DynamicBean> infoBean) {
        Intent intent = new Intent(context, BuildingNewsActivity.class);
        intent.putExtra("title_tag", title);
        intent.putParcelableArrayListExtra("extra_infoBean", (ArrayList<? extends Parcelable>) infoBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_news);
        // Binding has to run after setContentView so the annotated views exist, and before any of
        // them is used below.
        ButterKnife.bind(this);
        List<NewHouseDetailBean.DynamicBean> infoBean = getIntent().getParcelableArrayListExtra("extra_infoBean");
        String title_tag = getIntent().getStringExtra("title_tag");
        final int building_id = getIntent().getIntExtra("building_id", -1);
        appTitleBar.setTitle(title_tag);
        // Pressing back on the title bar closes this screen.
        appTitleBar.setBackListener(new OnBackStackListener() {
            @Override
            public boolean onBackStack() {
                BuildingNewsActivity.this.finish();
                return false;
            }
        });
        buildingNewsRv.setLayoutManager(new LinearLayoutManager(this));
        BuildingNewsAdapter adapter = new BuildingNewsAdapter(this);
        adapter.setList(infoBean);
        buildingNewsRv.setAdapter(adapter);
        // The button is visible only when the title equals this exact string. Any other title
        // hides it and removes it from the layout.
        if (title_tag.equals("楼盘销讲")) {
            buildingNewBtn.setVisibility(View.VISIBLE);
        } else {
            buildingNewBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.building_new_btn)
    public void onViewClicked() {


    }


}
