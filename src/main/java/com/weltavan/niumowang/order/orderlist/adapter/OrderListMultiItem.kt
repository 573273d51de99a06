package com.weltavan.niumowang.order.orderlist.adapter

import com.weltavan.niumowang.app.entity.api.OrderEn

/**订单列表 item类
 * @param viewItemType 类型
 */
class OrderListMultiItem(val viewItemType: Int) {
    companion object {

        /** 订单Item内容 */
        const val TYPE_CONTENT = 0
    }

    /**
     * When left null, the content row binds with empty fields and no operation buttons.
     */
    var orderEn: OrderEn? = null

}
