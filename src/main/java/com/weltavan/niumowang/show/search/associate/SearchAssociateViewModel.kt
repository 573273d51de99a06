/*
 * Fetches search suggestions for the typed text and publishes them through
 * associateShowEnLiveData. doAssociateChanged decides whether to send a request, and each reply is
 * written only if its query still equals associatePreWord, so a late reply for an older word is
 * dropped.
 */
package com.weltavan.niumowang.show.search.associate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.SearchAssociateShowEn

class SearchAssociateViewModel : ViewModel() {
    private val httpNet: MFHttpNet = MFHttpNet(null)

    var associateShowEnLiveData: MutableLiveData<ArrayList<SearchAssociateShowEn>> = MutableLiveData()
    private var associatePreWord: String? = null
    /**
     * Gate for replies: each new request turns it on, and setAssociateAvailable(false) makes
     * replies still in flight be ignored.
     */
    private var associateAvailable: Boolean = false

    fun setAssociateAvailable(value: Boolean) {
        this.associateAvailable = value
    }

    /**
     * Empty text forgets the last word, so typing that same word again later sends a new request;
     * repeating the current word sends none.
     */
    fun doAssociateChanged(textString: String?) {
        val queryString = textString ?: ""
        if (queryString.isEmpty()) {
            this.associatePreWord = null
            return
        }
        if (this.associatePreWord != queryString) {
            LLogUtils.v("doAssociateChanged: searchAssociateHints")
            associateAvailable = true
            this.associatePreWord = queryString
            searchAssociateHints(queryString)
        }
    }


    private fun searchAssociateHints(query: String?) {
        if (query.isNullOrEmpty()) {
            return
        }

        ShowApi.searchAssociateHints(
            httpNet,
            query,
            object : MFRespListener<ArrayList<SearchAssociateShowEn>?>() {
                override fun onSuccess(t: ArrayList<SearchAssociateShowEn>?) {
                    // Example: "ab" is requested, then "abc"; if the "ab" reply arrives last, "ab"
                    // != "abc" and it is dropped.
                    if (associateAvailable && query == associatePreWord) {
                        associateShowEnLiveData.value = t
                    }
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    if (associateAvailable && query == associatePreWord) {
                        // A failed current request publishes null, so observers must handle a null
                        // list.
                        associateShowEnLiveData.value = null
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
