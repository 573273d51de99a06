/*
 * Loads the search screen's index data and recent-search shows, and clears the recent history,
 * publishing each result through a LiveData for the view to observe. All three requests share one
 * httpNet, which onCleared cancels when the ViewModel is discarded. A failed index or recent fetch
 * posts null, and a successful clear also posts null to the recent list, so observers treat null
 * as "nothing to show". A failed clear changes no LiveData and only shows a toast.
 */
package com.weltavan.niumowang.show.search.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.ShowRecommendApi
import com.weltavan.niumowang.show.common.data.api.entity.SearchIndexEn

class SearchRecordViewModel : ViewModel() {
    private val httpNet:MFHttpNet =  MFHttpNet(null)
    /**
     * Null means either a failed request or a null success body, and observers cannot tell which.
     */
    val searchIndexLiveData = MutableLiveData<SearchIndexEn?>()
    /**
     * Although the element type is non-null, this holds null after a failed fetch or a successful
     * clear, so observers must handle null.
     */
    val searchRecentLiveData = MutableLiveData<ArrayList<ShowV2En>>()
    fun searchIndex() {
        ShowApi.searchIndex(httpNet, object : MFRespListener<SearchIndexEn?>(){
            override fun onSuccess(response: SearchIndexEn?) {
                // LiveData.setValue must run on the main thread, so these callbacks are expected
                // to be delivered there.
                searchIndexLiveData.value = response
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                searchIndexLiveData.value = null
            }

        })
    }

    fun searchRecentFind() {
        ShowRecommendApi.searchRecentFind(httpNet, object : MFRespListener<ArrayList<ShowV2En>>(){
            override fun onSuccess(response: ArrayList<ShowV2En>?) {
                searchRecentLiveData.value = response
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // A failure replaces any earlier list with null instead of keeping the stale data.
                searchRecentLiveData.value = null
            }

        })
    }

    fun searchRecentClear() {
        ShowRecommendApi.searchRecentClear(httpNet, object : MFRespListener<Any?>(){
            override fun onSuccess(response: Any?) {
                // A successful clear sends the same null signal as a failed fetch, so the view
                // empties without fetching again.
                searchRecentLiveData.value = null
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // The recent list is left unchanged and only the reason is shown, which may be
                // null.
                LuxToast.showToast(reason)

            }

        })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

}
