/*
 * Hands the text entered in a single-input dialog back to the caller.
 */
package com.aldatec.xydd.interfaces;

public interface OnDialogInputListener {
    void onDialogInput(String text);
}
