/*
 * Loads pages of transfer orders through TransferApi and publishes them on two LiveData streams:
 * refreshLiveData for the first page and loadMoreLiveData for later pages. Both requests share one
 * MFHttpNet, and onCleared cancels its pending requests, so no results are posted after the
 * ViewModel is cleared.
 */
package com.weltavan.niumowang.transfer.transferorderlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.transfer.common.data.api.TransferApi
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn

class TransferOrderListViewModel : ViewModel() {

    /**
     * Passed to both requests so that onCleared can cancel them together.
     */
    private val httpNet: MFHttpNet = MFHttpNet(null)

    val refreshLiveData: MutableLiveData<ArrayList<TransferOrderEn>> = MutableLiveData()

    val loadMoreLiveData: MutableLiveData<ArrayList<TransferOrderEn>> = MutableLiveData()

    fun refreshData() {
        // Always starts at offset 0, so a refresh asks for the first PAGE_LENGTH orders.
        TransferApi.transferOrderList(httpNet, 0, PAGE_LENGTH, object : MFRespListener<ArrayList<TransferOrderEn>>() {
            override fun onSuccess(t: ArrayList<TransferOrderEn>?) {
                refreshLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Null tells the observer the refresh failed; load-more failures post null the same
                // way.
                refreshLiveData.value = null
                // Status 510 fails silently: the observer still receives null, but no toast is
                // shown.
                if (statusCode != 510) {
                    LuxToast.showToast(reason)
                }
            }
        })
    }

    fun loadMoreData(offset: Int?) {
        // A null offset falls back to 0, so loadMoreData(null) requests the same page as
        // refreshData.
        TransferApi.transferOrderList(httpNet, offset ?: 0, PAGE_LENGTH, object : MFRespListener<ArrayList<TransferOrderEn>>() {
            override fun onSuccess(t: ArrayList<TransferOrderEn>?) {
                loadMoreLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                loadMoreLiveData.value = null
                if (statusCode != 510) {
                    LuxToast.showToast(reason)
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

    companion object {
        /**
         * Page size sent with both the refresh and the load-more request.
         */
        const val PAGE_LENGTH = 10
    }
}
