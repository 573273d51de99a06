package com.weltavan.android.libnet.util;

/**
 * Splits a URL into its origin ("http://host:port") and the rest (path, query and fragment).
 */
public class CommonUtils {

    /**
     * "" when the URL has no scheme.
     */
    public static String getRequestHost(String url) {
        int pathStart = getPathStart(url);
        return pathStart < 0 ? "" : url.substring(0, pathStart);
    }

    /**
     * The whole URL when it has no scheme.
     */
    public static String getRequestPath(String url) {
        int pathStart = getPathStart(url);
        return pathStart < 0 ? url : url.substring(pathStart);
    }

    private static int getPathStart(String url) {
        int schemeEnd = url == null ? -1 : url.indexOf("://");
        if (schemeEnd < 0) {
            return -1;
        }
        int hostStart = schemeEnd + 3;
        for (int i = hostStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return i;
            }
        }
        return url.length();
    }
}
