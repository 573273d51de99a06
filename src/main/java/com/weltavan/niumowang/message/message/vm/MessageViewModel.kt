package com.weltavan.niumowang.message.message.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.im.third.dispatch.MessageListDispatcher
import com.weltavan.niumowang.im.third.listener.IIMConversationEn
import com.weltavan.niumowang.message.common.api.api.MessageUserApi
import com.weltavan.niumowang.message.common.api.entity.MessageLatestEn
import com.weltavan.niumowang.message.message.adapter.MessageV2ItemInfo

class MessageViewModel : ViewModel() {

    private var conversationV2List: List<IIMConversationEn>? = null
    private var messageLatestEn: MessageLatestEn? = null

    private val messageListDispatcher = MessageListDispatcher()

    val itemListLiveData = MutableLiveData<List<MessageV2ItemInfo>>()
    val itemListCountLiveData = MutableLiveData<Long>()
    val itemNotifyLiveData = MutableLiveData<String>()


    init {
        messageListDispatcher.onCreate()
        messageListDispatcher.setOnMessageListListener(object : MessageListDispatcher.OnMessageListListener{
            override fun onRefreshAll(dataList: List<IIMConversationEn>?) {
                if (dataList.isNullOrEmpty()) return
                conversationV2List = dataList
                initMultiData()
            }

            override fun onRefreshItemById(targetId: String?) {
                itemNotifyLiveData.value = targetId
            }
        })
    }


    fun requestIMRemove(conversation: IIMConversationEn?, resultCallback: (() -> Unit)?) {
        messageListDispatcher.remoteSingleItem(conversation, object : IMResultCallback {
            override fun onSuccess() {
                LuxToast.showToast("删除成功")
                resultCallback?.invoke()
            }

            override fun onFailure(code: Int, reason: String?) {
                LuxToast.showToast("删除失败：$code, $reason")
            }
        })
    }

    fun requestConversationList() {
        messageListDispatcher.fetchMessageList()
    }

    fun clearMessageUnreadList(messageList: MutableList<MessageV2ItemInfo>?, resultCallback: (() -> Unit)?) {
        val conversationList: MutableList<IIMConversationEn>? = messageList?.mapNotNull { it.conversation }?.toMutableList()
        messageListDispatcher.clearMessageUnreadList(conversationList, object : IMResultCallback {
            override fun onSuccess() {
                conversationList?.forEach { it.setUnreadMessageCount(0) }
                resultCallback?.invoke()
            }

            override fun onFailure(code: Int, reason: String?) {
            }
        })
    }

    fun clearMessageUnread(conversation: IIMConversationEn?, resultCallback: (() -> Unit)?) {
        messageListDispatcher.clearMessageUnreadSingle(conversation, object : IMResultCallback {
            override fun onSuccess() {
                conversation?.setUnreadMessageCount(0)
                resultCallback?.invoke()
            }

            override fun onFailure(code: Int, reason: String?) {
            }
        })
    }


    private fun initMultiData() {
        val itemInfoList = mutableListOf<MessageV2ItemInfo>()
        var totalUnreadCount: Long = 0

        MessageV2ItemInfo.toSystemItemInfo(messageLatestEn)?.let {
            itemInfoList.add(it)
            totalUnreadCount += (it.latestMessage?.unReadMsgCount ?: 0)
        }
        MessageV2ItemInfo.toActiveItemInfo(messageLatestEn)?.let {
            itemInfoList.add(it)
            totalUnreadCount += (it.latestMessage?.unReadMsgCount ?: 0)
        }
        conversationV2List?.let {
            for (conversation in it) {
                val conversationItemInfo = MessageV2ItemInfo.toConversationItemInfo(conversation) ?: continue
                itemInfoList.add(conversationItemInfo)
                totalUnreadCount += (conversationItemInfo.conversation?.unreadCount ?: 0)
            }
        }
        itemListLiveData.value = itemInfoList
        itemListCountLiveData.value = totalUnreadCount
    }

    /**
     * 请求消息头部信息：“系统消息通知”与“活动消息通知”
     */
    fun requestMessageLatest() {
        MessageUserApi.messageLatest(httpNet, object : MFRespListener<MessageLatestEn>() {
            override fun onSuccess(t: MessageLatestEn?) {
                messageLatestEn = t
                initMultiData()
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                messageLatestEn = null
                initMultiData()
            }
        })
    }

    fun requestMessageRead(isSystemMsg: Boolean) {
        MessageUserApi.messageTypeRead(httpNet, isSystemMsg, null)
    }

    // ********* methods - 其他处理 *********
    private val httpNet: MFHttpNet = MFHttpNet(null)

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
        messageListDispatcher.onDestroy()
    }
}
