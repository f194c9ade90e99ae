/*
 * Reports edited title text for a child item, located by its parent position and child position.
 */
package com.aldatec.xydd.interfaces;

public interface OnItemTitleInputListener {
    void onItemInput(int parentPos, int childPos, String newText);
}
