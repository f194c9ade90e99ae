/*
 * Popup asking for a guardian password (per its prompts) and passing it to OnDialogInputListener.
 * Confirm rejects empty input and input shorter than 6 characters with a platform Toast and keeps
 * the popup open. Otherwise it dismisses and calls the listener with the raw text. Cancel only
 * dismisses. The text views are looked up in onCreate, so setContent and setConfirmText need the
 * dialog shown first.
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

public class InputPwdDialog extends Dialog {

    private Context context;

    private TextView textContent;
    private EditText editPwd;
    private TextView textConfirm;

    private OnDialogInputListener onDialogInputListener;

    public InputPwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    public InputPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_input_pwd);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f));
        // Height is 60% of the width, truncated, the same proportions as InputDialog.
        int h = (int) (w * 0.6);
        layoutCenter.getLayoutParams().width = w;
        layoutCenter.getLayoutParams().height = h;

        textContent = (TextView) findViewById(R.id.textContent);
        editPwd = (EditText) findViewById(R.id.editPwd);

        findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        textConfirm = (TextView) findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = editPwd.getText().toString();
                if(TextUtils.isEmpty(reason)){
                    // Uses the platform Toast with a short duration instead of the Toasty warnings
                    // used by the other input dialogs.
                    Toast.makeText(context, "请输入监护密码", Toast.LENGTH_SHORT).show();
                }else if(reason.length() < 6){
                    Toast.makeText(context, "请输入不少于6位监护密码", Toast.LENGTH_SHORT).show();
                }else {
                    dismiss();
                    // The password is passed as typed, untrimmed; the listener is responsible for
                    // any further checking.
                    onDialogInputListener.onDialogInput(reason);
                }
            }
        });
    }

    public void setConfirmText(String confirmText) {
        this.textConfirm.setText(confirmText);
    }

    public void setContent(String content) {
        this.textContent.setText(content);
    }

    public void setOnDialogInputListener(OnDialogInputListener onDialogInputListener) {
        this.onDialogInputListener = onDialogInputListener;
    }
}
