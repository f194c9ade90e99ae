/*
 * Pairs a unit with a unitPrice, both as strings.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

/**
 * 接单费用
 */
public class PriceInfoBean implements Serializable {
    public String unit;
    public String unitPrice;
}
