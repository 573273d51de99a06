/*
 * Registers a new GatewayModule instance with the ModuleManager singleton under the name "Gateway"
 * whenever initialize runs.
 */
package com.weltavan.niumowang.gateway;

import com.weltavan.android.common.annotation.DoNotStrip;

import common.engine.app.modules.core.ModuleManager;

@DoNotStrip
public class GatewayModuleManager {

    @DoNotStrip
    public static final void initialize() {
        ModuleManager.Companion.getInstance().register("Gateway", new GatewayModule());
    }
}
