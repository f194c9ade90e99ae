/*
 * Bottom sheet with three buttons. Each button dismisses the sheet and then calls one method of
 * the listener. The constructor picks the layout and builder() inflates it, so any layout passed
 * by a subclass must contain the textMan, textWoman and textCancel ids that builder() looks up.
 * The dialog exists only after builder(), so show() depends on it. The listener is read only when
 * a button is tapped.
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
 * Bottom sheet for one's own sex: man, woman, or cancel. builder() must run before
 * setOnSexSelectListener and show.
 */
public class SelectSexMineDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    /**
     * Set once by the constructor and read only in builder().
     */
    private int layoutResId;
    private OnSexSelectListener onSexSelectListener;

    public SelectSexMineDialog(Context context) {
        this(context, R.layout.dialog_select_sex_mine);
    }

    /**
     * For sheets with the same three buttons (textMan, textWoman, textCancel) in another layout.
     */
    protected SelectSexMineDialog(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectSexMineDialog builder() {
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        // Stretches the parentless root to the full display width.
        view.setMinimumWidth(display.getWidth());

        view.findViewById(R.id.textMan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, the same for all three buttons.
                dialog.dismiss();
                onSexSelectListener.onManSelect();
            }
        });

        view.findViewById(R.id.textWoman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSexSelectListener.onWomanSelect();
            }
        });

        view.findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The third button always reports onCancelSelect, whatever text the layout gives
                // it.
                onSexSelectListener.onCancelSelect();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets pins the sheet to the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Stored in a plain field and read only on tap, so the listener must be set before the first
     * button press.
     */
    public SelectSexMineDialog setOnSexSelectListener(OnSexSelectListener onSexSelectListener) {
        this.onSexSelectListener = onSexSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSexSelectListener {

        void onManSelect();

        void onWomanSelect();

        void onCancelSelect();
    }
}
