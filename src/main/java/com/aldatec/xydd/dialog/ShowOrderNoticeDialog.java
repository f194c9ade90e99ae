/*
 * Shows a bottom notice sheet with a title, a body text and a close area. It is used in the same
 * order as the other sheets: construct, builder(), then setTitle, setContent and the cancel flags,
 * then show(). The text views and the Dialog exist only after builder(), so earlier calls fail
 * with a NullPointerException. Closing only dismisses and does not notify the caller.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;

public class ShowOrderNoticeDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textTitle,textContent;
    private RelativeLayout layoutClose;

    public ShowOrderNoticeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShowOrderNoticeDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_order_notice, null);

        // Sizing the content to the display width read in the constructor stretches the sheet from
        // edge to edge.
        view.setMinimumWidth(display.getWidth());

        textTitle = view.findViewById(R.id.textTitle);
        textContent = view.findViewById(R.id.textContent);
        layoutClose =  view.findViewById(R.id.layoutClose);

        // The handler looks up the dialog field only when clicked, by which time the Dialog
        // created below has been assigned.
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Gravity LEFT|BOTTOM with x and y at 0 docks the window to the bottom-left corner of the
        // screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public ShowOrderNoticeDialog setTitle(String value) {
        textTitle.setText(value);
        return this;
    }

    /**
     * Replaces the body text, and can be called again before or after show() to change it.
     */
    public ShowOrderNoticeDialog setContent(String value) {
        textContent.setText(value);
        return this;
    }

    public ShowOrderNoticeDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public ShowOrderNoticeDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public ShowOrderNoticeDialog setItemGravity(int gravity) {
        return this;
    }
}
