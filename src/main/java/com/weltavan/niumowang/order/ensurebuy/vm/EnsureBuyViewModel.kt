/*
 * Backs the order-confirmation screen by sending each request through one shared MFHttpNet and
 * publishing every result into its own LiveData for the screen to observe. Failures usually post
 * null, and the preorder and create-order calls also post a (statusCode, reason) pair. The
 * payment-method list is built from three separate responses: the base method list, market info
 * and delta info. Each response is cached, and the cached lists are merged again whenever any one
 * of them arrives. Market and delta info need the transactionId from a preorder result, so
 * preorder must succeed before those fetches send anything.
 */
package com.weltavan.niumowang.order.ensurebuy.vm

import android.content.Intent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.api.api.CommonPayApi
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.apiconst.PaymentTypeEnum
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entity.PaymentDeltaInfo
import com.weltavan.module.api.entity.PaymentMarketInfo
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.api.entity.ShowTicketDetailEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.EnsureBuyPostInfo
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.ensurebuy.helper.CreateOrderDataHelper
import mf.common.res.R

import java.math.BigDecimal

class EnsureBuyViewModel : ViewModel() {
    /**
     * Set only by initByIntent; stays null, or keeps its earlier value, when the intent lacks the
     * extra.
     */
    var initPostEn: EnsureBuyPostInfo? = null
    /**
     * Filled by the three payment callbacks and read only by mergeAndPostPayMethod; null means not
     * loaded yet or the last request failed.
     */
    private var cacheTypeList: ArrayList<PaymentTypeEn>? = null
    private var cacheMargetList: ArrayList<PaymentMarketInfo>? = null
    private var cacheDeltaInfo: PaymentDeltaInfo? = null

    /**
     * reqAmountNow holds the amount waiting to be sent and reqAmountLast the amount most recently
     * sent; together they skip repeat requests and drop stale responses.
     */
    private var reqAmountNow: BigDecimal? = null
    private var reqAmountLast: BigDecimal? = null
    /**
     * False while a service-fee request is in flight and true once either callback has run;
     * loadServiceFee leaves it unchanged when it returns early.
     */
    var isServiceFeeRefreshed: Boolean = false

    /**
     * Shared by every request here so that onCleared can cancel them all at once.
     */
    private val httpNet = MFHttpNet(null)
    val showTicketDetailLiveData = MutableLiveData<ShowTicketDetailEn>()
    val ensureOrderLiveData = MutableLiveData<EnsureOrderV2En>()
    /**
     * Holds the failing status code and reason, posted right after ensureOrderLiveData is cleared
     * to null.
     */
    val ensureOrderFailureLiveData = MutableLiveData<Pair<Int, String?>>()
    /**
     * Stays -1 until the first preorder response, then records when the latest response arrived,
     * whether it succeeded or failed.
     */
    var preOrderTime: Long = -1
    val paymentTypeListLiveData = MutableLiveData<ArrayList<PaymentTypeEn>>()
    val oftenAudienceLiveData = MutableLiveData<ArrayList<CommonAudienceEn>>()
    val addressEnLiveData = MutableLiveData<AddressEn>()
    val serviceFeeListLiveData = MutableLiveData<ArrayList<ServiceFeeItemEn>>()
    val availablePointLiveData = MutableLiveData<OrderAvailablePointEn>()
    val createOrderLiveData = MutableLiveData<OrderEn>()
    val createOrderFailureLiveData = MutableLiveData<Pair<Int, String?>>()

    fun initByIntent(intent: Intent?) {
        // With a null intent or no extra, nothing is assigned.
        if (intent?.hasExtra("ensure:buy:orderitemv2") == true) {
            initPostEn =
                intent.getSerializableExtra("ensure:buy:orderitemv2") as EnsureBuyPostInfo?

        }
    }

    fun findTicketDetail(ticketId: String?) {
        // On success the data is posted even if null; on failure null is posted and the reason is
        // shown as a toast.
        CommonShowApi.findTicketDetail(httpNet, ticketId, object : MFRespListener<ShowTicketDetailEn>() {
            override fun onSuccess(data: ShowTicketDetailEn?) {
                showTicketDetailLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                showTicketDetailLiveData.value = null
                LuxToast.showToast(reason)
            }

        })
    }

    /**
     * 下单预览
     */
    fun preorder(dataHelper: CreateOrderDataHelper) {
        val map = dataHelper.buildPreOrderReqMap()
        // The posted EnsureOrderV2En supplies the transactionId that
        // fetchPreorderPayMarketInfoInner reads.
        OrderApi.preorder(httpNet, map, object : MFRespListener<EnsureOrderV2En>() {
            override fun onSuccess(data: EnsureOrderV2En?) {
                ensureOrderLiveData.value = data
                preOrderTime = System.currentTimeMillis()
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                ensureOrderLiveData.value = null
                ensureOrderFailureLiveData.value = Pair(statusCode, reason)
                preOrderTime = System.currentTimeMillis()
            }
        })
    }

