/*
 * Callbacks taking an item position to open either a class detail or a live room.
 */
package com.aldatec.xydd.interfaces;

public interface OnGoDetailClickListener {
    void onGoClassDetailClick(int pos);
    void onGoLiveRoomClick(int pos);
}
