// Stand-in for the forked Volley's header helper (com.android.volley.toolbox.h): the one method the served
// HttpHeaderParser lacks, the response's Set-Cookie value (any letter case), or null.
package com.android.volley.toolbox;

import java.util.Map;

public class h {
    public static String parseCookies(Map<String, String> headers) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
