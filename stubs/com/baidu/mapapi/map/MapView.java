/*
 * Draws markers and the location dot by a linear degree-to-pixel scale and pans on a drag; unlike
 * the real SDK's MapView it shows no tiles, and touches give only panning and marker taps, with no
 * pinch or double-tap zoom.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain view with no map tiles. It draws its
 * BaiduMap's markers and, when on, the location layer around the map status centre on a plain
 * background (pixels per degree = 256 * 2^zoom / 360), pans with a drag while gestures are
 * enabled and hands a tap on a marker's image to the map's marker click listener. Its one child
 * is the zoom controls (bottom right).
 */
public class MapView extends FrameLayout {
    private static final String TAG = "MapView";
    private final BaiduMap map = new BaiduMap(this);
    private final ZoomControls zoomControls;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!SDKInitializer.isInitialized()) {
            Log.w(TAG, "MapView made before SDKInitializer.initialize");
        }
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> zoomBy(1));
        zoomControls.setOnZoomOutClickListener(v -> zoomBy(-1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in keeps no tiles, threads or sensors, so its lifecycle calls have nothing to start or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    private void zoomBy(float delta) {
        MapStatus s = map.mapStatus();
        map.setStatus(new MapStatus.Builder().target(s.target).zoom(s.zoom + delta).build());
    }

    private double pixelsPerDegree(MapStatus s) {
        return 256 * Math.pow(2, s.zoom) / 360;
    }

    /** Where position falls on this view at the current map status. */
    Point toScreen(LatLng position) {
        MapStatus s = map.mapStatus();
        double scale = pixelsPerDegree(s);
        // Latitude maps linearly here, unlike the real SDK's Mercator projection, where a degree
        // of latitude takes more pixels farther from the equator; at zoom 12 one degree is 256 *
        // 4096 / 360, about 2913 pixels, in both directions.
        return new Point(Math.round(getWidth() / 2f + (float) ((position.longitude - s.target.longitude) * scale)),
                Math.round(getHeight() / 2f - (float) ((position.latitude - s.target.latitude) * scale)));
    }

    /** The topmost marker whose image (drawn above its position, centred) holds the point. */
    private Marker markerAt(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker m = map.markers.get(i);
            if (m.getPosition() == null) {
                continue;
            }
            Point p = toScreen(m.getPosition());
            MarkerOptions o = (MarkerOptions) m.options;
            Bitmap icon = o.getIcon() == null ? null : o.getIcon().getBitmap(getContext());
            int w = icon != null ? icon.getWidth() : 24;
            int h = icon != null ? icon.getHeight() : 24;
            int top = icon != null ? p.y - h : p.y - h / 2;
            if (x >= p.x - w / 2f && x <= p.x + w / 2f && y >= top && y <= top + h) {
                return m;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus s = map.mapStatus();
        double scale = pixelsPerDegree(s);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (OverlayOptions o : map.overlays) {
            if (!(o instanceof MarkerOptions)) {
                continue;
            }
            MarkerOptions m = (MarkerOptions) o;
            LatLng p = m.getPosition();
            if (p == null) {
                continue;
            }
            float x = cx + (float) ((p.longitude - s.target.longitude) * scale);
            float y = cy - (float) ((p.latitude - s.target.latitude) * scale);
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 12, paint);
            }
        }
        if (map.myLocationEnabled && map.locationData != null) {
            float x = cx + (float) ((map.locationData.longitude - s.target.longitude) * scale);
            float y = cy - (float) ((map.locationData.latitude - s.target.latitude) * scale);
            BitmapDescriptor marker = map.locationConfiguration == null ? null : map.locationConfiguration.customMarker;
            Bitmap icon = marker == null ? null : marker.getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
            } else {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(x, y, 10, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.getUiSettings().isAllGesturesEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10
                        && map.markerClickListener != null) {
                    Marker m = markerAt(event.getX(), event.getY());
                    if (m != null) {
                        map.markerClickListener.onMarkerClick(m);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                MapStatus s = map.mapStatus();
                double scale = pixelsPerDegree(s);
                LatLng target = new LatLng(s.target.latitude + (event.getY() - lastY) / scale,
                        s.target.longitude - (event.getX() - lastX) / scale);
                map.setStatus(new MapStatus.Builder().target(target).zoom(s.zoom).build());
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }
}
