// Stand-in for RongCloud IMKit's IPluginModule (io.rong.imkit.conversation.extension.component.plugin): an entry of
// the chat input's plugin panel.
package io.rong.imkit.conversation.extension.component.plugin;

public interface IPluginModule {
}
