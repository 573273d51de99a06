/*
 * Wraps one private SharedPreferences file, named by the constructor argument and opened when the
 * subclass instance is built, behind typed put and get plus remove and clear. put picks the editor
 * method from the runtime type of the value, and get picks the reader from the runtime type of the
 * default. A key must therefore be read with a default of the same type it was written with.
 */
package com.weltavan.module.manager.sp

import android.content.Context
import android.content.SharedPreferences

import com.weltavan.module.Lux

abstract class BaseSPUtil(pathFile: String?) {

    private var sharedPreferences: SharedPreferences? =
        Lux.appContext.getSharedPreferences(pathFile, Context.MODE_PRIVATE)

    /**
     * 存储调用的参数必须是基本类型（String Integer Float Long Boolean）
     *
     * @param key   存储的key值
     * @param value 存储的具体值
     */
    fun <T> put(key: String?, value: T?) {
        if (sharedPreferences == null || key.isNullOrEmpty()) return
        val editor = sharedPreferences?.edit()
        // Any type other than the five listed is stored as its toString text, so it can only be
        // read back with a String default.
        when (value) {
            is String -> editor?.putString(key, value)
            is Int -> editor?.putInt(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            is Float -> editor?.putFloat(key, value)
            is Long -> editor?.putLong(key, value)
            else -> editor?.putString(key, value.toString())
        }
        // Each call opens its own editor and ends with apply, which updates memory at once and
        // writes to disk in the background.
        editor?.apply()
    }

    /**
     * @param key          key值
     * @param defaultValue 默认值 且得符合SharedPreference规范
     */
    operator fun <T> get(key: String?, defaultValue: T): T? {
        if (sharedPreferences == null || key.isNullOrEmpty()) return defaultValue
        // A default of any other type skips the read and gives null, even when the key holds a
        // value.
        val obj: Any? = when (defaultValue) {
            is String -> sharedPreferences?.getString(key, defaultValue)
            is Int -> sharedPreferences?.getInt(key, defaultValue)
            is Boolean -> sharedPreferences?.getBoolean(key, defaultValue)
            is Float -> sharedPreferences?.getFloat(key, defaultValue)
            is Long -> sharedPreferences?.getLong(key, defaultValue)
            else -> null
        }
        // The cast is unchecked, so get("k", 0) returns the stored Int typed as the caller's T.
        return obj as T?
    }

    /**
     * @param key 移除当前key值
     */
    fun remove(key: String?) {
        val editor = sharedPreferences?.edit()
        editor?.remove(key)
        editor?.apply()
    }

    /**
     * 清空当前sp
     */
    fun clear() {
        val editor = sharedPreferences?.edit()
        editor?.clear()
        editor?.apply()
    }
}
