package com.weltavan.niumowang.app.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Matches route names against Uris and paths, and tells web addresses apart.
 */
public final class RegUtils {

    private RegUtils() {
    }

    /** See {@link UriUtils#match(Uri, String)}: an absolute Uri compares its path, else the whole string. */
    public static boolean match(Uri uri, String route) {
        return UriUtils.match(uri, route);
    }

    /** Compares a path with a route, leading and trailing slashes aside. */
    public static boolean match(String path, String route) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(route)) {
            return false;
        }
        return UriUtils.cutSlash(path).equals(UriUtils.cutSlash(route));
    }

    public static boolean isHTTP(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
