/*
 * Shows a confirmation notice with caller-set content and confirm label, closing on cancel and, on
 * confirm, closing and then calling an OnDialogDeleteClickListener. The content and confirm views
 * exist only once onCreate has run, so setContent and setConfirmText belong after show(). The
 * listener must be registered first, since confirm invokes it without a null check.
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

public class OrderConfirmNoticeDialog extends Dialog {

    private OnDialogDeleteClickListener onDialogDeleteClickListener;

    private Context context;
    private TextView textContent;
    private TextView textConfirm;

    public OrderConfirmNoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public OrderConfirmNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_confirm_notice);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // Same sizing as the other notice dialogs: stored screen width minus 72 dp in pixels.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72);
        layoutCenter.getLayoutParams().width = width;

        textContent = findViewById(R.id.textContent);

        TextView textCancel = findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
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
                // Reported after dismissal with no data attached; the listener must already know
                // which order it is acting on.
                onDialogDeleteClickListener.onDialogDeleteClick();
            }
        });

    }

    public void setConfirmText(String text) {
        textConfirm.setText(text);
    }

    public void setContent(String content) {
        textContent.setText(content);
    }

    public void setOnDialogDeleteClickListener(OnDialogDeleteClickListener onDialogDeleteClickListener) {
        this.onDialogDeleteClickListener = onDialogDeleteClickListener;
    }

}
