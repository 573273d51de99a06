/*
 * Renders bytes as hex text, two digits per byte, high nibble first, in either letter case.
 */
package com.weltavan.module.utils.crypt

object HexUtils {

    private val DIGITS_LOWER = "0123456789abcdef".toCharArray()
    private val DIGITS_UPPER = "0123456789ABCDEF".toCharArray()

    /**
     * 字节转十六进制字符串，每个字节两位
     */
    fun encodeHex(data: ByteArray, toLowerCase: Boolean): String {
        val digits = if (toLowerCase) DIGITS_LOWER else DIGITS_UPPER
        val out = CharArray(data.size * 2)
        // Masking after the shift drops the sign extension: byte -1 gives indexes 15 and 15, so
        // "ff".
        data.forEachIndexed { i, b ->
            out[i * 2] = digits[(b.toInt() shr 4) and 0x0F]
            out[i * 2 + 1] = digits[b.toInt() and 0x0F]
        }
        return String(out)
    }
}
