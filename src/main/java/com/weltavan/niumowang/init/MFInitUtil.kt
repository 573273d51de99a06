/*
 * Performs two-stage startup. agreePreInit stores the application and runs crash handling, module
 * pre-init, account and layering setup and SolarEngine pre-init. agreeAfterInit then runs full
 * module init only when the privacy flag is set. agreePreInit must come first: until then no
 * application is stored, and agreeAfterInit does nothing.
 */
package com.weltavan.niumowang.init

import android.app.Application
import com.weltavan.module.MFAccountService
import com.weltavan.module.MFModuleManager
import com.weltavan.module.manager.sp.MFUserPreference
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.helper.MtlAppCrashHelper
import com.weltavan.niumowang.initbus.ModuleStrataImpl
import com.weltavan.niumowang.user.UserManager
import com.reyun.solar.engine.SolarEngineManager

object MFInitUtil {
    private var application: Application? = null

    /**
     * 预初始化各模块及SDK
     */
    fun agreePreInit(application: Application?) {
        application ?: return
        LLogUtils.isDebug = LLogUtils.logEnable()
        LLogUtils.v("agreePreInit: " + System.currentTimeMillis())

        // The application is kept here because agreeAfterInit takes no parameter and reads it from
        // this field.
        this.application = application
        //初始化异常处理接口
        MtlAppCrashHelper.initialize(application)
        AppModuleInitManager.dispatchPreInit(application)
        MFAccountService.initUserManager(UserManager.get())
        //初始化分层架构监听
        MFModuleManager.initStrataListener(ModuleStrataImpl())

        SolarEngineManager.getInstance().preInit(application, "YOUR_SOLAR_ENGINE_APP_KEY")
    }

    /**
     * 同意隐私协议后初始化各模块
     */
    fun agreeAfterInit() {
        application?.let {
            LLogUtils.v("agreeAfterInit Start: " + System.currentTimeMillis())
            // When this is false, dispatchInit is not reached, so AppModuleInitManager's init flag
            // stays unset and a later call made after consent can still run it.
            if (MFUserPreference.getInstance().isPrivacyDone()) {
                AppModuleInitManager.dispatchInit(it)
            }
            LLogUtils.v("agreeAfterInit End: " + System.currentTimeMillis())
        }
    }
}
