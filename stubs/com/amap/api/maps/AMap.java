// Stand-in for the AMap map SDK's AMap: a plain map model with no drawing (the map is a renderer). It
// keeps its markers (lines, circles, map type and the my-location layer's positions would only be
// drawn, so they are not kept), the camera position and the listeners; it turns its LocationSource on
// and off with the my-location layer (the app moves the camera to each position itself); it tells the
// loaded listener once its MapView is created; and its MapView hands it taps, which it resolves
// through a Web Mercator projection of the camera into a marker click (a marker within 24 dp) or a
// map click at the tapped coordinate.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;

    /** Tile size of the projection in dp at zoom 0. */
    private static final double TILE_DP = 256;
    /** How far from a marker's point a tap still hits it, in dp. */
    private static final double MARKER_HIT_DP = 24;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // markers may be added from background threads, hence a copy-on-write list
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final MyLocationStyle myLocationStyle = new MyLocationStyle();
    /** The map opens on Beijing at zoom 10 until something moves the camera. */
    private volatile CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMapLoadedListener onMapLoadedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean loaded;
    private boolean destroyed;

    /** The my-location layer would only draw each position it is given. */
    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
        }
    };

    AMap() {
    }

    public void setMapType(int mapType) {
    }

    public void setMyLocationType(int myLocationType) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.onMapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** Set once, before the my-location layer is turned on (as the app does). */
    public synchronized void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public synchronized void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled || destroyed) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(myLocationListener);
        } else {
            locationSource.deactivate();
        }
    }

    public synchronized void moveCamera(CameraUpdate update) {
        if (update.target == null) {
            return;
        }
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
    }

    /** Nothing is drawn, so an animated move ends where it would: the same as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public void addCircle(CircleOptions options) {
    }

    /** Removes every marker; the my-location layer stays. */
    public void clear() {
        markers.clear();
    }

    /** From MapView.onCreate: the map is ready, the loaded listener hears it once. */
    void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loaded || destroyed) {
                    return;
                }
                loaded = true;
                if (onMapLoadedListener != null) {
                    onMapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    /** From MapView.onDestroy: turns the location source off and drops the overlays. */
    synchronized void destroy() {
        if (destroyed) {
            return;
        }
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        destroyed = true;
        clear();
    }

    /** A tap at (x, y) px on a map view of width x height px: a marker click or a map click. */
    void tap(float x, float y, int width, int height, float density) {
        if (destroyed) {
            return;
        }
        CameraPosition camera = cameraPosition;
        double scale = TILE_DP * density * Math.pow(2, camera.zoom);
        double[] centre = project(camera.target, scale);
        Marker hit = null;
        double hitDistance = MARKER_HIT_DP * density;
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            double[] point = project(marker.getPosition(), scale);
            double distance = Math.hypot(width / 2.0 + point[0] - centre[0] - x, height / 2.0 + point[1] - centre[1] - y);
            if (distance <= hitDistance) {
                // the later of two equally near markers lies on top
                hit = marker;
                hitDistance = distance;
            }
        }
        if (hit != null) {
            OnMarkerClickListener listener = onMarkerClickListener;
            if (listener != null) {
                listener.onMarkerClick(hit);
            }
            return;
        }
        OnMapClickListener listener = onMapClickListener;
        if (listener != null) {
            double worldX = centre[0] + x - width / 2.0;
            double worldY = centre[1] + y - height / 2.0;
            double longitude = worldX / scale * 360.0 - 180.0;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / scale))));
            listener.onMapClick(new LatLng(latitude, longitude));
        }
    }

    /** Web Mercator world coordinates in px for a world scale px wide. */
    private static double[] project(LatLng point, double scale) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        double x = (point.longitude + 180.0) / 360.0 * scale;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }
}
