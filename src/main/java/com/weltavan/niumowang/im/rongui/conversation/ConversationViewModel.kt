/*
 * Loads a group's info for the chat screen and turns it into two live values and a one-time order
 * card. getGroupOrder calls the group info API. On success it posts the group name, then, if there
 * is an order, posts it and inserts an outgoing card message for it into the conversation. The
 * last inserted conversation/order pair is kept to skip repeat inserts, and requests are cancelled
 * once the model is cleared.
 */
package com.weltavan.niumowang.im.rongui.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.niumowang.im.common.api.entity.GroupOrder
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.weltavan.niumowang.im.common.api.api.IMApi
import com.weltavan.niumowang.im.third.manager.MessageInserter
import com.weltavan.niumowang.im.third.rong.init.custommsg.ordercard.OrderMessageCard
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

class ConversationViewModel : ViewModel() {

    private val httpClient = MFHttpNet(null)

    private val orderInfoLiveData = MutableLiveData<OrderInfo>()
    private val groupNameLiveData = MutableLiveData<String>()
    private var insertedOrderCardKey: String? = null

    val groupNameData: MutableLiveData<String> get() = groupNameLiveData
    val orderInfoData: MutableLiveData<OrderInfo> get() = orderInfoLiveData

    fun getGroupOrder(targetId: String) {
        IMApi.groupInfo(httpClient, targetId, object : MFRespListener<GroupOrder>() {
            override fun onSuccess(groupOrder: GroupOrder?) {
                // postValue works from any thread; a missing group or name posts an empty title.
                groupNameLiveData.postValue(groupOrder?.groupName ?: "")

                // Without an order nothing more is posted, so orderInfoData keeps its last value
                // and no card is inserted.
                val orderInfo = groupOrder?.orderInfo ?: return

                orderInfoLiveData.postValue(orderInfo)
                // Show the order as a card message in the conversation
                val message = OrderMessageCard.obtain(
                        orderInfo.orderId,
                        orderInfo.orderNumber,
                        orderInfo.createTime,
                        orderInfo.showName,
                        orderInfo.orderStatusDisplayName,
                        orderInfo.total,
                        orderInfo.qty,
                        orderInfo.posterUrl
                )
                // Inserted once per conversation and order for this view model, so a reload
                // after recreation does not insert another outgoing card.
                val cardKey = "$targetId/${orderInfo.orderId}"
                // Example: the first success for target g1 with order o9 stores "g1/o9" and
                // inserts; another success for the same pair returns here, while a new order id
                // inserts again.
                if (insertedOrderCardKey == cardKey) return
                insertedOrderCardKey = cardKey
                MessageInserter.instance.insertOutgoingMessage(targetId, message, true)
            }
        })
    }


    /**
     * Cancels requests made through this view model's own client, such as a groupInfo call still
     * in flight.
     */
    override fun onCleared() {
        super.onCleared()

        httpClient.cancelAll()
    }
}
