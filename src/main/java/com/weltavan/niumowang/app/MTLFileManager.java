/*
 * Builds fixed directory paths, each ending in a slash, under the external storage root when the
 * class loads, with crash and log folders inside the app's root folder.
 */
package com.weltavan.niumowang.app;

import android.os.Environment;

public class MTLFileManager {

    public static final String ROOT_DIR_NAME = "niumowang";
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
            + ROOT_DIR_NAME + "/";

    public static final String CRASH_DIR = ROOT_DIR + "crash/";

    public static final String LOG_DIR = ROOT_DIR + "log/";

    public static String getRootDir() {
        return ROOT_DIR;
    }
}
