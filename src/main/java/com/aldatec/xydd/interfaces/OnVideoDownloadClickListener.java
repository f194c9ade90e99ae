/*
 * Passes the position of the item whose video download button was clicked.
 */
package com.aldatec.xydd.interfaces;

public interface OnVideoDownloadClickListener {
    void onVideoDownloadClick(int pos);
}
