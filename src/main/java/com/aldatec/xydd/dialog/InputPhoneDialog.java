/*
 * Popup collecting a phone number and a ratio value (the toast asks for a profit-share ratio),
 * forwarded together to OnDialogInputTwoListener as (phone, rate). Confirm checks, in order, that
 * the phone is not empty, that the phone is exactly 11 characters, and that the ratio is not
 * empty. The first failed check shows a Toasty warning and keeps the popup open; otherwise the
 * popup dismisses and calls the listener. setContent and setConfirmText need the dialog shown
 * first.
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

public class InputPhoneDialog extends Dialog {

    private Context context;

    private TextView textContent;
    private EditText editPhone;
    private EditText editRate;
    private TextView textConfirm;

    private OnDialogInputTwoListener onDialogInputTwoListener;

    public InputPhoneDialog(Context context) {
        super(context);
        this.context = context;
    }

    public InputPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_input_phone);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f));
        // Height is 80% of the width to fit two input rows; 864 wide gives 691.
        int h = (int) (w * 0.8);
        layoutCenter.getLayoutParams().width = w;
        layoutCenter.getLayoutParams().height = h;

        textContent = (TextView) findViewById(R.id.textContent);
        editPhone = (EditText) findViewById(R.id.editPhone);
        editRate = (EditText) findViewById(R.id.editRate);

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
                // This variable holds the phone field's text even though it is named reason.
                String reason = editPhone.getText().toString();
                String rate = editRate.getText().toString();
                if(TextUtils.isEmpty(reason)){
                    Toasty.warning(context, "请输入手机号").show();
                }else if (reason.length() != 11){
                    Toasty.warning(context, "请输入11位手机号").show();
                }else if(TextUtils.isEmpty(rate)){
                    Toasty.warning(context, "请输入分润比例").show();
                }else {
                    dismiss();
                    // The listener receives the phone text first and the ratio second, both as raw
                    // strings.
                    onDialogInputTwoListener.onDialogInput(reason, rate);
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

    public void setOnDialogInputTwoListener(OnDialogInputTwoListener onDialogInputTwoListener) {
        this.onDialogInputTwoListener = onDialogInputTwoListener;
    }
}
