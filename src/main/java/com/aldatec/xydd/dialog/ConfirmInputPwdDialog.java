/*
 * onCreate sets the layout, sizes the card from the stored screen width, caches the title,
 * content, cancel and password views, and wires the buttons. Confirm reads the field and either
 * shows a prompt for empty input or hands the text to the listener; cancel dismisses. The setters
 * write to the cached views, which exist only once onCreate has run.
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
import android.widget.Toast;

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

/**
 * Youth-mode password gate. Unlike InputPwdDialog, confirm does not close the dialog: the caller
 * compares the entered password and dismisses on a match, so a wrong one leaves it open. The
 * cancel button shows only after setCancelText, so a gate shown without it can't be skipped.
 * setTitle, setContent and setCancelText need onCreate to have run, so call them after show().
 */
public class ConfirmInputPwdDialog extends Dialog {

    private Context context;

    private TextView textTitle;
    private TextView textContent;
    private TextView textCancel;
    private EditText editPwd;

    private OnDialogInputListener onDialogInputListener;

    public ConfirmInputPwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmInputPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_confirm_input_pwd);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        // Card width is the screen width less 72dp of side margin, the same sizing as the call
        // dialog.
        layoutCenter.getLayoutParams().width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f);

        textTitle = (TextView) findViewById(R.id.textTitle);
        textContent = (TextView) findViewById(R.id.textContent);
        editPwd = (EditText) findViewById(R.id.editPwd);

        textCancel = (TextView) findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.textConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = editPwd.getText().toString();
                // isEmpty checks length only, so a password of spaces is passed on.
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(context, "请输入监护密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener is called without a null check, with the text untrimmed; the
                    // field is not cleared, so after a mismatch the old entry is still there.
                    onDialogInputListener.onDialogInput(pwd);
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle without calling super, so the window title is never set; a
        // call before onCreate is ignored rather than throwing.
        if (textTitle != null) {
            textTitle.setText(title);
        }
    }

    public void setContent(String content) {
        // No null check here, unlike setTitle.
        textContent.setText(content);
    }

    public void setCancelText(String cancelText) {
        textCancel.setText(cancelText);
        textCancel.setVisibility(View.VISIBLE);
    }

    public void setOnDialogInputListener(OnDialogInputListener onDialogInputListener) {
        this.onDialogInputListener = onDialogInputListener;
    }
}
