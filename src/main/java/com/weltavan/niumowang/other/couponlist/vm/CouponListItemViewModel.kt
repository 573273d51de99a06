/*
 * Fetches coupon pages for one list, each request asking for PAGE_SIZE items. loadNewData always
 * starts from offset 0, while loadMoreData starts from an offset the caller passes in. Results go
 * to two separate LiveData, so the screen can tell a refresh from an appended page, and each
 * receives null on failure. All requests share one MFHttpNet, which onCleared cancels.
 */
package com.weltavan.niumowang.other.couponlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.other.common.data.api.OtherApi

class CouponListItemViewModel : ViewModel() {
    companion object {
        const val PAGE_SIZE = 10
    }

    private val httpNet: MFHttpNet = MFHttpNet(null)
    val refreshLiveData: MutableLiveData<ArrayList<CouponEn>?> = MutableLiveData<ArrayList<CouponEn>?>()
    val loadMoreLiveData: MutableLiveData<ArrayList<CouponEn>?> = MutableLiveData<ArrayList<CouponEn>?>()

    /**
     * Posts null on any failure so observers can end the refresh; the toast is skipped only for
     * ApiNetCode.EMPTY_DATA.
     */
    fun loadNewData(couponPageCode: Int) {
        OtherApi.fetchCouponList(httpNet, couponPageCode, 0, PAGE_SIZE, object : MFRespListener<ArrayList<CouponEn>>() {
            override fun onSuccess(data: ArrayList<CouponEn>?) {
                refreshLiveData.value = data
            }

            override fun onFailure(statusCode: Int, respMessage: String?, throwable: Throwable?) {
                super.onFailure(statusCode, respMessage, throwable)
                if (statusCode != ApiNetCode.EMPTY_DATA) {
                    LuxToast.showToast(respMessage)
                }
                refreshLiveData.value = null
            }
        })
    }

    /**
     * Passes its first argument through unchanged as the coupon page code; the caller chooses the
     * offset.
     */
    fun loadMoreData(orderType: Int, offset: Int) {
        loadMoreDataInner(orderType, offset)
    }

    private fun loadMoreDataInner(couponPageCode: Int, offset: Int) {
        OtherApi.fetchCouponList(httpNet, couponPageCode, offset, PAGE_SIZE, object : MFRespListener<ArrayList<CouponEn>>() {
            override fun onSuccess(data: ArrayList<CouponEn>?) {
                loadMoreLiveData.value = data
            }

            // Unlike the refresh path, no toast is shown here for any status code.
            override fun onFailure(statusCode: Int, respMessage: String?, throwable: Throwable?) {
                super.onFailure(statusCode, respMessage, throwable)
                loadMoreLiveData.value = null
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
