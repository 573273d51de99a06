/*
 * Loads the coupons that apply to a show, flattens them into adapter rows, and claims all
 * claimable ones in one request. requestSupportCoupons fills couponSupportLivaData, and the view
 * turns that value into rows with buildSupportList. receiveCoupons later reads the same LiveData
 * to collect promotion codes, so it depends on an earlier successful load. Pending calls on
 * httpNet are cancelled when the ViewModel is cleared.
 */
package com.weltavan.niumowang.other.showcoupon.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.other.common.data.api.OtherApi
import com.weltavan.niumowang.other.common.data.entity.CouponShowResultEn
import com.weltavan.niumowang.other.common.data.entity.CouponShowSupportEn
import com.weltavan.niumowang.other.showcoupon.adapter.ShowCouponItemInfo

class ShowCouponViewModel : ViewModel() {

    private val httpNet: MFHttpNet = MFHttpNet(null)

    val couponSupportLivaData = MutableLiveData<CouponShowSupportEn>()
    val receiveSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * Guards receiveCoupons against overlapping requests; both callbacks clear it, so a failed
     * claim can be retried.
     */
    private var requesting = false

    fun requestSupportCoupons(showOID: String?) {
        OtherApi.getSupportCoupons(httpNet, showOID, object : MFRespListener<CouponShowResultEn>() {
            override fun onSuccess(t: CouponShowResultEn?) {
                couponSupportLivaData.value = t?.result
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // A failed load posts null so observers can clear the list; buildSupportList
                // returns an empty list for null.
                couponSupportLivaData.value = null
                LuxToast.showToast(reason)
            }
        })
    }

    /**
     * Puts the claimable section first, then the claimed section, each with its title row only
     * when it is non-empty. Example: 2 available and 1 claimed coupon give five rows: title,
     * coupon, coupon, title, coupon.
     */
    fun buildSupportList(supportEn: CouponShowSupportEn?): ArrayList<ShowCouponItemInfo> {
        val itemList = ArrayList<ShowCouponItemInfo>()
        val availableCoupons = supportEn?.availableCoupons
        if (!availableCoupons.isNullOrEmpty()) {
            itemList.add(ShowCouponItemInfo(ShowCouponItemInfo.TYPE_AVAILABLE_TITLE_ITEM))
            availableCoupons.forEach {
                itemList.add(ShowCouponItemInfo(ShowCouponItemInfo.TYPE_COUPON_ITEM).apply {
                    couponEn = it
                })
            }
        }
        val gotCoupons = supportEn?.data
        if (!gotCoupons.isNullOrEmpty()) {
            itemList.add(ShowCouponItemInfo(ShowCouponItemInfo.TYPE_USED_TITLE_ITEM))
            gotCoupons.forEach {
                // Marks the entity itself, which the adapter uses to draw the claimed look; the
                // same objects held in couponSupportLivaData are changed.
                it.isReceive = true
                itemList.add(ShowCouponItemInfo(ShowCouponItemInfo.TYPE_COUPON_ITEM).apply {
                    couponEn = it
                })
            }
        }
        return itemList
    }

    fun receiveCoupons(showOID: String?) {
        if (requesting) {
            return
        }
        requesting = true
        val availableCodeList = buildAvailableCodeList()
        OtherApi.receiveCoupons(
            httpNet,
            showOID,
            availableCodeList,
            object : MFRespListener<Any>() {
                override fun onSuccess(t: Any?) {
                    requesting = false
                    receiveSuccessLiveData.value = true
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    LuxToast.showToast(reason)
                    requesting = false
                }
            })
    }

    private fun buildAvailableCodeList(): ArrayList<String> {
        val codeList = ArrayList<String>()
        // If nothing has loaded or no coupons are claimable, an empty list is sent.
        couponSupportLivaData.value?.availableCoupons?.forEach {
            codeList.add(it.promotionCode)
        }
        return codeList
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
