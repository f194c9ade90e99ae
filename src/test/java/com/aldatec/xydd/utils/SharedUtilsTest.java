/*
 * Robolectric tests that each check one shared helper through the screen or service that first
 * uses it: the SMS-code countdown on LoginActivity, the partner link read from the clipboard by
 * MainNewActivity, and the rejected-login notice from WindowDialogService. Each test builds the
 * component and then idles the main looper so that posted work and virtual time run. It then
 * checks view text, SPHelper values or the started intent. SPHelper preferences carry state both
 * ways, so flags are set before an activity is built and read back after the looper has run.
 */
package com.aldatec.xydd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.aldatec.xydd.AppTestSupport;
import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.R;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The shared helpers whose rule can break on their own, each through its first caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    /** LoginActivity's SMS-code button counts down 60 s, then can be pressed again. */
    @Test
    public void verifyCodeButtonCountsDown() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.textSendVerifyCode);
        // Passing null means the countdown must start without reading the response.
        activity.onSendVerifyCodeSuccess(null);
        // Runs the first tick that the countdown posted, so the label already shows the full 60 s.
        ShadowLooper.idleMainLooper();
        assertEquals("60s后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        // Virtual time moves 30 s ahead, so 60 − 30 leaves the label at 30 s.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30s后重新获取", button.getText().toString());
        // This brings the total to 61 s, one second past the end, so the last tick has run: the
        // label resets and the button becomes pressable again.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** MainNewActivity keeps the partner id of a "scheme://id" link found on the clipboard. */
    @Test
    public void partnerLinkOnClipboardIsKept() {
        AppTestSupport.server();
        // Both flags are set before setup, so the activity starts with them already confirmed.
        SPHelper.setIsAgreeRule(true);
        SPHelper.setConfirmYoungModel(true);
        ClipboardManager cm = (ClipboardManager) MyApp.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The id kept is the text after "://", here staff42.
        cm.setPrimaryClip(ClipData.newPlainText("link", "xydd://staff42"));
        Robolectric.buildActivity(MainNewActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("staff42", SPHelper.getPartnerId());
    }

    /** A -3/-4 answer shows one notice; its button clears the token and opens LoginActivity. */
    @Test
    public void rejectedLoginReturnsToLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SPHelper.setToken("token");
        // Counts from the dialogs already shown, since building LoginActivity may have shown some.
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildService(WindowDialogService.class).create().startCommand(0, 1);
        // A second start on a separate service instance must not add a second notice; the check
        // below expects exactly one more dialog.
        Robolectric.buildService(WindowDialogService.class).create().startCommand(0, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The token is cleared to an empty string, not null.
        assertEquals("", SPHelper.getToken());
        // The next started activity is looked up on the application, not on the LoginActivity
        // built above.
        Intent next = Shadows.shadowOf((android.app.Application) MyApp.context).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The old LoginActivity finishes, so the new one replaces it.
        assertTrue(activity.isFinishing());
    }
}
