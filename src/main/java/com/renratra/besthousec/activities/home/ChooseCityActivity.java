package com.renratra.besthousec.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * City choice for the home tab, started for a result: a tap on a city answers
 * setResult(0, intent) with the city's name in the extra "city" and closes the screen. Back closes
 * it without a result.
 */
public class ChooseCityActivity extends BaseActivity {
    static final String[] CITIES = {"北京", "上海", "广州", "深圳", "天津", "重庆", "杭州", "南京",
            "武汉", "成都", "西安", "苏州", "长沙", "郑州", "青岛", "厦门"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        AppTitleBar titleBar = (AppTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("选择城市");
        titleBar.setBackListener(() -> {
            finish();
            return false;
        });
        ListView cityLv = (ListView) findViewById(R.id.city_lv);
        cityLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        cityLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("city", CITIES[position]);
            setResult(0, intent);
            finish();
        });
    }
}
