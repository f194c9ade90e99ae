/*
 * Wraps a Dialog pinned to the bottom of the screen with three choices (normal, virtual, cancel).
 * Each choice closes the dialog and calls the matching OnPlayWithTypeSelectListener method. It is
 * used as a chain: construct it, call builder() to inflate the layout and create the Dialog, then
 * call the setters, then show(). setCancelable, setCanceledOnTouchOutside and show all act on the
 * Dialog that builder() creates, so they must come after it.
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
import android.widget.TextView;

import com.aldatec.xydd.R;

public class SelectAddPlayWithDialog {

    private Context context;
    /**
     * The default display, read once in the constructor and used to make the sheet as wide as the
     * screen.
     */
    private Display display;
    private Dialog dialog;
    private TextView textNormal;
    private TextView textVirtual;
    private TextView textCancel;
    private OnPlayWithTypeSelectListener onPlayWithTypeSelectListener;


    public SelectAddPlayWithDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectAddPlayWithDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_play_with_type, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        textNormal = (TextView) view.findViewById(R.id.textNormal);
        textVirtual = (TextView) view.findViewById(R.id.textVirtual);
        textCancel = (TextView) view.findViewById(R.id.textCancel);


        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler dismisses first and then calls the listener without a null check,
                // so setOnPlayWithTypeSelectListener must run before a tap.
                dialog.dismiss();
                onPlayWithTypeSelectListener.onCancelSelect();
            }
        });

        textNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPlayWithTypeSelectListener.onNormalSelect();
            }
        });

        textVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPlayWithTypeSelectListener.onVirtualSelect();
            }
        });


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y at 0 pins the sheet to the bottom edge. Together with
        // the minimum width set to the display width, it spans the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public SelectAddPlayWithDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectAddPlayWithDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public SelectAddPlayWithDialog setOnPlayWithTypeSelectListener(OnPlayWithTypeSelectListener onPlayWithTypeSelectListener) {
        this.onPlayWithTypeSelectListener = onPlayWithTypeSelectListener;
        return this;
    }

    public SelectAddPlayWithDialog setItemGravity(int gravity) {
        return this;
    }

    /**
     * 从底部弹出的对话框 item点击事件监听接口
     */
    public interface OnPlayWithTypeSelectListener {

        /**
         * Called for textNormal, after the dialog has already been dismissed.
         */
        void onNormalSelect();

        /**
         * Called for textVirtual, after dismissal.
         */
        void onVirtualSelect();

        /**
         * Called for textCancel, after dismissal. Dismissing the sheet by other means does not
         * call it.
         */
        void onCancelSelect();
    }


}
