/*
 * Reads device and process identifiers and caches them in object-level fields. getAndroidIdOrUUID
 * returns null until privacy consent is recorded. After that it prefers a persisted or
 * AppLog-supplied device id and falls back to a stored UUID. When AppLog has no id yet, a timed
 * retry persists it later. getProcessName resolves the current process name once, through the
 * platform API, reflection or polling the process list, and keeps it for later calls.
 */
package com.weltavan.module.utils.compat

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bytedance.applog.AppLog
import com.weltavan.module.Lux
import com.weltavan.module.manager.sp.MFUserPreference
import com.weltavan.module.manager.sp.SettingPreference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object DeviceCompatUtil {

    private var sensorAndroidId: String? = null
    private var officialDisposable: Disposable? = null
    private var currentProcessName: String = ""

    /**
     * 获取设备的IMEI
     * @param context 安卓上下文
     * @return 返回获取到的IMEI
     */
    @SuppressLint("MissingPermission")
    fun getImei(context: Context?): String? {
        if (context == null) return null
        var imei: String? = null
        // Without READ_PHONE_STATE the result is null; on Q and later it is an empty string, and
        // older levels read the id through the TelephonyManager API each level offers.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ""
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager?.imei
            } else {
                telephonyManager?.deviceId
            }
        }
        return imei
    }


    /**
     * 获取设备的IMSI，当前始终返回 null
     * @param context 安卓上下文
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getIMSI(context: Context?): String? {
        return null
    }

    /**
     * 获取设备的android_id或者uuid。
     */
    fun getAndroidIdOrUUID(): String? {
        Lux.appContext
        // Before consent nothing is read or cached, so a call after consent still computes the id.
        if (!MFUserPreference.getInstance().isPrivacyDone()) return null
        // An empty cached value is not reused, so each call repeats the lookup until a non-empty
        // id or UUID is cached.
        if (sensorAndroidId?.isNotEmpty() == true) {
            return sensorAndroidId
        }

        val tempAndroidId: String = tryRealDeviceId() ?: ""

        // A missing real id falls back to the stored UUID; a null UUID becomes "", which is cached
        // but recomputed next call because it is empty.
        sensorAndroidId = if (tempAndroidId.isEmpty()) {
            var uuid = SettingPreference.getInstance().getUUIDDeviceId()
            if (uuid == null) {
                uuid = ""
            }
            uuid
        } else {
            tempAndroidId
        }
        return sensorAndroidId
    }

    /**
     * 尝试获取真正的Android id。如果返回空有可能还未初始化完成，需要延迟获取。
     * @return 当前设备的真正的 android id
     */
    private fun tryRealDeviceId(): String? {
        // 读取缓存值
        val androidId = SettingPreference.getInstance().officialDeviceId
        // A persisted id takes precedence over AppLog, so once written it is what this method
        // returns.
        if (androidId != null && androidId.isNotEmpty()) {
            return androidId
        }

        var did = AppLog.getDid()
        if (did == null) {
            did = null
        }
        if (did != null && did.isNotEmpty()) {
            // 获取成功。 缓存写入本地
            SettingPreference.getInstance().officialDeviceId = did
        } else {
            // Disposing the previous chain first keeps at most one retry running across repeated
            // calls. The new chain ticks every 8 seconds, at most 3 times (about 8, 16 and 24 s).
            // Ticks are handled on the main thread, and this call still returns the current empty
            // or null did.
            officialDisposable?.dispose()
            // 获取失败。尝试延迟重取。
            officialDisposable = Observable.interval(8, TimeUnit.SECONDS)
                .take(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each tick asks AppLog again; the first non-empty id is persisted and the
                    // chain disposed, so later lookups reaching tryRealDeviceId find it in
                    // preferences.
                    var retryDid = AppLog.getDid()
                    if (retryDid == null) {
                        retryDid = null
                    }
                    // 重试获取成功。 缓存写入本地
                    if (retryDid != null && retryDid.isNotEmpty()) {
                        SettingPreference.getInstance().officialDeviceId = retryDid
                        officialDisposable?.dispose()
                    }
                }
        }
        return did
    }

    /**
     * 获取当前程序的processName
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessName(context: Context?): String {
        // A cached non-empty name returns at once; with a null context and nothing cached, "" is
        // returned.
        if (currentProcessName.isNotEmpty()) {
            return currentProcessName
        }
        if (context == null) {
            return currentProcessName
        }
        try {
            // P and later use the platform API; earlier levels call
            // ActivityThread.currentProcessName by reflection. A null result becomes "", and any
            // throwable falls through to the process list.
            currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                val clazz = Class.forName(
                    "android.app.ActivityThread",
                    false,
                    Application::class.java.classLoader
                )
                val method = clazz.getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
                method.isAccessible = true
                method.invoke(null, *arrayOfNulls(0)) as? String
            } ?: ""
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName
            }
        } catch (e: Throwable) {
        }
        // Polls every 500 ms with no limit until the entry for this pid has a non-empty name,
        // blocking the calling thread until then.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // 轮询进程列表，直到取到当前进程名
        while (true) {
            val processInfoList = manager?.runningAppProcesses
            if (processInfoList != null) {
                for (processInfo in processInfoList) {
                    if (processInfo.pid == Process.myPid()) {
                        currentProcessName = processInfo.processName
                        // Leaves only the for loop; the emptiness check below decides whether to
                        // return or sleep.
                        break
                    }
                }
            }
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName
            }
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }
}
