// Stand-in for AMap 3D map's CameraUpdate (com.amap.api.maps): the map view is a native renderer.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A camera move, made by {@link CameraUpdateFactory}.
 */
public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
