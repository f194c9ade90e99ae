/*
 * Project item callbacks: a shown click by position, and an order click by position with an
 * integer mode.
 */
package com.aldatec.xydd.interfaces;

public interface OnProjectOptionListener {
    void onShownClickListener(int position);
    void onOrderClickListener(int position, int mode);
}
