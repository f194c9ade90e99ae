/*
 * Reports text entered for an item, tagged with an integer type chosen by the caller.
 */
package com.aldatec.xydd.interfaces;

public interface OnItemInputListener {
    void onItemInput(int type, String text);
}
