/*
 * Passes the position of the question title that was clicked.
 */
package com.aldatec.xydd.interfaces;

public interface OnQuestionTitleClickListener {
    void onQuestionTitleClick(int pos);
}
