/*
 * Confirmation popup with cancel and confirm buttons. Cancel only closes it; confirm closes it and
 * then calls OnDialogExitClickListener.onExitClick. The box is sized in onCreate from the screen
 * width, and the listener has to be set before confirm is tapped.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class ExitDialog extends Dialog {

    private Context context;

    private OnDialogExitClickListener onDialogExitClickListener;

    public ExitDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_exit);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f));
        // Height is 45% of the width, truncated by the int cast. A width of 864 gives 388.8, which
        // is stored as 388.
        int h = (int) (w * 0.45);
        layoutCenter.getLayoutParams().width = w;
        layoutCenter.getLayoutParams().height = h;

        findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup without telling the listener.
                dismiss();
            }
        });
        findViewById(R.id.textConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, so the exit callback runs after the popup has started
                // closing.
                dismiss();
                onDialogExitClickListener.onExitClick();
            }
        });
    }

    public void setOnDialogExitClickListener(OnDialogExitClickListener onDialogExitClickListener) {
        this.onDialogExitClickListener = onDialogExitClickListener;
    }

    public interface OnDialogExitClickListener{
        void onExitClick();
    }
}
