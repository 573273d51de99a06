/*
 * Holds customer and item details that can only be built through the companion factories, since
 * the constructor is private. Cellphone and user token default to the signed-in account's values
 * at the moment of construction. The factories fill title, subtitle, thumbnail and link either
 * from an order or from text the caller supplies.
 */
package com.weltavan.module.third.m7

import com.weltavan.module.MFAccountService
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.OrderEn

class CustomerInfo private constructor(val cellphone: String? = MFAccountService.getCellphone(),
                                       val userToken: String? = NMWAppManager.get().loginUserId,
                                       val title: String? = null,
                                       val subTitle: String? = null,
                                       val thumbHttpUrl: String? = null,
                                       val commodityUrl: String? = null) {


    companion object {
        fun newByOrderEn(orderEn: OrderEn?): CustomerInfo {
            val orderItemEn = orderEn?.orderItemEn
            // Example: showName "Concert", originalPrice 280 and qty 2 give "Concert 280*2"; a
            // missing name or price becomes an empty string.
            val title = (orderItemEn?.showName ?: "") + " " + (orderItemEn?.originalPrice ?: "") + "*" + orderItemEn?.qty
            val subTitle = "订单编号：" + orderEn?.orderNumber
            val thumbUrl = orderItemEn?.posterURL
            // String.format fills the app's shareShowUrl pattern with the show OID.
            val url = String.format(NMWAppManager.get().shareShowUrl, orderItemEn?.showOID)
            return CustomerInfo(title = title,
                    subTitle = subTitle,
                    thumbHttpUrl = thumbUrl,
                    commodityUrl = url)
        }


        /**
         * commodityUrl stays null in this overload.
         */
        fun newByParams(title: String?,
                        subTitle: String?,
                        thumbUrl: String?): CustomerInfo {
            return CustomerInfo(title = title,
                    subTitle = subTitle,
                    thumbHttpUrl = thumbUrl)
        }

        fun newByParams(title: String?,
                        subTitle: String?,
                        thumbUrl: String?,
                        commodityUrl: String?): CustomerInfo {
            return CustomerInfo(title = title,
                    subTitle = subTitle,
                    thumbHttpUrl = thumbUrl,
                    commodityUrl = commodityUrl)
        }


        /**
         * Only the account defaults are filled; every display field stays null.
         */
        fun newByNull(): CustomerInfo {
            return CustomerInfo()
        }
    }


}
