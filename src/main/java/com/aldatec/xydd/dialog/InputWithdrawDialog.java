/*
 * Collects withdrawal details in a dialog (account, name on ID, ID number and a verification code)
 * and passes them to an OnDialogWithdrawalInputListener, which is also asked to send the code.
 * onCreate builds the views, shows the stored username in the phone line and wires three buttons.
 * setTitle and setConfirmText touch views bound there, so they must follow show(). Confirm checks
 * the fields in a fixed order and stops at the first failure with a warning toast. Only when every
 * check passes does it close the dialog and report all four values.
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
import com.aldatec.xydd.interfaces.OnDialogWithdrawalInputListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

public class InputWithdrawDialog extends Dialog {

    private OnDialogWithdrawalInputListener onDialogWithdrawalInputListener;

    private Context context;

    private TextView textTitle;
    private EditText editAccount;
    private EditText editIdName;
    private EditText editIdNum;
    private TextView textPhone;
    private EditText editVerifyCode;
    private TextView textSendVerifyCode;
    private TextView textConfirm;

    public InputWithdrawDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public InputWithdrawDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_withdraw);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // Panel is the stored screen width less 40 dp converted to pixels, a narrower margin than
        // the single-field dialogs use.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 40);
        layoutCenter.getLayoutParams().width = width;

        textTitle = findViewById(R.id.textTitle);
        editAccount = findViewById(R.id.editAccount);
        editIdName = findViewById(R.id.editIdName);
        editIdNum = findViewById(R.id.editIdNum);
        textPhone = findViewById(R.id.textPhone);
        // Display only: the phone line is filled from SPHelper and never read back on confirm, so
        // the listener does not receive it.
        textPhone.setText(SPHelper.getUsername());
        editVerifyCode = findViewById(R.id.editVerifyCode);
        textSendVerifyCode = findViewById(R.id.textSendVerifyCode);
        textSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the button view itself so it can change its text or state;
                // the dialog keeps no state about sent codes. Like confirm, this needs the
                // listener set before the user taps.
                onDialogWithdrawalInputListener.onDialogSendVerifyCode(textSendVerifyCode);
            }
        });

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
                // Fields are read as typed, with no trimming, so spaces count as content in every
                // check below.
                String account = editAccount.getText().toString();
                String idName = editIdName.getText().toString();
                String idNum = editIdNum.getText().toString();
                String verifyCode = editVerifyCode.getText().toString();
                // Order of checks: account, name, ID number present, ID number exactly 18
                // characters, then code. An empty ID number hits the earlier empty warning, while
                // 17 characters gets the length warning. Only the length is tested, not which
                // characters are used.
                if (TextUtils.isEmpty(account)) {
                    Toasty.warning(context, "请输入提现账户").show();
                } else if (TextUtils.isEmpty(idName)) {
                    Toasty.warning(context, "请输入身份证名称").show();
                } else if (TextUtils.isEmpty(idNum)) {
                    Toasty.warning(context, "请输入身份证号").show();
                } else if (idNum.length() != 18) {
                    Toasty.warning(context, "请输入18位身份证号").show();
                } else if (TextUtils.isEmpty(verifyCode)) {
                    Toasty.warning(context, "请输入验证码").show();
                } else {
                    // Dismisses before reporting, so the listener runs with the dialog already
                    // closed.
                    dismiss();
                    onDialogWithdrawalInputListener.onDialogInput(account, idName, idNum, verifyCode);
                }
            }
        });

    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

    public void setConfirmText(String text) {
        textConfirm.setText(text);
    }

    public void setOnDialogWithdrawalInputListener(OnDialogWithdrawalInputListener onDialogWithdrawalInputListener) {
        this.onDialogWithdrawalInputListener = onDialogWithdrawalInputListener;
    }

}
