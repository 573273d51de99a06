/*
 * Collects the data of an order-confirmation page from an IEnsureDataProvider and turns it into
 * prices, request maps, a payment request and tracking fields. Every derived property reads the
 * provider again on each access, so values follow the page's current selections and nothing is
 * cached; init must run first or all lookups yield null, zero or "0.0". Prices flow from ticket
 * price and quantity through price items, delivery fee, insurance, coupon and points into
 * totalPrice, which feeds the create-order map, the price detail list and the zero-payment rule.
 * checkValidParams gates submission before buildCreateOrderReqMap and buildPaymentRequestEn are
 * used.
 */
package com.weltavan.niumowang.order.ensurebuy.helper

import com.weltavan.android.securitylib.SecuritySDK
import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.api.entity.ShowTicketDetailEn
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.safeStringStripWithDefault
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.route.info.EnsureBuyPostInfo
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.OrderItemEn
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.common.data.entityreq.EnsurePriceReqEn
import com.weltavan.niumowang.order.common.helper.track.OrderEnsureBuyTrackImpl
import com.weltavan.niumowang.order.ensurebuy.vm.IEnsureDataProvider
import org.json.JSONObject
import java.math.BigDecimal
import java.util.UUID

class CreateOrderDataHelper {
    /**
     * Stays null until init; every provider-backed property below falls back through it.
     */
    private var dataProvider: IEnsureDataProvider? = null
    private val initPostEn: EnsureBuyPostInfo?
        get() = this.dataProvider?.getInitPostEn()
    private val showTicketDetailEn: ShowTicketDetailEn?
        get() = this.dataProvider?.getShowTicketDetailEn()
    val ensureOrderEn: EnsureOrderV2En?
        get() = this.dataProvider?.getEnsureOrderEn()
    private val currentDelivery: TypeEn?
        get() = this.dataProvider?.getSelectDelivery()
    private val expressAddressEn: AddressEn?
        get() = this.dataProvider?.getExpressAddressEn()
    private val currentCouponEn: CouponEn?
        get() = this.dataProvider?.getCurrentCouponEn()
    private val navPoint: OrderAvailablePointEn?
        get() = this.dataProvider?.getSelectPointEn()
    /**
     * Starts as PAYMENT_UNDEFINED and is changed only inside buildCreateOrderReqMap, so a switch
     * to cash there persists for later calls on the same instance.
     */
    private var payment: TypeEn? = EntityConstants.PAYMENT_UNDEFINED

    val qty: Int
        get() = this.initPostEn?.count ?: 0
    val ticketId: String?
        get() = this.initPostEn?.ticketId
    val sessionId: String?
        get() = this.initPostEn?.sessionId
    val showId: String?
        get() = this.initPostEn?.showId
    val sessionName: String?
        get() = showTicketDetailEn?.sessionName
    val showName: String?
        get() = showTicketDetailEn?.showName
    val showEn: ShowV2En?
        get() = showTicketDetailEn?.show
    val seatPlanID: String?
        get() = showTicketDetailEn?.seatPlanId
    val currentCouponOID: String?
        get() = currentCouponEn?.couponOID
    val currentCouponFee: BigDecimal?
        get() = currentCouponEn?.discount
    val seatPlanOriginalPrice: Int
        get() = showTicketDetailEn?.seatPlanOriginalPriceInt ?: 0
    val ticketPriceTotal: BigDecimal?
        get() {
            val ticketPriceSingle = this.ticketPriceSingle
            return ticketPriceSingle?.multiply(BigDecimal(qty))
        }
    private val ticketPriceSingle: BigDecimal?
        get() = showTicketDetailEn?.ticketPrice

    val deliveryFee: BigDecimal
        get() {
            var result = BigDecimal("0.0")
            if (currentDelivery?.isExpress == true) {
                val priceItems = dataProvider?.getPriceItems()
                var serviceFeeItem = priceItems?.firstOrNull {
                    it.isDeliveryFee()
                }
                result = serviceFeeItem?.priceItemVal ?: result
            }
            return result
        }

    /**
     * Adds every non-null priceItemVal, e.g. [10, null, 5.5] gives 15.5; a missing or empty list
     * gives 0.0.
     */
    fun sumOfPriceItemValue(): BigDecimal {
        var sum = BigDecimal("0.0")
        val priceItems = dataProvider?.getPriceItems()
        priceItems?.forEach {
            it.priceItemVal?.let {
                sum = sum.add(it)
            }
        }
        return sum
    }

