/*
 * Shows one listing's location on a map. launch puts the location text into the intent. onCreate
 * parses that text and, when it holds two numbers, adds a marker there and animates the map to it
 * at zoom 16. The MapView's lifecycle is passed on from onResume, onPause and onDestroy, so
 * mapView has to be assigned in onCreate before any of those calls.
 */
package com.renratra.besthousec.activities.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.renratra.besthousec.R;
import com.rent.zona.commponent.base.BaseActivity;
import com.rent.zona.commponent.helper.ActivityUIHelper;
import com.rent.zona.commponent.views.AppTitleBar;

/**
 * Shows a listing's location on the map: the map is centred on it with a marker there. The
 * location comes as the listings store it, "lon,lat" (longitude first).
 */
public class LookMapActivity extends BaseActivity {

    /**
     * Key shared by launch and onCreate; the location arrives only if both use the same key.
     */
    private static final String EXTRA_LOCATION = "location";

    /**
     * Assigned in onCreate before the early return for a missing location, so the lifecycle calls
     * below do not see null.
     */
    private MapView mapView;

    /**
     * A null or malformed location still opens the screen; onCreate then shows a toast and leaves
     * the map without a marker.
     */
    public static void launch(Context context, String location) {
        Intent intent = new Intent(context, LookMapActivity.class);
        intent.putExtra(EXTRA_LOCATION, location);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_map);
        AppTitleBar titleBar = (AppTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle("位置");
        titleBar.setBackListener(() -> {
            finish();
            return false;
        });
        mapView = (MapView) findViewById(R.id.map_view);

        // Example: "120.15, 30.28" becomes LatLng(30.28, 120.15).
        LatLng point = parse(getIntent().getStringExtra(EXTRA_LOCATION));
        if (point == null) {
            ActivityUIHelper.toast("未获取到位置信息", this);
            // The activity stays open on the map's default view with no marker.
            return;
        }
        BaiduMap map = mapView.getMap();
        map.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.dao_san_jiao)));
        // The map moves to the point instead of jumping, always at the fixed zoom of 16.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(point).zoom(16).build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before super.onPause and is destroyed before super.onDestroy, the reverse
        // of onResume, where super runs first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * "lon,lat" to a LatLng; null when the text is empty or not two numbers.
     */
    private static LatLng parse(String location) {
        // Both null and "" end here.
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        // split drops trailing empty strings, so "120.1,30.2," still gives two parts. "120.1" and
        // "1,2,3" return null.
        String[] split = location.split(",");
        if (split.length != 2) {
            return null;
        }
        try {
            double lon = Double.parseDouble(split[0].trim());
            double lat = Double.parseDouble(split[1].trim());
            // LatLng takes latitude first, so the two parsed values swap places here.
            return new LatLng(lat, lon);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
