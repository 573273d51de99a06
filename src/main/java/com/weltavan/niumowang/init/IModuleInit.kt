/*
 * Lifecycle hooks for one module. Only init is required; the others default to no-ops, and the
 * async ones run off the calling thread.
 */
package com.weltavan.niumowang.init

import android.app.Application

interface IModuleInit {

    fun preInit(application: Application) {
    }

    fun preAsyncInit(application: Application) {
    }

    fun init(application: Application, isMainProcess: Boolean)

    fun asyncInit(application: Application, isMainProcess: Boolean) {
    }
}
