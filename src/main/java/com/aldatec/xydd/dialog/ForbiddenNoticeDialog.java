/*
 * Notice popup with a settable message, description and confirm label, plus a cancel button.
 * Confirm dismisses and then calls the shared OnDialogConfirmClickListener; cancel only dismisses.
 * The text views are looked up in onCreate, so setContent, setDesc and setConfirmText only work
 * after the dialog has been shown. The listener must be set before confirm is tapped.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class ForbiddenNoticeDialog extends Dialog {

    private Context context;

    private TextView textContent;
    private TextView textDesc;
    private TextView textConfirm;

    private OnDialogConfirmClickListener onDialogConfirmClickListener;

    public ForbiddenNoticeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ForbiddenNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_forbidden_notice);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        // A 60 margin makes this box slightly wider than the dialogs here that subtract 72.
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 60f));
        // Height is 55% of the width, truncated to int.
        int h = (int) (w * 0.55);
        layoutCenter.getLayoutParams().width = w;
        layoutCenter.getLayoutParams().height = h;

        textContent = (TextView) findViewById(R.id.textContent);
        textDesc = (TextView) findViewById(R.id.textDesc);

        findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup without calling the listener.
                dismiss();
            }
        });
        // Kept as a field so that setConfirmText can relabel the button later.
        textConfirm = (TextView) findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onDialogConfirmClickListener.onDialogConfirmClick();
            }
        });
    }

    /**
     * Call this after show(); before onCreate runs, textConfirm is still null.
     */
    public void setConfirmText(String confirmText) {
        this.textConfirm.setText(confirmText);
    }

    public void setContent(String content) {
        this.textContent.setText(content);
    }

    /**
     * Like the other setters, this relies on textDesc having been found in onCreate.
     */
    public void setDesc(String desc) {
        this.textDesc.setText(desc);
    }

    public void setOnDialogConfirmClickListener(OnDialogConfirmClickListener onDialogConfirmClickListener) {
        this.onDialogConfirmClickListener = onDialogConfirmClickListener;
    }
}
