/*
 * Shows a two-button dialog from dialog_refuse_permission whose card is sized from the screen
 * width. Cancel only closes it, and Confirm closes it and then notifies
 * OnDialogConfirmClickListener. The size and click handlers are set in onCreate, so the listener
 * only needs to be registered before Confirm is tapped.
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

public class RefusePermissionDialog extends Dialog {

    private Context context;
    private OnDialogConfirmClickListener onDialogConfirmClickListener;

    public RefusePermissionDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RefusePermissionDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refuse_permission);
        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);

        // A 72 dp margin is taken from the screen width; for example, a 1080 px screen with 216 px
        // for 72 dp gives 864.
        int screenWidth = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72);

        ViewGroup.LayoutParams linearParams = layoutCenter.getLayoutParams();
        linearParams.width = screenWidth;
        // The height is 45% of the width, truncated by the int cast: a width of 864 gives 388.8,
        // which is stored as 388.
        linearParams.height = (int) (screenWidth * 0.45);

        TextView textCancel = (TextView) findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView textConfirm = (TextView) findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // The listener is called with no null check, so setOnDialogConfirmClickListener
                // must be called before Confirm is tapped.
                onDialogConfirmClickListener.onDialogConfirmClick();
            }
        });
    }


    public void setOnDialogConfirmClickListener(OnDialogConfirmClickListener onDialogConfirmClickListener) {
        this.onDialogConfirmClickListener = onDialogConfirmClickListener;
    }

}
