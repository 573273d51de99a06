package com.weltavan.android.libnet.util;

import java.nio.charset.StandardCharsets;

public class HttpUtils {

    /**
     * The bytes as UTF-8 text; "" for null.
     */
    public static String getString(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
