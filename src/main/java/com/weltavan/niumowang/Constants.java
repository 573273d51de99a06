/*
 * Holds the React Native bundle settings. These are a versioned zip download URL built from the
 * app environment's base URL, the bundle key and asset fallback path, and the internal-storage
 * folders for saving and unzipping. The non-final fields are computed once, at class
 * initialization.
 */
package com.weltavan.niumowang;

import com.weltavan.module.manager.AppPathManager;
import com.weltavan.niumowang.app.NMWAppHelper;

import java.io.File;

/**
 * 全局常量
 * <p>
 * 1、获取 RN 包名称
 * 2、保存路径
 * 3、解压路径
 * 4、下载地址
 */
public class Constants {
    public static final String RN_VERSION_NAME = "android_rn_1_3_0";
    public static String RN_DOWNLOAD_URL = NMWAppHelper.getAppEnvironment().getReactNativeDownloadUrl() + RN_VERSION_NAME + ".zip";
    public static String RN_BUNDLE_PATH_KEY = "index.jsbundle";
    public static String RN_MODIFIED_TIME_KEY = "rn_modified_time_key";
    public static String RN_BUNDLE_DEFAULT_PATH = "assets://index.jsbundle";
    public static String RN_SAVE_PATH = AppPathManager.INSTANCE.innerFileDirPath() + File.separator + "reactnative";
    public static String RN_UNZIP_PATH = AppPathManager.INSTANCE.innerFileDirPath() + File.separator + "reactnative" + File.separator + "unzip";

}
