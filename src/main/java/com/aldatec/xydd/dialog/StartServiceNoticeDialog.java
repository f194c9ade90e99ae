/*
 * Shows a centred notice dialog with a single confirm control; clicking it first notifies the
 * caller's listener and then dismisses. The layout is set up in onCreate, which runs on the first
 * show() or create(). There the centre panel is narrowed to the screen width minus a margin.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class StartServiceNoticeDialog  extends Dialog {

    private Context context;
    private TextView textConfirm;
    private OnDialogConfirmClickListener onDialogConfirmClickListener;

    public StartServiceNoticeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public StartServiceNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_start_service_notice);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // The screen width comes from SPHelper, not from the display. Example: with 1080 stored
        // and 180 from dip2px, the panel is 900 wide.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context,60);

        // The existing LayoutParams are changed in place before the first layout pass, so the new
        // width applies without calling setLayoutParams.
        ViewGroup.LayoutParams params = layoutCenter.getLayoutParams();
        params.width = width;

        textConfirm = findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the user can click. It is called before
                // dismiss(), so the dialog is still showing while it runs.
                onDialogConfirmClickListener.onDialogConfirmClick();
                dismiss();
            }
        });
    }

    public void setOnDialogConfirmClickListener(OnDialogConfirmClickListener onDialogConfirmClickListener) {
        this.onDialogConfirmClickListener = onDialogConfirmClickListener;
    }
}
