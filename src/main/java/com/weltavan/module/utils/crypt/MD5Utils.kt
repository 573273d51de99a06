/*
 * Computes MD5 digests of byte arrays or whole files and turns them into hex text through
 * HexUtils.encodeHex. The byte-array overloads share encryptInner. The file overload memory-maps
 * the file and feeds the mapping to the digest. I/O errors and a missing algorithm give null
 * instead of an exception.
 */
package com.weltavan.module.utils.crypt

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    private val ALGORITHM = "MD5"

    fun encrypt(valueBytes: ByteArray): String? {
        val encryptData = encryptInner(valueBytes) ?: return null

        // Passes false as the toLowerCase flag, the same as calling encrypt(valueBytes, false).
        return HexUtils.encodeHex(encryptData, false)
    }

    fun encrypt(valueBytes: ByteArray, toLowerCase: Boolean): String? {
        val encryptData = encryptInner(valueBytes) ?: return null

        return HexUtils.encodeHex(encryptData, toLowerCase)
    }

    private fun encryptInner(valueBytes: ByteArray): ByteArray? {
        try {
            val instance = MessageDigest.getInstance(ALGORITHM)
            return instance.digest(valueBytes)
        } catch (e: NoSuchAlgorithmException) {
            return null
        }

    }

    fun encrypt(file: File): String? {
        var stream: FileInputStream? = null
        var fcin: FileChannel? = null
        try {
            stream = FileInputStream(file)
            fcin = stream.getChannel()
            // Maps from offset 0 to the file's current length; an empty file maps zero bytes and
            // gives the digest of empty input.
            val byteBuffer = fcin!!.map(FileChannel.MapMode.READ_ONLY, 0L, file.length())
            val instance = MessageDigest.getInstance(ALGORITHM)
            instance.update(byteBuffer)
            val encryptData = instance.digest()
            return HexUtils.encodeHex(encryptData, false)
        } catch (e: IOException) {
            return null
        } catch (e: NoSuchAlgorithmException) {
            return null
        } finally {
            // Runs whether hashing succeeded or not; closeQuietly skips nulls left by an early
            // failure and ignores close errors.
            closeQuietly(stream)
            closeQuietly(fcin)
        }
    }

    private fun closeQuietly(closeable: Closeable?) {
        try {
            if (closeable != null) {
                closeable.close()
            }
        } catch (ignored: Throwable) {
        }

    }

}
