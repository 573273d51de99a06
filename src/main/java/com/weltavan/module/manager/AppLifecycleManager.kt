package com.weltavan.module.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.weltavan.module.utils.LLogUtils
import java.lang.ref.WeakReference

/**
 * 记录应用内存活的 Activity 与前后台状态
 */
class AppLifecycleManager private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * 前后台切换的监听
     */
    interface AppStatusListener {
        fun onForeground()
        fun onBackground()
        fun onExit()
    }

    private val activityList = ArrayList<WeakReference<Activity>>()
    private val statusListeners = ArrayList<AppStatusListener>()
    private var presentActivityRef: WeakReference<Activity>? = null
    private var startedCount = 0
    private var hasInit = false

    fun init(context: Context?) {
        val application = context?.applicationContext as? Application ?: return
        if (hasInit) return
        hasInit = true
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 最近一个可见(resumed)的 Activity
     */
    val presentActivity: Activity?
        get() = presentActivityRef?.get() ?: allActivities.lastOrNull()

    /**
     * 存活的 Activity，按创建顺序
     */
    val allActivities: List<Activity>
        get() = activityList.mapNotNull { it.get() }

    val isInForeground: Boolean
        get() = startedCount > 0

    fun registerAppStatusListener(listener: AppStatusListener?) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener)
    }

    fun unregisterAppStatusListener(listener: AppStatusListener?) {
        statusListeners.remove(listener)
    }

    /**
     * 关闭所有 Activity 退出应用
     */
    fun exitApp() {
        LLogUtils.v("AppLifecycleManager exitApp")
        statusListeners.toList().forEach { it.onExit() }
        allActivities.forEach {
            if (!it.isFinishing) it.finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) statusListeners.toList().forEach { it.onForeground() }
    }

    override fun onActivityResumed(activity: Activity) {
        presentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) statusListeners.toList().forEach { it.onBackground() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityList.removeAll { it.get() == null || it.get() === activity }
        if (presentActivityRef?.get() === activity) presentActivityRef = null
    }

    private object SingletonHolder {
        val instance = AppLifecycleManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): AppLifecycleManager = SingletonHolder.instance
    }
}
