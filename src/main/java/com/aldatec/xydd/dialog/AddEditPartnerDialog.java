/*
 * Adds two setters that look up the parent's rate and phone fields by id on each call and
 * overwrite their text; nothing is cached.
 */
package com.aldatec.xydd.dialog;

import android.content.Context;
import android.widget.EditText;

import com.aldatec.xydd.R;

/**
 * The agent's add/edit-partner dialog: InputPhoneDialog (partner phone number and share rate in
 * percent, reported through OnDialogInputTwoListener), with setters that fill both fields for
 * editing. Like the other setters, they need onCreate to have run, so call them after show().
 */
public class AddEditPartnerDialog extends InputPhoneDialog {

    public AddEditPartnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * rate is shown as given; no percent sign or range check is applied here.
     */
    public void setRate(String rate) {
        ((EditText) findViewById(R.id.editRate)).setText(rate);
    }

    public void setPhoneNoEdit(String phoneNo) {
        ((EditText) findViewById(R.id.editPhone)).setText(phoneNo);
    }
}
