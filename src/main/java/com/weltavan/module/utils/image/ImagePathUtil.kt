/*
 * Names image files and their directories: temporary files go under the external cache dir and
 * saved files under the external Pictures dir, each named JPEG_<time>.jpg or
 * JPEG_<time>_<tag>.jpg.
 */
package com.weltavan.module.utils.image

import android.content.Context
import android.os.Environment

import com.weltavan.module.Lux
import com.weltavan.module.manager.AppPathManager
import com.weltavan.module.utils.TimeMillisUtils

import java.io.File

object ImagePathUtil {
    /**
     * 图片FileProvider的authority
     */
    fun getPhotoAuthority(context: Context?): String {
        // Must equal the authority a FileProvider declares in the manifest, so that content URIs
        // can be built for these files.
        return (context ?: Lux.appContext).packageName + ".fileprovider"
    }

    /**
     * 构建图片文件
     */
    fun getPhotoFileTemp(tag: String? = null): File {
        // Two calls with the same time prefix and tag produce the same name.
        val timePrefix = TimeMillisUtils.timeMillisToSecondVImage(System.currentTimeMillis())
        val imageFileName = if (tag.isNullOrEmpty()) "JPEG_$timePrefix.jpg" else "JPEG_${timePrefix}_$tag.jpg"
        val storageDir = getPhotoFileTempDir()
        // Only the directory is created, and a failed mkdirs is not reported; the returned File
        // does not exist yet.
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File(storageDir, imageFileName)
    }

    /**
     * 获取临时图片文件夹路径：外部缓存目录下的 image_mtl_cache
     */
    fun getPhotoFileTempDir(): File {
        return File(AppPathManager.externalCacheDir(), "image_mtl_cache")
    }

    /**
     * 构建图片文件
     */
    fun getPhotoFileSave(tag: String? = null): File {
        val timePrefix = TimeMillisUtils.timeMillisToSecondVImage(System.currentTimeMillis())
        val imageFileName = if (tag.isNullOrEmpty()) "JPEG_$timePrefix.jpg" else "JPEG_${timePrefix}_$tag.jpg"
        val storageDir = getPhotoFileSaveDir()
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File(storageDir, imageFileName)
    }

    /**
     * 获取保存图片文件夹路径：外部Pictures目录下的 image_mtl_save
     */
    fun getPhotoFileSaveDir(): File {
        return File(AppPathManager.externalFileDir(Environment.DIRECTORY_PICTURES), "image_mtl_save")
    }
}
