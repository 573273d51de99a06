package com.weltavan.niumowang.app.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Null-safe string helpers and the query parameters of a url.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** The text, or "" for null. */
    public static String getNotNone(String str) {
        return str == null ? "" : str;
    }

    /** True for a non-null, non-empty text. */
    public static boolean isNotNone(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * The query parameters of a url ("a?x=1&y=2" gives {x=1, y=2}), in their order, values
     * url-decoded; a key without "=" gets "". The fragment after "#" is not part of the query.
     * No query gives an empty map.
     */
    public static Map<String, String> getParamtersFromUrl(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return params;
        }
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(decode(key), decode(value));
        }
        return params;
    }

    /** A cellphone number with its middle digits hidden: "13812345678" gives "138****5678". */
    public static String getImplicitCellPhone(String cellphone) {
        if (cellphone == null || cellphone.length() < 7) {
            return getNotNone(cellphone);
        }
        return cellphone.substring(0, 3) + "****" + cellphone.substring(cellphone.length() - 4);
    }

    private static String decode(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }
}
