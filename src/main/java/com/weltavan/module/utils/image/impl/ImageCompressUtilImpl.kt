/*
 * Helpers for compressing and saving bitmaps: fitting source dimensions into a maximum box and
 * turning that into a decode subsample factor, reading EXIF rotation, searching for a quality that
 * meets a byte budget, choosing a format from the file extension, and writing the encoded bitmap
 * to disk. The sizing helpers read outWidth and outHeight from BitmapFactory.Options, so a decode
 * must already have filled them. Null arguments lead to fixed defaults (1080x1480 bounds, sample
 * size 2, quality 80, JPEG) rather than errors.
 */
package com.weltavan.module.utils.image.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import com.weltavan.module.utils.LLogUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

object ImageCompressUtilImpl {

    /**
     * Starting point of computeQuality's search, and its result when the bitmap or format is null.
     */
    private const val DEFAULT_QUALITY = 80

    /**
     * Only scales down, keeping the aspect ratio. Example: 4000x3000 against 1080x1480 gives ratio
     * 1.33 > maxRatio 0.73, so width becomes 1080 and height 1080 / 1.33 = 810. A source already
     * inside both bounds is returned unchanged.
     */
    fun computeReqParam(options: BitmapFactory.Options?, maxWidth: Float?, maxHeight: Float?): RectF {
        return if (options != null && maxWidth != null && maxHeight != null) {
            var width = options.outWidth.toFloat()
            var height = options.outHeight.toFloat()
            val ratio = width / height
            val maxRatio = maxWidth / maxHeight
            if (width > maxWidth || height > maxHeight) {
                when {
                    // The source is relatively taller than the box, so height is the limiting side
                    // and width follows from the ratio.
                    ratio < maxRatio -> {
                        height = maxHeight
                        width = height * ratio
                    }
                    ratio > maxRatio -> {
                        width = maxWidth
                        height = width / ratio
                    }
                    else -> {
                        width = maxWidth
                        height = maxHeight
                    }
                }
            }
            RectF(0f, 0f, width, height)
        } else {
            // default bounds 1080 x 1480
            RectF(0f, 0f, 1080f, 1480f)
        }
    }

    /**
     * Example: a 4000x3000 source against 1080x810 gives round(3.70) = 4 for both ratios, so the
     * sample size is 4. A source within both bounds keeps 1, and a null argument yields 2.
     */
    fun computeSampleSize(options: BitmapFactory.Options?, reqWidth: Float?, reqHeight: Float?): Int {
        return if (options != null && reqWidth != null && reqHeight != null) {
            val width = options.outWidth
            val height = options.outHeight
            var inSampleSize = 1

            if (width.toFloat() > reqWidth || height.toFloat() > reqHeight) {
                //计算出实际宽高和目标宽高的比率
                val widthRatio = (width.toFloat() / reqWidth).roundToInt()
                val heightRatio = (height.toFloat() / reqHeight).roundToInt()
                // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
                // 都大于等于目标的宽和高。
                inSampleSize = min(widthRatio, heightRatio)
            }
             inSampleSize
        } else {
            2
        }
    }

    /**
     * Only the three pure rotations produce a matrix. Normal, undefined, flipped and transposed
     * orientations return null, as does an IOException while reading, and null means no rotation
     * is applied.
     */
    fun getRotateMatrix(srcImagePath: String?): Matrix? {
        return try {
            val exif = ExifInterface(srcImagePath?:"")
            //获取图片的旋转信息 以及倒转信息
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED)
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                    matrix
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                    matrix
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                    matrix
                }
                else -> {
                    null
                }
            }
        } catch (e: IOException) {
            LLogUtils.e("Exception", e)
            null
        }
    }

    /**
     * Re-encodes into memory at quality 80, 70, …, 10, at most eight times, and stops at the first
     * quality whose output is strictly under aimSize bytes. Example: if 80 gives 300 KB, 70 gives
     * 220 KB and aimSize is 250 KB, the result is 70. When even 10 is too large, the result is 10.
     */
    fun computeQuality(bitmap: Bitmap?, format: Bitmap.CompressFormat?, aimSize: Int): Int {
        return if (bitmap != null && format != null) {
            var quality = DEFAULT_QUALITY
            var tempQuality = quality
            val baos = ByteArrayOutputStream()
            try {
                while (quality > 0) {
                    baos.reset() // 重置baos 即清空baos
                    bitmap.compress(format, quality, baos) // 根据quality压缩
                    val sizeAfterQuality = baos.size()
                    if (sizeAfterQuality < aimSize) {
                        break
                    }
                    tempQuality = quality
                    quality -= 10
                }
                // no quality reached the aim size: fall back to the lowest one tried
                if (quality <= 0) {
                    quality = tempQuality
                }
                quality
            } finally {
                try {
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        } else {
            DEFAULT_QUALITY
        }
    }

    fun computeCompressFormat(sourcePath: String?): Bitmap.CompressFormat {
        return if (sourcePath.isNullOrEmpty()) {
            Bitmap.CompressFormat.JPEG
        } else {
            // The suffix is taken from the last dot and compared case-sensitively, so ".PNG" maps
            // to JPEG. A path with no dot gives index -1, which is coerced to 0, so the whole path
            // is compared and also falls through to JPEG.
            val fileType = sourcePath.substring(sourcePath.lastIndexOf(".").coerceAtLeast(0))
            when (fileType) {
                ".png" -> Bitmap.CompressFormat.PNG
                ".webp" -> Bitmap.CompressFormat.WEBP
                else -> {
                    Bitmap.CompressFormat.JPEG
                }
            }
        }
    }

    /**
     * Rejects a null or empty path, then creates missing parent directories before writing. The
     * mkdirs result is ignored, so a failure surfaces when the file is opened.
     */
    fun compressAndSaveBitmap(bitmap: Bitmap?, format: Bitmap.CompressFormat?, resultPath: String?, quality: Int): Boolean {
        return if (bitmap != null && format != null && resultPath != null && resultPath.isNotEmpty()) {

            val resultFile = File(resultPath)
            if (resultFile.parentFile != null && !resultFile.parentFile.exists()) {
                resultFile.parentFile?.mkdirs()
            }
            compressAndSaveBitmapInner(bitmap, format, quality, resultFile)
        } else false

    }

    /**
     * Returns Bitmap.compress's own result, or false when an IOException occurs while opening or
     * writing the file. The finally block flushes and closes the stream on every exit, including
     * after the return inside try.
     */
    private fun compressAndSaveBitmapInner(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, resultFile: File): Boolean {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(resultFile)
            return bitmap.compress(format, quality, fos)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (fos != null) {
                    fos.flush()
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

}
