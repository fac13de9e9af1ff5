package com.renratra.besthousec.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps the Baidu location client for the whole app: HouseApplication makes one with the
 * application context, and screens that need the device position register a listener and start
 * it. Fixes carry the city.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context locationContext) {
        // One client per application, whichever screen starts it.
        client = new LocationClient(locationContext);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
    }

    /**
     * @return false for a null listener
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Starting a started service does nothing; stop first to get a new fix.
     */
    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
