package com.weltavan.niumowang.order.ensurebuy.vm

import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.api.entity.HuaBeiFenQiItemEn
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.api.entity.ShowTicketDetailEn
import com.weltavan.module.route.info.EnsureBuyPostInfo
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn

/**
 * Read-only access to the state of the order being confirmed; it exposes no setters.
 */
interface IEnsureDataProvider {
    /**
     * Every getter is nullable, so each caller must handle any single value being absent.
     */
    fun getEnsureOrderEn(): EnsureOrderV2En?
    fun getInitPostEn(): EnsureBuyPostInfo?
    fun getPriceItems(): ArrayList<ServiceFeeItemEn>?
    fun getShowTicketDetailEn(): ShowTicketDetailEn?
    fun getSelectAudienceList(): List<CommonAudienceEn>?
    fun getExpressAddressEn(): AddressEn?
    fun getSelectDelivery(): TypeEn?
    fun getSelectInsureEn(): GuaranteeDistanceLevelEn?
    fun getSelectPointEn(): OrderAvailablePointEn?
    fun getPreOrderTime(): Long?

    fun getCurrentCouponEn(): CouponEn?
    fun getCurrentPaymentEn(): PaymentTypeEn?

    fun getCurHuaBeiFenQiItem(): HuaBeiFenQiItemEn?
}
