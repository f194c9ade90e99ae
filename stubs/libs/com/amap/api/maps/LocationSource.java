// Stand-in for AMap 3D map's LocationSource (com.amap.api.maps): the map view is a native renderer.
package com.amap.api.maps;

import android.location.Location;

/**
 * Supplies the map's "my location": the map calls activate() when it wants fixes and
 * deactivate() when it no longer does.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
