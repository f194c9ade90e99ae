// Stand-in for AMap location's AMapLocationListener (com.amap.api.location): location is a device.
package com.amap.api.location;

/**
 * Receives each location fix (or failure: see {@link AMapLocation#getErrorCode()}).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
