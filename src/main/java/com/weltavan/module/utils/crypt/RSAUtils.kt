/*
 * Encrypts text with an RSA public key given as Base64 X.509 bytes and returns one-line Base64
 * ciphertext.
 */
package com.weltavan.module.utils.crypt

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtils {

    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * 用 Base64 编码的 X.509 公钥加密，结果为 Base64(NO_WRAP)；内容为空或出错时返回 null
     */
    fun encrypt(content: String?, publicKeyBase64: String?): String? {
        if (content.isNullOrEmpty() || publicKeyBase64.isNullOrEmpty()) return null
        return try {
            val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT))
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // The text is taken as UTF-8 bytes; with PKCS#1 padding, input longer than the key
            // size in bytes minus 11 makes doFinal throw, which gives null.
            Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }
}
