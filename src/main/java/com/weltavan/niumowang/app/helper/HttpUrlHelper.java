package com.weltavan.niumowang.app.helper;

import com.weltavan.module.utils.java.StringUtils;

import java.net.URLEncoder;

public class HttpUrlHelper {

    /**
     * Returns null for non-http input. Only the text after the last slash is URL-encoded, so
     * ".../a b.png" becomes ".../a+b.png". On an encoding exception the input comes back
     * unchanged.
     */
    public static String decodingUrl(String url) {
        if (url == null || !url.startsWith("http")) return null;
        String temUrl = null;
        try {
            if (!StringUtils.isEmpty(url)) {
                // encode only the last path segment
                int index = url.lastIndexOf("/") + 1;
                temUrl = url.substring(0, index)
                        + URLEncoder.encode(url.substring(index), "utf-8");
            }
        } catch (Exception e) {
            return url;
        }
        if (!StringUtils.isEmpty(temUrl)) {
            url = temUrl;
        }
        if (url == null) {
            url = "";
        }
        return url;
    }
}
