/*
 * Single callback fired when a dialog's delete action is clicked, carrying no data.
 */
package com.aldatec.xydd.interfaces;

public interface OnDialogDeleteClickListener {
    void onDialogDeleteClick();
}
