package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: the content of one MapView. It records the overlays
 * added, the map status, the location layer (on/off, device position, its configuration) and the
 * UI settings; the MapView draws from them and reports taps on markers to the marker click
 * listener.
 */
public class BaiduMap {
    private final MapView view;
    final List<OverlayOptions> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    OnMarkerClickListener markerClickListener;
    private MapStatus mapStatus;
    boolean myLocationEnabled;
    MyLocationData locationData;
    MyLocationConfiguration locationConfiguration;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        Overlay overlay;
        if (options instanceof MarkerOptions) {
            Marker marker = new Marker(this, (MarkerOptions) options);
            markers.add(marker);
            overlay = marker;
        } else {
            overlay = new Overlay(this, options);
        }
        view.invalidate();
        return overlay;
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay.options);
        markers.remove(overlay);
        view.invalidate();
    }

    /** Takes every overlay off the map. */
    public void clear() {
        overlays.clear();
        markers.clear();
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Projection getProjection() {
        return new Projection(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        view.invalidate();
    }

    /**
     * The status last set; before any, centred on the device position or the first marker (zoom
     * 12).
     */
    MapStatus mapStatus() {
        if (mapStatus != null && mapStatus.target != null) {
            return mapStatus;
        }
        float zoom = mapStatus != null ? mapStatus.zoom : 12;
        LatLng centre = null;
        if (myLocationEnabled && locationData != null) {
            centre = new LatLng(locationData.latitude, locationData.longitude);
        } else {
            for (OverlayOptions o : overlays) {
                if (o instanceof MarkerOptions && ((MarkerOptions) o).getPosition() != null) {
                    centre = ((MarkerOptions) o).getPosition();
                    break;
                }
            }
        }
        return new MapStatus(centre == null ? new LatLng(0, 0) : centre, zoom);
    }

    void setStatus(MapStatus status) {
        mapStatus = status;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
        view.invalidate();
    }
}
