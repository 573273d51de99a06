/*
 * Runs the registered modules through two phases. dispatchPreInit calls preInit on each module in
 * registration order on the calling thread. It then schedules one RxJava IO task that calls
 * preAsyncInit on each. dispatchInit does the same with init and asyncInit and passes whether the
 * current process is the main process.
 */
package com.weltavan.niumowang.init

import android.app.Application
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.DeviceCompatUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList

open class ModuleInitManager {

    private val initArray = LinkedList<IModuleInit>()

    fun registerModule(moduleInit: IModuleInit?) {
        moduleInit ?: return
        initArray.add(moduleInit)
    }

    open fun dispatchPreInit(application: Application?) {
        application ?: return
        for (init in initArray) {
            LLogUtils.v("dispatchPreInit: " + init.javaClass.simpleName)
            init.preInit(application)
        }
        // The async hooks start only after every synchronous hook has returned. They run
        // concurrently with whatever the caller does next.
        Schedulers.io().scheduleDirect(Runnable {
            for (init in initArray) {
                init.preAsyncInit(application)
            }
        })
    }

    open fun dispatchInit(application: Application?) {
        application ?: return
        // The main process is the one whose process name equals the package name. A process such
        // as "package:remote" gets false.
        val mainProcess = isMainProcess(application)
        for (init in initArray) {
            LLogUtils.v("dispatchPreInit: " + init.javaClass.simpleName)
            init.init(application, mainProcess)
        }
        Schedulers.io().scheduleDirect(Runnable {
            for (init in initArray) {
                init.asyncInit(application, mainProcess)
            }
        })
    }

    private fun isMainProcess(application: Application?) =
        if (application == null) false else application.packageName == DeviceCompatUtil.getProcessName(
            application
        )
}
