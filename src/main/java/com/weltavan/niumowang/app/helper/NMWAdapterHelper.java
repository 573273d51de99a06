/*
 * Reports whether a list holds at least ten items; a null or shorter list gives false.
 */
package com.weltavan.niumowang.app.helper;

import java.util.List;

public class NMWAdapterHelper {
    public static final int DEFAULT_URL_LENGTH = 10;

    public static boolean isShowFooterView(List list) {
        return (list != null && list.size() >= DEFAULT_URL_LENGTH);
    }
}
