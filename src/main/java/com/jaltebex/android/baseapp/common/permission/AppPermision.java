/*
 * Builds a permission name by appending ".app" to the package name, so package p gives "p.app".
 */
package com.jaltebex.android.baseapp.common.permission;

import android.content.Context;
import androidx.annotation.NonNull;

public class AppPermision {
    public static final String APP_PERMISION = ".app";

    public static String getDefaultPermission(@NonNull Context context) {
        return context.getPackageName() + APP_PERMISION;
    }
}
