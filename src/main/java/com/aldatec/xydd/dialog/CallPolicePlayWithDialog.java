/*
 * Only changes the layout given to the parent, so that layout must keep the four button ids the
 * parent's builder looks up.
 */
package com.aldatec.xydd.dialog;

import android.content.Context;

import com.aldatec.xydd.R;

/**
 * SOS sheet of the companion side: the user side's sheet, worded for a companion in service
 * (the local agent is the companion's own agent).
 */
public class CallPolicePlayWithDialog extends CallPoliceUserDialog {

    public CallPolicePlayWithDialog(Context context) {
        super(context, R.layout.dialog_call_police_play_with);
    }
}
