/*
 * Reads the MIUI version name from the system build.prop and stores it in private
 * SharedPreferences, so the file is read only until a name has been saved. A missing key, or an
 * unreadable file that leaves the Properties empty, resolves to "Android", which is saved like any
 * other name.
 */
package com.weltavan.android.libview.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MtlSystemHelper {

    private static final String MTL_SYSTEM_PROP_NAME = "mtl_system_prefs";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String SYSTEM_VERSION_NAME = "system_version_name";

    public static String getSystemVersionName(Context context) {
        SharedPreferences prop = context.getSharedPreferences(MTL_SYSTEM_PROP_NAME, Context.MODE_PRIVATE);
        String versionName = prop.getString(SYSTEM_VERSION_NAME, null);
        if (versionName == null) {
            Properties prop2 = getBuildProperties();
            if (prop2 == null) {
                return "Android";
            }
            versionName = prop2.getProperty(KEY_MIUI_VERSION_NAME);
            if (versionName == null) {
                versionName = "Android";
            }
            // commit writes synchronously, so later calls, in this run and in later ones, take the
            // cached branch.
            prop.edit().putString(SYSTEM_VERSION_NAME, versionName).commit();
        }
        return versionName;
    }

    public static boolean isMiui6(Context context) {
        String systemVerionName = getSystemVersionName(context);
        // compareToIgnoreCase compares character by character, so "Android" ranks below "V6" ('A'
        // before 'V') and gives false.
        return (systemVerionName != null
                && systemVerionName.compareToIgnoreCase("V6") >= 0);
    }

    public static boolean isFlyme(){
        return true;
    }

    private static Properties getBuildProperties() {
        Properties properties = new Properties();
        try (InputStream is = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

}
