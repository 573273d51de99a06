/*
 * Loads pages of system messages for a list screen and deletes single messages, publishing each
 * page through LiveData. refreshList always asks for the page at offset 0, and loadMoreData asks
 * from the caller's offset; both use a page size of MESSAGE_LENGTH. A failed request posts null to
 * the matching LiveData, and a success may also post null if the response body is null. All
 * requests share one MFHttpNet, which is cancelled when the ViewModel is cleared.
 */
package com.weltavan.niumowang.message.msgsystem.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.message.common.api.api.MessageUserApi

class MessageSystemViewModel : ViewModel() {

    private val httpNet: MFHttpNet = MFHttpNet(null)

    /** 刷新消息结果 */
    val refreshLiveData: MutableLiveData<ArrayList<MessageEn>?> = MutableLiveData()

    /** 获取更多消息结果 */
    val loadMoreLiveData: MutableLiveData<ArrayList<MessageEn>?> = MutableLiveData()

    /** 刷新消息 */
    fun refreshList() {
        MessageUserApi.messageSystemList(httpNet, 0, MESSAGE_LENGTH, object : MFRespListener<ArrayList<MessageEn>>() {
            override fun onSuccess(t: ArrayList<MessageEn>?) {
                refreshLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                refreshLiveData.value = null
            }
        })
    }

    /** 获取更多消息 */
    fun loadMoreData(offset: Int?) {
        // A null offset falls back to 0, so the first page is fetched again but delivered through
        // loadMoreLiveData.
        MessageUserApi.messageSystemList(httpNet, offset ?: 0, MESSAGE_LENGTH, object : MFRespListener<ArrayList<MessageEn>>() {
            override fun onSuccess(t: ArrayList<MessageEn>?) {
                loadMoreLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                loadMoreLiveData.value = null
            }
        })
    }

    /** 删除消息；失败时调用 onFailure */
    fun deleteMessage(messageEn: MessageEn?, onFailure: () -> Unit) {
        // messageOID is passed as null when messageEn is null; onFailure goes straight to the API
        // call, and no LiveData is updated here.
        MessageUserApi.messageDelete(httpNet, messageEn?.messageOID, onFailure)
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

    companion object {
        const val MESSAGE_LENGTH = 10
    }
}
