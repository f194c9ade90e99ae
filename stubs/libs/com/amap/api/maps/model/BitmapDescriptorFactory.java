// Stand-in for AMap 3D map's BitmapDescriptorFactory (com.amap.api.maps.model): the map view is a native renderer.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Wraps bitmaps for the map.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
