package com.weltavan.niumowang.app.helper;

import com.weltavan.module.utils.java.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpUrlHelper {

    /**
     * Returns null for non-http input. Only the text after the last slash of the path is
     * URL-encoded, so ".../a b.png" becomes ".../a%20b.png"; any query string is kept as is.
     * On an encoding exception the input comes back
     * unchanged.
     */
    public static String decodingUrl(String url) {
        if (url == null || !url.startsWith("http")) return null;
        String temUrl = null;
        try {
            if (!StringUtils.isEmpty(url)) {
                temUrl = encodeLastSegment(url);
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

    /**
     * Encodes only the text after the last slash of the path (a space becomes %20); any query
     * string is kept as is.
     */
    public static String encodeLastSegment(String url) throws UnsupportedEncodingException {
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        int index = path.lastIndexOf("/") + 1;
        return path.substring(0, index)
                + URLEncoder.encode(path.substring(index), "utf-8").replace("+", "%20")
                + url.substring(path.length());
    }
}
