/*
 * Holds one picked location with latitude and longitude as doubles, and an isSel flag that starts
 * false for marking it in a list.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class AddressPoiBean implements Serializable {
    public String distinguish;
    public String economize;
    public String addressName;
    public String title;
    public double addressLatitude;
    public double addressLongitude;
    public String market;
    public String street;//街道(镇)
    public boolean isSel = false;
}
