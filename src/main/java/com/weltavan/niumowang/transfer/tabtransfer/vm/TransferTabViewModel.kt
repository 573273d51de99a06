/*
 * Holds the transfer tab's list pages and the current site. refreshData loads from offset 0 and
 * loadMoreData from a given offset, TRANSFER_LENGTH items each, and each posts to its own LiveData
 * so the view can tell replace from append. SiteChangedHelper pushes site changes into
 * siteLiveData while the screen forwards onResume and onPause, and onCleared cancels requests on
 * the shared httpNet.
 */
package com.weltavan.niumowang.transfer.tabtransfer.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.manager.location.helper.SiteChangedHelper
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.SiteEn
import com.weltavan.niumowang.transfer.common.data.api.TransferApi
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn

class TransferTabViewModel : ViewModel() {
    private val httpNet = MFHttpNet(null)

    companion object {
        // Page size for every request; the caller passes the next offset, e.g. with 20 items
        // already shown it calls loadMoreData(20).
        const val TRANSFER_LENGTH = 10
    }
    val siteLiveData = MutableLiveData<SiteEn>()
    private var siteChangeHelper: SiteChangedHelper? = SiteChangedHelper("TransferTabViewModel")
    val refreshLiveData = MutableLiveData<ArrayList<TransferShowEn>?>()
    val loadMoreLiveData = MutableLiveData<ArrayList<TransferShowEn>?>()

    init {
        siteChangeHelper?.setOnChangedListener {
            // This uses setValue, so the listener must be called on the main thread.
            siteLiveData.value = it
        }
    }

    fun refreshData() {
        TransferApi.transferRecentShow(httpNet, 0, TRANSFER_LENGTH, object : MFRespListener<ArrayList<TransferShowEn>>() {
            override fun onSuccess(data: ArrayList<TransferShowEn>?) {
                refreshLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Null is posted on failure, which is the same value a success without data gives,
                // so observers cannot tell the two apart from the value alone.
                refreshLiveData.value = null
            }
        })
    }

    fun loadMoreData(offset: Int) {
        TransferApi.transferRecentShow(httpNet, offset, TRANSFER_LENGTH, object : MFRespListener<ArrayList<TransferShowEn>>() {
            override fun onSuccess(data: ArrayList<TransferShowEn>?) {
                loadMoreLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                loadMoreLiveData.value = null
            }
        })
    }

    /**
     * The owning screen must forward its own onResume and onPause here so the helper receives
     * these calls.
     */
    fun onResume() {
        siteChangeHelper?.onResume()
    }

    fun onPause() {
        siteChangeHelper?.onPause()
    }

    override fun onCleared() {
        super.onCleared()
        // Both load calls share httpNet, so this cancels any request of either kind that is still
        // pending.
        httpNet.cancelAll()
    }
}
