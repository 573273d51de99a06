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
import com.weltavan.niumowang.order.common.data.entity.OrderAudienceFamilyEn
import java.math.BigDecimal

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

    /**
     * The family choice among the selected audiences (member rights that need the buyer among them).
     * Null where the screen keeps none, which the membership rows read as "no family".
     */
    val selectAudienceFamilyEn: OrderAudienceFamilyEn?
        get() = null

    /**
     * The member discount on the selected distance guarantee; null where no member right covers it.
     */
    val vipGuaranteeAmount: BigDecimal?
        get() = null
}
