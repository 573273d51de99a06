/*
 * Turns the ticket-grab order page's current selections into derived prices, validation results
 * and server request data. Everything is read live from the IGrabDataProvider given to init, so
 * init must run first; until then every derived value is null or 0. checkCreateParam runs the
 * checks in a fixed order and reports through OnCheckParamCallback. The request builders,
 * fillGrabOrderEn and mergeDeliveryInfo then read the same provider state. In each of them,
 * express delivery takes the address-based branch and any other method (including none) takes the
 * receiver name/phone branch.
 */
package com.weltavan.niumowang.order.ensurebuygrap.helper

import com.google.gson.JsonArray
import com.weltavan.android.securitylib.SecuritySDK
import com.weltavan.module.utils.compat.MobileCompatUtil
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderItemEn
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.order.common.sp.OrderPreference
import com.weltavan.niumowang.order.ensurebuygrap.vm.IGrabDataProvider
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.util.UUID

class EnsureGrabDataHelper {

    /**
     * The only state this helper holds; every getter below goes through it, so a later init call
     * switches all results to the new provider.
     */
    private var dataProvider: IGrabDataProvider? = null
    fun init(provider: IGrabDataProvider) {
        this.dataProvider = provider
    }

    /**
     * 场次信息
     */
    private val orderItemPost: IOrderItemPost?
        get() = dataProvider?.orderItemPostEn

    /**
     * These ids are recomputed on every read rather than cached, so they always follow the
     * provider's current order item.
     */
    val showId get() = orderItemPost?.showEn?.showOID
    val showSessionId get() = orderItemPost?.getShowSessionOID()
    val seatPlanId get() = orderItemPost?.getSeatPlanOID()
    val ticketQty get() = orderItemPost?.count
    /**
     * 获取选票规则
     *
     */
    private val ticketId get() = orderItemPost?.getTicketEn()?.getTicketOID()

    /**
     * 价格项总价：各价格项金额之和
     */
    val uiTotalPriceItem: Int
        get() {
            // Sums priceItemVal over all service price items, e.g. items of 100 and 50 give 150; a
            // null provider or null list gives 0.
            var ticketPayPrice = 0
            dataProvider?.servicePriceItems?.forEach {
                ticketPayPrice += it.priceItemVal
            }
            return ticketPayPrice
        }

    /*
     * 服务包费用
     **/
    val successRatePrice: Int
        get() = dataProvider?.currentSuccessRateEn?.getServicePackFeeInt() ?: 0

    /*
     * 订单需要支付的总价
     **/
    val  uiTotalPayPrice:Int
        get() = uiTotalPriceItem + successRatePrice

    /**
     * Null values are still stored under their keys, since HashMap accepts nulls. locationOID is
     * added only for express delivery with a non-empty id. seatPlanId and originalPrice are added
     * only when a seat plan id exists.
     */
    fun buildServiceFeeReqMap(): HashMap<String, Any?> {
        val itemEn: IOrderItemPost? = orderItemPost
        val deliveryEn = dataProvider?.currentDeliveryEn
        val deliverMethod: TypeEn? = deliveryEn?.getDeliverMethod()
        val request = HashMap<String, Any?>()
        request["showId"] = showId
        request["showSessionId"] = showSessionId
        request["ticketPrice"] = itemEn?.getPrice()
        request["compensatedPrice"] = itemEn?.getCompensatedPrice()
        request["ticketId"] = ticketId
        request["qty"] = ticketQty
        request["deliverMethod"] = deliverMethod?.deliveryType

        if (deliverMethod != null
            && deliverMethod.code == EntityConstants.DELIVERY_EXPRESS.code
        ) {
            val goodsEn = dataProvider?.expressAddressEn
            val goodsId = goodsEn?.locationOID
            if (!goodsId.isNullOrEmpty()) {
                request["locationOID"] = goodsId
            }
        }

        request["locationCityOID"] = NMWAppManager.get().locationCityOID

        // Copying the property into a local val lets isNullOrEmpty smart-cast it to non-null for
        // the put below, which a custom-getter property cannot get.
        val seatPlanId = seatPlanId
        if (!seatPlanId.isNullOrEmpty()) {
            request["seatPlanId"] = seatPlanId
            request["originalPrice"] = itemEn?.getOriginalPrice()
        }
        return request
    }

