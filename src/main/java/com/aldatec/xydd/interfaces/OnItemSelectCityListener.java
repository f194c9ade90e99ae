/*
 * Passes the position of the city chosen from a city list.
 */
package com.aldatec.xydd.interfaces;

public interface OnItemSelectCityListener {
    void onItemSelectCity(int pos);
}
