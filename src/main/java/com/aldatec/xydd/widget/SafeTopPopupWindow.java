/*
 * Shows one text banner at the top of an activity's window as a non-touchable PopupWindow and
 * replaces any banner already showing. Both show methods hand the work to the main looper. There,
 * createAndShowPopup dismisses the previous popup held in the single static field, builds a styled
 * TextView and shows it over the decor view, waiting until the decor view is attached if it is not
 * yet. dismiss also posts to the main looper, so shows and dismisses from one thread run in the
 * order they were called.
 */
package com.aldatec.xydd.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 安全的顶部 PopupWindow 工具类
 * 特点：在 Activity 生命周期的上下文中展示，避免 "View not attached"
 */
public class SafeTopPopupWindow {

    /**
     * The only banner reference. Each show replaces it and dismissImmediately sets it to null, so
     * at most one banner is tracked at a time.
     */
    private static PopupWindow popupWindow;
    /**
     * Lets callers on any thread show or dismiss; the posted tasks read and write popupWindow only
     * on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在 Activity 中展示顶部提示
     */
    public static void showInActivity(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The checks above ran on the caller's thread, so createAndShowPopup repeats them when the
        // task actually runs.
        mainHandler.post(() -> {
            try {
                createAndShowPopup(activity, message);
            } catch (Exception e) {
                e.printStackTrace();
                // 避免展示失败导致崩溃
                popupWindow = null;
            }
        });
    }

    /**
     * 在 Fragment 中展示顶部提示，自动绑定宿主 Activity
     */
    public static void showInFragment(Fragment fragment, String message) {
        if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        showInActivity(fragment.getActivity(), message);
    }

    private static void createAndShowPopup(Activity activity, String message) {
        // Checked again because the activity may have finished between posting and running.
        if (activity.isFinishing() || activity.isDestroyed()) return;

        dismissImmediately();

        TextView textView = new TextView(activity);
        textView.setText(message);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        // 适当增加 padding，防止文字贴边
        textView.setPadding(dpToPx(16, activity), dpToPx(12, activity), dpToPx(16, activity), dpToPx(12, activity));
        textView.setElevation(dpToPx(4, activity));

        popupWindow = new PopupWindow(
                textView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

        // Not focusable or touchable, so taps pass through to the activity underneath and the
        // banner never takes keyboard focus.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View decorView = activity.getWindow().getDecorView();
        
        // 安全显示：确保 View 已经 Attach 到 Window
        if (decorView.isAttachedToWindow()) {
            popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
        } else {
            // 如果还没 Attach，post 到队列尾部执行
            decorView.post(() -> {
                // The popup field is read when the task runs, not captured earlier, so a dismissal
                // in between leaves it null and nothing is shown.
                if (!activity.isFinishing() && popupWindow != null) {
                    popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
                }
            });
        }
    }

    public static void dismiss() {
        mainHandler.post(SafeTopPopupWindow::dismissImmediately);
    }

    private static void dismissImmediately() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 无论是否消失成功，都置空引用
            popupWindow = null;
        }
    }

    /**
     * Reads the static field directly instead of through the handler, so it reflects only tasks
     * that have already run.
     */
    public static boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero: 16 dp at density 2.75 gives 44 px, and 4 dp at density
        // 1.5 gives 6 px.
        return (int) (dp * density);
    }
}
