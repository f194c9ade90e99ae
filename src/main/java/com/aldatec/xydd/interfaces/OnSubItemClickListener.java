/*
 * Reports a click on a child row by its group position and child position.
 */
package com.aldatec.xydd.interfaces;

public interface OnSubItemClickListener {
    void onSubItemClick(int groupPosition, int childPosition);
}
