package com.baidu.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient. There is no positioning here: the device
 * position comes from system properties, besthouse.location.latitude and
 * besthouse.location.longitude (degrees, bd09ll) and besthouse.location.city, defaulting to
 * 39.915, 116.404, "北京市". start gives every registered listener one fix at once, on the calling
 * thread; stop ends it, and a later start gives a new fix.
 */
public class LocationClient {
    public static final String LATITUDE_PROPERTY = "besthouse.location.latitude";
    public static final String LONGITUDE_PROPERTY = "besthouse.location.longitude";
    public static final String CITY_PROPERTY = "besthouse.location.city";

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        BDLocation location = new BDLocation(
                degrees(LATITUDE_PROPERTY, 39.915), degrees(LONGITUDE_PROPERTY, 116.404),
                option.needAddress ? System.getProperty(CITY_PROPERTY, "北京市") : null);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    public void stop() {
        started = false;
    }

    private static double degrees(String property, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(property, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
