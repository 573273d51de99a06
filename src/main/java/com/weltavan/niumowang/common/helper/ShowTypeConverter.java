package com.weltavan.niumowang.common.helper;

import android.net.Uri;

import com.weltavan.niumowang.app.helper.HttpUrlHelper;
import com.weltavan.module.utils.java.StringUtils;

/**
 * Image addresses of the old entities as Uris.
 */
public class ShowTypeConverter {

    /**
     * The address with its last path segment URL-encoded, or null when there is none.
     */
    public static Uri toUri(String url) {
        String encoded = HttpUrlHelper.decodingUrl(url);
        return StringUtils.isNotEmpty(encoded) ? Uri.parse(encoded) : null;
    }
}
