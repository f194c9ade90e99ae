// Stand-in for AMap 3D map's LatLng (com.amap.api.maps.model): the map view is a native renderer.
package com.amap.api.maps.model;

/**
 * A point on the map in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Values are stored as given in this stub, while AMap's LatLng clamps the latitude and wraps
     * the longitude into range.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
