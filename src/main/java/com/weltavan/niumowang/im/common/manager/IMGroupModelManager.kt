package com.weltavan.niumowang.im.common.manager

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.im.common.api.api.IMApi
import com.weltavan.niumowang.im.common.api.entity.GroupEn

/**
 * The server's info (name, picture) of the IM groups, cached as it is fetched.
 */
class IMGroupModelManager private constructor() {
    private val httpNet = MFHttpNet(null)
    private val groups: MutableMap<String, GroupEn> = mutableMapOf()

    /**
     * The cached group; on a miss it is fetched for later calls and null is returned.
     */
    fun findGroupSelf(groupId: String?): GroupEn? {
        if (groupId.isNullOrEmpty()) return null
        val group = groups[groupId]
        if (group == null) {
            IMApi.groupInfoList(httpNet, mutableListOf(groupId), object : MFRespListener<MutableList<GroupEn>>() {
                override fun onSuccess(result: MutableList<GroupEn>?) {
                    result?.forEach { en -> en.groupId?.let { groups[it] = en } }
                }
            })
        }
        return group
    }

    companion object {
        private val manager by lazy { IMGroupModelManager() }

        @JvmStatic
        fun getInstance(): IMGroupModelManager = manager
    }
}
