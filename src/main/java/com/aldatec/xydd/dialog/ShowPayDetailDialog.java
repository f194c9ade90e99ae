/*
 * Shows a payment-detail popup just above an anchor view, centred on it horizontally and kept
 * inside the screen. The constructor stores the anchor. builder() inflates the layout, creates the
 * Dialog, forwards its show and dismiss events to the caller's listener, and computes the window
 * position from the anchor's on-screen rectangle and the measured popup size. The position is
 * fixed when builder() runs, so the anchor should already be laid out by then. Moving the anchor
 * later does not move the popup.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.utils.DensityUtils;

public class ShowPayDetailDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textPayType, textNeedPayResult, textNeedPayTotal;
    private RelativeLayout layoutClose;
    private View anchorView;
    /**
     * Receives the Dialog's show and dismiss events. Both callbacks call it directly, so it has to
     * be set before show() is called.
     */
    private OnDialogDismissOrShowListener onDialogDismissOrShowListener;

    public ShowPayDetailDialog(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShowPayDetailDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_order_pay_detail, null);

        view.setMinimumWidth(display.getWidth());

        layoutClose = view.findViewById(R.id.layoutClose);
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        textPayType = view.findViewById(R.id.textPayType);
        textNeedPayResult = view.findViewById(R.id.textNeedPayResult);
        textNeedPayTotal = view.findViewById(R.id.textNeedPayTotal);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissOrShowListener.onDismiss();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                onDialogDismissOrShowListener.onShow();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Without a window or an anchor, positioning is skipped and the Dialog keeps the placement
        // its style gives it.
        if (window != null && anchorView != null) {
            // 获取触发Popup的View的位置
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());

            // 调整Popup的位置
            WindowManager.LayoutParams params = window.getAttributes();
            Point screenSize = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(screenSize);
            int screenWidth = screenSize.x;
            int screenHeight = screenSize.y;

            // 计算Popup的宽度和高度
            int popupWidth = 0;
            int popupHeight = 0;
            // Measuring with 0,0 asks for an unspecified size, so the decor view reports the size
            // its content wants. That size stands in for the popup size before the window is
            // shown.
            window.getDecorView().measure(0, 0);
            popupWidth = window.getDecorView().getMeasuredWidth();
            popupHeight = window.getDecorView().getMeasuredHeight();

            // 设置Popup的位置
            int x = anchorRect.centerX() - popupWidth / 2;
            // Example: an anchor spanning x 100..300 with its top at 800, a popup 300 wide and 400
            // tall, and dip2px returning 90 give x = 200 - 150 = 50 and y = 800 - 400 - 90 = 310.
            // The popup's bottom edge then sits 90 above the anchor.
            int y = anchorRect.top - popupHeight - DensityUtils.dip2px(context,30);

            //考虑到x可能是负值 和 超过屏幕的情况
            if (x + popupWidth > screenWidth) {
                x = screenWidth - popupWidth;
            }
            if (x < 0) {
                x = 0;
            }

            //考虑到y可能是负值的情况
            if (y < 0) {
                y = 0;
            }

            // TOP|START makes params.x and params.y offsets from the screen's top-left corner,
            // matching the screen coordinates computed above.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }


        return this;
    }

    public ShowPayDetailDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public ShowPayDetailDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public ShowPayDetailDialog setOnDialogDismissOrShowListener(OnDialogDismissOrShowListener onDialogDismissOrShowListener) {
        this.onDialogDismissOrShowListener = onDialogDismissOrShowListener;
        return this;
    }

    public ShowPayDetailDialog setItemGravity(int gravity) {
        return this;
    }

    public interface OnDialogDismissOrShowListener {
        void onDismiss();

        void onShow();
    }
}