    /**
     * The checks run in order, and the first failing one shows a message and returns without
     * calling the callback. The callback is reached only when every check passes, and a null
     * callback just skips notification.
     */
    fun checkCreateParam(checkCallback: OnCheckParamCallback?) {
        //首次请求加载--服务费接口
        val serviceFeeHttpSuccess = dataProvider?.isServiceFeeHttpSuccess ?: false
        // A missing provider counts as a failed service fee load, because the flag defaults to
        // false.
        if (!serviceFeeHttpSuccess) {
            LuxToast.showToast("初始化失败，请重新进入页面")
            return
        }
        val preOrderEn = dataProvider?.preOrderEn
        if (preOrderEn == null) {
            LuxToast.showToast("初始化页面失败，请重新进入页面")
            return
        }

        val selectedSuccessRate = dataProvider?.currentSuccessRateEn
        if (selectedSuccessRate == null) {
            LuxToast.showToast("请先选择抢票速度")
            return
        }

        /*
         * 观演人
         * */
        val needIdentity = preOrderEn.needIdentity && preOrderEn.audienceSize > 0
        // Audience ids are demanded only when identity is required and audienceSize is positive,
        // e.g. audienceSize 2 with one audience selected fails and the message shows 2.
        val currentAudienceList = dataProvider?.currentAudienceList
        val currentAudienceSize = currentAudienceList?.size ?: 0
        if (needIdentity && preOrderEn.audienceSize > currentAudienceSize) {
            LuxToast.showToast("需填写" + preOrderEn.audienceSize + "位观演人")
            return
        }

        //配送方式
        val currentDeliveryEn: GrapSupportDeliveryEn? = dataProvider?.currentDeliveryEn
        if (currentDeliveryEn == null) {
            LuxToast.showToast("请选择配送方式")
            return
        } else {
            // A null deliver method falls into the else branch, so it is checked like on-site
            // pickup and needs a receiver name and phone.
            val deliverMethod = currentDeliveryEn.getDeliverMethod()

            if (deliverMethod != null
                && deliverMethod.code == EntityConstants.DELIVERY_EXPRESS.code
            ) {

                val expressAddressEn = dataProvider?.expressAddressEn
                if (expressAddressEn == null) {
                    LuxToast.showToast("请填写配送地址信息")
                    return
                }
            } else {
                val ticketUserName = dataProvider?.uiUserReceiver
                val ticketUserPhone = dataProvider?.uiUserPhone
                if (ticketUserName.isNullOrEmpty() || ticketUserPhone.isNullOrEmpty()) {
                    LuxToast.showToast("请填写取票人信息")
                    return
                } else if (!MobileCompatUtil.validateCellPhone(ticketUserPhone)) {
                    LuxToast.showToast("手机格式不正确")
                    return
                }
            }
        }



        //【同意协议】
        val grabProtocolAgree = OrderPreference.instance.isGrabProtocolAgree
        // The agreement flag is read from the OrderPreference singleton, not from the provider.
        if (!grabProtocolAgree) {
            LuxToast.showToast("请先同意《示例演出票预定协议》")
            return
        }

        // The extra confirmation is asked for only when more than one success rate option exists
        // and the selected one uses "LOWER_STRATEGY"; otherwise onSuccess is called directly.
        val successRate = dataProvider?.successRate ?: arrayListOf()
        val selectedRateStrategy = dataProvider?.currentSuccessRateEn
        //【成功率提示框弹窗】
        if (successRate.size > 1 && "LOWER_STRATEGY" == selectedRateStrategy?.rateStrategy) {
            checkCallback?.onDoubleCheckSuccessRate()
        } else {
            checkCallback?.onSuccess()
        }

    }

    /**
     * All puts are inside one try. If any step throws, the error is logged and the partly filled
     * map is returned, so keys after the failing step are missing.
     */
    fun buildCreateOrderReqMap(): HashMap<String, Any?> {
        val itemEn = orderItemPost
        //下单
        val request = HashMap<String, Any?>()

        try {
            request["sourceSrc"] = "app_android"
            request["securityId"] = SecuritySDK.getInstance().securityStr
            // A new random UUID is generated on every call, so two calls for the same order send
            // different udid values.
            request["udid"] = UUID.randomUUID().toString()
            request["productType"] = "STANDARD"
            request["user"] = NMWAppManager.get().loginUserId

            request["showOID"] = showId
            request["showSessionOID"] = showSessionId
            request["seatPlanOID"] = seatPlanId

            //价格项
            val items = dataProvider?.servicePriceItems
            // priceItems is left out entirely when the list is null or empty.
            if (items != null && items.isNotEmpty()) {
                val priceItemJsonList = JsonArray()
                for (priceItemEn in items) {
                    priceItemJsonList.add(priceItemEn.toJsonObjectV2())
                }
                request["priceItems"] = priceItemJsonList
            }

            //选票规则
            val ticketId = ticketId
            if (!ticketId.isNullOrEmpty()) {
                request["ticketId"] = ticketId
            }

            // price and servicefee come from EnsureGrabPriceHelper, not from the item's raw
            // getters used in the service fee map.
            request["price"] = EnsureGrabPriceHelper.getPriceForCreateOrder(itemEn)
            request["compensatedPrice"] = itemEn?.getCompensatedPrice()
            // total is uiTotalPayPrice, the price item sum plus the service pack fee, e.g. 150 +
            // 30 = 180.
            request["total"] = uiTotalPayPrice
            request["qty"] = ticketQty

            //观演人
            request["audienceIdList"] = dataProvider?.currentAudienceList?.map { it?.id }

            //配送信息
            val deliverMethod = dataProvider?.currentDeliveryEn?.getDeliverMethod()
            val code = deliverMethod?.code
            request["deliverMethodCode"] = code
            // Receiver and phone are both passed through ApiV2Url.encryptAES in either branch;
            // only express adds an address and locationOID.
            if (code != null && code == EntityConstants.DELIVERY_EXPRESS.code) {
                val expressAddressEn = dataProvider?.expressAddressEn
                request["encryptedReceiver"] = ApiV2Url.encryptAES(expressAddressEn?.clientNamePure)
                request["encryptedCellphone"] =
                    ApiV2Url.encryptAES(expressAddressEn?.cellPhonePure)
                request["encryptedAddress"] = ApiV2Url.encryptAES(expressAddressEn?.getAddress())
                request["locationOID"] = expressAddressEn?.locationOID
            } else {
                //取票人信息
                request["encryptedReceiver"] = ApiV2Url.encryptAES(dataProvider?.uiUserReceiver)
                request["encryptedCellphone"] = ApiV2Url.encryptAES(dataProvider?.uiUserPhone)
            }

            // The delivery fee is always sent as 0, whatever the delivery method.
            request["deliverFee"] = 0
            request["paymentType"] = "fully_pay" //全额支付

            //抢票成功率
            val grabTicketData = dataProvider?.currentSuccessRateEn
            request["servicefee"] = EnsureGrabPriceHelper.getServiceFeeForCreateOrder(itemEn, grabTicketData)
            request["successRate"] = grabTicketData?.getSuccessRate()
            request["servicePackCount"] = grabTicketData?.getServicePackNum()
            request["rateStrategy"] = grabTicketData?.getRateStrategy()
            request["servicePackFee"] = grabTicketData?.getServicePackFeeInt()

            val grabTicketDeadlineEn = dataProvider?.selectDeadlineEn
            // relativeDeadline is sent only when a deadline has been selected.
            if (grabTicketDeadlineEn != null) {
                request["relativeDeadline"] = grabTicketDeadlineEn.getRelativeDeadline()
            }
            // The city here comes from currentSite, while buildServiceFeeReqMap reads
            // locationCityOID directly from NMWAppManager.
            request["locationCityOID"] = NMWAppManager.get().currentSite.getLocationCityOID()

        } catch (e: Throwable) {
            LLogUtils.e("抢票单下单异常", e)
        }

        return request
    }

