/*
 * Builds the app's module list in a fixed order and guards each dispatch phase with a flag, so a
 * repeated call returns without running the modules again.
 */
package com.weltavan.niumowang.init

import android.app.Application
import com.weltavan.niumowang.init.impl.AppBusinessInit
import com.weltavan.niumowang.init.impl.IMInit
import com.weltavan.niumowang.init.impl.LoginInit
import com.weltavan.niumowang.init.impl.MapInit
import com.weltavan.niumowang.init.impl.RxJavaInit
import com.weltavan.niumowang.init.impl.TrackDataInit
import com.weltavan.niumowang.init.impl.WebViewInit

object AppModuleInitManager : ModuleInitManager() {
    @Volatile
    private var preInited = false
    @Volatile
    private var inited = false

    /**
     * Registration order is the order in which every phase runs, from AppBusinessInit first to
     * LoginInit last.
     */
    init {
        registerModule(AppBusinessInit())
        registerModule(RxJavaInit())
        registerModule(TrackDataInit())
        registerModule(IMInit())
        registerModule(MapInit())
        registerModule(WebViewInit())
        registerModule(LoginInit())
    }


    override fun dispatchPreInit(application: Application?) {
        if (preInited) {
            return
        }
        // The flag is set before delegating. A call with a null application still marks the phase
        // as done, even though the superclass then runs no module.
        preInited = true
        super.dispatchPreInit(application)
    }

    override fun dispatchInit(application: Application?) {
        if (inited) {
            return
        }
        inited = true
        super.dispatchInit(application)
    }
}
