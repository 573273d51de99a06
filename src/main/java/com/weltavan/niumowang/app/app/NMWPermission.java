/*
 * Builds a string from the application's package name followed by a fixed suffix. It logs the
 * package name on each call.
 */
package com.weltavan.niumowang.app.app;

import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.app.NMWAppHelper;

public class NMWPermission {
    public static final String TAG = "NMWPermission";
    private static final String HANDLE = ".app";

    public static String getHandle() {
        String packageName = "";
        if (NMWAppHelper.getContext() != null) {
            packageName = NMWAppHelper.getContext().getPackageName();
        }
        MTLogger.i(TAG, "permission:packageName=" + packageName);
        // Without a context the result is only the suffix. A package "a.b" gives "a.b.app".
        return packageName + HANDLE;
    }

}
