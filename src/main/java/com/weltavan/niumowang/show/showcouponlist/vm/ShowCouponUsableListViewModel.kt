/*
 * Loads the shows a coupon can be used for, page by page, and publishes each result to LiveData.
 * refreshData resets the offset to 0 and posts to refreshLiveData, while loadMoreData stores the
 * caller's offset and posts to loadMoreLiveData. Both build their request from the shared
 * showParams, so sorting and dates set there shape the next call. A failure posts null, the same
 * value as a null success body.
 */
package com.weltavan.niumowang.show.showcouponlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.showcouponlist.helper.CouponShowParams

class ShowCouponUsableListViewModel : ViewModel() {
    private val httpNet = MFHttpNet(null)
    val showParams = CouponShowParams()
    var couponOID: String? = null
    val refreshLiveData = MutableLiveData<ArrayList<ShowEn>?>()
    val loadMoreLiveData = MutableLiveData<ArrayList<ShowEn>?>()

    fun refreshData() {
        showParams.setOffset(0)
        ShowApi.couponShowList(httpNet, couponOID, showParams.buildReqMapForShowList(), object : MFRespListener<ArrayList<ShowEn>?>() {
            override fun onSuccess(data: ArrayList<ShowEn>?) {
                refreshLiveData.value = data
            }

            override fun onFailure(statusCode: Int, description: String?, e: Throwable?) {
                super.onFailure(statusCode, description, e)
                refreshLiveData.value = null
            }
        })
    }

    /**
     * The offset is used exactly as given, and the page length stays at COUPON_SHOW_LENGTH.
     */
    fun loadMoreData(offset: Int) {
        showParams.setOffset(offset)
        ShowApi.couponShowList(httpNet, couponOID, showParams.buildReqMapForShowList(), object : MFRespListener<ArrayList<ShowEn>?>() {
            override fun onSuccess(data: ArrayList<ShowEn>?) {
                loadMoreLiveData.value = data
            }

            override fun onFailure(statusCode: Int, description: String?, e: Throwable?) {
                super.onFailure(statusCode, description, e)
                loadMoreLiveData.value = null
            }
        })
    }

    /**
     * Cancels any pending requests so no callback posts after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
    
}
