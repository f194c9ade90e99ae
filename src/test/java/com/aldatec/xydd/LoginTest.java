/*
 * Drives the sign-in screens and the login gate on MainNewActivity under Robolectric against the
 * stub server from AppTestSupport. Each test types into EditTexts, taps through click, and waits
 * on a toast or on the screen finishing. It then checks what SPHelper holds and which activity was
 * started next. SMS codes are taken from the server after the screen has asked for them.
 * passwordLogin checks a password outside the app by posting to the login endpoint directly. setUp
 * sets the rules-agreed and youth-mode flags in SPHelper before any screen is built.
 */
package com.aldatec.xydd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.ui.ForgetPwdActivity;
import com.aldatec.xydd.ui.LoginActivity;
import com.aldatec.xydd.ui.LoginByPwdActivity;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.RegisterActivity;
import com.aldatec.xydd.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Signing in: the one-key fallback, SMS code, password, registering and resetting the password,
 * each driven on its screen against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // One stub server from AppTestSupport, used to read the codes it sent.
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        SPHelper.setIsAgreeRule(true);
        SPHelper.setConfirmYoungModel(true);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper re-enable the binders' debounced clicks. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitForToast(String text) {
        // A missing toast becomes the string "null" through valueOf, so the wait keeps polling
        // instead of failing.
        AppTestSupport.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Asks for a code on the screen and returns the one the server sent to the phone. */
    private String requestCode(Activity a, String phone, int sendId) {
        type(a, R.id.edit_username, phone);
        click(a, sendId);
        // The success toast shows the server has issued a code, so lastCode can be read safely
        // afterwards.
        waitForToast("验证码发送成功");
        return server.lastCode(phone);
    }

    private Intent nextStarted() {
        // Read from the application's shadow, so it also catches screens started through the
        // application.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The server's answer code to a password login. */
    private static int passwordLogin(String phone, String pws) throws IOException {
        // Role PLAYER and markEnum BMP are fixed. The code is returned without checking it, so
        // callers can assert refusal (1) as well as success (0).
        String json = "{\"account\":\"" + phone + "\",\"pws\":\"" + pws + "\",\"markEnum\":\"BMP\",\"merchantRoleType\":\"PLAYER\"}";
        Request request = new Request.Builder().url(AppTestSupport.server().baseUrl() + "app/login")
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }

    /** The one-key sign-in is unavailable, so a login-gated tab opens LoginActivity and replays the tab after it. */
    @Test
    public void oneKeyLoginFallsBackToLoginActivity() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        click(main, R.id.layoutMine);
        // The gate starts LoginActivity for a result. The test waits until that request is
        // recorded.
        AppTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isReturn", false));
        // A token is stored before the result is replayed, so after sign-in the tab finds a
        // session and opens.
        SPHelper.setToken("t");
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MineFragment") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MineFragment").isVisible());
    }

    /**
     * Through LoginPresenter -> LoginModel -> RetrofitClient -> server, a wrong code shows the
     * server's message; the right one stores the token and account list and opens the role's home.
     */
    @Test
    public void smsLoginRejectsWrongCodeThenOpensRoleHome() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(a, "13800000003", R.id.textSendVerifyCode);
        click(a, R.id.layoutCheck);
        // The wrong code changes only the first digit: a leading '1' becomes "2" and anything else
        // becomes "1". So "1234" gives "2234" and "5678" gives "1678", always different from the
        // right code.
        type(a, R.id.edit_verify_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(a, R.id.btn_login);
        waitForToast("验证码错误");
        // After the refusal the token is still the empty string, which shows nothing was stored.
        assertEquals("", SPHelper.getToken());
        assertFalse(a.isFinishing());

        type(a, R.id.edit_verify_code, code);
        click(a, R.id.btn_login);
        AppTestSupport.waitFor(a::isFinishing);
        assertFalse(SPHelper.getToken().isEmpty());
        // The account list and user id come from the login answer. The stored role PLAY_WITH_ME is
        // what selects MainPlayWithActivity as the home.
        assertTrue(SPHelper.getLoginAccountListJson().contains("51002"));
        assertEquals("51002", SPHelper.getUserId());
        assertEquals("PLAY_WITH_ME", SPHelper.getRoleType());
        assertEquals(MainPlayWithActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** LoginActivity -> LoginByPwdActivity; a wrong password is refused, the right one opens the agent home. */
    @Test
    public void passwordLoginOpensRoleHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.textPwdLogin);
        // The password screen is started for a result, so it is read from the for-result record.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        LoginByPwdActivity a = Robolectric.buildActivity(LoginByPwdActivity.class, next).setup().get();
        type(a, R.id.edit_username, "13800000004");
        type(a, R.id.edit_pwd, "000000");
        click(a, R.id.layoutCheck);
        click(a, R.id.btn_login);
        waitForToast("账号或密码错误");
        // A refused password leaves the token empty.
        assertEquals("", SPHelper.getToken());

        type(a, R.id.edit_pwd, "123456");
        click(a, R.id.btn_login);
        AppTestSupport.waitFor(a::isFinishing);
        // This account's id is 52001, and its home is AgentMainActivity.
        assertEquals("52001", SPHelper.getUserId());
        assertEquals(AgentMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * LoginByPwdActivity -> RegisterActivity: a new phone gets an account with the chosen password,
     * and lands on the home screen though the server refuses its invite code.
     */
    @Test
    public void registerCreatesAccountWithPassword() throws IOException {
        String phone = "13911110006";
        LoginByPwdActivity pwd = Robolectric.buildActivity(LoginByPwdActivity.class).setup().get();
        click(pwd, R.id.textRegister);
        Intent next = shadowOf(pwd).getNextStartedActivityForResult().intent;
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String code = requestCode(a, phone, R.id.text_get_code);
        type(a, R.id.edit_verify_code, code);
        type(a, R.id.edit_pwd, "pass654");
        type(a, R.id.edit_pwd_again, "pass654");
        type(a, R.id.edit_invite_code, "77777");
        click(a, R.id.layoutCheck);
        click(a, R.id.btn_register);
        waitForToast("注册成功");
        assertEquals(MainNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPHelper.getToken().isEmpty());
        // The new password is proved by a direct login whose code is 0.
        assertEquals(0, passwordLogin(phone, "pass654"));
    }

    /** LoginByPwdActivity -> ForgetPwdActivity: the code and a new password let the phone sign in with it. */
    @Test
    public void forgottenPasswordIsReset() throws IOException {
        String phone = "13911110007";
        // Before the reset, this phone cannot sign in with the new password (code 1).
        assertEquals(1, passwordLogin(phone, "newpass1"));
        LoginByPwdActivity pwd = Robolectric.buildActivity(LoginByPwdActivity.class).setup().get();
        click(pwd, R.id.textForgetPwd);
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, nextStarted()).setup().get();
        String code = requestCode(a, phone, R.id.text_get_code);
        type(a, R.id.edit_verify_code, code);
        type(a, R.id.edit_pwd, "newpass1");
        type(a, R.id.edit_pwd_again, "newpass1");
        click(a, R.id.btn_confirm);
        AppTestSupport.waitFor(a::isFinishing);
        // The reset finishes the screen with the re-login toast, and a direct login with the new
        // password then answers 0.
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, passwordLogin(phone, "newpass1"));
    }
}
