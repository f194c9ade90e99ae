// Stand-in for AMap location's AMapLocationClient (com.amap.api.location): location is a device.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the device location given by settings (system properties) on the main thread:
 * amap.lat / amap.lng (default 30.2741, 120.1551), amap.city (default 杭州市), amap.address
 * (default 浙江省杭州市拱墅区武林广场) and amap.errorCode (default 0; any other value reports a
 * failed fix with that code). Reports once or every interval ms until stopLocation(), as the
 * option says.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    /**
     * The context is ignored; the real client needs it to reach device location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        // Integer.getInteger gives 0 when the property is missing or not a number, so a bad
        // amap.errorCode still reports a successful fix.
        int errorCode = Integer.getInteger("amap.errorCode", 0);
        location.setErrorCode(errorCode);
        if (errorCode != 0) {
            return location;
        }
        // Double.parseDouble throws on a non-numeric amap.lat or amap.lng, and the exception is
        // raised inside the posted report.
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "30.2741")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "120.1551")));
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setCity(System.getProperty("amap.city", "杭州市"));
            location.setAddress(System.getProperty("amap.address", "浙江省杭州市拱墅区武林广场"));
        }
        return location;
    }
}
