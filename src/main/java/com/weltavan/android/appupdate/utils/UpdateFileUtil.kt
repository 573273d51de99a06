/*
 * Picks the app's external cache dir, or the internal one when that is missing, optionally naming
 * a subdirectory without creating it; a null context gives null.
 */
package com.weltavan.android.appupdate.utils

import android.content.Context
import java.io.File

object UpdateFileUtil {

    /**
     * 应用缓存目录(优先外部存储)，uniqueName 非空时为其下的子目录
     */
    fun getDiskCacheDir(context: Context?, uniqueName: String?): File? {
        context ?: return null
        val cacheDir = context.externalCacheDir ?: context.cacheDir ?: return null
        return if (uniqueName.isNullOrEmpty()) cacheDir else File(cacheDir, uniqueName)
    }
}
