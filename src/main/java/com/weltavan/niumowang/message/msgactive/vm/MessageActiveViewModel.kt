/*
 * Fetches pages of messages through MessageUserApi and publishes each result on one of two
 * LiveData fields. refreshList always asks for the first page at offset 0. loadMoreData asks for a
 * later page at an offset the caller supplies. A failed request publishes null, so observers treat
 * failure like an empty result. Delete and read requests share the same MFHttpNet, and its pending
 * calls are cancelled when the ViewModel is cleared.
 */
package com.weltavan.niumowang.message.msgactive.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.message.common.api.api.MessageUserApi

class MessageActiveViewModel : ViewModel() {
    companion object{
        /**
         * Sent as the length of every page request, so an observer can treat a page shorter than
         * this as the last one.
         */
        const val MESSAGE_LENGTH = 10
    }
    private val httpNet:MFHttpNet = MFHttpNet(null)
    /**
     * Holds the latest first-page result; null after a failure, and a successful response may also
     * be null.
     */
    val refreshLiveData = MutableLiveData<ArrayList<MessageEn>?>()
    val loadMoreLiveData = MutableLiveData<ArrayList<MessageEn>?>()

    fun refreshList() {
        MessageUserApi.messageActiveList(httpNet, 0, MESSAGE_LENGTH, object : MFRespListener<ArrayList<MessageEn>>() {
            override fun onSuccess(t: ArrayList<MessageEn>?) {
                refreshLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                refreshLiveData.value = null
            }
        })
    }

    fun loadMoreData(offset: Int?) {
        // A null offset falls back to 0, which asks for the first page again; an offset of 20 is
        // passed through unchanged with length 10.
        MessageUserApi.messageActiveList(httpNet, offset ?: 0, MESSAGE_LENGTH, object : MFRespListener<ArrayList<MessageEn>>() {
            override fun onSuccess(t: ArrayList<MessageEn>?) {
                loadMoreLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                loadMoreLiveData.value = null
            }
        })
    }

    /**
     * onFailure is handed straight to the delete request; success has no callback, so callers act
     * before the result is known.
     */
    fun deleteMessage(messageEn: MessageEn?, onFailure: () -> Unit) {
        // A null message sends a null ID.
        MessageUserApi.messageDelete(httpNet, messageEn?.messageOID, onFailure)
    }

    fun readMessageItem(messageEn: MessageEn?) {
        MessageUserApi.messageItemRead(httpNet, messageEn?.messageOID, null)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs once when the owning screen is finished for good, so outstanding requests are
        // cancelled with it.
        httpNet.cancelAll()
    }
}
