/*
 * Passes the position of the project item whose shown setting was clicked.
 */
package com.aldatec.xydd.interfaces;

public interface OnItemSetProjectShownListener {
    void onItemSetProjectShown(int pos);
}
