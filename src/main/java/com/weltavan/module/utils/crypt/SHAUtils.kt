/*
 * Derives a 16-byte key from the SHA-1 digest of PropertyManager's service key and caches it after
 * the first non-null result; a null service key returns null and leaves the cache empty, so later
 * calls retry.
 */
package com.weltavan.module.utils.crypt

import com.weltavan.module.manager.property.PropertyManager
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * SHA 加密
 **/
object SHAUtils {

    private var cacheSHAKey: ByteArray? = null

    /**
     * 用 SHA-1 摘要的前 16 字节作为密钥
     */
    @Throws(Exception::class)
    private fun generateKey(key: String?): ByteArray? {
        key ?: return null
        val kgen =
                MessageDigest.getInstance("SHA-1")
        val raw = kgen.digest(key.toByteArray(StandardCharsets.UTF_8))
        val aes = ByteArray(16)
        // SHA-1 yields 20 bytes; only the first 16 are kept, dropping the last 4.
        System.arraycopy(raw, 0, aes, 0, 16)
        return aes
    }

    @Throws(Exception::class)
    fun generateKeyWithCache(): ByteArray? {
        var aesKey = cacheSHAKey
        if (aesKey == null) {
            aesKey = generateKey(PropertyManager.getInstance().serviceAesKey)
            cacheSHAKey = aesKey
        }
        return aesKey
    }


}
