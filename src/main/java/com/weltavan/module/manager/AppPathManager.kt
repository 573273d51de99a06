/*
 * Builds app storage paths under the application context's directories, creating a named
 * subdirectory on each request. Public getters pick a base through one of three private resolvers:
 * external files falling back to internal files, external cache falling back to internal cache, or
 * internal files only. Each lookup reads Lux.appContext at call time, so a missing context or
 * directory yields an empty string or null rather than an exception.
 */
package com.weltavan.module.manager

import android.content.Context

import com.weltavan.module.Lux
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.file.MFFileUtil

import java.io.File

object AppPathManager {

    fun pathForTakePhoto(): String {
        val path = getSafeFilePath("take_photo")?.absolutePath
        LLogUtils.v("pathForTakePhoto: $path")
        // An empty string, not null, signals that no directory could be resolved, so callers must
        // check for it.
        return path ?: ""
    }

    fun pathForCrashWrite(): String {
        return getSafeFilePath("crash")?.absolutePath ?: ""
    }

    fun pathForDownload(): String {
        return getSafeFilePath("download")?.absolutePath ?: ""
    }

    fun pathForConfig(): String {
        return getSafeInnerFilePath("app_config")?.absolutePath ?: ""
    }

    fun pathForIMYunxin(): String {
        return getSafeFilePath("yunxin")?.absolutePath ?: ""
    }

    /**
     * Returns the File itself, which is null when no cache directory resolves.
     */
    fun fileForOldCache(): File? {
        return getSafeCachePath("cache")
    }

    fun pathForWebViewCache(): String {
        return getSafeCachePath("webview_cache")?.absolutePath ?: ""
    }

    /*
     * 外部cache优先
     * */
    private fun getSafeCachePath(secondName: String?): File? {
        var file = externalCacheDir()
        if (file == null) {
            file = innerCacheDir()
        }
        if (file != null) {
            // A null or empty name returns the base directory itself and creates nothing.
            if (!secondName.isNullOrEmpty()) {
                file = File(file, secondName)
                // The result of creation is ignored, so the path is returned even if the directory
                // could not be made.
                MFFileUtil.createDir(file)
            }
        }
        return file
    }

    /*
     * 外部file优先
     * */
    private fun getSafeFilePath(secondName: String?): File? {
        // A null type asks Android for the root of the app-specific external files directory.
        var file = externalFileDir(null)
        if (file == null) {
            file = innerFileDir()
        }
        if (file != null) {
            if (!secondName.isNullOrEmpty()) {
                file = File(file, secondName)
                MFFileUtil.createDir(file)
            }
        }
        return file
    }

    /*
     *  保证内部存储优先
     * */
    private fun getSafeInnerFilePath(secondName: String?): File? {
        // Has no external fallback, so it is null whenever the context is absent.
        var file = innerFileDir()
        if (file != null) {
            if (!secondName.isNullOrEmpty()) {
                file = File(file, secondName)
                MFFileUtil.createDir(file)
            }
        }
        return file
    }

    fun innerFileDirPath(): String? {
        return innerFileDir()?.absolutePath
    }

    fun innerFileDir(): File? {
        return getContext()?.filesDir
    }


    fun innerCacheDirPath(): String? {
        return innerCacheDir()?.absolutePath
    }

    fun innerCacheDir(): File? {
        return getContext()?.cacheDir
    }

    fun externalFileDir(type: String?): File? {
        return getContext()?.getExternalFilesDir(type)
    }

    fun externalCacheDir(): File? {
        return getContext()?.externalCacheDir
    }


    /**
     * Every directory lookup passes through here, so all of them share this one context source.
     */
    private fun getContext(): Context? = Lux.appContext

}
