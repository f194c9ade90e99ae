/*
 * Shows a centred dialog with a content line, a description line and one text field, and hands the
 * field's text to an OnDialogInputListener when the user confirms. onCreate inflates the layout,
 * sizes the centre panel and binds the views. The setters therefore work only after show() has run
 * onCreate; before that their view fields are still null. Confirming with an empty field shows a
 * warning toast and keeps the dialog open; otherwise the dialog closes and the listener gets the
 * text.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

public class InputReturnDialog extends Dialog {

    /**
     * Must be set before the user can confirm non-empty input, because the confirm handler calls
     * it without a null check.
     */
    private OnDialogInputListener onDialogInputListener;

    private Context context;

    private TextView textContent;
    private TextView textDesc;
    private EditText editReason;
    private TextView textConfirm;

    public InputReturnDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public InputReturnDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_return);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // Panel width is the screen width stored in SPHelper minus 50 dp as converted by
        // DensityUtils.dip2px; if that conversion yields 150 px on a 1080 px screen, the panel is
        // 930 px.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 50);
        layoutCenter.getLayoutParams().width = width;

        textContent = findViewById(R.id.textContent);
        textDesc = findViewById(R.id.textDesc);
        editReason = findViewById(R.id.editReason);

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
                String reason = editReason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    Toasty.warning(context, "退款金额").show();
                } else {
                    // The dialog is dismissed first, then the listener receives the raw text.
                    // Nothing is trimmed, so input made only of spaces passes the emptiness check
                    // above.
                    dismiss();
                    onDialogInputListener.onDialogInput(reason);
                }
            }
        });

    }

    public void setConfirmText(String text) {
        textConfirm.setText(text);
    }

    public void setContent(String content) {
        textContent.setText(content);
    }

    public void setDesc(String desc) {
        textDesc.setText(desc);
    }

    /**
     * Prefills the editable field, and the user can still change it before confirming.
     */
    public void setNumber(String number) {
        editReason.setText(number);
    }


    public void setOnDialogInputListener(OnDialogInputListener onDialogInputListener) {
        this.onDialogInputListener = onDialogInputListener;
    }

}
