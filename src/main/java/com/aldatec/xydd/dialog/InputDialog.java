/*
 * Popup that collects one line of free text (a refusal reason, per its warning toast) and passes
 * it to OnDialogInputListener. Confirm reads the EditText. If the text is empty, it shows a Toasty
 * warning and leaves the popup open; otherwise it dismisses and then hands the text over. Cancel
 * only dismisses. Views are found in onCreate, so setContent and setConfirmText need the dialog
 * shown first.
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
import com.aldatec.xydd.interfaces.OnDialogInputListener;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

public class InputDialog extends Dialog {

    private Context context;

    private TextView textContent;
    private EditText editReason;
    private TextView textConfirm;

    private OnDialogInputListener onDialogInputListener;

    public InputDialog(Context context) {
        super(context);
        this.context = context;
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_input);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f));
        // Height is 60% of the width, truncated; for example, 864 wide gives 518.
        int h = (int) (w * 0.6);
        layoutCenter.getLayoutParams().width = w;
        layoutCenter.getLayoutParams().height = h;

        textContent = (TextView) findViewById(R.id.textContent);
        editReason = (EditText) findViewById(R.id.editReason);

        findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards whatever was typed and does not call the listener.
                dismiss();
            }
        });
        textConfirm = (TextView) findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed on unchanged. Whitespace-only input is not empty to
                // TextUtils.isEmpty, so it passes the check.
                String reason = editReason.getText().toString();
                if(TextUtils.isEmpty(reason)){
                    Toasty.warning(context, "请输入拒绝理由").show();
                }else {
                    // The popup closes only on non-empty input, so after the warning the user can
                    // keep typing in the same field.
                    dismiss();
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
