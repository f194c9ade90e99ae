/*
 * Shows an order-detail sheet docked at the bottom of the screen, with a title and two controls
 * that close it. Callers construct it, call builder() to inflate the layout and create the Dialog,
 * then chain the setters and call show(). Every setter reads a field that builder() assigns, so
 * builder() must come first. The display read in the constructor is used only to size the content
 * to the screen width.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;

public class ShowOrderDetailDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textTitle;
    private RelativeLayout layoutClose;

    /**
     * Reads the default display once here. builder() later uses its width, so the sheet matches
     * the screen width as it was at construction time.
     */
    public ShowOrderDetailDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShowOrderDetailDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_order_detail, null);

        // Setting the minimum width to the display width makes the inflated content span the whole
        // screen instead of wrapping its children.
        view.setMinimumWidth(display.getWidth());

        textTitle = view.findViewById(R.id.textTitle);

        layoutClose =  view.findViewById(R.id.layoutClose);
        Button btn_cancel =  view.findViewById(R.id.btn_cancel);

        // The close area and the cancel button both only dismiss, and neither one notifies the
        // caller.
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the dialog field at click time, so it works even though the
                // Dialog is created further down in builder().
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y at 0 puts the window flush in the bottom-left corner.
        // Together with the full-width content, the sheet fills the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public ShowOrderDetailDialog setTitle(String value) {
        textTitle.setText(value);
        return this;
    }

    public ShowOrderDetailDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public ShowOrderDetailDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public ShowOrderDetailDialog setItemGravity(int gravity) {
        return this;
    }
}
