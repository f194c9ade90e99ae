/*
 * Bottom sheet offering two picture sources, camera or album, plus cancel. The constructor caches
 * the display. builder() inflates the rows, wires each one to dismiss the sheet and creates the
 * Dialog, so show() needs builder() first. Take-photo and album taps call separate methods on one
 * listener, which is stored by setOnPicSelectListener and only read when a row is tapped. Cancel
 * just closes.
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

/**
 * Bottom sheet for picking a picture source: take a photo or choose from the album, plus cancel.
 * builder() must run before setOnPicSelectListener and show.
 */
public class SelectPicDialog {

    private Context context;
    /**
     * Its width is applied as the minimum width of the inflated sheet.
     */
    private Display display;
    private Dialog dialog;
    private OnPicSelectListener onPicSelectListener;

    public SelectPicDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressLint("InflateParams")
    public SelectPicDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_pic, null);
        // Inflated with no parent, so this minimum is what widens the sheet to the display.
        view.setMinimumWidth(display.getWidth());

        TextView textTakePhoto = (TextView) view.findViewById(R.id.textTakePhoto);
        TextView textGallery = (TextView) view.findViewById(R.id.textGallery);
        TextView textCancel = (TextView) view.findViewById(R.id.textCancel);

        textTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the caller opens the camera.
                dialog.dismiss();
                onPicSelectListener.onTakePhotoSelect();
            }
        });

        textGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album row follows the same order as the photo row: dismiss, then notify.
                dialog.dismiss();
                onPicSelectListener.onGallerySelect();
            }
        });

        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel has no listener method, so the caller is not told.
                dialog.dismiss();
            }
        });

        // Created after the clicks are wired. The handlers read the field only when tapped, and by
        // then it is set.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y of 0 places the sheet at the bottom edge with no
        // offset.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public SelectPicDialog setOnPicSelectListener(OnPicSelectListener onPicSelectListener) {
        // Only stored; nothing is read until a row is tapped.
        this.onPicSelectListener = onPicSelectListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnPicSelectListener {

        void onTakePhotoSelect();

        void onGallerySelect();
    }
}
