/*
 * Pairs each payment type with a Chinese display name and a nameKey, and looks entries up by that
 * key.
 */
package com.weltavan.module.api.apiconst

enum class PaymentTypeEnum(val displayName: String, val nameKey: String) {
    ALIPAY_APP("支付宝", "ALIPAY_APP"),
    WEIXIN_APP("微信", "WEIXIN_APP"),
    ALIPAY_ZHIMA_CREDIT_APP("芝麻信用", "ALIPAY_ZHIMA_CREDIT_APP"),
    ALIPAY_PCREDIT("花呗", "ALIPAY_PCREDIT"),
    ALIPAY_PCREDIT_FENQI("花呗分期", "ALIPAY_PCREDIT_FENQI"),
    BANK("银行卡打款", "BANK"),
    AWARD_POINT("积分打款", "AWARD_POINT"),
    ORIGINAL_REFUND("支付单原路退回", "ORIGINAL_REFUND");

    companion object {
        /**
         * Scans the entries in order and returns the first exact, case-sensitive nameKey match, so
         * "alipay_app" returns null rather than ALIPAY_APP.
         */
        fun findByName(searchName: String): PaymentTypeEnum? {
            for (pte in values()) {
                if (pte.nameKey == searchName) return pte
            }
            return null
        }
    }
}
