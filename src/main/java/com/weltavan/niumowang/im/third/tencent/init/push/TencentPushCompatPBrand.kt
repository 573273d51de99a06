/*
 * Turns a push token that starts with one of six prefixes into a record holding the prefix, the
 * token with that prefix removed, and a business ID chosen for that prefix. The ID comes from
 * OnlineBusinessId when AppEnvironment.isOnline() is true and from QaBusinessId otherwise, so the
 * same token maps to different IDs depending on the environment. Prefixes are tested in a fixed
 * order and the first match wins. A null token, or one with no known prefix, yields null.
 */
package com.weltavan.niumowang.im.third.tencent.init.push

import com.weltavan.niumowang.app.app.AppEnvironment

/**
 * All three fields are nullable and default to null, although createByGtToken fills in all three.
 */
class TencentPushCompatPBrand(
    val brandPrefix: String? = null,
    val imToken: String? = null,
    val businessID: String? = null
) {

    // online id
    object OnlineBusinessId {
        // 小米 id
        const val xiaomiPushBussinessId = "36558"

        // 华为 id
        const val huaweiPushBussinessId = "36560"

        // oppo id
        const val oppoPushBussinessId = "36561"

        // vivo id
        const val vivoPushBussinessId = "39778"

        // 荣耀 id
        const val honorPushBussinessId = "39780"

        // 魅族 id
        const val meizuPushBussinessId = "36559"
    }

    // QA id
    object QaBusinessId {
        // 小米 id
        const val xiaomiPushBussinessId = "36548"

        // 华为 id
        const val huaweiPushBussinessId = "36552"

        // oppo id
        const val oppoPushBussinessId = "36554"

        // vivo id
        const val vivoPushBussinessId = "0"

        // 荣耀 id
        const val honorPushBussinessId = "0"

        // 魅族 id
        const val meizuPushBussinessId = "36550"
    }

    companion object {

        /**
         * Each prefix includes its trailing underscore, so the token must begin with the full
         * text; for example, "HW_abc" yields imToken "abc".
         */
        private const val XM_ = "XM_"
        private const val HW_ = "HW_"
        private const val OP_ = "OP_"
        private const val VV_ = "VV_"
        private const val HO_ = "HO_"
        private const val MZ_ = "MZ_"

        fun createByGtToken(gtToken: String?): TencentPushCompatPBrand? {

            // Read once per call, so the environment in effect when the record is created decides
            // which ID set is used.
            val isPRD = AppEnvironment.isOnline()

            // The safe call makes a null token fail every check and fall through to the final
            // null.
            if (gtToken?.startsWith(HW_) == true) {
                return TencentPushCompatPBrand(
                    HW_,
                    gtToken.replace(HW_, ""),
                    (if (isPRD) OnlineBusinessId.huaweiPushBussinessId else QaBusinessId.huaweiPushBussinessId)
                )
            }
            if (gtToken?.startsWith(XM_) == true) {
                return TencentPushCompatPBrand(
                    XM_,
                    gtToken.replace(XM_, ""),
                    (if (isPRD) OnlineBusinessId.xiaomiPushBussinessId else QaBusinessId.xiaomiPushBussinessId)
                )
            }
            if (gtToken?.startsWith(OP_) == true) {
                return TencentPushCompatPBrand(
                    OP_,
                    gtToken.replace(OP_, ""),
                    (if (isPRD) OnlineBusinessId.oppoPushBussinessId else QaBusinessId.oppoPushBussinessId)
                )
            }
            if (gtToken?.startsWith(VV_) == true) {
                return TencentPushCompatPBrand(
                    VV_,
                    gtToken.replace(VV_, ""),
                    (if (isPRD) OnlineBusinessId.vivoPushBussinessId else QaBusinessId.vivoPushBussinessId)
                )
            }
            if (gtToken?.startsWith(HO_) == true) {
                return TencentPushCompatPBrand(
                    HO_,
                    gtToken.replace(HO_, ""),
                    (if (isPRD) OnlineBusinessId.honorPushBussinessId else QaBusinessId.honorPushBussinessId)
                )
            }
            if (gtToken?.startsWith(MZ_) == true) {
                return TencentPushCompatPBrand(
                    MZ_,
                    gtToken.replace(MZ_, ""),
                    (if (isPRD) OnlineBusinessId.meizuPushBussinessId else QaBusinessId.meizuPushBussinessId)
                )
            }
            // Reached for null tokens and for tokens with an unknown prefix; startsWith is
            // case-sensitive, so lowercase prefixes also end here.
            return null
        }
    }
}
