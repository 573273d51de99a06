/*
 * Produces a downscaled, re-encoded copy of an image given as a path or Uri and returns the new
 * file's path, or an empty string on any failure. compressInner first reads only the source's
 * bounds and derives an inSampleSize from the max width and height. It then either decodes at that
 * sample size, rotates to match the source's orientation and saves with a quality chosen against
 * the size budget, or copies the file unchanged when no downscaling is needed. Output always goes
 * to a fresh file in the temp image directory.
 */
package com.weltavan.module.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.weltavan.module.Lux
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.file.MFFileUtil
import com.weltavan.module.utils.image.impl.ImageCompressUtilImpl

import java.io.Closeable
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * 图片压缩工作
 */
object ImageCompressUtil {
    private const val SCHEME_FILE = "file"
    private const val SCHEME_CONTENT = "content"

    /**
     * Appended to each output name via incrementAndGet, so the first name uses 2, and calls with
     * the same timestamp prefix still get distinct files.
     */
    private val atomicInteger = AtomicInteger(1)

    /**
     * 根据文件路径，及目标尺寸 压缩图片
     */
    fun compressPath(srcImagePath: String?, maxWidth: Float?, maxHeight: Float?, fileSize: Int?): String {
        try {
            val imgSrcUri: Uri? = MFFileUtil.path2Uri(srcImagePath)
            return compressInner(Lux.appContext, imgSrcUri, maxWidth, maxHeight, fileSize)
        } catch (e: Throwable) {
            // Only the path is logged; the throwable itself is not passed on.
            LLogUtils.e("compressPath $srcImagePath")
        }
        return ""
    }

    /**
     * 根据文件uri，及目标尺寸 压缩图片
     */
    fun compressUri(srcImageUri: Uri?, maxWidth: Float?, maxHeight: Float?, fileSize: Int?): String {
        try {
            return compressInner(Lux.appContext, srcImageUri, maxWidth, maxHeight, fileSize)
        } catch (e: Throwable) {
            LLogUtils.e("compressUri ${srcImageUri?.scheme} $srcImageUri")
        }
        return ""
    }

    private fun compressInner(context: Context?, srcUri: Uri?, maxWidth: Float?, maxHeight: Float?, fileSize: Int?): String {
        if (context == null || srcUri == null || maxWidth == null || maxHeight == null) {
            return ""
        }

        val srcImagePath = MFFileUtil.uri2Path(srcUri)
        // A readable path is required even for content Uris, since the rotation and the output
        // format are worked out from it.
        if (srcImagePath.isNullOrEmpty()) {
            return ""
        }

        // 文件大小
        val fileSizeByte = (fileSize ?: 1024) shl 10

        val options = getOptions(context, srcUri, srcImagePath)
        val inSampleSize: Int = getInSampleSize(options, maxWidth, maxHeight)

        val outImagePath = ImagePathUtil.getPhotoFileTemp("comp${atomicInteger.incrementAndGet()}").absolutePath

        // 图片需要压缩
        if (inSampleSize > 1) {
            options.apply {
                this.inSampleSize = inSampleSize
                // The options object still has inJustDecodeBounds set from the bounds pass;
                // without resetting it, the decode would return no bitmap.
                this.inJustDecodeBounds = false
            }

            var outBitmap: Bitmap? = decodeBitmap(context, srcUri, srcImagePath, options)
            // 旋转角度
            val matrix = ImageCompressUtilImpl.getRotateMatrix(srcImagePath)
            if (matrix != null && outBitmap != null) {
                // With filter set to true the transformed pixels are smoothed, and the rotated
                // copy replaces outBitmap.
                outBitmap = Bitmap.createBitmap(outBitmap, 0, 0, outBitmap.width, outBitmap.height, matrix, true)
            }

            // 图片压缩
            val outFormat = ImageCompressUtilImpl.computeCompressFormat(srcImagePath)
            val quality = ImageCompressUtilImpl.computeQuality(outBitmap, outFormat, fileSizeByte)
            ImageCompressUtilImpl.compressAndSaveBitmap(outBitmap, outFormat, outImagePath, quality)
        } else {
            // 图片比指定尺寸还小，则直接copy
            MFFileUtil.copyFile(srcUri, outImagePath)
        }

        LLogUtils.v("compressInner ${srcUri.scheme} inSampleSize: $inSampleSize; src: $srcImagePath, out: $outImagePath")
        return outImagePath
    }

    private fun getOptions(context: Context, srcUri: Uri, srcImagePath: String): BitmapFactory.Options {
        // 原图压缩Option
        val options = if (SCHEME_FILE.equals(srcUri.scheme, true)) {
            BitmapFactory.Options().apply {
                // Only outWidth and outHeight are filled here; no pixels are allocated.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(srcImagePath, this)
            }
        } else {
            // Each pass opens its own stream, because the bounds pass consumes the one it reads.
            val inputStream: InputStream? = context.contentResolver.openInputStream(srcUri)
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeStream(inputStream, null, this)
                closeIO(inputStream)
            }
        }
        return options
    }

    private fun decodeBitmap(context: Context, srcUri: Uri, srcImagePath: String, options: BitmapFactory.Options): Bitmap? {
        return if (SCHEME_FILE.equals(srcUri.scheme, true)) {
            BitmapFactory.decodeFile(srcImagePath, options)
        } else {
            val inputStream: InputStream? = context.contentResolver.openInputStream(srcUri)
            BitmapFactory.decodeStream(inputStream, null, options).also {
                closeIO(inputStream)
            }
        }
    }

    private fun getInSampleSize(options: BitmapFactory.Options, maxWidth: Float, maxHeight: Float): Int {
        // 根据原图计算最终需要的scale压缩尺寸
        val scaleRectF = ImageCompressUtilImpl.computeReqParam(options, maxWidth, maxHeight)

        // 计算压缩scale
        return ImageCompressUtilImpl.computeSampleSize(options, scaleRectF.width(), scaleRectF.height())
    }

    private fun closeIO(close: Closeable?): Boolean {
        return MFFileUtil.closeIO(close)
    }

}
