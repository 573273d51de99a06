/*
 * Resolves app cache and file directories, using the app's external storage area first and falling
 * back to internal storage when it is unavailable. The named overloads create a one-level
 * subfolder and fall back to the base directory if it cannot be made. The String variants add a
 * trailing separator for building file paths. A separate root under shared external storage is
 * fixed at class load for crash files.
 */
package com.weltavan.niumowang.app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Description : 文件工具类。缓存、下载等文件管理
 */
public class MTLFileUtil {
    private static final String CACHE_PATH = "cache";
    private static final String FILE_PATH = "file";

    /**
     * 获取缓存路径
     * @param context 上下文
     * @return 缓存路径
     */
    public static String getCachePath(Context context){
        // The returned string ends in File.separator, so a file name can be appended directly.
        return getDiskCacheDir(context, CACHE_PATH).toString() + File.separator;
    }

    /**
     * 获取缓存路径
     * @param context 上下文
     * @return 缓存路径
     */
    public static String getCachePath(Context context, String uniqueName){
        return getDiskCacheDir(context, uniqueName).toString() + File.separator;
    }

    /**
     * 获取文件路径
     * @param context 上下文
     * @return 文件夹路径
     */
    public static String getFilePath(Context context){
        return getDiskFileDir(context, FILE_PATH).toString() + File.separator;
    }

    /**
     * 获取文件路径
     * @param context 上下文
     * @return 文件夹路径
     */
    public static String getFilePath(Context context, String uniqueName){
        return getDiskFileDir(context, uniqueName).toString() + File.separator;
    }

    /**
     * 获取缓存存储目录，传递缓存路径
     * @param context 上下文
     * @return File 缓存目录
     */
    public static File getDiskCacheDir(Context context) {
        return getDiskCacheDir(context, CACHE_PATH);
    }

    /**
     * 获取文件存储目录，传递文件路径
     * @param context 上下文
     * @return File 文件目录
     */
    public static File getDiskFileDir(Context context) {
        return getDiskFileDir(context, FILE_PATH);
    }

    /**
     * 获取缓存存储目录，传递缓存路径
     * @param context 上下文
     * @param uniqueName 缓存目录的目录名
     * @return File 缓存目录
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // getExternalCacheDir returns null when shared storage is not available, which selects the
        // internal cache instead.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            cachePath = externalCacheDir.getAbsolutePath();
        } else {
            File cacheDir = context.getCacheDir();
            cachePath = cacheDir.getAbsolutePath();
        }
        // A null name returns the base directory itself.
        if (uniqueName != null) {
            File uniqueFile = new File(cachePath, uniqueName);
            if (!uniqueFile.exists()) {
                // mkdir makes only the last folder level, so a name with missing parent folders
                // fails and the base directory is returned instead. Callers cannot tell which of
                // the two they got.
                if (!uniqueFile.mkdir()) {
                    return new File(cachePath);
                }
            }
            return uniqueFile;
        }
        return new File(cachePath);
    }

    /**
     * 获取文件存储目录，传递文件路径
     * @param context 上下文
     * @param uniqueName 文件目录的目录名
     * @return File 文件目录
     */
    public static File getDiskFileDir(Context context, String uniqueName) {
        String cachePath;
        // getExternalFilesDir(null) gives the app's top-level external files folder, or null when
        // storage is unavailable, which falls back to getFilesDir.
        File externalCacheDir = context.getExternalFilesDir(null);
        if (externalCacheDir != null) {
            cachePath = externalCacheDir.getAbsolutePath();
        } else {
            File cacheDir = context.getFilesDir();
            cachePath = cacheDir.getAbsolutePath();
        }
        if (uniqueName != null) {
            File uniqueFile = new File(cachePath, uniqueName);
            if (!uniqueFile.exists()) {
                if (!uniqueFile.mkdir()) {
                    return new File(cachePath);
                }
            }
            return uniqueFile;
        }
        return new File(cachePath);
    }

    public static final String ROOT_DIR_NAME =  "niumowang";
    /**
     * Computed once when the class loads, from the shared external storage root rather than the
     * app-specific folders above.
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/" + ROOT_DIR_NAME + "/";

    /**
     * Crash files go under the root folder's crash subfolder, with a trailing slash.
     */
    public static final String CRASH_DIR = ROOT_DIR + "crash/";

    public static String getRootDir(){
        return ROOT_DIR;
    }
}
