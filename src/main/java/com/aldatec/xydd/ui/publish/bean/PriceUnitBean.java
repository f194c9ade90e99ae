/*
 * Serializable pair of a name and a price, both held as strings.
 */
package com.aldatec.xydd.ui.publish.bean;

import java.io.Serializable;

public class PriceUnitBean implements Serializable {

    public String name;
    public String price;

}
