/*
 * Does app-wide setup: init installs the permission plugin and the global title bar style, doing
 * nothing for a null Application, and appContext reads the current MTLApplication instance.
 */
package com.weltavan.module

import android.app.Application
import android.content.Context

import com.hjq.bar.TitleBar
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.permission.mtl.MtlPermissionPlugin
import com.weltavan.module.third.titlebar.MFLightBarStyle
import com.weltavan.niumowang.app.MTLApplication

object Lux {

    fun init(application: Application?) {
        if(application == null) return
        MFPermission.init(MtlPermissionPlugin())
        TitleBar.setGlobalStyle(MFLightBarStyle())
    }

    val appContext: Context
        get() = MTLApplication.getInstance()
}
