package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Projection: where a position falls on the MapView, from the
 * map status centre and zoom (see MapView).
 */
public class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    public Point toScreenLocation(LatLng position) {
        return view.toScreen(position);
    }
}
