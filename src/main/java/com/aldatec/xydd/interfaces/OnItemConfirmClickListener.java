/*
 * Passes the position of the list item whose confirm action was clicked.
 */
package com.aldatec.xydd.interfaces;

public interface OnItemConfirmClickListener {
    void onItemConfirmClick(int pos);
}
