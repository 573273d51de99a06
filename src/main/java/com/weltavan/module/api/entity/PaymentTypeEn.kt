/*
 * Models one payment option for the user to pick. Market and delta data fill its mutable fields
 * after it is created. Equality and hashing use only name, so two entries with the same name match
 * in sets and list lookups even when other fields differ.
 */
package com.weltavan.module.api.entity

import com.weltavan.module.api.apiconst.PaymentTypeEnum
import java.io.Serializable
import java.util.ArrayList
import java.util.Objects

data class PaymentTypeEn(
    val name: String? = null,
    val displayName: String? = null,
    val desc: String? = null,
    val isChecked: Boolean = false,
    val comment: String? = null,
    val hidden: Boolean = false,
    val recommended: Boolean = false, //是否是运营推荐的支付方式
    val jumpToMiniPro: Boolean = false, //是否需要跳转小程序
    val jumpMiniProUrlLink: String? = null, //跳转小程序地址
    var consultParamPayload: String? = null, //查询支付参数过程中支付所需参数
    var operationTip: String? = null, //运营文案
    var huaBeiFenQiItems: ArrayList<HuaBeiFenQiItemEn>? = null, //花呗分期可选项
) : Serializable {

    /**
     * Declared in the body, so the generated copy, toString and component functions leave it out.
     */
    var currentFenQiItem: HuaBeiFenQiItemEn? = null

    /**
     * For displayName "A" and desc "B" this gives "A-B"; an empty or null desc gives just "A".
     */
    val displayDesc: String
        get() =
            if (this.desc.isNullOrEmpty()) {
                this.displayName ?: ""
            } else {
                "${this.displayName ?: ""}-${this.desc}"
            }

    val paymentType: String
        get() = this.name ?: ""

    /**
     * A null marketInfo clears both fields.
     */
    fun copyFromMarketInfo(marketInfo: PaymentMarketInfo?) {
        this.consultParamPayload = marketInfo?.consultParamPayload
        this.operationTip = marketInfo?.operationTip
    }

    /**
     * The selected instalment item is reset because it may not be one of the new items.
     */
    fun copyFromDeltaInfo(marketInfo: PaymentDeltaInfo?) {
        this.huaBeiFenQiItems = marketInfo?.huaBeiFenQiItems
        currentFenQiItem = null
    }

    //region 重写、覆盖方法
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else (other is PaymentTypeEn) && other.name == this.name
    }

    override fun hashCode(): Int {
        return Objects.hash(this.name)
    }

    companion object {
        /**
         * Only name and displayName are set; every other field keeps its default.
         */
        fun newInstance(type: PaymentTypeEnum): PaymentTypeEn {
            return PaymentTypeEn(
                name = type.nameKey,
                displayName = type.displayName
            )
        }
    }
}
