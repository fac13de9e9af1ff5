package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's UiSettings: whether the map takes gestures; MapView ignores
 * touches while they are off.
 */
public class UiSettings {
    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
