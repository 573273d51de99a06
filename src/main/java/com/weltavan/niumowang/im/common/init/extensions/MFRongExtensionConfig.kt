/*
 * Supplies the default configuration's conversation extension plugins with every
 * DefaultLocationPlugin removed, so no conversation type offers that location entry.
 */
package com.weltavan.niumowang.im.common.init.extensions

import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.Conversation
import io.rong.location.plugin.DefaultLocationPlugin

class MFRongExtensionConfig : DefaultExtensionConfig() {
    override fun getPluginModules(conversationType: Conversation.ConversationType?, targetId: String?): MutableList<IPluginModule> {
        val pluginModules: MutableList<IPluginModule> = super.getPluginModules(conversationType, targetId)
        // The check is by type, so subclasses of DefaultLocationPlugin are removed too.
        pluginModules.removeAll {
            it is DefaultLocationPlugin
        }
        return pluginModules
    }
}
