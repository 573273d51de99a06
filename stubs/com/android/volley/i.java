// Stand-in for the forked Volley's session store (com.android.volley.i, a name that only the app's fork had; the
// served Volley has no such class). It keeps the values the app saves (cookies, "tsessionid", "accessToken", ...)
// for this process and puts them into request headers: "Cookie", "tsessionid" and "access-token".
package com.android.volley;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class i {
    private static final String COOKIES = "cookies";
    private static final String TSESSIONID = "tsessionid";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final i INSTANCE = new i();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static i get() {
        return INSTANCE;
    }

    /** Null or empty values are not stored. */
    public void save(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            values.put(key, value);
        }
    }

    /** "" when nothing was saved under the key. */
    public String get(String key) {
        String value = key == null ? null : values.get(key);
        return value == null ? "" : value;
    }

    public void saveCookies(String cookies) {
        save(COOKIES, cookies);
    }

    public void addCookies(Map<String, String> headers) {
        putIfSaved(headers, "Cookie", COOKIES);
    }

    public void putTSessionIdIn(Map<String, String> headers) {
        putIfSaved(headers, "tsessionid", TSESSIONID);
    }

    public void putHeadersIn(Map<String, String> headers) {
        putIfSaved(headers, "access-token", ACCESS_TOKEN);
    }

    private void putIfSaved(Map<String, String> headers, String header, String key) {
        String value = values.get(key);
        if (headers != null && !TextUtils.isEmpty(value)) {
            headers.put(header, value);
        }
    }
}