    /**
     * The amount is stored at once, so calls made within the 500 ms delay replace it. For example,
     * 100 at 0 ms and 120 at 200 ms: the run at 500 ms sends 120, and the run at 700 ms finds
     * reqAmountNow null and returns.
     */
    fun fetchPreorderPayMarketInfo(amount: BigDecimal?, forceNow: Boolean) {
        reqAmountNow = amount
        if (forceNow) {
            fetchPreorderPayMarketInfoInner()
        } else {
            delayOnUiThread(500L) {
                fetchPreorderPayMarketInfoInner()
            }
        }
    }

    private fun fetchPreorderPayMarketInfoInner() {
        val transactionId = ensureOrderLiveData.value?.transactionId
        LLogUtils.v("fetchPreorderPayMethodInner: $transactionId, $reqAmountNow $reqAmountLast")
        // Returning here leaves reqAmountNow set, so a later call can still send it once a
        // preorder has produced a transactionId.
        if (transactionId.isNullOrEmpty()) {
            return
        }
        reqAmountNow ?: return
        // Compares the safeStringStrip forms of the amounts, so an amount whose form matches the
        // last sent one sends no request.
        if (reqAmountNow.safeStringStrip() == reqAmountLast.safeStringStrip()) {
            return
        }
        // amount keeps this exact BigDecimal instance. The callbacks compare it by identity (!==)
        // with reqAmountLast, so a response to an older amount is ignored once a newer one has
        // been sent.
        reqAmountLast = reqAmountNow
        val amount = reqAmountLast
        reqAmountNow = null

        CommonPayApi.getPaymentMarketInfo(
            httpNet,
            transactionId,
            amount,
            object : MFRespListener<ArrayList<PaymentMarketInfo?>?>() {
                override fun onSuccess(data: ArrayList<PaymentMarketInfo?>?) {
                    if (amount !== reqAmountLast) return
                    // Null entries are removed before the list is cached.
                    cacheMargetList = data?.filterNotNull()?.let { ArrayList(it) }
                    mergeAndPostPayMethod()
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    if (amount !== reqAmountLast) return
                    cacheMargetList = null
                    mergeAndPostPayMethod()
                }
            })
        // reqAmountLast is still the same instance as amount at this point, so both requests share
        // one staleness check.
        CommonPayApi.getPaymentDeltaInfo(
            httpNet,
            transactionId,
            reqAmountLast,
            object : MFRespListener<PaymentDeltaInfo?>() {
                override fun onSuccess(data: PaymentDeltaInfo?) {
                    if (amount !== reqAmountLast) return
                    cacheDeltaInfo = data
                    mergeAndPostPayMethod()
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    if (amount !== reqAmountLast) return
                    cacheDeltaInfo = null
                    mergeAndPostPayMethod()
                }
            })
    }

    /**
     * Supplies the base list that the merge iterates; while cacheTypeList is null, the merge posts
     * an empty list.
     */
    fun fetchPreorderPayMethod(transactionId: String?) {
        CommonPayApi.getPaymentMethodPreorder(httpNet, transactionId, object : MFRespListener<ArrayList<PaymentTypeEn?>?>() {
            override fun onSuccess(data: ArrayList<PaymentTypeEn?>?) {
                cacheTypeList = data?.filterNotNull()?.let { ArrayList(it) }
                mergeAndPostPayMethod()
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                cacheTypeList = null
                mergeAndPostPayMethod()
            }
        })
    }

    /**
     * Runs after each of the three responses, so partial lists can be posted several times. The
     * cached PaymentTypeEn objects are changed in place, and each pass copies market info onto
     * them again, passing null when no entry's paymentProductName matches the type's name.
     * Example: types [A, FENQI] with no huaBeiFenQiItems cached results in [A] being posted.
     */
    private fun mergeAndPostPayMethod() {
        val tempList = ArrayList<PaymentTypeEn>()
        cacheTypeList?.forEach { typeEn ->
            val targetInfo = cacheMargetList?.firstOrNull { it.paymentProductName == typeEn.name }
            typeEn.copyFromMarketInfo(targetInfo)
            var deltaInfoIsOk = true
            // Huabei installments are only offered when installment items are available
            if (typeEn.paymentType == PaymentTypeEnum.ALIPAY_PCREDIT_FENQI.nameKey) {
                deltaInfoIsOk = !cacheDeltaInfo?.huaBeiFenQiItems.isNullOrEmpty()
                typeEn.copyFromDeltaInfo(cacheDeltaInfo)
            }
            if (deltaInfoIsOk) {
                tempList.add(typeEn)
            }
        }
        paymentTypeListLiveData.value = tempList
    }

