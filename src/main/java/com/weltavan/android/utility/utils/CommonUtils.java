package com.weltavan.android.utility.utils;

public class CommonUtils {

    /**
     * What joins another parameter onto the URL: "?" when it has no query yet, "&" when it has
     * one, "" when it already ends with "?" or "&".
     */
    public static String getUrlSpiltChar(String url) {
        if (url == null || !url.contains("?")) {
            return "?";
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return "";
        }
        return "&";
    }
}
