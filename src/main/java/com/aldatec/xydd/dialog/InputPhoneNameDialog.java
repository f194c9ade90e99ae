/*
 * Popup collecting a contact name and a phone number and forwarding them to
 * OnDialogInputTwoListener as (phone, name). Both fields can be prefilled with setName and
 * setPhone. Confirm checks the name first, then whether the phone is present, then that the phone
 * is 11 characters long. The first failure shows a Toasty warning and keeps the popup open;
 * success dismisses and then calls the listener. Cancel just dismisses. Every setter touches views
 * found in onCreate, so each needs the dialog shown first.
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

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogInputTwoListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

public class InputPhoneNameDialog extends Dialog {

    private Context context;

    private TextView textContent;
    private EditText editPhone;
    private EditText editName;
    private TextView textConfirm;

    private OnDialogInputTwoListener onDialogInputTwoListener;

    public InputPhoneNameDialog(Context context) {
        super(context);
        this.context = context;
    }

    public InputPhoneNameDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_input_phone_name);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f));
        // Height is 80% of the width, truncated, matching InputPhoneDialog.
        int h = (int) (w * 0.8);
        layoutCenter.getLayoutParams().width = w;
        layoutCenter.getLayoutParams().height = h;

        textContent = (TextView) findViewById(R.id.textContent);
        editPhone = (EditText) findViewById(R.id.editPhone);
        editName = (EditText) findViewById(R.id.editName);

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
                String phone = editPhone.getText().toString();
                String name = editName.getText().toString();
                // The name is validated before the phone, so when both are empty the toast asks
                // for the name.
                if(TextUtils.isEmpty(name)){
                    Toasty.warning(context, "请输入联系姓名").show();
                }else if(TextUtils.isEmpty(phone)){
                    Toasty.warning(context, "请输入联系电话").show();
                }else if (phone.length() != 11){
                    Toasty.warning(context, "请输入11位联系电话").show();
                }else {
                    dismiss();
                    // The argument order is phone then name, the reverse of the order checked, so
                    // the listener's first parameter receives the phone.
                    onDialogInputTwoListener.onDialogInput(phone, name);
                }
            }
        });
    }

    /**
     * Prefills the name field; editName is assigned in onCreate, so call this after show().
     */
    public void setName(String realname){
        editName.setText(realname);
    }

    /**
     * Prefills the phone field. A prefilled value still goes through the 11-character check on
     * confirm.
     */
    public void setPhone(String phone){
        editPhone.setText(phone);
    }

    public void setConfirmText(String confirmText) {
        this.textConfirm.setText(confirmText);
    }

    public void setContent(String content) {
        this.textContent.setText(content);
    }

    public void setOnDialogInputTwoListener(OnDialogInputTwoListener onDialogInputTwoListener) {
        this.onDialogInputTwoListener = onDialogInputTwoListener;
    }
}
