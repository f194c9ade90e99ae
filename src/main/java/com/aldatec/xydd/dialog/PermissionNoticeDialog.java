/*
 * Explains a permission request in a dialog with a permission title and a description. Cancel only
 * closes it; confirm closes it and then calls an OnDialogConfirmClickListener. The text views are
 * bound in onCreate, so setPermission and setPermissionDesc work only after show() has created the
 * dialog. The listener must be registered before the user can confirm, since it is called without
 * a null check.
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
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class PermissionNoticeDialog extends Dialog {

    private OnDialogConfirmClickListener onDialogConfirmClickListener;

    private Context context;
    private TextView textPermission;
    private TextView textPermissionDesc;

    public PermissionNoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PermissionNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_notice);

        // Text views are bound before the panel is sized; the order has no effect, because nothing
        // in onCreate reads them.
        textPermission = findViewById(R.id.textPermission);
        textPermissionDesc = findViewById(R.id.textPermissionDesc);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // Width is the stored screen width less 72 dp converted to pixels, matching the notice
        // dialogs.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72);
        layoutCenter.getLayoutParams().width = width;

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
                dismiss();
                // Dismiss runs before the callback, so the caller sees a closed dialog when
                // handling confirm.
                onDialogConfirmClickListener.onDialogConfirmClick();
            }
        });

    }


    public void setOnDialogConfirmClickListener(OnDialogConfirmClickListener onDialogConfirmClickListener) {
        this.onDialogConfirmClickListener = onDialogConfirmClickListener;
    }

    /**
     * Sets the title line naming the permission; setPermissionDesc fills the explanation below it.
     */
    public void setPermission(String text) {
        textPermission.setText(text);
    }

    public void setPermissionDesc(String text) {
        textPermissionDesc.setText(text);
    }


}