    /**
     * True whenever totalPrice fails the isOverThan0 check; this drives both the cash fallback and
     * the zero-payment branch of the checks.
     */
    val isTotalPriceUnderWith0: Boolean
        get() = !this.totalPrice.isOverThan0()
    /**
     * Delegates the arithmetic to CreateOrderEnHelper with the raw price items, the selected
     * insurance fee, the coupon discount, the express-only delivery fee and the selected points.
     */
    val totalPrice: BigDecimal
        get() {
            val priceItems = dataProvider?.getPriceItems()
            val insureFee = dataProvider?.getSelectInsureEn()?.guaranteeFee
            val deliveryFee = this.deliveryFee
            return CreateOrderEnHelper.computeTotalPrice(priceItems, insureFee, currentCouponFee, deliveryFee, navPoint)
        }

    /**
     * Must be called before any other member; the provider is kept and queried lazily afterwards.
     */
    fun init(provider: IEnsureDataProvider) {
        this.dataProvider = provider
    }

    val isFromSelectSeat: Boolean
        get() {
            val zoneId = showTicketDetailEn?.ticket?.zoneConcreteOID
            return !zoneId.isNullOrEmpty()
        }

    fun getOrderItemFromAreaType(): String? {
        return "选区域"
    }

    /**
     * Computes totalPrice first and passes it together with the price items and the selected
     * insurance title and fee to CreateOrderEnHelper.
     */
    fun buildPriceDetailList(): List<ServiceFeeItemEn> {
        val totalPrice = this.totalPrice
        val priceItems = dataProvider?.getPriceItems()
        val insureTitle = dataProvider?.getSelectInsureEn()?.title
        val insureFee = dataProvider?.getSelectInsureEn()?.guaranteeFee
        return CreateOrderEnHelper.getPriceDetailByPage(totalPrice, priceItems, insureTitle, insureFee)
    }

    /**
     * Always returns a map despite the nullable type; missing post info or ticket detail leave
     * null or zero values in it.
     */
    fun buildPreOrderReqMap(): Map<String, Any?>? {
        val reqMap = hashMapOf<String, Any?>()
        reqMap["show"] = this.showId
        reqMap["session"] = this.sessionId
        reqMap["seatPlanId"] = this.seatPlanID
        reqMap["originalPrice"] = this.seatPlanOriginalPrice
        reqMap["price"] = ticketPriceTotal.safeStringStrip()
        reqMap["ticketOID"] = ticketId
        reqMap["qty"] = this.qty
        reqMap["adjacentSeat"] = this.initPostEn?.isAdjacentSeat
        reqMap["orderSeatPickingDisplayType"] = this.initPostEn?.orderSeatPickingDisplayType
        reqMap["user"] = "000"
        reqMap["locationCityOID"] = NMWAppManager.get().getLocationCityOID()
        return reqMap
    }

    fun buildServiceFeeReqMap(): Map<String, Any?>? {
        // Without post info or a chosen delivery method no fee request can be formed, so callers
        // receive null.
        if (initPostEn == null || currentDelivery == null) {
            return null
        }
        val reqMap = hashMapOf<String, Any?>()
        reqMap["showId"] = this.showId
        reqMap["showSessionId"] = this.sessionId
        reqMap["ticketPrice"] = this.ticketPriceSingle.safeStringStrip()
        reqMap["originalPrice"] = this.seatPlanOriginalPrice
        reqMap["seatPlanId"] = this.seatPlanID
        reqMap["ticketId"] = this.ticketId
        reqMap["qty"] = this.qty
        reqMap["deliverMethod"] = currentDelivery?.name
        val locationCityId = expressAddressEn?.locationOID
        // The city is sent only for express delivery with an address whose locationOID is
        // non-empty.
        if (currentDelivery?.isExpress == true && !locationCityId.isNullOrEmpty()) {
            reqMap["locationCityId"] = locationCityId
        }
        return reqMap
    }

