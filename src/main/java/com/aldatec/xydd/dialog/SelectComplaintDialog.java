/*
 * Builds a bottom action sheet with two rows, complain and cancel. Each row closes the sheet and
 * then calls its own method on one shared listener. The constructor only caches the default
 * display. builder() inflates the view, wires the clicks and creates the Dialog, so it has to run
 * before show(). The listener is looked up at tap time, and this sheet, unlike the list sheets,
 * also reports cancel.
 */
package com.aldatec.xydd.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aldatec.xydd.R;

/**
 * Bottom sheet of the "more" menu on a companion's page: complain, or cancel.
 */
public class SelectComplaintDialog {

    private Context context;
    /**
     * Only its width is used, as the minimum width of the sheet content.
     */
    private Display display;
    private Dialog dialog;
    private OnComplaintClickListener onComplaintClickListener;

    public SelectComplaintDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectComplaintDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_complaint, null);
        // The view is inflated with no parent, so its root layout params are dropped. This minimum
        // width is what stretches the sheet across the display.
        view.setMinimumWidth(display.getWidth());

        view.findViewById(R.id.textComplaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handlers read the dialog field when they run. By then builder() has
                // assigned it further down.
                dialog.dismiss();
                onComplaintClickListener.onComplaintClick();
            }
        });

        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel is reported as well, so the caller can react to the menu closing without
                // a choice.
                onComplaintClickListener.onCancelSelect();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Anchors the window at the bottom-left. With x and y at 0 below, it sits flush with the
        // bottom edge and no offset is added.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public SelectComplaintDialog setOnComplaintClickListener(OnComplaintClickListener onComplaintClickListener) {
        this.onComplaintClickListener = onComplaintClickListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Both methods are called only after dismiss() has been requested for the sheet.
     */
    public interface OnComplaintClickListener {

        void onComplaintClick();

        void onCancelSelect();
    }
}
