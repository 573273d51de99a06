package com.weltavan.niumowang.common.util;

/**
 * The old show screens' name for util.helper.ApiUrlHelper's build.
 */
public final class ApiUrlHelper {

    private ApiUrlHelper() {
    }

    public static String buildUrl(String url) {
        return com.weltavan.niumowang.util.helper.ApiUrlHelper.build(url);
    }
}