    /**
     * A fresh random udid is generated on every call, so two calls never produce identical maps.
     */
    fun buildCreateOrderReqMap(): Map<String, Any?>? {
        val reqMap = HashMap<String, Any?>()
        reqMap["locationCityOID"] = NMWAppManager.get().getCurrentSite().getLocationCityOID()
        reqMap["src"] = "app_android"
        reqMap["securityId"] = SecuritySDK.getInstance().getSecurityStr()
        reqMap["user"] = NMWAppManager.get().getLoginUserId()
        reqMap["udid"] = UUID.randomUUID().toString()
        reqMap["showId"] = this.showId
        reqMap["sessionId"] = this.sessionId
        reqMap["seatPlanId"] = this.seatPlanID
        reqMap["ticketOID"] = this.ticketId
        reqMap["adjacentSeat"] = this.initPostEn?.isAdjacentSeat
        reqMap["price"] = this.ticketPriceTotal.safeStringStrip()
        reqMap["total"] = this.totalPrice
        reqMap["qty"] = this.qty
        reqMap["awardPoint"] = navPoint?.awardPoint ?: 0
        reqMap["deliverMethodCode"] = currentDelivery?.code

        val expressAdjustmentEn = expressAddressEn
        // Receiver name and phone are sent only in AES-encrypted form via ApiV2Url, and only for
        // express delivery together with the address id and delivery fee.
        if (currentDelivery?.isExpress == true) {
            reqMap["encryptedReceiver"] = ApiV2Url.encryptAES(expressAdjustmentEn?.clientNamePure)
            reqMap["encryptedCellphone"] = ApiV2Url.encryptAES(expressAdjustmentEn?.cellPhonePure)
            reqMap["addressOID"] = expressAdjustmentEn?.addressOID
            reqMap["deliver_fee"] = this.deliveryFee.safeStringStripWithDefault("0.0")
        }
        val priceItems = this.dataProvider?.getPriceItems()
        reqMap["priceItems"] = priceItems?.map { EnsurePriceReqEn.newInstanceByServiceFee(it) }

        val ensureOrderEn = ensureOrderEn
        reqMap["agreed"] = true.toString()
        reqMap["agreementOID"] = ensureOrderEn?.agreement?.orderAgreementOID
        reqMap["ticketChecksumToken"] = ensureOrderEn?.ticketChecksumToken
        reqMap["transactionId"] = ensureOrderEn?.transactionId

        val couponEn = this.currentCouponEn
        // The cash switch needs both a coupon and a total not above zero; a non-positive total
        // without a coupon leaves payment unchanged.
        if (couponEn != null) {
            reqMap["couponId"] = couponEn.couponOID
            //优惠后无需支付时按现金方式提交
            if (isTotalPriceUnderWith0) {
                payment = EntityConstants.PAYMENT_CASH
            }
        }
        // paymentCode comes from this class's own payment field, not from the provider's current
        // payment selection.
        payment?.let {
            reqMap["paymentCode"] = it.code
        }
        val selectAudienceList = dataProvider?.getSelectAudienceList()
        reqMap["audienceIdList"] = selectAudienceList?.map { it.id }

        val select = dataProvider?.getSelectInsureEn()
        // Distance-guarantee fields are added only for a selected level whose name is not
        // "LOCAL_FIRST".
        if (select != null && select.name != "LOCAL_FIRST") {
            reqMap["distanceGuaranteeLevel"] = select?.name
            reqMap["distanceGuaranteeUnitPrice"] = select?.unitPrice
            reqMap["distanceGuaranteeQty"] = select?.qty
        }
        return reqMap
    }

    /**
     * Fills the passed OrderEn in place (total as a float, a generated item, quantity, delivery,
     * seat plan, ticket) before wrapping it as a create-order payment request.
     */
    fun buildPaymentRequestEn(orderEn: OrderEn): PayRequestEn {
        orderEn.total = totalPrice.toFloat()
        orderEn.addOrderItem(generateOrderItem())
        orderEn.setSnapUp(false)
        orderEn.qty = qty
        orderEn.fristShowName = showName
        orderEn.deliverMethod = currentDelivery
        orderEn.seatPlanEn = showTicketDetailEn?.seatPlan
        orderEn.orderType = EntityConstants.ORDER_TYPE_COMMON
        orderEn.ticketEn = showTicketDetailEn?.ticket
        return PayRequestEn.newInstance(PaymentFromEnum.CREATE_ORDER, orderEn)
    }

