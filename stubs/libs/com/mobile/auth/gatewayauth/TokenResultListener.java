// Stand-in for Aliyun number auth's TokenResultListener (com.mobile.auth.gatewayauth), which is not served.
package com.mobile.auth.gatewayauth;

/**
 * Receives the result JSON (see {@link com.mobile.auth.gatewayauth.model.TokenRet}) of an
 * environment check or a login token request.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
