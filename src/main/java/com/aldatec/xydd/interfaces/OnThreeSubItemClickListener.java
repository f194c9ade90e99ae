/*
 * Reports a click on a third-level row by its group, child and third-level positions.
 */
package com.aldatec.xydd.interfaces;

public interface OnThreeSubItemClickListener {
    void onSubItemClick(int groupPosition, int childPosition, int threeChildPos);
}