    /**
     * Show and session fields are null when the ticket detail or its show or session is missing.
     */
    private fun generateOrderItem(): OrderItemEn {
        val orderItem = OrderItemEn()
        orderItem.qty = qty
        orderItem.showName = showTicketDetailEn?.show?.showName
        orderItem.showOID = showTicketDetailEn?.show?.showId
        orderItem.showTime = showTicketDetailEn?.session?.sessionShowTime
        orderItem.sessionName = showTicketDetailEn?.session?.sessionName
        orderItem.showSessionOID = showTicketDetailEn?.session?.sessionId
        return orderItem
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. Delivery, address and
     * audience failures only toast and track, with no callback; invoice and near-start failures
     * only call back; a missing payment does both. E.g. needing 2 audience members with 1 selected
     * shows "需填写2位观演人".
     */
    fun checkValidParams(checkCallback: OnCreateCheckCallback?) {
        if (currentDelivery == null) {
            showCommitErrorReason("请选择配送方式")
            return
        }

        if (currentDelivery?.isExpress == true && expressAddressEn == null) {
            showCommitErrorReason("请填写配送地址信息")
            return
        }

        // An audienceSize of zero or absent means no audience check.
        val needAudienceSize = ensureOrderEn?.audienceSize ?: 0
        val audienceSize = this.dataProvider?.getSelectAudienceList()?.size ?: 0
        if (needAudienceSize > 0 && audienceSize < needAudienceSize) {
            showCommitErrorReason("需填写" + needAudienceSize + "位观演人")
            return
        }
        val invoiceParams = ensureOrderEn?.distanceGuarantee?.levels.isNullOrEmpty()
        val selectInsureEn = this.dataProvider?.getSelectInsureEn()
        //存在距离保障档位时必须选择一项
        if (!invoiceParams && selectInsureEn == null) {
            checkCallback?.onInvoiceFail()
            return
        }
        val nearStartHintMessage = getNearStartHintMessage()
        if (!nearStartHintMessage.isNullOrEmpty()) {
            checkCallback?.onNearStartFail(nearStartHintMessage)
            return
        }

        // A total not above zero skips the payment-method check and ends in onUnder0YuanFail
        // instead of onSuccess.
        val under0YuanPay = isTotalPriceUnderWith0
        if (!under0YuanPay && this.dataProvider?.getCurrentPaymentEn() == null) {
            checkCallback?.onPaymentFail()
            showCommitErrorReason("请选择付款方式")
            return
        }
        if (under0YuanPay) {
            checkCallback?.onUnder0YuanFail()
        } else {
            checkCallback?.onSuccess()
        }
    }

    /**
     * Returns the pop-up text once the time since the pre-order is at least popUpMessageCountdown,
     * both in the milliseconds of currentTimeMillis. E.g. countdown 60000 and 70000 elapsed gives
     * -10000, so the message is returned; 30000 elapsed returns null.
     */
    private fun getNearStartHintMessage(): String? {
        //显示延时之后得近场提示
        val preOrderTime: Long = this.dataProvider?.getPreOrderTime() ?: -1
        val popUpMessageCountdown = ensureOrderEn?.popUpMessageCountdown
        if (popUpMessageCountdown == null || preOrderTime < 0L) {
            //默认不弹窗
            return null
        }
        //当前耗时
        val currentTime = System.currentTimeMillis() - preOrderTime
        //当前耗时已经大于popUpMessageCountdown，提示文案
        if ((popUpMessageCountdown - currentTime <= 0L)) {
            return ensureOrderEn?.popUpMessage
        }
        return null
    }

    /**
     * Shows the message, logs it verbosely and reports the failure to order-confirmation tracking
     * with this helper.
     */
    private fun showCommitErrorReason(message: String) {
        LuxToast.showToast(message)
        LLogUtils.v(message)
        OrderEnsureBuyTrackImpl.orderConfirmFail(this, message)
    }

    @Throws(Exception::class)
    fun trackMergeTicket(jsonObject: JSONObject) {
        showTicketDetailEn?.ticket?.mergeTrackInfo(jsonObject)
    }

    @Throws(Exception::class)
    fun trackMergeForSuccessOrder(jsonObject: JSONObject) {
        showTicketDetailEn?.show?.mergeTrackBaseInfo(jsonObject)
        //场次信息
        jsonObject.put("showSessionOID", showTicketDetailEn?.session?.sessionId)
        jsonObject.put("showTime", showTicketDetailEn?.session?.sessionShowTime)
        //票档Id
        jsonObject.put("ticketOID", showTicketDetailEn?.ticket?.ticketOID)
        //票档价格
        jsonObject.put("price", showTicketDetailEn?.ticket?.price)
        jsonObject.put("originalPrice", showTicketDetailEn?.seatPlan?.originalPriceInt)
        jsonObject.put("seatPlanOID", showTicketDetailEn?.seatPlan?.seatPlanOID)
        jsonObject.put("zone", showTicketDetailEn?.getSeatTicketDesc(true))
        jsonObject.put("qty", qty)

        jsonObject.put("deliveryFee", deliveryFee)
        jsonObject.put("deliveryMethod", currentDelivery?.code)
        jsonObject.put("deliveryMethod_displayName", currentDelivery?.displayName)
        jsonObject.put("cellphone", this.expressAddressEn?.cellPhonePure)
        jsonObject.put("receiver", this.expressAddressEn?.clientNamePure)

        jsonObject.put("couponOID", currentCouponEn?.couponOID)
        jsonObject.put("discount", currentCouponFee)
        jsonObject.put("orderType", EntityConstants.ORDER_TYPE_COMMON.name)
    }

    /**
     * Outcomes of checkValidParams; at most one method runs per check, and toast-only failures
     * call none.
     */
    interface OnCreateCheckCallback {
        fun onSuccess()
        fun onInvoiceFail()
        fun onPaymentFail()
        fun onUnder0YuanFail()
        fun onNearStartFail(hintMessage: String)

    }
}
