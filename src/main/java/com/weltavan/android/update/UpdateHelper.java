/*
 * Checks whether an update applies, parses three shapes of version JSON into a VersionEn,
 * downloads the APK through the system DownloadManager, and installs or uninstalls packages.
 * parse, parseFir and parseForce each fill a fresh VersionEn from a different response layout.
 * isNeedUpdate then decides from it whether to offer an update, and download queues the file using
 * a VersionConfig. install and getBytesAndStatus take a download id from DownloadManager, and
 * install turns the finished file into an install Intent. All members are static, so the class
 * holds no state between calls.
 */
package com.weltavan.android.update;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.weltavan.android.appupdate.utils.UpdateApkUtil;

import java.io.File;
import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateHelper {

    public static final String TAG = "UpdateHelper";
    public static final String AUTHORITIES_FILEPROVIDER = ".fileprovider";

    /**
     * Returns false for a null context or VersionEn. Otherwise isForce wins: a forced version
     * reports true whatever UpdateApkUtil says about updateVersion.
     */
    public static boolean isNeedUpdate(Context context , VersionEn versionEn) {
        if (context == null || versionEn == null) {
            return false;
        }
        // This is evaluated before the isForce test, so UpdateApkUtil is consulted even for forced
        // updates.
        boolean update = UpdateApkUtil.isNeedUpdate(context, versionEn.updateVersion);
        if (versionEn.isForce) {
            return true;
        }
        return update;
    }

    /**
     * Returns the Request when enqueue succeeds. Returns null for a null context or when enqueue
     * throws.
     */
    public static DownloadManager.Request download(Context context, VersionEn versionEn, VersionConfig config) {
        if (context == null) {
            return null;
        }
        DownloadManager downloadManager = (DownloadManager)context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionEn.downloadUrl));
        if (config.isOnlyWifiDownload) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        try {
            // With storage permission the APK goes to the public apkDir folder. Without it, it
            // goes to the app-specific external files dir, which needs no permission.
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                request.setDestinationInExternalPublicDir(config.apkDir, config.apkName);
            } else {
                request.setDestinationInExternalFilesDir(context.getApplicationContext(), "", config.apkName);
            }
        } catch (Exception e) {
            // If setting the public destination throws, this retries with the app-specific dir. A
            // second failure is ignored and the request keeps the system default destination.
            try {
                request.setDestinationInExternalFilesDir(context.getApplicationContext(), "", config.apkName);
            } catch (Exception ex) {
            }
        }
        request.setTitle(config.notifTitle);
        request.setDescription(config.notifDescription);
        // An empty mineType leaves the MIME type for DownloadManager to infer.
        if (!TextUtils.isEmpty(config.mineType)) {
            request.setMimeType(config.mineType);
        }
        try {
            // The download id is only logged here; the returned Request does not carry it.
            long enqueue = downloadManager.enqueue(request);
            UpdateLogger.info("download:" + enqueue + " 开始下载");

        } catch (Exception e) {
            UpdateLogger.error(e);
            return null;
        }
        return request;
    }


    /**
     * Expects a JSON object with a nested "result" object. For example,
     * {"result":{"versionCode":7,"needUpgrade":true}} yields versionCode 7 and isForce true, with
     * newVerAvailable defaulting to true. Returns null when "result" is absent or the text is not
     * valid JSON.
     */
    public static VersionEn parse(String data) {
        VersionEn versionEn = new VersionEn();
        try {
            JSONObject data1 = new JSONObject(data);
            JSONObject messageJson = new JSONObject(data);
            boolean has = data1.has("result");
            if (has) {
                JSONObject result = data1.getJSONObject("result");
                String downloadUrl = result.has("downloadURL") ? result.getString("downloadURL") : null;
                int pkgSize = result.has("packageSize") ? result.getInt("packageSize") : 0;
                String versioName = result.has("latestVersion") ? result.getString("latestVersion") : null;
                int versionCode = result.has("versionCode") ? result.getInt("versionCode") : 0;
                boolean newVerAvailable = result.has("newVerAvailable") ? result.getBoolean("newVerAvailable") : true;
                boolean needUpgrade = result.has("needUpgrade") ? result.getBoolean("needUpgrade") : false;

                versionEn.downloadUrl = downloadUrl;
                versionEn.pkgSize = pkgSize;
                versionEn.versioName = versioName;
                versionEn.versionCode = versionCode;
                versionEn.newVerAvailable = newVerAvailable;
                versionEn.isForce = needUpgrade;
            } else {
                UpdateLogger.info("无法解析");
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return versionEn;
    }

    public static VersionEn parseBaidu() {
        return null;
    }

    /**
     * Empty input returns an empty VersionEn rather than null. Every field is read before any is
     * assigned, so a parse error also leaves the VersionEn empty. "changelog" becomes the
     * description shown to the user.
     */
    public static  VersionEn parseFir(String data) {
        VersionEn versionEn = new VersionEn();
        if (TextUtils.isEmpty(data)) {
            return versionEn;
        }
        try {
            UpdateLogger.info("UpdateHelperparseFir:" + data);
            JSONObject updateData = new JSONObject(data);
            String downloadUrl = updateData.has("installUrl") ? updateData.getString("installUrl") : null;
            int pkgSize = updateData.has("packageSize") ? updateData.getInt("packageSize") : 0;
            String versioName = updateData.has("versionShort") ? updateData.getString("versionShort") : null;
            int versionCode = updateData.has("version") ? updateData.getInt("version") : 0;
            boolean newVerAvailable = updateData.has("newVerAvailable") ? updateData.getBoolean("newVerAvailable") : true;
            boolean needUpgrade = updateData.has("needUpgrade") ? updateData.getBoolean("needUpgrade") : false;
            String desc = updateData.has("changelog") ? updateData.getString("changelog") : null;
            versionEn.downloadUrl = downloadUrl;
            versionEn.pkgSize = pkgSize;
            versionEn.versioName = versioName;
            versionEn.versionCode = versionCode;
            versionEn.newVerAvailable = newVerAvailable;
            versionEn.isForce = needUpgrade;
            versionEn.description = desc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionEn;
    }

    /**
     * Treats data as a JSON array of per-version entries and looks up the one whose versionCode
     * equals the installed app's. If the package lookup fails, versionCode stays 0 and only an
     * entry with versionCode 0 or no versionCode can match.
     */
    public static  VersionEn parseForce(Context context, String data) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        VersionEn versionEn = new VersionEn();
        try {
            if (TextUtils.isEmpty(data)) {
                return versionEn;
            }
            JSONArray jsonArray = new JSONArray(data);
            // Scans from the last element backwards, so when several entries share a versionCode,
            // the last one in the array is used.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject apkObj = jsonArray.getJSONObject(i);
                int code = apkObj.has("versionCode") ? apkObj.getInt("versionCode") : 0;
                if (versionCode == code) {
                    String downloadUrl = apkObj.has("updateUrl") ? apkObj.getString("updateUrl") : "";
                    String versionName = apkObj.has("currentVersion") ? apkObj.getString("currentVersion") : "";
                    // "disabled" is an integer flag; any non-zero value makes the update forced.
                    boolean isDisabled = (apkObj.has("disabled") ? apkObj.getInt("disabled") : 0) != 0;
                    String desc = apkObj.has("desc") ? apkObj.getString("desc") : "";
                    // Reports one above the installed code. For example, installed 12 and matching
                    // entry {"versionCode":12,"disabled":1} gives versionCode 13 and isForce true.
                    // When nothing matches, the empty VersionEn is returned.
                    versionCode = code + 1;
                    versionEn.downloadUrl = downloadUrl;
                    versionEn.versionCode = versionCode;
                    versionEn.versioName = versionName;
                    versionEn.isForce = isDisabled;
                    versionEn.description = desc;
                    return versionEn;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionEn;
    }

    /**
     * Any failure, including an unfinished or unknown download id, is printed and swallowed, so no
     * installer appears.
     */
    public static void install(final Context ctx, long downloadId) {
        try {
            DownloadManager downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri url = downloadManager.getUriForDownloadedFile(downloadId);
            // getUriForDownloadedFile can return null or a content URI without an .apk suffix. In
            // that case the file URI is read from the COLUMN_LOCAL_URI column instead.
            if (url == null || !url.getPath().toLowerCase().endsWith(".apk")) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        url = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                    } finally {
                        cursor.close();
                    }
                }
            }
            UpdateLogger.info("url:" + url);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // Needed because the activity is started from the application context, which has no
            // task of its own.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                //7.0添加provider机制，版本及以下不需要配置
                File apkFile = new File(URI.create(url.toString()));
                UpdateLogger.info("apkUri:" + apkFile.getAbsolutePath());
                Uri apkUri = FileProvider.getUriForFile(ctx, getAuthoritiesFileprovider(ctx), apkFile);
                UpdateLogger.info("apkUri:" + apkUri);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(url, "application/vnd.android.package-archive");
            }
            ctx.getApplicationContext().startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取授权标识
     */
    private static String getAuthoritiesFileprovider(Context ctx) {
        // Must equal a FileProvider authority declared in the manifest, or getUriForFile throws.
        // For package com.example.app the result is "com.example.app.fileprovider". A null ctx
        // yields the bare suffix.
        if (ctx == null) {
            return AUTHORITIES_FILEPROVIDER;
        }
        return ctx.getPackageName() + AUTHORITIES_FILEPROVIDER;
    }

    /**
     * 获取下载的字节信息
     *
     * @return int[0]:当前下载的字节数 int[1]:总共要下载的字节数 int[2]:当前状态
     */
    public static int[] getBytesAndStatus(DownloadManager downloadManager, long downloadId) {
        // Stays {-1, -1, 0} when the id matches no download row. The status slot holds a
        // DownloadManager STATUS_* value.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 卸载应用程序
     */
    public static void uninstall(Context ctx, String packageName) {
        // Starts the system uninstall prompt for packageName; nothing is removed without user
        // confirmation.
        Uri uninstallUri = Uri.parse("package:" + packageName);
        Intent delete = new Intent(Intent.ACTION_DELETE, uninstallUri);
        ctx.startActivity(delete);
    }
}
