/*
 * Builds a permission name by appending ".app" to the caller's package name, so "com.example"
 * becomes "com.example.app".
 */
package com.weltavan.android.baseapp.common.permission;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppPermision {

    public static final String APP_PERMISION = ".app";

    public static String getDefaultPermission(@NonNull Context context) {
        return context.getPackageName() + APP_PERMISION;
    }
}
