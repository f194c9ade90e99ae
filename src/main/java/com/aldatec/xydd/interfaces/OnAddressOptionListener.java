/*
 * Receives edit, set-default and delete actions for the address at a list position.
 */
package com.aldatec.xydd.interfaces;

public interface OnAddressOptionListener {
    void onAddressEdit(int position);

    void onAddressSetDefault(int position);

    void onAddressDelete(int position);
}
