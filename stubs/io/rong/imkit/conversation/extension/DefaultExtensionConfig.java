// Stand-in for RongCloud IMKit's DefaultExtensionConfig (io.rong.imkit.conversation.extension): which plugins the
// chat input offers; of the kit's plugins only location is here.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.location.plugin.DefaultLocationPlugin;

public class DefaultExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new DefaultLocationPlugin());
        return modules;
    }
}
