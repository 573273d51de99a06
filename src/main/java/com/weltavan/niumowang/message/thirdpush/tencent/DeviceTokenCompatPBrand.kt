/*
 * Pairs an IM push token with a vendor prefix chosen from the device type that the IM SDK's
 * SystemUtil reports. parseTimToken is the only builder shown. It returns null for a null or empty
 * token, and also for any device type outside the six codes it maps.
 */
package com.weltavan.niumowang.message.thirdpush.tencent

import com.tencent.imsdk.common.SystemUtil

/** im 的 token 及其对应的厂商前缀
 * @param brandPrefix 厂商前缀，取值XM_..
 * @param imToken im 的 token
 */
class DeviceTokenCompatPBrand constructor(
    val brandPrefix: String,
    val imToken: String
) {

    companion object {
        private const val XM_ = "XM_"
        private const val HW_ = "HW_"
        private const val MZ_ = "MZ_"
        private const val OP_ = "OP_"
        private const val VV_ = "VV_"
        private const val HO_ = "HO_"

        /** 按当前设备的厂商类型，给 token 配上厂商前缀
         * @param token 腾讯 token；为空或厂商未知时返回 null
         */
        fun parseTimToken(token: String?): DeviceTokenCompatPBrand? {
            // isNullOrEmpty smart-casts token to a non-null String in the else branch, so every
            // constructor call below receives a non-empty token.
            return if (token.isNullOrEmpty()) {
                null
            } else
                // SystemUtil 返回的厂商类型
                when (SystemUtil.getInstanceType()) {
                    2000 -> DeviceTokenCompatPBrand(
                        XM_,
                        token
                    )
                    2001 -> DeviceTokenCompatPBrand(
                        HW_,
                        token
                    )
                    // Code 2002 has no case, so it falls through to else and yields null, the same
                    // as any other unmapped code.
                    2003 -> DeviceTokenCompatPBrand(
                        MZ_,
                        token
                    )
                    2004 -> DeviceTokenCompatPBrand(
                        OP_,
                        token
                    )
                    2005 -> DeviceTokenCompatPBrand(
                        VV_,
                        token
                    )
                    2006 -> DeviceTokenCompatPBrand(
                        HO_,
                        token
                    )
                    else -> null
                }
        }
    }

}
