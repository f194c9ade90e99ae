/*
 * Per-position callbacks for a list of mixed option rows: selection, date pick, add, reduce,
 * upload, text edits, and switch open or close.
 */
package com.aldatec.xydd.interfaces;

public interface OnMultiOptionListener {
    void onSelected(int pos);

    void onDateSelected(int pos);

    void onAddClick(int pos);

    void onEditTextChanged(int pos, String newText);

    void onSwitchOpen(int pos);

    void onSwitchClose(int pos);

    void onUploadClick(int pos);

    void onReduceClick(int pos);
}
