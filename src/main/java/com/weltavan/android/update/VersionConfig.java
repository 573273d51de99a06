/*
 * Mutable settings for one update flow. download reads the directory, file name, notification
 * text, Wi-Fi flag and MIME type; VersionUpdateChecker reads checkForceUrl.
 */
package com.weltavan.android.update;

import com.weltavan.android.common.annotation.DoNotStrip;

public class VersionConfig {
    //下载到本地的的包名称
    @DoNotStrip
    public String apkName = "nmw.apk";
    //下载到本地的路径
    @DoNotStrip
    public String apkDir = "nmw";
    @DoNotStrip
    public String notifTitle = "示例应用";
    @DoNotStrip
    public String notifDescription = "90%的演出票都打折";
    //是否只在wifi下载
    public boolean isOnlyWifiDownload = false;
    /**
     * An empty value makes download skip setMimeType.
     */
    public String mineType = "application/vnd.android.package-archive";
    @DoNotStrip
    public String checkUrl = "";
    @DoNotStrip
    public String firCheckUrl = "";

    //强制更新检查地址
    @DoNotStrip
    public String checkForceUrl = "";
}
