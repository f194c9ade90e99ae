// Stand-in for Aliyun number auth's PreLoginResultListener (com.mobile.auth.gatewayauth), which is not served.
package com.mobile.auth.gatewayauth;

/**
 * Receives the result of prefetching the masked phone number.
 */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
