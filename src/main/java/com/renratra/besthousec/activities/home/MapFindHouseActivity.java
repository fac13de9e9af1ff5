package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.home.AreaListBean;
import com.renratra.besthousec.bean.home.MapFindHouseBean;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.rent.zona.baselib.network.httpbean.TaskException;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.views.AppTitleBar;

import java.util.List;

/**
 * Map house-finding (地图找房): the districts of the city as markers with how many houses of the
 * chosen kind (new, second-hand, rent) each holds (mapFindHouse); tapping a district's marker, or
 * its name in the row above the map (areaList), drills down to its areas. "返回上级" goes back up.
 * "搜索" finds a house by name (SearchActivity); the area that holds the one picked is shown.
 */
public class MapFindHouseActivity extends BaseActivity {
    /** Districts are level 1, their areas level 2, the deepest a tap drills to. */
    private static final int MAX_LEVEL = 2;

    private MapView mapView;
    private BaiduMap baiduMap;
    private LinearLayout areaLinear;
    private TextView upTv;
    /** 0 new houses, 1 second-hand, 2 rent (houseSellType). */
    private int houseSellType = 0;
    private int level = 1;
    /** The area whose areas are shown; "0" at the top level; at level 3 the house found. */
    private String areaId = "0";

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MapFindHouseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_find_house);
        AppTitleBar titleBar = (AppTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("地图找房");
        titleBar.setBackListener(() -> {
            finish();
            return false;
        });
        titleBar.setRightBar("搜索", v -> startActivityForResult(new Intent(this, SearchActivity.class)
                .putExtra("tag", "MapFindHouseActivity").putExtra("type", houseSellType + 1), 1));
        mapView = (MapView) findViewById(R.id.map_view);
        areaLinear = (LinearLayout) findViewById(R.id.area_linear);
        upTv = (TextView) findViewById(R.id.map_up_tv);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(marker -> {
            Bundle info = marker.getExtraInfo();
            drillDown(info.getString("id"), marker.getPosition());
            return true;
        });
        RadioGroup typeRg = (RadioGroup) findViewById(R.id.map_type_rg);
        typeRg.setOnCheckedChangeListener((group, checkedId) -> {
            houseSellType = checkedId == R.id.map_esf_rb ? 1 : checkedId == R.id.map_zf_rb ? 2 : 0;
            loadMarkers(null);
        });
        upTv.setOnClickListener(v -> {
            level = 1;
            areaId = "0";
            load(null);
        });
        load(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /** Shows the areas of the area tapped, or centres on it when it is of the deepest level. */
    private void drillDown(String id, LatLng position) {
        if (level >= MAX_LEVEL) {
            MapStatus status = new MapStatus.Builder().target(position).zoom(16).build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
            return;
        }
        level++;
        areaId = id;
        load(position);
    }

    private void load(LatLng centre) {
        upTv.setVisibility(level > 1 ? View.VISIBLE : View.GONE);
        loadAreas();
        loadMarkers(centre);
    }

    /** The row of the current level's area names. */
    private void loadAreas() {
        sendRequest(CommonServiceFactory.getInstance().commonService().areaList(houseSellType, areaId, level), rs -> {
            areaLinear.removeAllViews();
            AreaListBean bean = (AreaListBean) rs.data;
            if (bean == null || bean.getList() == null) {
                return;
            }
            for (AreaListBean.AreaBean area : bean.getList()) {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.map_area_item, areaLinear, false);
                tv.setText(area.getArea_name());
                tv.setOnClickListener(v -> drillDown(String.valueOf(area.getId()), toLatLng(area.getLat(), area.getLng())));
                areaLinear.addView(tv);
            }
        }, this::showError);
    }

    /** One marker per area of the current level with its name and house count. */
    private void loadMarkers(LatLng centre) {
        String location = level > 1 ? areaId : "";
        sendRequest(CommonServiceFactory.getInstance().commonService().mapFindHouse(houseSellType, location, level), rs -> {
            baiduMap.clear();
            List<MapFindHouseBean> list = (List<MapFindHouseBean>) rs.data;
            if (list == null || list.isEmpty()) {
                return;
            }
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (MapFindHouseBean area : list) {
                LatLng p = toLatLng(area.getLat(), area.getLng());
                if (p == null) {
                    continue;
                }
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
                View view = LayoutInflater.from(this).inflate(R.layout.map_marker, null);
                ((TextView) view.findViewById(R.id.marker_title)).setText(area.getArea_name());
                ((TextView) view.findViewById(R.id.marker_address)).setText(area.getCount() + "套");
                Bundle info = new Bundle();
                info.putString("id", String.valueOf(area.getId()));
                MarkerOptions options = new MarkerOptions().position(p)
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .title(area.getArea_name() + " " + area.getCount() + "套")
                        .extraInfo(info);
                baiduMap.addOverlay(options);
            }
            if (minLat > maxLat) {
                return;
            }
            LatLng target = centre != null ? centre : new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
            MapStatus status = new MapStatus.Builder().target(target)
                    .zoom(zoomToFit(Math.max(maxLat - minLat, maxLng - minLng))).build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        }, this::showError);
    }

    /** A house picked in the search: the map shows the area that holds it (level 3). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            level = MAX_LEVEL + 1;
            areaId = data.getStringExtra("area_id");
            upTv.setVisibility(View.VISIBLE);
            areaLinear.removeAllViews();
            loadMarkers(null);
        }
    }

    /** The zoom at which span degrees take about two thirds of the map's shorter side. */
    private float zoomToFit(double span) {
        int side = Math.min(mapView.getWidth(), mapView.getHeight());
        if (span <= 0 || side <= 0) {
            return level > 1 ? 14 : 12;
        }
        // pixels per degree = 256 * 2^zoom / 360
        double zoom = Math.log(side * 2 / 3.0 * 360 / (256 * span)) / Math.log(2);
        return (float) Math.max(3, Math.min(18, Math.floor(zoom)));
    }

    private static LatLng toLatLng(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showError(Throwable e) {
        if (e instanceof TaskException) {
            getActivityHelper().toast(((TaskException) e).getDesc(), this);
        } else {
            getActivityHelper().toast(e.getMessage(), this);
        }
    }
}
