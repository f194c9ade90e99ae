/*
 * Shows an upgrade prompt with a version label, release notes, an update control and a close
 * control. Views are looked up in onCreate, so hideCloseButton(), setContent(), setVersion() and
 * getTextUpdate() only work after show() or create() has run. Close dismisses and then tells the
 * listener. Update only tells the listener and leaves the dialog open.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;

public class UpgradeDialog extends Dialog {
    private Context context;
    private RelativeLayout layoutClose;
    private TextView textVersion,textContent,textUpdate;
    private OnDialogCancelNoticeClickListener onDialogOptionClickListener;

    public UpgradeDialog(Context context) {
        super(context);
    }

    public UpgradeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_upgrade);

        layoutClose = findViewById(R.id.layoutClose);
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called after dismiss(), so the dialog is already dismissed when
                // onCloseClick runs. The listener must be set before any click.
                onDialogOptionClickListener.onCloseClick();
            }
        });

        textVersion = findViewById(R.id.textVersion);
        textUpdate = findViewById(R.id.textUpdate);
        textUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open here, so whether to dismiss it is left to the listener.
                onDialogOptionClickListener.onConfirmClick();
            }
        });

        textContent = findViewById(R.id.textContent);
    }

    public void hideCloseButton(){
        // INVISIBLE keeps the close control's space in the layout, so the other views do not
        // shift.
        layoutClose.setVisibility(View.INVISIBLE);
        layoutClose.setEnabled(false);
    }
    public TextView getTextUpdate(){
        // Returns the update control itself, so callers can change its text or state directly.
        return textUpdate;
    }

    public void setContent(String content){
        textContent.setText(content);
    }

    public void setVersion(String version){
        textVersion.setText(version);
    }

    public void setOnDialogOptionClickListener(OnDialogCancelNoticeClickListener onDialogOptionClickListener) {
        this.onDialogOptionClickListener = onDialogOptionClickListener;
    }

    public interface OnDialogCancelNoticeClickListener{
        void onConfirmClick();
        void onCloseClick();
    }
}