    /**
     * Writes the same uiTotalPayPrice used in the create request into the order entity, along with
     * exactly one order item holding the show display fields.
     */
    fun fillGrabOrderEn(orderEn: GrapTicketOrderEn) {
        val itemEn = orderItemPost
        orderEn.total = BigDecimal(uiTotalPayPrice)
        //item
        val grabTicketOrderItemEn = GrapTicketOrderItemEn()
        grabTicketOrderItemEn.showName = itemEn?.showEn?.showName
        grabTicketOrderItemEn.showTime = itemEn?.getShowSessionEn()?.showTime
        grabTicketOrderItemEn.sessionName = itemEn?.getShowSessionEn()?.sessionName
        grabTicketOrderItemEn.qty = ticketQty
        grabTicketOrderItemEn.venueName = itemEn?.showEn?.venueName

        orderEn.qty = ticketQty //数量
        orderEn.seatPlanEn = itemEn?.getSeatPlanEn() //座位图
        orderEn.ticketEn = itemEn?.getTicketEn()
        // Missing values default to 0. Price uses getPrices here, unlike getPrice in the service
        // fee request.
        orderEn.compensatedPrice = (itemEn?.getCompensatedPrice() ?: 0).toLong()
        orderEn.price = BigDecimal((itemEn?.getPrices() ?: 0))
        orderEn.showOID = showId
        orderEn.setItems(arrayListOf(grabTicketOrderItemEn))

        orderEn.orderItemPost = itemEn
    }

    /**
     * Does nothing when jsonObject is null. With org.json, putting a null value removes the key,
     * so a null receiver, phone or method leaves no entry. Unlike buildCreateOrderReqMap, receiver
     * and phone are written unencrypted.
     */
    @Throws(JSONException::class)
    fun mergeDeliveryInfo(jsonObject: JSONObject?) {
        val deliverMethod = dataProvider?.currentDeliveryEn?.getDeliverMethod()
        jsonObject?.put("deliveryFee", 0)
        jsonObject?.put("deliveryMethod", deliverMethod?.code)
        jsonObject?.put("deliveryMethod_displayName", deliverMethod?.getDisplayName())
        if (deliverMethod == null || deliverMethod.code != EntityConstants.DELIVERY_EXPRESS.code) {
            val ticketUserName = dataProvider?.uiUserReceiver
            val ticketUserPhone = dataProvider?.uiUserPhone
            jsonObject?.put("receiver", ticketUserName)
            jsonObject?.put("cellphone", ticketUserPhone)
        } else {
            val addressEn = dataProvider?.expressAddressEn
            jsonObject?.put("receiver", addressEn?.clientNamePure)
            jsonObject?.put("cellphone", addressEn?.cellPhonePure)
        }
    }

    /**
     * onDoubleCheckSuccessRate asks the caller to confirm a low success rate strategy; onSuccess
     * means every check passed.
     */
    interface OnCheckParamCallback{
        fun onSuccess()
        fun onDoubleCheckSuccessRate()
    }

}
