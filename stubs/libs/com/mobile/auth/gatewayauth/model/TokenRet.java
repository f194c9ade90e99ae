// Stand-in for Aliyun number auth's TokenRet (com.mobile.auth.gatewayauth.model), which is not served.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result JSON passed to the listeners: {"code": ..., "msg": ..., "token": ...}.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new TokenRet(o.optString("code", null), o.optString("msg", null), o.optString("token", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a TokenRet: " + json, e);
        }
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
            o.put("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
