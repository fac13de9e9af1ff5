package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay: something shown on a map, as returned by
 * BaiduMap.addOverlay; remove() takes it off the map again.
 */
public class Overlay {
    final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }
}
