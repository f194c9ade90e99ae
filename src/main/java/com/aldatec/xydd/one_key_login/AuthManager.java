/*
 * A single process-wide instance wraps the SDK helper, and every SDK result passes through
 * tokenResultListener. The page-shown notice is filtered out there. Remaining results are posted
 * to the main thread and sent to the registered listeners, but only while a login request is
 * pending. init or loginWithAuthPage creates the helper, and prefetchNumber does nothing before
 * that. The first answer after each loginWithAuthPage is delivered, and later answers are dropped.
 */
package com.aldatec.xydd.one_key_login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

/**
 * One-key login over the number-auth SDK. Screens register an OnTokenEvent between onStart and
 * onStop; the answer to loginWithAuthPage reaches them on the main thread: onSuccess with the
 * SDK's token JSON, or onFail with its result JSON (code "700000" is the user's own cancel, any
 * other code makes the screen fall back to LoginActivity).
 */
public class AuthManager {

    /** The SDK reports this code when the auth page has opened; the token comes later. */
    private static final String CODE_AUTH_PAGE_SHOWN = "600001";

    /**
     * Created eagerly when the class loads.
     */
    private static final AuthManager instance = new AuthManager();

    /**
     * Only touched on the main thread; dispatch loops over a copy, so a listener can remove itself
     * from inside its callback.
     */
    private final List<OnTokenEvent> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhoneNumberAuthHelper authHelper;
    /** Only answers to a login request go to the screens; the start-up check stays quiet. */
    private boolean isLoginRequested = false;

    public interface OnTokenEvent {
        void onSuccess(String info);

        void onFail(String msg);
    }

    public static AuthManager get() {
        return instance;
    }

    /**
     * Creates the SDK helper once and checks whether the network allows one-key login.
     */
    public void init(Context context) {
        if (authHelper != null) return;
        // The application context is passed, so the helper is not tied to the calling screen.
        authHelper = PhoneNumberAuthHelper.getInstance(context.getApplicationContext(), tokenResultListener);
        // Any result this check reports through tokenResultListener is dropped by dispatch,
        // because no login request is pending yet.
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    public void addListener(OnTokenEvent listener) {
        // Null and duplicate listeners are ignored, so registering the same screen in every
        // onStart keeps a single entry.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnTokenEvent listener) {
        listeners.remove(listener);
    }

    /**
     * Fetches the masked number ahead of time so the auth page opens faster.
     */
    public void prefetchNumber(int timeout) {
        // Does nothing until init or loginWithAuthPage has created the helper.
        if (authHelper == null) return;
        // Both callbacks are empty, so the outcome of the prefetch is ignored.
        authHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
            }
        });
    }

    /**
     * Opens the auth page; the token or the failure reaches the registered listeners.
     */
    public void loginWithAuthPage(Context context, int timeout) {
        // Creates the helper here too, so login works even if init never ran.
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(context.getApplicationContext(), tokenResultListener);
        }
        // Set before the request, so its results get past the check in dispatch.
        isLoginRequested = true;
        authHelper.getLoginToken(context, timeout);
    }

    public void quitLoginPage() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
    }

    private final TokenResultListener tokenResultListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            try {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Returning early leaves isLoginRequested set, so the token that follows still
                // reaches the listeners.
                if (tokenRet != null && CODE_AUTH_PAGE_SHOWN.equals(tokenRet.getCode())) return;
            } catch (Exception e) {
                // A result that cannot be parsed still goes on as a success.
                e.printStackTrace();
            }
            dispatch(ret, true);
        }

        @Override
        public void onTokenFailed(String ret) {
            dispatch(ret, false);
        }
    };

    private void dispatch(final String ret, final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The first answer clears the flag, so each request delivers at most one result;
                // the flag is read and written only inside this Runnable, on the main thread.
                if (!isLoginRequested) return;
                isLoginRequested = false;
                for (OnTokenEvent listener : new ArrayList<>(listeners)) {
                    if (success) {
                        listener.onSuccess(ret);
                    } else {
                        listener.onFail(ret);
                    }
                }
            }
        });
    }
}
