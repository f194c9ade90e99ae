/*
 * Holds two float results, and both are 0 until set.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class TravelInfoBean implements Serializable {

    public float calculateDistance;//计算距离
    public float vehicleFareAmount;//计算车费
}
