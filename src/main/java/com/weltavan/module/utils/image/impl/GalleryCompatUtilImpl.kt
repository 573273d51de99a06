/*
 * Copies an existing image file into the device's public Pictures area, under a "mtl_img"
 * subfolder, with a "pic_<millis>.jpg" name. saveImage2Gallery picks the route by API level. On
 * Android 10 (Q) and later, a MediaStore row is inserted and the bytes are streamed into its
 * content URI. Below Q, the file is written directly into the public Pictures directory and the
 * media scanner is asked to index it. Both routes return false on null input or when an exception
 * is caught during the copy.
 */
package com.weltavan.module.utils.image.impl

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
import java.io.OutputStream

object GalleryCompatUtilImpl {

    /**
     * Subfolder shared by both routes, so images land under the same relative location whatever
     * the API level.
     */
    private const val first_dir = "mtl_img"

    fun saveImage2Gallery(context: Context?, sourceFile: File?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage2GalleryOver29(context, sourceFile)
        } else {
            saveImage2GalleryBelow29(context, sourceFile)
        }
    }

    /**
     * RELATIVE_PATH in MediaStore exists only from Q, hence the annotation; saveImage2Gallery
     * calls this only after checking the SDK level.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun saveImage2GalleryOver29(context: Context?, sourceFile: File?): Boolean {
        return if (context != null && sourceFile != null) {
            val newFileName = "pic_${System.currentTimeMillis()}.jpg"
            val fileContentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, newFileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + first_dir + File.separator)
            }
            val contentResolver = context.contentResolver
            // If the provider refuses the insert, no row exists to clean up, so false is returned
            // before any stream is opened.
            val uri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileContentValues)
                ?: return false
            var writeOutputStream: OutputStream? = null
            var inputStream: BufferedInputStream? = null
            try {
                inputStream = BufferedInputStream(FileInputStream(sourceFile))
                writeOutputStream = contentResolver.openOutputStream(uri)
                writeOutputStream?.let {
                    val buffer = ByteArray(4096)
                    var count: Int
                    // Copies in 4096-byte chunks until read returns -1; count limits each write to
                    // the bytes actually read, so a final 1000-byte chunk writes only those 1000
                    // bytes.
                    while (inputStream.read(buffer).also { count = it } != -1) {
                        it.write(buffer, 0, count)
                    }
                    it.flush()
                }
                true
            } catch (e: Exception) {
                // Deletes the row inserted above so a failed copy does not leave an empty or
                // truncated entry in the gallery; a failing delete is only logged.
                try {
                    contentResolver.delete(uri, null, null)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                false
            } finally {
                try {
                    writeOutputStream?.close()
                    inputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            false
        }
    }

    private fun saveImage2GalleryBelow29(context: Context?, sourceFile: File?): Boolean {
        // Repeats the API check, so this route returns false on Q and later even if reached some
        // other way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false
        if (context != null && sourceFile != null) {
            val fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                    File.separator + first_dir + File.separator
            val destFileDir = File(fileDir)
            // mkdirs creates Pictures/mtl_img and any missing parents; its result is not checked,
            // so a failure shows up as an exception from FileOutputStream below, which is caught
            // and returns false.
            if (!destFileDir.exists()) {
                destFileDir.mkdirs()
            }
            val mFileName = "pic_${System.currentTimeMillis()}.jpg"
            val destFile = File(destFileDir, mFileName)
            var writeOutputStream: FileOutputStream? = null
            var inputStream: BufferedInputStream? = null
            try {
                writeOutputStream = FileOutputStream(destFile)
                inputStream = BufferedInputStream(FileInputStream(sourceFile))
                val buffer = ByteArray(4096)
                var count: Int
                while (inputStream.read(buffer).also { count = it } != -1) {
                    writeOutputStream.write(buffer, 0, count)
                }
                writeOutputStream.flush()
                // The output is flushed and closed before the broadcast, so the complete file is
                // on disk when the scanner is asked to index it.
                writeOutputStream.close()
                val uri = Uri.fromFile(destFile)
                // Asks the media scanner to index the new file so that gallery apps can list it.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                return true
            } catch (e: Exception) {
                try {
                    // Only the output stream is closed here; the input stream is closed in the
                    // finally block on both success and failure.
                    writeOutputStream?.close()
                } catch (e1: Exception) {
                    return false
                }
                return false
            } finally {
                try {
                    inputStream?.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        } else {
            return false
        }
    }
}
