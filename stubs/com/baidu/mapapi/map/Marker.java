package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker: the overlay a MarkerOptions puts on the map, handed to
 * the map's OnMarkerClickListener when tapped.
 */
public class Marker extends Overlay {

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options);
    }

    public LatLng getPosition() {
        return ((MarkerOptions) options).getPosition();
    }

    public String getTitle() {
        return ((MarkerOptions) options).getTitle();
    }

    public Bundle getExtraInfo() {
        return ((MarkerOptions) options).getExtraInfo();
    }
}
