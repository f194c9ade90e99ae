/*
 * Passes the list position of a clicked video-management item so its detail can be opened.
 */
package com.aldatec.xydd.interfaces;

public interface OnGoVideoManageDetailClickListener {
    void onGoVideoManageDetailClick(int pos);
}
