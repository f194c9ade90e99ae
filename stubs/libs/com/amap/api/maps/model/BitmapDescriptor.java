// Stand-in for AMap 3D map's BitmapDescriptor (com.amap.api.maps.model): the map view is a native renderer.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * An image drawn on the map.
 */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
