package com.weltavan.niumowang.util.helper;

import android.net.Uri;

import com.weltavan.niumowang.app.network.BaseApiHelper;

/**
 * Sends an old absolute API URL to the configured API origin: its path and query are kept, and the
 * common parameters are added.
 */
public final class ApiUrlHelper {

    private ApiUrlHelper() {
    }

    public static String build(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        return BaseApiHelper.getApiUrlV2(query == null ? path : path + "?" + query);
    }
}
