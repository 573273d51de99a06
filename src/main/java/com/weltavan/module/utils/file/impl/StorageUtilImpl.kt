/*
 * Reads a whole file or stream into a byte array in 1 KiB chunks, giving null when opening or
 * reading throws an IOException. path2Bytes opens the file and hands the stream to
 * inputStream2Bytes, which closes it when done.
 */
package com.weltavan.module.utils.file.impl

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object StorageUtilImpl {

    /**
     * 根据文件路径读取文件内容
     *
     * @param filePath 文件路径
     */
    fun path2Bytes(filePath: String): ByteArray? {
        return try {
            // FileNotFoundException is an IOException, so a missing file also yields null.
            inputStream2Bytes(FileInputStream(filePath))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun inputStream2Bytes(inputStream: InputStream?): ByteArray? {
        if (inputStream == null) return null
        var bos: ByteArrayOutputStream? = null
        return try {
            bos = ByteArrayOutputStream()
            val b = ByteArray(1024)
            var len: Int = inputStream.read(b)
            while (len != -1) {
                bos.write(b, 0, len)
                len = inputStream.read(b)
            }
            bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                bos?.close()
                // The input is closed here even though the caller opened it.
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


}
