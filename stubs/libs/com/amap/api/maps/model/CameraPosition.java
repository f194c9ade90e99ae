// Stand-in for AMap 3D map's CameraPosition (com.amap.api.maps.model): the map view is a native renderer.
package com.amap.api.maps.model;

/**
 * Where the map looks: the centre point and the zoom level.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * The AMap CameraPosition constructor also takes tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
