// Stand-in for Aliyun one-tap login's TokenRet (com.mobile.auth.gatewayauth.model): a result as JSON
// {"code", "msg", "token"}.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
        return ret;
    }

    public String toJsonString() {
        try {
            // Writes only code, msg and token; the SDK's TokenRet also carries fields such as
            // vendorName and requestId.
            return new JSONObject().put("code", code).put("msg", msg).putOpt("token", token).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static TokenRet failure(String code, String msg) {
        TokenRet ret = new TokenRet();
        ret.code = code;
        ret.msg = msg;
        return ret;
    }

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getToken() { return token; }
}
