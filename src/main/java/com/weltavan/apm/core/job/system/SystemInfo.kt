/*
 * Carries one sample of device and app resource use (memory, CPU, disk, cache, data and a PSS
 * split) and converts it to a ContentValues row or a JSONObject. Every instance is built through
 * the primary constructor, which sets the base mId and passes the time to setRecordTime alongside
 * the fields. Both conversions write the same five values (total memory, memory usage, disk, cache
 * and data) under matching companion keys. CPU usage and the three PSS values are kept on the
 * object but left out of both outputs.
 */
package com.weltavan.apm.core.job.system

import android.content.ContentValues
import com.weltavan.apm.core.info.BaseInfo
import org.json.JSONObject

class SystemInfo : BaseInfo {
    var totalMemory: Long = 0 //手机总内存
    var appMemoryUsage: Long = 0 //运行内存使用量
    var appCpuUsage: Float = 0f//cpu使用率
    var appDiskUsage: Long = 0 //磁盘使用量
    var appCacheUsage: Long = 0 //缓存使用量
    var appDataUsage: Long = 0 //数据使用量
    var dalvikPss: Int = 0 //Java内存
    var nativePss: Int = 0 //Native内存
    var otherPss: Int = 0 //其它内存

    /**
     * Assigns mId and the fields first, then hands the time to setRecordTime.
     */
    constructor(id: Int, time: Long, totalMemory: Long, appMemoryUsage: Long, appCpuUsage: Float, appDiskUsage: Long, appCacheUsage: Long, appDataUsage: Long, dalvikPss: Int, nativePss: Int, otherPss: Int) {
        this.mId = id
        this.totalMemory = totalMemory
        this.appMemoryUsage = appMemoryUsage
        this.appCpuUsage = appCpuUsage
        this.appDiskUsage = appDiskUsage
        this.appCacheUsage = appCacheUsage
        this.appDataUsage = appDataUsage
        this.dalvikPss = dalvikPss
        this.nativePss = nativePss
        this.otherPss = otherPss
        setRecordTime(time)
    }

    /**
     * For samples without an id: delegates to the primary constructor with -1 as the id, so mId
     * becomes -1.
     */
    constructor(time: Long, totalMemory: Long, appMemoryUsage: Long, appCpuUsage: Float, appDiskUsage: Long, appCacheUsage: Long, appDataUsage: Long, dalvikPss: Int, nativePss: Int, otherPss: Int) : this(-1, time, totalMemory, appMemoryUsage, appCpuUsage, appDiskUsage, appCacheUsage, appDataUsage, dalvikPss, nativePss, otherPss)

    override fun toContentValues(): ContentValues? {
        val value = ContentValues()
        value.put(KEY_TOTAL_MEMORY, totalMemory)
        value.put(KEY_MEMORY_USAGE, appMemoryUsage)
        value.put(KEY_APP_DISK_USAGE, appDiskUsage)
        value.put(KEY_APP_CACHE_USAGE, appCacheUsage)
        value.put(KEY_APP_DATA_USAGE, appDataUsage)
        return value
    }

    /**
     * Adds the same five keys as toContentValues on top of the JSON returned by BaseInfo.toJson.
     */
    override fun toJson(): JSONObject {
        return super.toJson()
                .put(KEY_TOTAL_MEMORY, totalMemory)
                .put(KEY_MEMORY_USAGE, appMemoryUsage)
                .put(KEY_APP_DISK_USAGE, appDiskUsage)
                .put(KEY_APP_CACHE_USAGE, appCacheUsage)
                .put(KEY_APP_DATA_USAGE, appDataUsage)
    }

    /**
     * The PSS keys name their values "dalvikMem", "nativeMem" and "otherMem" rather than the
     * property names.
     */
    companion object {
        const val KEY_RECORD_TIME = "recordTime"
        const val KEY_TOTAL_MEMORY = "totalMemory"
        const val KEY_MEMORY_USAGE = "appMemoryUsage"
        const val KEY_APP_CPU_USAGE = "appCpuUsage"
        const val KEY_APP_DISK_USAGE = "appDiskUsage"
        const val KEY_APP_CACHE_USAGE = "appCacheUsage"
        const val KEY_APP_DATA_USAGE = "appDataUsage"
        const val KEY_DALVIK_PSS = "dalvikMem"
        const val KEY_NATIVE_PSS = "nativeMem"
        const val KEY_OTHER_PSS = "otherMem"
    }
}
