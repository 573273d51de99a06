/*
 * Supplies the IM supplier type string, read through imSupplierType; the two supplier constants
 * stay private.
 */
package com.weltavan.module.api.apiconst

object IMSupplyConst {
    /**
     * 融云IMSupply的类型常量
     */
    private val TYPE_R: String = "RONGCLOUD"

    /**
     * 腾讯IMSupply的类型常量
     */
    private val TYPE_TENCENT: String = "TENCENTCLOUD"

    /**
     * The getter returns the TENCENTCLOUD constant on every call.
     */
    val imSupplierType: String
        /**
         * 获取IMSupply的类型
         */
        get() = TYPE_TENCENT
}
