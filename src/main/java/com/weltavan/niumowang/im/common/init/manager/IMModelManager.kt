/*
 * Singleton facade for looking up group info. findGroup and getTotalGroup delegate directly to
 * GroupModelManager, so that class decides how caching and fetching behave.
 */
package com.weltavan.niumowang.im.common.init.manager

import com.weltavan.niumowang.im.common.init.manager.group.GroupModelManager

import io.rong.imlib.model.Group

/**
 * 提供罗列融云上相关的内容数据，便于管理
 */
class IMModelManager private constructor() {
    private val groupModelManager = GroupModelManager.instance
    fun findGroup(groupId: String?): Group? = groupModelManager.findGroup(groupId)
    fun getTotalGroup() = groupModelManager.getTotalGroup()

    companion object {
        val instance by lazy { IMModelManager() }
    }
}
