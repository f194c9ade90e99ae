/*
 * Asks the user to confirm an exit in a fixed-size dialog with cancel and confirm buttons. Cancel
 * only closes it; confirm closes it and then calls the nested OnDialogExitClickListener. That
 * listener must be registered before confirm is pressed, because the handler calls it without a
 * null check.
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
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class LogOffDialog extends Dialog {

    private OnDialogExitClickListener onDialogExitClickListener;
    private Context context;

    public LogOffDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LogOffDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_log_off);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // Width is the screen width less 72 dp; height is 45% of that width, truncated to int. A
        // 900 px width gives (int) 405.0 = 405 px.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72);
        layoutCenter.getLayoutParams().width = width;
        layoutCenter.getLayoutParams().height = (int) (width * 0.45);

        TextView textCancel = findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView textConfirm = findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes first, so the exit callback runs after the dialog has closed.
                dismiss();
                onDialogExitClickListener.onExitClick();
            }
        });

    }

    public void setOnDialogExitClickListener(OnDialogExitClickListener onDialogExitClickListener) {
        this.onDialogExitClickListener = onDialogExitClickListener;
    }

    /**
     * Single no-argument callback, fired once per confirm press after the dialog has been
     * dismissed.
     */
    public interface OnDialogExitClickListener {
        void onExitClick();
    }


}
