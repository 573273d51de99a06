package com.weltavan.niumowang.im.tencentui.groupchat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.im.common.api.api.IMApi
import com.weltavan.niumowang.im.common.api.entity.GroupOrder

/**
 * Order of the group chat. A group of another business than this app's (bizCode other than
 * "MTL") is an overseas order: its order, with the detail and evaluation pages, comes from the
 * overseas API.
 */
class MFGroupChatViewModel : ViewModel() {

    val groupOrderLiveData = MutableLiveData<GroupOrder?>()

    var isFromOversea: Boolean = false
        private set

    private val httpNet = MFHttpNet(null)

    fun getGroupOrder(groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        IMApi.groupInfo(httpNet, groupId, object : MFRespListener<GroupOrder>() {
            override fun onSuccess(bean: GroupOrder?) {
                val bizCode = bean?.bizCode
                isFromOversea = !bizCode.isNullOrEmpty() && bizCode != BIZ_CODE_MTL
                if (isFromOversea) {
                    getOverseaGroupOrder(groupId)
                } else {
                    groupOrderLiveData.value = bean
                }
            }
        })
    }

    private fun getOverseaGroupOrder(groupId: String) {
        IMApi.fetchIMGroupOrderEn(httpNet, groupId, object : MFRespListener<GroupOrder>() {
            override fun onSuccess(bean: GroupOrder?) {
                groupOrderLiveData.value = bean
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

    companion object {
        private const val BIZ_CODE_MTL = "MTL"
    }
}
