// Stand-in for Aliyun number auth's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth): a sign-in service that is not served.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * One-tap sign-in through the carrier cannot be had here, so this helper reports the service as
 * unavailable: the environment check, the number prefetch and every token request fail with
 * {@link #CODE_SERVICE_UNAVAILABLE}, and the app falls back to its own SMS login.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    /** This stand-in's result code for "number auth is not available on this device". */
    private static final String CODE_SERVICE_UNAVAILABLE = "600024";
    private static final String MSG_SERVICE_UNAVAILABLE = "一键登录服务不可用";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener tokenResultListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    private static String unavailable() {
        return new TokenRet(CODE_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE, null).toJsonString();
    }

    public void checkEnvAvailable(int type) {
        if (tokenResultListener != null) {
            tokenResultListener.onTokenFailed(unavailable());
        }
    }

    public void accelerateLoginPage(int overdueTime, PreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", unavailable());
        }
    }

    public void getLoginToken(Context context, int totalTimeout) {
        if (tokenResultListener != null) {
            tokenResultListener.onTokenFailed(unavailable());
        }
    }

    /** No auth page is ever opened, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
