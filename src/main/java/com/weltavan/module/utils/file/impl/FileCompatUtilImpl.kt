/*
 * Copies a source given as a Uri into a file path and returns whether the copy finished. On
 * Android 10 and later the Uri is opened through the ContentResolver. On earlier versions it is
 * first turned into a path with MFFileUtil.uri2Path and read with FileInputStream. Both routes
 * share copyStream and close streams in finally blocks through MFFileUtil.closeIO.
 */
package com.weltavan.module.utils.file.impl

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import com.weltavan.module.utils.file.MFFileUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object FileCompatUtilImpl {
    fun copyFile2Inner(
        context: Context?,
        srcUri: Uri?,
        outPath: String?
    ): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            copyImage2InnerOver29(context, srcUri, outPath)
        } else {
            // Only the pre-Q route turns the Uri into a path, and a null Uri is refused before
            // that step.
            if (srcUri == null) return false
            copyImage2InnerBelow29(MFFileUtil.uri2Path(srcUri), outPath)
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun copyImage2InnerOver29(
        context: Context?,
        srcUri: Uri?,
        outPath: String?
    ): Boolean {
        if (context == null || srcUri == null || outPath.isNullOrEmpty()) return false
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // openInputStream may return null; copyStream then wraps null, the first read throws,
            // and the catch returns false.
            inputStream = context.contentResolver.openInputStream(srcUri)
            // FileOutputStream creates or truncates outPath; a missing parent directory makes it
            // throw, which gives false.
            outputStream = FileOutputStream(outPath)
            copyStream(inputStream, outputStream)
        } catch (throwable: Throwable) {
            return false
        } finally {
            // These closes also cover a failure before copyStream ran, such as the output failing
            // to open after the input opened.
            closeIO(inputStream)
            closeIO(outputStream)
        }
        return true
    }

    private fun copyImage2InnerBelow29(
        srcPath: String?,
        outPath: String?
    ): Boolean {
        // The version guard keeps this path-based route to devices below Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false
        }
        if (srcPath.isNullOrEmpty() || outPath.isNullOrEmpty())return false
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = FileInputStream(srcPath)
            outputStream = FileOutputStream(outPath)
            copyStream(inputStream, outputStream)
        } catch (throwable: Throwable) {
            return false
        } finally {
            closeIO(inputStream)
            closeIO(outputStream)
        }
        return true
    }

    @Throws(Exception::class)
    private fun copyStream(
        input: InputStream?,
        output: OutputStream
    ): Int {
        // Copies in 2 KiB chunks and returns the byte count; a 5000-byte source might read 2048,
        // 2048 and 904, giving 5000.
        val buffer = ByteArray(1024 * 2)
        val bis = BufferedInputStream(input, 1024 * 2)
        val bos = BufferedOutputStream(output, 1024 * 2)
        var count = 0
        var n = 0
        try {
            while (bis.read(buffer, 0, 1024 * 2).also { n = it } != -1) {
                bos.write(buffer, 0, n)
                count += n
            }
            bos.flush()
        } finally {
            // Closing the buffered wrappers also closes the streams they wrap, so the callers'
            // later closeIO calls find them already closed.
            closeIO(bos)
            closeIO(bis)
        }
        return count
    }

    /**
     * Delegates to MFFileUtil.closeIO.
     */
    private fun closeIO(closeable: Closeable?): Boolean {
        return MFFileUtil.closeIO(closeable)
    }
}
