// Stand-in for AMap 3D map's AMap (com.amap.api.maps): the map view is a native renderer.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * The map controller behind a {@link MapView}: keeps the camera, the "my location" settings and
 * the location the LocationSource reports. Enabling "my location" activates the LocationSource;
 * a camera move calls the camera listener (the finish call on the main thread, as after an
 * animation).
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnCameraChangeListener cameraChangeListener;

    private final LocationSource.OnLocationChangedListener locationChangedListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
        locationChangedListener = location -> {
            myLocation = location;
            mapView.invalidate();
        };
    }

    /** The stand-in draws one plain map look, whatever the type. */
    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        mapView.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            // The map asks for fixes once it has loaded, after the caller's set-up has run.
            handler.post(() -> {
                if (myLocationEnabled && locationSource != null) {
                    locationSource.activate(locationChangedListener);
                }
            });
        } else {
            locationSource.deactivate();
            myLocation = null;
        }
        mapView.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition position = update.position;
        cameraPosition = position;
        mapView.invalidate();
        final OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(position);
            handler.post(() -> listener.onCameraChangeFinish(position));
        }
    }

    /**
     * Package-private in this stub, while the AMap class offers getCameraPosition() publicly to
     * callers.
     */
    CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * Package-private in this stub, while the AMap class offers getMyLocation() publicly to
     * callers.
     */
    Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    /** Called when the map view goes away: the LocationSource is told to stop. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        myLocationEnabled = false;
    }
}
