/*
 * Single callback fired when a dialog's confirm action is clicked, carrying no data.
 */
package com.aldatec.xydd.interfaces;

public interface OnDialogConfirmClickListener {
    void onDialogConfirmClick();
}
