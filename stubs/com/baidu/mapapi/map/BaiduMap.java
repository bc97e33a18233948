// Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi.map). Nothing is drawn: the map keeps
// the overlays, info window, own-position data, status and listeners the app sets, hands them back,
// and reports status changes to the app's listener on the main thread as the SDK does.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Mercator units (about metres) per degree of longitude. */
    private static final double UNITS_PER_DEGREE = 111319.49;

    private final ViewGroup mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // The SDK opens on Beijing at zoom 12.
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12f;
    private float maxZoom = 21f;
    private float minZoom = 4f;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    BaiduMap(ViewGroup mapView) {
        this.mapView = mapView;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    int topZIndex() {
        int top = 0;
        for (Overlay overlay : overlays) {
            top = Math.max(top, overlay.zIndex);
        }
        return top;
    }

    /** The overlays now on the map, in the order they were added. */
    public final List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Takes every overlay and the info window off the map. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
    }

    /** Shows the window's view over the map; one info window at a time. */
    public final void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        if (window == null) {
            return;
        }
        infoWindow = window;
        if (window.view.getParent() == null) {
            // The view is only added to the map view, so it shows wherever the layout puts it; the
            // window's position and offset are kept but unused, while the SDK draws the window
            // above its point.
            mapView.addView(window.view);
        }
    }

    public final void hideInfoWindow() {
        if (infoWindow != null && infoWindow.view.getParent() == mapView) {
            mapView.removeView(infoWindow.view);
        }
        infoWindow = null;
    }

    public final MapStatus getMapStatus() {
        return new MapStatus(target, zoom, bounds(target, zoom));
    }

    public final void setMapStatus(MapStatusUpdate update) {
        apply(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        // The status changes at once with no animation in this stub, unlike the SDK, which moves
        // the map over time.
        apply(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    /** A finger's drag: the map's centre moves by the pixels the content moved against. */
    final void drag(int xPixel, int yPixel) {
        apply(MapStatusUpdateFactory.scrollBy(xPixel, yPixel), OnMapStatusChangeListener.REASON_GESTURE);
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) {
            return;
        }
        maxZoom = max;
        minZoom = min;
        zoom = clampZoom(zoom);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final MyLocationData getLocationData() {
        return myLocationData;
    }

    public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public final MyLocationConfiguration getLocationConfigeration() {
        return myLocationConfiguration;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // The listener is only kept: nothing in this stub calls it, whereas the SDK calls it when
        // a marker is tapped.
        onMarkerClickListener = listener;
    }

    public final OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public final OnMapStatusChangeListener getOnMapStatusChangeListener() {
        return onMapStatusChangeListener;
    }

    /** Draws the map view into a bitmap and hands it over on the main thread. */
    public final void snapshot(final SnapshotReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the view's own children are drawn, since no map is rendered here; the SDK's
                // snapshot holds the drawn map.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapView.getWidth()), Math.max(1, mapView.getHeight()),
                        Bitmap.Config.ARGB_8888);
                mapView.draw(new Canvas(bitmap));
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    /** A tap on the map view: the map reports the point under its centre. */
    void onTap() {
        // This stub reports the centre rather than the tapped point the SDK gives, and never calls
        // onMapPoiClick.
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(target);
        }
    }

    private void apply(MapStatusUpdate update, final int reason) {
        if (update == null) {
            return;
        }
        final MapStatus before = getMapStatus();
        LatLng newTarget = update.target != null ? update.target : target;
        float newZoom = Float.isNaN(update.zoom) ? zoom : clampZoom(update.zoom);
        if (update.scrollX != 0 || update.scrollY != 0) {
            double units = unitsPerPixel(newZoom);
            newTarget = new LatLng(
                    newTarget.latitude - update.scrollY * units * Math.cos(Math.toRadians(newTarget.latitude)) / UNITS_PER_DEGREE,
                    newTarget.longitude + update.scrollX * units / UNITS_PER_DEGREE);
        }
        target = newTarget;
        zoom = newZoom;
        final MapStatus after = getMapStatus();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = onMapStatusChangeListener;
                if (listener == null) {
                    return;
                }
                // The four calls come together after the change is done; the SDK calls
                // onMapStatusChange repeatedly while the map moves.
                listener.onMapStatusChangeStart(before);
                listener.onMapStatusChangeStart(before, reason);
                listener.onMapStatusChange(after);
                listener.onMapStatusChangeFinish(after);
            }
        });
    }

    private float clampZoom(float value) {
        return Math.max(minZoom, Math.min(maxZoom, value));
    }

    private static double unitsPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    /** The area a view of the map's size shows around the centre at the zoom. */
    private LatLngBounds bounds(LatLng centre, float zoom) {
        if (centre == null) {
            return null;
        }
        View view = mapView;
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        double units = unitsPerPixel(zoom);
        double halfLng = width / 2.0 * units / UNITS_PER_DEGREE;
        double halfLat = height / 2.0 * units * Math.cos(Math.toRadians(centre.latitude)) / UNITS_PER_DEGREE;
        return new LatLngBounds(new LatLng(centre.latitude + halfLat, centre.longitude + halfLng),
                new LatLng(centre.latitude - halfLat, centre.longitude - halfLng));
    }
}
