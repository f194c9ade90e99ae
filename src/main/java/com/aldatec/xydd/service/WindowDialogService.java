package com.aldatec.xydd.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.utils.ActivityStackManager;
import com.aldatec.xydd.utils.SPHelper;

/**
 * Started by the presenters when the server answers -3 or -4: the saved login is no longer
 * accepted. Shows one notice over the current screen (however many requests failed at once);
 * its button clears the token and returns to LoginActivity with every other screen closed, as
 * logging out does. With no screen open, the token is cleared and nothing is shown.
 */
public class WindowDialogService extends Service {

    private static AlertDialog showingDialog;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showNotice();
            }
        });
        return START_NOT_STICKY;
    }

    private void showNotice() {
        if (showingDialog != null && showingDialog.isShowing()) return;
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            SPHelper.setToken("");
            stopSelf();
            return;
        }
        showingDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.window_dialog_title)
                .setMessage(R.string.window_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.window_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showingDialog = null;
                        skipToLogin();
                    }
                })
                .create();
        showingDialog.show();
    }

    private void skipToLogin() {
        SPHelper.setToken("");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityStackManager.getInstance().finishAllActivity();
        stopSelf();
    }
}
