/*
 * Exports a local file into an mtl_file folder under the public Downloads directory and reports
 * success as a boolean. From Android 10 (Q) on, it inserts a row through MediaStore.Downloads and
 * streams the bytes into the returned Uri, deleting that row if copying throws. On older versions
 * it writes the file directly under the public Downloads directory and broadcasts a media-scan
 * intent so the file can be listed. Both routes copy in 4 KiB chunks and keep the source file's
 * name.
 */
package com.weltavan.module.utils.file.impl

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object DownloadCompatUtilImpl {
    /**
     * The subfolder name is shared by both routes, so exports land in Download/mtl_file/ either
     * way.
     */
    private val first_dir = "mtl_file"

    fun saveFile2Sdcard(context: Context?, sourceFile: File?): Boolean {
        // The check runs at runtime, so the Q-only method is reached only on devices that have
        // MediaStore.Downloads and RELATIVE_PATH.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveFile2SdcardOver29(context, sourceFile)
        } else {
            saveFile2SdcardBelow29(context, sourceFile)
        }
    }

    // 通过MediaStore存储到Download目录下
    @TargetApi(Build.VERSION_CODES.Q)
    private fun saveFile2SdcardOver29(context: Context?, sourceFile: File?): Boolean {
        if (context == null || sourceFile == null) {
            return false
        }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name ?: "")
        // For example, a source named report.pdf is placed at Download/mtl_file/report.pdf on
        // shared storage.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + first_dir + File.separator)
        val resolver = context.contentResolver
        // A null insert means the provider refused the row; nothing has been written yet, so
        // returning false is enough.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return false
        var input: BufferedInputStream? = null
        var output: OutputStream? = null
        try {
            input = BufferedInputStream(FileInputStream(sourceFile))
            output = resolver.openOutputStream(uri)
            val buffer = ByteArray(4 * 1024)
            var read: Int
            if (output != null) {
                // read returns -1 only at end of stream, and each write uses exactly the count
                // read, so a short final chunk is not padded.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } catch (e: Exception) {
            // On any copy failure the inserted row is removed, so no partial download stays
            // listed; an error during removal is only logged.
            try { resolver.delete(uri, null, null) } catch (e1: Exception) { e1.printStackTrace() }
            return false
        } finally {
            // This runs on both the success and the failure path; close errors are logged, not
            // reported.
            try {
                output?.close()
                input?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * 直接写入公共Download目录，并通知媒体库扫描
     */
    private fun saveFile2SdcardBelow29(context: Context?, sourceFile: File?): Boolean {
        // The version guard keeps this direct-write route to devices below Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false
        }
        if (context == null || sourceFile == null) {
            return false
        }
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + first_dir + File.separator
        val out = File(dir)
        // The mkdirs result is not checked; if the folder is missing, FileOutputStream throws and
        // the catch returns false.
        if (!out.exists()) {
            out.mkdirs()
        }
        // The target keeps the source's name, so an existing file of that name in mtl_file is
        // overwritten.
        val file = File(out, sourceFile.name)
        var fileOutputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            inputStream = BufferedInputStream(FileInputStream(sourceFile))
            val buf = ByteArray(4 * 1024)
            var bytesRead: Int
            while (inputStream.read(buf).also { bytesRead = it } != -1) {
                fileOutputStream.write(buf, 0, bytesRead)
            }
            fileOutputStream.flush()
            // Closing before the broadcast means all bytes are written when the scan is requested.
            fileOutputStream.close()
            val contentUri = Uri.fromFile(file)
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index this file Uri.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
            context.sendBroadcast(mediaScanIntent)
            return true
        } catch (e: Exception) {
            // fileOutputStream is null only when opening the target failed; every branch of this
            // catch returns false.
            if (fileOutputStream == null) {
                return false
            }
            try {
                fileOutputStream.close()
                return false
            } catch (e1: Exception) {
                return false
            }
        } finally {
            // Input is closed in finally because both the try and the catch return before reaching
            // any later code.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
