/*
 * Opens React screens through the router. Each public method fills a Bundle and routes to
 * "app_react", passing a screen URL as "module" and the Bundle as "properties". Both refund entry
 * points funnel into toOrderRefundInner, which adds the screen name, the order id and four flags.
 * toBankEdit copies bank fields into the Bundle only when a BankEn is given.
 */
package com.weltavan.module.route.react

import android.content.Context
import android.os.Bundle

import com.chenenyu.router.Router
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.BankEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum

object MF2ReactUtil {

    /**
     * 订单成功
     */
    fun gotoOrderSuccess(context: Context?, orderId: String?) {
        LLogUtils.v("gotoOrderSuccess: orderId = $orderId")
        val properties = Bundle()
        // The order id is stored even when it is null.
        properties.putString("orderId", orderId)
        Router.build("app_react")
            .with("module", MTLScreenTrackEnum.ORDER_SUCCESS.screenUrl)
            .with("properties", properties)
            .go(context)
    }

    /**
     * 打开订单退款
     */
    fun toOrderRefund(context: Context?, orderEn: OrderEn?, isInit: Boolean, excludeRefundOnly: Boolean) {
        // A null order opens nothing; otherwise the flags come from the order's trackDisplayInfo.
        orderEn?.let {
            // A null trackDisplayInfo or a null flag counts as false, since only an exact true
            // passes the == true check.
            val isCoolingPeriod = it.trackDisplayInfo?.isCoolingPeriod == true
            val isSellerDefault = it.trackDisplayInfo?.isSellerDefault == true
            toOrderRefundInner(context, it.orderOID, isInit, excludeRefundOnly, isCoolingPeriod, isSellerDefault)
        }
    }

    /**
     * 打开订单退款
     */
    fun toOrderRefundWithId(context: Context?, orderId: String?, isInit: Boolean, excludeRefundOnly: Boolean) {
        // Without an order object, the cooling-period and seller-default flags are always sent as
        // false.
        toOrderRefundInner(context, orderId, isInit, excludeRefundOnly, false, false)
    }

    private fun toOrderRefundInner(context: Context?, orderId: String?, isInit: Boolean, excludeRefundOnly: Boolean, isCoolingPeriod: Boolean, isSellerDefault: Boolean) {
        val properties = Bundle()
        val trackEnum = MTLScreenTrackEnum.ORDER_REFUND_AFTER_SALE
        // Unlike gotoOrderSuccess, the refund and bank routes also pass the screen name in the
        // properties.
        properties.putString("screenName", trackEnum.screenName)
        properties.putString("orderId", orderId)
        properties.putBoolean("isInit", isInit)
        properties.putBoolean("excludeRefundOnly", excludeRefundOnly)
        properties.putBoolean("isCoolingPeriod", isCoolingPeriod)
        properties.putBoolean("isSellerDefault", isSellerDefault)
        Router.build("app_react")
            .with("module", trackEnum.screenUrl)
            .with("properties", properties)
            .go(context)
    }

    fun toBankEdit(bankEn: BankEn?, context: Context?) {
        val properties = Bundle()
        val trackEnum = MTLScreenTrackEnum.BANK_CARD_EDIT
        properties.putString("screenName", trackEnum.screenName)

        // With a null bankEn the screen still opens and receives only screenName.
        bankEn?.apply {
            properties.putString("bankName", bankName)
            properties.putString("subBankName", subBankName)
            properties.putString("bankProvince", bankProvince)
            properties.putString("bankCity", bankCity)
            properties.putString("bankDistrict", bankDistrict)
            properties.putString("bankCardNo", bankCardNo)
            properties.putString("payeeName", payeeName)
            properties.putString("bankId", bankId)
            // Inside apply these names read bankEn's members, so its default value is sent under
            // the key isDefault.
            properties.putBoolean("isDefault", default)
        }

        Router.build("app_react")
            .with("module", trackEnum.screenUrl)
            .with("properties", properties)
            .go(context)
    }

}
