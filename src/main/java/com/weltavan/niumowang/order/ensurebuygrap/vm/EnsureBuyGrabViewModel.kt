/*
 * Fetches the data for a ticket-grab order confirmation screen and submits the order. Each request
 * publishes its result into its own LiveData for the screen to observe. Request parameters come
 * from an EnsureGrabDataHelper passed in by the caller. One MFHttpNet instance carries every call,
 * and it is cancelled together in onCleared. Several failure paths post null, so observers must
 * treat null as an error, but loadPreOrder and loadDefaultAddress post nothing on failure.
 */
package com.weltavan.niumowang.order.ensurebuygrap.vm

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.PriceDetailEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.app.util.DialogUtil
import com.weltavan.niumowang.order.common.data.api.OrderAgentApi
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.ensurebuygrap.helper.EnsureGrabDataHelper
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn

class EnsureBuyGrabViewModel : ViewModel() {
    /**
     * One shared client for every request below, so onCleared can cancel any still in flight in a
     * single call.
     */
    private val httpNet = MFHttpNet(null)

    val initPostLiveData = MutableLiveData<IOrderItemPost?>()
    val preOrderEnLiveData = MutableLiveData<GrapPreOrderEn?>()
    val successRateEnListLiveData = MutableLiveData<java.util.ArrayList<GrapTicketSuccessRateEn>?>()
    val addressEnLiveData = MutableLiveData<AddressEn?>()
    val serviceFeeLiveData = MutableLiveData<java.util.ArrayList<PriceDetailEn>?>()
    val commitAgentLiveData = MutableLiveData<GrapTicketOrderEn?>()

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

    fun initByIntent(intent: Intent?) {
        // With no intent or no order-item extra this returns without setting initPostLiveData, so
        // observers receive no value at all rather than null.
        if (intent == null || !intent.hasExtra("ensure:buy:orderitem")) return
        // The nullable cast lets a null extra through, which is then posted as null.
        val orderItemPost = intent.getSerializableExtra("ensure:buy:orderitem") as IOrderItemPost?
        initPostLiveData.value = orderItemPost
    }

    fun loadPreOrder(context: Context, dataHelper: EnsureGrabDataHelper) {
        OrderAgentApi.getAgentPreOrder(httpNet, dataHelper.showId, dataHelper.showSessionId, dataHelper.seatPlanId, dataHelper.ticketQty, object : MFRespListener<GrapPreOrderEn?>() {
            override fun onSuccess(t: GrapPreOrderEn?) {
                preOrderEnLiveData.value = t
            }

            // Failure leaves preOrderEnLiveData untouched, so observers only ever see successful
            // results from this call. Status 556 gets a dialog with the server reason, and any
            // other code gets a short toast.
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // 556: purchase limit reached
                if (statusCode == 556) {
                    DialogUtil.showLimitDialog(context, reason, null)
                } else {
                    LuxToast.showToast(reason)
                }
            }
        })
    }

    fun loadSuccessRate(dataHelper: EnsureGrabDataHelper) {
        OrderAgentApi.getAgentSuccessRate(httpNet, dataHelper.seatPlanId, dataHelper.ticketQty, object : MFRespListener<java.util.ArrayList<GrapTicketSuccessRateEn>?>() {
            override fun onSuccess(t: java.util.ArrayList<GrapTicketSuccessRateEn>?) {
                successRateEnListLiveData.value = t
                // An empty or null list is still posted, but the user sees the same long toast as
                // on failure.
                if (t.isNullOrEmpty()) {
                    LuxToast.showLongToast("网络错误，您需要重新获取抢票信息")
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                successRateEnListLiveData.value = null
                // The reason is shown when present; a null or empty reason falls back to the
                // default message.
                LuxToast.showLongToast(if (TextUtils.isEmpty(reason)) "网络错误，您需要重新获取抢票信息" else reason)
            }
        })
    }

    fun loadDefaultAddress() {
        // There is no failure override here, so on error addressEnLiveData keeps its previous
        // value.
        OrderApi.loadingDefaultAddress(httpNet, object : MFRespListener<AddressEn>() {
            override fun onSuccess(t: AddressEn?) {
                addressEnLiveData.value = t
            }
        })
    }

    /**
     * Reset to false when loadServiceFee starts and set to true in both the success and failure
     * callbacks. It therefore means the latest fee request has finished, not that it succeeded.
     */
    var serviceFeeHttpSuccess: Boolean = false

    fun loadServiceFee(dataHelper: EnsureGrabDataHelper) {
        serviceFeeHttpSuccess = false
        val reqMap = dataHelper.buildServiceFeeReqMap()
        OrderAgentApi.getAgentServiceFee(httpNet, reqMap, object : MFRespListener<java.util.ArrayList<PriceDetailEn>?>() {
            override fun onSuccess(t: java.util.ArrayList<PriceDetailEn>?) {
                serviceFeeHttpSuccess = true
                if (t.isNullOrEmpty()) LLogServiceUtil.trackError("抢票下单，获取服务费为空")
                serviceFeeLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Set to true on failure as well, so the completion flag is not left false after
                // an error.
                serviceFeeHttpSuccess = true
                LuxToast.showToast(reason)
                // Status 510 is logged with the same error text as an empty fee list on success.
                if (statusCode == 510) {
                    LLogServiceUtil.trackError("抢票下单，获取服务费为空")
                }
                serviceFeeLiveData.value = null
            }
        })
    }

    fun commitAgentOrder(dataHelper: EnsureGrabDataHelper) {
        val reqMap = dataHelper.buildCreateOrderReqMap()
        // On failure the reason is toasted and null is posted, so an observer tells success from
        // failure by whether the value is null.
        OrderAgentApi.commitAgentOrder(httpNet, reqMap, object : MFRespListener<GrapTicketOrderEn?>() {
            override fun onSuccess(t: GrapTicketOrderEn?) {
                commitAgentLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
                commitAgentLiveData.value = null
            }
        })
    }

    val oftenAudienceLiveData = MutableLiveData<ArrayList<CommonAudienceEn>?>()
    fun loadOftenUseAudience(sessionId: String?) {
        //获取场次相关的常用观演人
        CommonBuyerApi.commonUserAudiences(httpNet, sessionId, "AgentOrder", object : MFRespListener<ArrayList<CommonAudienceEn>?>() {
            override fun onSuccess(t: ArrayList<CommonAudienceEn>?) {
                oftenAudienceLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                oftenAudienceLiveData.value = null
            }
        })
    }
}
