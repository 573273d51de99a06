/*
 * Loads search results for a keyword one page at a time and hands them to observers through two
 * LiveData streams: one for a fresh first page and one for pages to append. Both requests share
 * one MFHttpNet, and its pending calls are cancelled when the ViewModel is cleared.
 */
package com.weltavan.niumowang.transfer.transfersearch.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.transfer.common.data.api.TransferRecommendApi
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn

class TransferSearchResultViewModel : ViewModel() {
    private val httpNet = MFHttpNet(null)
    companion object {
        // Page size sent with every request, so each call asks for at most 10 items.
        const val SHOW_LENGTH = 10
    }

    val refreshLiveData: MutableLiveData<java.util.ArrayList<TransferShowEn>> =
        MutableLiveData()
    val loadMoreLiveData: MutableLiveData<java.util.ArrayList<TransferShowEn>> =
        MutableLiveData()

    fun refreshData(keyword: String?) {
        TransferRecommendApi.loadSearchTransferShow(
            httpNet, keyword, 0, SHOW_LENGTH,
            object : MFRespListener<java.util.ArrayList<TransferShowEn>>() {
                // The same LiveData is set on success and on failure, so an observer sees null
                // both when the request fails and when the success callback delivers null.
                override fun onSuccess(t: java.util.ArrayList<TransferShowEn>?) {
                    refreshLiveData.value = t
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    refreshLiveData.value = null
                }
            })
    }

    fun loadMoreData(keyword: String?, offset: Int?) {
        TransferRecommendApi.loadSearchTransferShow(
            httpNet, keyword, offset?:0, SHOW_LENGTH,
            object : MFRespListener<java.util.ArrayList<TransferShowEn>>() {
                override fun onSuccess(t: java.util.ArrayList<TransferShowEn>?) {
                    loadMoreLiveData.value = t
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    loadMoreLiveData.value = null
                }
            })
    }


    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

}
