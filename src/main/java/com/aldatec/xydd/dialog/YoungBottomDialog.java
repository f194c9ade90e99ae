/*
 * Shows a bottom sheet about the young mode that offers two choices. Each choice dismisses the
 * sheet and stores the confirmed flag through SPHelper; the settings choice also opens
 * YoungModelActivity. It is used in the usual order: construct, builder(), optional cancel flags,
 * then show().
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.YoungModelActivity;
import com.aldatec.xydd.utils.SPHelper;

public class YoungBottomDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView btn_confirm,textSettingYoungModel;

    public YoungBottomDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public YoungBottomDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_young_bottom, null);

        view.setMinimumWidth(display.getWidth());

        textSettingYoungModel = view.findViewById(R.id.textSettingYoungModel);
        btn_confirm = view.findViewById(R.id.btn_confirm);

        textSettingYoungModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first removes the sheet before the new activity starts.
                dialog.dismiss();
                // The flag is stored on both paths, so the choice is recorded whether or not the
                // user opens the settings.
                SPHelper.setConfirmYoungModel(true);
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK, which is not added here, so the context passed in should
                // be an activity.
                context.startActivity(new Intent(context, YoungModelActivity.class));
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SPHelper.setConfirmYoungModel(true);
            }
        });

        // The Dialog is created after the listeners are attached. The listeners read the field
        // only when clicked, by which time it is assigned.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Gravity LEFT|BOTTOM with zero offsets and full-width content docks the sheet along the
        // bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public YoungBottomDialog setCancelable(boolean isCancel) {
        // Like the other setters, this needs builder() to have created the Dialog first.
        dialog.setCancelable(isCancel);
        return this;
    }

    public YoungBottomDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public YoungBottomDialog setItemGravity(int gravity) {
        return this;
    }

}
