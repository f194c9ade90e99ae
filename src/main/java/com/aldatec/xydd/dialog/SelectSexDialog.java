/*
 * Reuses the SelectSexMineDialog sheet with the dialog_select_sex layout, so the builder, listener
 * and show order is unchanged.
 */
package com.aldatec.xydd.dialog;

import android.content.Context;

import com.aldatec.xydd.R;

/**
 * The sex filter of the home lists: the same sheet as SelectSexMineDialog, whose third button
 * reads "不限" (no limit) here; it reports onCancelSelect, which the callers take as clearing the
 * filter.
 */
public class SelectSexDialog extends SelectSexMineDialog {

    public SelectSexDialog(Context context) {
        super(context, R.layout.dialog_select_sex);
    }
}
