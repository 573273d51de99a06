/*
 * Holds the data for one row of the rights list. viewItemType picks the provider that binds the
 * row, rightEn supplies the shared texts, and the remaining fields are filled for specific row
 * types.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import java.math.BigDecimal

class EBItemInfo(val viewItemType: Int) {
    var rightEn: EnsureBuyMemberRightEn? = null

    // 这个是列表中权益内容的展示
    var uiRightDesc: String? = null

    // 这个是权益描述底部的涨价说明文案
    var uiRightDiscountDesc: String? = null

    var refundAllServiceFeeUrl: String? = null

    /**
     * Set by the distance-guarantee buildItem and opened when the name tag is clicked.
     */
    var guaranteeTagUrl: String? = null

    // 距离保障服务费
    var guaranteeDiscountAmount: BigDecimal? = null

    // 距离保障购票份数
    var guaranteeRightSize: Int = 0

    companion object {
        /**
         * Each value must equal the itemViewType of exactly one registered provider.
         */
        const val TYPE_DEFAULT = 0
        const val TYPE_REFUND_ALL_SERVICE_FEE = 1
        const val TYPE_POINT_SPEED = 2
        // 距离保障
        const val TYPE_DISTANCE_GUARANTEE = 4
        // 免手续费
        const val TYPE_ORDER_SERVICE_FEE_DISCOUNT = 6
        // 权益积分
        const val TYPE_LOCAL_POINT = 10
        // 优惠券
        const val TYPE_LOCAL_COUPON = 11
    }
}
