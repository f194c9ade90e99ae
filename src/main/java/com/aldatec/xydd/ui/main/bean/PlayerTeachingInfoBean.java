/*
 * Holds a name with a price and a unit, both as strings.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class PlayerTeachingInfoBean implements Serializable {
    public String name;
    public String price;
    public String unit;
}
