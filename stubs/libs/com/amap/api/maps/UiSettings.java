// Stand-in for AMap 3D map's UiSettings (com.amap.api.maps): the map view is a native renderer.
package com.amap.api.maps;

/**
 * The map's own controls; the stand-in map has none, so the switches have no effect.
 */
public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
