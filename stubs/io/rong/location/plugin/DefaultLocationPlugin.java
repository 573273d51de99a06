// Stand-in for RongCloud's DefaultLocationPlugin (io.rong.location.plugin): the "send location" plugin.
package io.rong.location.plugin;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class DefaultLocationPlugin implements IPluginModule {
}
