// Stand-in for AMap location's AMapLocation (com.amap.api.location): location is a device.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix with its reverse-geocoded city and address; error code 0 means success.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String city = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
