/*
 * Builds the conversation extension panel's plugin list by taking the default list for the
 * conversation and removing every DefaultLocationPlugin, so the remaining plugins keep their
 * order.
 */
package com.weltavan.niumowang.im.third.rong.init.extensions

import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.Conversation
import io.rong.location.plugin.DefaultLocationPlugin

/**
 * 融云扩展列表
 */
class MFRongExtensionConfig : DefaultExtensionConfig() {


    override fun getPluginModules(conversationType: Conversation.ConversationType?, targetId: String?): MutableList<IPluginModule> {
        val pluginModules = super.getPluginModules(conversationType, targetId)
        pluginModules.removeAll { it is DefaultLocationPlugin }
        return pluginModules
    }
}
