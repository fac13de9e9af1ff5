/*
 * Converts a LatLng between BD09 and GCJ02 by shifting the origin, then nudging the radius and
 * angle with small sine and cosine terms; each method reverses the other's steps.
 */
package com.renratra.besthousec.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 微信使用的坐标体系为GCJ02，而高德地图，腾讯地图等也都使用该坐标系，彼此都可以识别。百度地图则不同，它使用的是BID09坐标体系。因此如果要使用百度SDK的定位服务的话，需要进行坐标的转换。下面为BID09与GCJ02互相转换的方法
 */
public class MapUtil {

    /**
     * BID09坐标体系转GCJ02
     */
    public static LatLng BD2GCJ(LatLng sourceLatLng) {
        // The fixed BD09 offset is removed first, 0.0065 from longitude and 0.006 from latitude,
        // before converting to polar form.
        double x = sourceLatLng.longitude - 0.0065, y = sourceLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        LatLng latLng = new LatLng(lat, lng);
        return latLng;
    }

    /**
     * GCJ02坐标转BID09
     */
    public static LatLng GCJ2BD(LatLng sourceLatLng) {
        double x = sourceLatLng.longitude, y = sourceLatLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        // Here the offset is added last, after converting back from polar form, which is the
        // reverse of the order in BD2GCJ.
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        LatLng latLng = new LatLng(tempLat, tempLon);
        return latLng;

    }

}
