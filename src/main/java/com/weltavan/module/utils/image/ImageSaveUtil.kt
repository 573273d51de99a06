/*
 * Saves images for callers in two ways: a source file is copied into the shared gallery through
 * GalleryCompatUtilImpl, or a Bitmap is written as JPEG at quality 90 into a file supplied by
 * ImagePathUtil. Failures come back as false or null.
 */
package com.weltavan.module.utils.image

import android.content.Context
import android.graphics.Bitmap
import com.weltavan.module.utils.image.impl.GalleryCompatUtilImpl
import com.weltavan.module.utils.image.impl.ImageCompressUtilImpl
import java.io.File

object ImageSaveUtil {

    fun saveImage2Album(context: Context?, sourcePath: String?): Boolean {
        // A null or empty path skips the copy entirely, and any exception thrown during the copy
        // is turned into false.
        return sourcePath.takeUnless { it.isNullOrEmpty() }?.let {
            runCatching {
                GalleryCompatUtilImpl.saveImage2Gallery(context, File(it))
            }.getOrDefault(false)
        } ?: false
    }

    fun saveBitmap2Inner(context: Context?, bitmap: Bitmap?): String? {
        return if (context != null && bitmap != null) {
            val file = ImagePathUtil.getPhotoFileSave("ph")
            val result = file.absolutePath
            if (ImageCompressUtilImpl.compressAndSaveBitmap(bitmap, Bitmap.CompressFormat.JPEG, result, 90)) {
                result
            } else {
                null
            }
        } else {
            null
        }
    }
}
