/*
 * Drives a paged audience list with delete support. refreshData always fetches from offset 0, and
 * loadMoreData fetches from the caller's offset; both ask for AUDIENCE_LENGTH items and post to
 * separate LiveData, so observers can tell replacing from appending. A failed list call posts
 * null, and an ApiNetCode.EMPTY_DATA failure stays silent. All calls share one MFHttpNet, which
 * onCleared cancels.
 */
package com.weltavan.niumowang.other.audience.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.niumowang.other.audience.data.AudienceApi

class AudienceViewModel : ViewModel() {
    private val requestManager = MFHttpNet(null)
    val refreshLiveData = MutableLiveData<ArrayList<CommonAudienceEn>?>()
    val loadMoreLiveData = MutableLiveData<ArrayList<CommonAudienceEn>?>()
    val deleteSuccessLiveData = MutableLiveData<CommonAudienceEn?>()
    companion object{
        // Page size sent with every list request, so a refresh asks for items 0 through 9.
        const val AUDIENCE_LENGTH = 10
    }

    override fun onCleared() {
        super.onCleared()
        requestManager.cancelAll()
    }

    fun refreshData(sessionId: String?, orderType: String?) {
        AudienceApi.userAudienceList(requestManager, 0, AUDIENCE_LENGTH, sessionId, orderType, object : MFRespListener<ArrayList<CommonAudienceEn>?>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                refreshLiveData.value = null
                // EMPTY_DATA is treated as "no more items" rather than an error: null is still
                // posted, but no toast appears.
                if (statusCode != ApiNetCode.EMPTY_DATA) {
                    LuxToast.showToast(reason)
                }
            }

            override fun onSuccess(t: ArrayList<CommonAudienceEn>?) {
                refreshLiveData.value = t
            }
        })
    }

    fun loadMoreData(offset: Int?, sessionId: String?, orderType: String?) {
        // A null offset falls back to 0, which would fetch the first page again.
        AudienceApi.userAudienceList(requestManager, offset ?: 0, AUDIENCE_LENGTH, sessionId, orderType, object : MFRespListener<ArrayList<CommonAudienceEn>?>() {
            // Failure posts null, so observers end the load-more footer.
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                loadMoreLiveData.value = null
                if (statusCode != ApiNetCode.EMPTY_DATA) {
                    LuxToast.showToast(reason)
                }
            }

            override fun onSuccess(t: ArrayList<CommonAudienceEn>?) {
                loadMoreLiveData.value = t
            }
        })
    }

    fun deleteAudience(audience: CommonAudienceEn?) {
        // A null audience still sends the request, with a null id.
        AudienceApi.userAudienceDelete(requestManager, audience?.id, object : MFRespListener<Any?>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Nothing is posted on failure, so observers keep the entry in their list.
                LuxToast.showToast(reason)
            }

            override fun onSuccess(t: Any?) {
                // Posts the same object the caller passed in, captured by the listener, so
                // observers can find and remove it.
                deleteSuccessLiveData.value = audience
            }
        })
    }
}