    fun loadOftenUseAudience(sessionId: String?) {
        // Requests the saved audiences for sessionId, passing an empty string as the second
        // argument.
        CommonBuyerApi.commonUserAudiences(httpNet, sessionId, "", object : MFRespListener<ArrayList<CommonAudienceEn>?>() {

            override fun onSuccess(data: ArrayList<CommonAudienceEn>?) {
                oftenAudienceLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                oftenAudienceLiveData.value = null
            }
        })
    }

    fun loadDefaultAddress() {
        // Only success posts a value; a failure leaves addressEnLiveData unchanged.
        OrderApi.loadingDefaultAddress(httpNet, object : MFRespListener<AddressEn>() {

            override fun onSuccess(data: AddressEn?) {
                addressEnLiveData.value = data
            }
        })
    }

    fun loadServiceFee(dataHelper: CreateOrderDataHelper) {
        val reqMap = dataHelper.buildServiceFeeReqMap()
        // A null or empty map is logged and returns without touching isServiceFeeRefreshed or the
        // LiveData.
        if (reqMap.isNullOrEmpty()) {
            LLogUtils.e("loadServiceFee reqMap is null")
            return
        }
        isServiceFeeRefreshed = false
        OrderApi.fetchOrderServiceFee(httpNet, reqMap, object : MFRespListener<ArrayList<ServiceFeeItemEn>>() {
            override fun onSuccess(data: ArrayList<ServiceFeeItemEn>?) {
                isServiceFeeRefreshed = true
                serviceFeeListLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                isServiceFeeRefreshed = true
                serviceFeeListLiveData.value = null
                // Falls back to a generic no-response message when the server gives no reason.
                if (reason.isNullOrEmpty()) {
                    LuxToast.showToast(R.string.common_result_no_response)
                } else {
                    LuxToast.showToast(reason)
                }
                // Status 510 is also reported to the error tracker, on top of the toast.
                if (statusCode == 510) {
                    LLogServiceUtil.trackError("下单，获取服务费为空")
                }
            }
        })
    }

    fun loadAvailablePoint(dataHelper: CreateOrderDataHelper) {
        // The ticket total, coupon fee and delivery fee are each sent in their safeStringStrip
        // form.
        val ticketOrigPriceStr = dataHelper.ticketPriceTotal.safeStringStrip()
        val couponDiscountStr = dataHelper.currentCouponFee.safeStringStrip()
        val deliveryFeeStr = dataHelper.deliveryFee.safeStringStrip()
        OrderApi.fetchAwardPointAvailable(
                httpNet,
                ticketOrigPriceStr,
                couponDiscountStr,
                deliveryFeeStr,
                object : MFRespListener<OrderAvailablePointEn>() {
                    override fun onSuccess(data: OrderAvailablePointEn?) {
                        availablePointLiveData.value = data
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        availablePointLiveData.value = null
                    }
                })
    }

    fun requestAndShowServiceRule(fragmentManager: FragmentManager, ensureOrderEn: EnsureOrderV2En?, sessionId: String?) {
        // rulerList is null when there are no preorder tips; otherwise each tip becomes a
        // ServiceNoteTag with its noteType, its name and null as the third argument.
        val rulerList = ensureOrderEn?.preOrderTextTips?.let { orderTips ->
            ArrayList<ServiceNoteTag>().apply {
                orderTips.forEach { orderTipsEn ->
                    add(ServiceNoteTag(orderTipsEn.noteType, orderTipsEn.name, null))
                }
            }
        }
        // An empty string stands in when there is no preorder result or ticketForm is null.
        val ticketForm = ensureOrderEn?.ticketForm ?: ""

        NounDescDataUtil.showApRulesWithRequest(httpNet, fragmentManager, rulerList, sessionId, ticketForm, "购买须知")
    }

    fun createOrder(dataHelper: CreateOrderDataHelper) {
        val reqMap = dataHelper.buildCreateOrderReqMap()
        // Follows the same pattern as preorder: a failure posts null first, then the (statusCode,
        // reason) pair.
        OrderApi.createOrder(httpNet, reqMap, object : MFRespListener<OrderEn>() {
            override fun onSuccess(data: OrderEn?) {
                createOrderLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                createOrderLiveData.value = null
                createOrderFailureLiveData.value = Pair(statusCode, reason)
            }
        })
    }

    fun refreshOrderStatus(transactionId: String?, listener: MFRespListener<OrderEn?>?) {
        // Hands the result straight to the caller's listener; no LiveData is updated.
        OrderApi.getDetailByTransactionId(httpNet, transactionId, listener)
    }

    fun requestPayPayment(payReqEn: PaymentPayReqEn?, listener: MFRespListener<CommonPaymentEn?>?) {
        // Like refreshOrderStatus, the caller's listener receives the result directly.
        CommonPayApi.doPayPayment(httpNet, payReqEn, listener)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the requests still pending on the shared httpNet when the ViewModel is
        // destroyed.
        httpNet.cancelAll()
    }
}
