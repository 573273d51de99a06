/*
 * Lists the membership levels, each with a string key equal to its constant name, and maps a key
 * back to its level.
 */
package com.weltavan.module.api.apiconst

enum class VipLevelEnum(val nameKey: String) {
    /**
     * 普通会员
     */
    NORMAL("NORMAL"),

    /**
     * 银卡
     */
    SILVER("SILVER"),

    /**
     * 金卡
     */
    GOLD("GOLD"),

    /**
     * 钻石卡
     */
    DIAMOND("DIAMOND");

    companion object {
        /**
         * Returns null for a null or unknown key, and the match is case-sensitive.
         */
        fun name2Enum(nameKey: String?) = values().firstOrNull { it.nameKey == nameKey }
    }
}
