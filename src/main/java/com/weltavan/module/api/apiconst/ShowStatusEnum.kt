/*
 * Maps show sale status name keys to numeric codes, with case-insensitive matching on the key.
 */
package com.weltavan.module.api.apiconst

/**
 * 演出状态
 */
enum class ShowStatusEnum(val code: Int, val nameKey: String, private val hint: String) {

    DISABLED(0, "Disabled", "未上架"),
    PRESALE(1, "Presale", "预约中"),
    PENDING(2, "Pending", "预售中"),
    ONSALE(3, "Onsale", "售票中"),
    COMPLETED(4, "Completed", "已结束"),
    CANCELED(10, "Canceled", "已取消");

    /**
     * A null name gives false; "onsale" matches ONSALE.
     */
    fun isSameKey(name: String?): Boolean {
        return name.equals(nameKey, true)
    }
}
