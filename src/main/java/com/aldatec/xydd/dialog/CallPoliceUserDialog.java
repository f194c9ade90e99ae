/*
 * Use in order: construct, call builder() to inflate the layout and create the dialog, set the
 * listener, then call show(). show() relies on the dialog that builder() makes, and the three
 * action buttons call the listener without a null check. Each button dismisses first, then
 * reports; the sheet spans the screen width at the bottom.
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
import com.aldatec.xydd.interfaces.OnCallPoliceClickListener;

/**
 * SOS bottom sheet of the user side: call the police (110), the platform, or the local agent, or
 * cancel. The caller dials.
 */
public class CallPoliceUserDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    /**
     * The default user layout, or the one a subclass passes in.
     */
    private int layoutResId;
    private OnCallPoliceClickListener onCallPoliceClickListener;

    public CallPoliceUserDialog(Context context) {
        this(context, R.layout.dialog_call_police_user);
    }

    /**
     * For SOS sheets with the same buttons (textPolice, textPlatform, textLocalAgent, textCancel)
     * in another layout.
     */
    protected CallPoliceUserDialog(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public CallPoliceUserDialog builder() {
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        // Minimum width equal to the display width makes the sheet fill the screen horizontally.
        view.setMinimumWidth(display.getWidth());

        view.findViewById(R.id.textPolice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback keeps the sheet from lingering over whatever the
                // listener opens, such as the dialer.
                dialog.dismiss();
                onCallPoliceClickListener.onPoliceCall();
            }
        });

        view.findViewById(R.id.textPlatform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCallPoliceClickListener.onPlatformCall();
            }
        });

        view.findViewById(R.id.textLocalAgent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCallPoliceClickListener.onLocalAgentCall();
            }
        });

        // Cancel reports nothing to the listener.
        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The Dialog exists only from here on, so show() before builder() fails on a null dialog.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets keeps the sheet flush against the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // Returning this allows chaining, e.g. new
        // CallPoliceUserDialog(context).builder().setOnCallPoliceClickListener(listener).show().
        return this;
    }

    public CallPoliceUserDialog setOnCallPoliceClickListener(OnCallPoliceClickListener onCallPoliceClickListener) {
        this.onCallPoliceClickListener = onCallPoliceClickListener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
