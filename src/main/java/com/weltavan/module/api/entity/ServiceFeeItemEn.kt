/*
 * Holds one priced line of a fee breakdown as serializable data. Item kind and display mode are
 * string codes, matched by exact equality against the companion constants. Predicates classify an
 * item from those codes, and formatting methods build "¥" strings from the BigDecimal amounts,
 * yielding a zero comparison or empty text when an amount is null. A factory builds an explicit
 * per-use item valued at -1.
 */
package com.weltavan.module.api.entity

import com.weltavan.module.ktx.safeStringPoint2
import java.io.Serializable
import java.math.BigDecimal

data class ServiceFeeItemEn(
    val itemType: String? = null,
    val displayType: String? = null,
    val priceItemVal: BigDecimal? = null,
    val priceItemStrikeVal: BigDecimal? = null,
    val unit: String? = null,
    val priceItemName: String? = null,
    val priceItemSubName: String? = null,
    val comments: String? = null,
    val needShowNext: Boolean = false,
    val priceItemPreString: String? = null
) : Serializable {
    companion object {
        private const val ITEM_TYPE_TICKET_PRICE = "TICKET_PRICE"//票品总额
        const val ITEM_TYPE_SERVICE_FEE = "SERVICE_FEE"//服务费
        private const val ITEM_TYPE_DELIVER_FEE = "DELIVER_FEE"//邮费
        private const val ITEM_TYPE_PAY_TOTAL = "PAY_TOTAL"//总额
        private const val ITEM_TYPE_MTL_POINT = "MTL_POINT"//积分
        private const val ITEM_TYPE_COMPENSATED_PRICE = "COMPENSATED_PRICE"//补差价
        private const val ITEM_TYPE_ALLOWANCE = "ALLOWANCE"//补助
        const val ITEM_TYPE_LOCAL_TOTAL_DIALOG = "ITEM_TYPE_LOCAL_TOTAL_DIALOG" //总额明细，应用本地扩展类型
        const val ITEM_TYPE_LOCAL_TOTAL_PAGE = "ITEM_TYPE_LOCAL_TOTAL_PAGE" //总额底栏展示，应用本地扩展类型
        const val ITEM_TYPE_LOCAL_COUPON = "ITEM_TYPE_LOCAL_COUPON" //优惠券，应用本地扩展类型
        const val ITEM_TYPE_LOCAL_POINT_AVA = "ITEM_TYPE_LOCAL_POINT_AVA" //积分折扣，应用本地扩展类型
        private const val ITEM_TYPE_ASSIST_SERVICE_PACK = "ASSIST_SERVICE_PACK"

        private const val DISPLAY_TYPE_IMPLICIT = "IMPLICIT"//已内含在单价中而不需显示的项目
        private const val DISPLAY_TYPE_EXPLICIT = "EXPLICIT"//需要显示在价格内容部分的项目

        const val UNIT_CI = "次"//单位，次

        //非VIP的折扣定义
        fun newByNoneVip(priceItemName: String?): ServiceFeeItemEn {
            return ServiceFeeItemEn(
                displayType = DISPLAY_TYPE_EXPLICIT,
                priceItemVal = BigDecimal(-1.0),
                unit = UNIT_CI,
                priceItemName = priceItemName
            )
        }
    }

    fun isTicketPrice() = itemType == ITEM_TYPE_TICKET_PRICE
    fun isServiceFee() = itemType == ITEM_TYPE_SERVICE_FEE
    fun isDeliveryFee() = itemType == ITEM_TYPE_DELIVER_FEE
    fun isCompensatedPrice() = itemType == ITEM_TYPE_COMPENSATED_PRICE
    fun isLocalTotalPage() = itemType == ITEM_TYPE_LOCAL_TOTAL_PAGE
    fun isLocalCouponType() = itemType == ITEM_TYPE_LOCAL_COUPON
    fun isLocalPointAva() = itemType == ITEM_TYPE_LOCAL_POINT_AVA

    /**
     * True only for EXPLICIT; a null or IMPLICIT code gives false.
     */
    fun isDisplayType() = displayType == DISPLAY_TYPE_EXPLICIT
    /**
     * A null strike value counts as 0, so it gives false; the comparison runs on a float
     * conversion, not on BigDecimal.
     */
    fun isPriceItemStrikeValOvertake0() = (priceItemStrikeVal?.toFloat() ?: .0f) > .0f
    /**
     * A null value gives false.
     */
    fun isPriceItemValUnder0() = (priceItemVal?.toFloat() ?: .0f) < .0f
    /**
     * The discount is the strike value less the item value, shown as "-¥" plus that amount.
     */
    fun getServiceDiscount() =
        "-¥${(priceItemStrikeVal ?: BigDecimal.ZERO).subtract(priceItemVal ?: BigDecimal.ZERO).safeStringPoint2()}"
    /**
     * A trailing space follows the amount; a null strike value yields empty text.
     */
    fun getStrikePriceDesc() = if (priceItemStrikeVal == null) "" else "¥${priceItemStrikeVal.safeStringPoint2()} "
    /**
     * Negative amounts are shown as "-¥" with their absolute value, so -3 becomes "-¥" plus the
     * formatted 3; null yields empty text.
     */
    fun getEnsurePriceDesc() =
        priceItemVal?.run { if (toFloat() >= .0f) "¥${safeStringPoint2()}" else "-¥${abs().safeStringPoint2()}" }
            ?: ""
}
