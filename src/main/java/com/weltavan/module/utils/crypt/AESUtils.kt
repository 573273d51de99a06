/*
 * Encrypts and decrypts with AES using a default transformation or a caller-given one, through
 * String and byte-array entry points that all end in encryptInner or decryptInner. The String
 * forms turn text and key into UTF-8 bytes, Base64-encode ciphertext without line wraps, and
 * decode it the same way before decrypting. The inner methods return null for null input, for a
 * key that is not exactly 16 bytes, or for any cipher exception. createAESKey produces raw key
 * bytes meant for these methods.
 */
package com.weltavan.module.utils.crypt

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding加密
 */
object AESUtils {
    //加密算法
    private val ALGORITHM = "AES"

    //算法名称
    private val METHOD = "AES/ECB/PKCS5Padding"

    fun encrypt(sSrc: String?, sKey: String?): String? {
        if (sSrc == null || sKey == null) return null
        // The key's UTF-8 bytes must total exactly 16, e.g. 16 ASCII characters; 16 characters
        // with one two-byte character give 17 bytes, and the result is null.
        val encryptData: ByteArray? = encryptInner(string2Byte(sSrc), string2Byte(sKey), METHOD)
        return if (encryptData == null)
            null
        else
            Base64.encodeToString(encryptData, Base64.NO_WRAP)
    }

    fun encrypt(srcBytes: ByteArray, keyBytes: ByteArray): ByteArray? {
        return encryptInner(srcBytes, keyBytes, METHOD);
    }

    fun encrypt(srcBytes: ByteArray, keyBytes: ByteArray, method: String): ByteArray? {
        return encryptInner(srcBytes, keyBytes, method);
    }

    fun decrypt(sSrc: String?, sKey: String?): String? {
        if (sSrc == null || sKey == null)
            return null
        // Base64.decode runs outside decryptInner's try block, so malformed Base64 input throws
        // here instead of returning null.
        val decryptData: ByteArray? = decryptInner(Base64.decode(sSrc, Base64.NO_WRAP), string2Byte(sKey), METHOD)
        return if (decryptData == null)
            null
        else
            byte2String(decryptData)
    }

    fun decrypt(srcBytes: ByteArray, keyBytes: ByteArray): ByteArray? {
        return decryptInner(srcBytes, keyBytes, METHOD)
    }

    fun decrypt(srcBytes: ByteArray, keyBytes: ByteArray, method: String): ByteArray? {
        return decryptInner(srcBytes, keyBytes, method)
    }

    fun createAESKey(length: Int): ByteArray {
        return createAESKeyInner(length)
    }

    private fun createAESKeyInner(length: Int): ByteArray {
        try {
            val keyGenerator: KeyGenerator = KeyGenerator.getInstance(ALGORITHM)
            //key长度
            keyGenerator.init(length)
            // For length 128 the encoded key is 16 bytes, the only size the inner cipher methods
            // accept.
            return keyGenerator.generateKey().encoded
        } catch (e: NoSuchAlgorithmException) {
            // Without an AES KeyGenerator, length is taken as bits: 128 gives 16 random bytes, and
            // a length not divisible by 8 is cut down, e.g. 130 also gives 16.
            val keyBytes = ByteArray(length / 8)
            SecureRandom().nextBytes(keyBytes)
            return keyBytes
        }
    }

    /**
     * 加密
     * @param srcBytes 源数据
     * @param keyBytes 密钥（16字节）
     * @param method 算法名称
     * @return 加密结果，失败时为null
     */
    private fun encryptInner(srcBytes: ByteArray?, keyBytes: ByteArray?, method: String): ByteArray? {
        return if (srcBytes == null || keyBytes == null || keyBytes.size != 16)
            null
        else try {
            val sKeySpec = SecretKeySpec(keyBytes, ALGORITHM)
            // The method string goes straight to Cipher.getInstance, so an unknown transformation
            // lands in the catch below and yields null.
            val cipher = Cipher.getInstance(method)
            cipher.init(Cipher.ENCRYPT_MODE, sKeySpec)
            cipher.doFinal(srcBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 解密
     * @param srcBytes 待解密数据
     * @param keyBytes 密钥（16字节）
     * @param method 算法名称
     * @return 解密结果，失败时为null
     */
    private fun decryptInner(srcBytes: ByteArray?, keyBytes: ByteArray?, method: String): ByteArray? {
        return if (srcBytes == null || keyBytes == null || keyBytes.size != 16)
            null
        else try {
            // 实例化
            val sKeySpec = SecretKeySpec(keyBytes, ALGORITHM)
            val cipher = Cipher.getInstance(method)
            cipher.init(Cipher.DECRYPT_MODE, sKeySpec)
            // A padding mismatch from a wrong key or damaged ciphertext usually throws here and
            // becomes null.
            cipher.doFinal(srcBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Both directions use UTF-8, so a string encrypted by encrypt(String, String) comes back
     * unchanged from decrypt(String, String).
     */
    private fun string2Byte(string: String): ByteArray {
        return string.toByteArray(StandardCharsets.UTF_8)
    }


    private fun byte2String(bytes: ByteArray): String {
        return String(bytes, StandardCharsets.UTF_8)
    }
}
