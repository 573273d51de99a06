/*
 * Loads a group's details for a conversation and exposes the group name and order through LiveData
 * for ConversationActivity. On success it posts the name, posts the order if one exists, and
 * inserts a local outgoing order card through ImMessageManager. The card insert is guarded by a
 * target/order key so that repeated loads add one card. Requests still held by the client are
 * cancelled when the view model is cleared.
 */
package com.weltavan.niumowang.im.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.niumowang.im.data.remote.api.ImApiService
import com.weltavan.niumowang.im.message.manager.ImMessageManager
import com.weltavan.niumowang.im.common.api.entity.GroupOrder
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.weltavan.niumowang.im.common.init.messagetype.OrderMessageCard
import net.core.api.request.RequestManager
import net.core.api.request.callback.ResponseCallback

class ConversationViewModel : ViewModel() {
    private val client: RequestManager = RequestManager(null)
    private var insertedOrderCardKey: String? = null
    fun getGroupOrder(targetId: String) {
        ImApiService.groupInfo(client, targetId, object : ResponseCallback<GroupOrder>() {
            override fun onSuccess(result: GroupOrder?) {
                // postValue lets the callback update LiveData from any thread. A null result or
                // null name posts an empty title.
                groupNameData.postValue(if (result == null) "" else (result.groupName
                    ?: ""))
                // The order card is inserted once per conversation and order for this view model,
                // so a reload after recreation does not insert another one.
                if (result != null && result.orderInfo != null) {
                    orderInfoData.postValue(result.orderInfo)
                    // Show the order as a card message in the conversation
                    result.orderInfo?.let { orderInfo ->
                        val cardKey = "$targetId/${orderInfo.orderId}"
                        // This returns from onSuccess itself. Nothing follows the let block, so
                        // only the card insert is skipped.
                        if (insertedOrderCardKey == cardKey) return
                        insertedOrderCardKey = cardKey
                        val orderMessage = OrderMessageCard.obtain(orderInfo.orderId,
                            orderInfo.orderNumber,
                            orderInfo.createTime,
                            orderInfo.showName,
                            orderInfo.orderStatusDisplayName,
                            orderInfo.total,
                            orderInfo.qty,
                            orderInfo.posterUrl
                        )
                        ImMessageManager.instance.insertOutgoingMessage(targetId, orderMessage, true)
                    }
                }
            }
        })
    }

    /**
     * Updated only when the loaded group has an order, so observers see no value otherwise.
     */
    val orderInfoData = MutableLiveData<OrderInfo>()

    val groupNameData = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still held by this client when the view model is cleared.
        client.cancelAll()
    }
}
