/*
 * Shows a confirm-or-cancel prompt for a delete. onCreate inflates the layout, sets the width of
 * the centre panel, keeps the two text views and wires both buttons. The text setters can only
 * work after that has run. Cancel only dismisses the dialog. Confirm dismisses it and then calls
 * the listener stored by setOnDialogDeleteClickListener. The listener is read at tap time, not
 * when the buttons are wired.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogDeleteClickListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

/**
 * Asks to confirm a deletion; confirm closes the dialog and reports through
 * OnDialogDeleteClickListener. setContent and setConfirmText need onCreate to have run, so call
 * them after show().
 */
public class DeleteNoticeDialog extends Dialog {

    /**
     * Stored only; it is looked up when confirm is tapped, so it can be set before or after
     * show().
     */
    private OnDialogDeleteClickListener onDialogDeleteClickListener;

    /**
     * Kept for the dp-to-pixel conversion that sets the panel width in onCreate.
     */
    private Context context;
    private TextView textContent;
    private TextView textConfirm;

    public DeleteNoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * themeResId goes straight to Dialog and picks the window theme; the content setup in onCreate
     * is the same for both constructors.
     */
    public DeleteNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_notice);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // The panel is 72 dp narrower than the screen width that SPHelper reports. For example,
        // 1080 px at density 3 gives 1080 - 216 = 864 px. The existing params object is changed
        // before the first layout, so no setLayoutParams call follows.
        layoutCenter.getLayoutParams().width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72);

        textContent = findViewById(R.id.textContent);

        findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        textConfirm = findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismiss comes before the callback, so whatever the callback opens appears with
                // this dialog already closing.
                onDialogDeleteClickListener.onDialogDeleteClick();
            }
        });
    }

    public void setConfirmText(String text) {
        // textConfirm is assigned only in onCreate, so this needs the dialog to have been created
        // first.
        textConfirm.setText(text);
    }

    public void setContent(String content) {
        textContent.setText(content);
    }

    public void setOnDialogDeleteClickListener(OnDialogDeleteClickListener onDialogDeleteClickListener) {
        this.onDialogDeleteClickListener = onDialogDeleteClickListener;
    }
}
