/*
 * Wraps Gson so callers get null instead of an exception on null, empty or malformed input. toJson
 * builds its own Gson with HTML escaping turned off, while both fromJson overloads parse with
 * default Gson settings and never throw.
 */
package com.weltavan.module.third.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonUtil {

    fun <T> toJson(t: T?): String? {
        if (t == null) {
            return null
        }
        // 禁止 HTML 转义，序列化异常时返回 null
        return try {
            GsonBuilder().apply {
                disableHtmlEscaping()
            }.create().toJson(t)
        } catch (e: Throwable) {
            null
        }
    }

    fun <T> fromJson(json: String?, tClass: Class<T>?): T? {
        return try {
            if (json == null || json.isEmpty()) {
                return null
            }
            val gson = Gson()
            gson.fromJson<T>(json, tClass)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Takes a TypeToken for generic targets such as a list of models, whose element type a raw
     * Class would lose to erasure; a null token returns null before parsing.
     */
    fun <T> fromJson(json: String?, type: TypeToken<T>?): T? {
        return try {
            if (json == null || json.isEmpty() || type == null) {
                return null
            }
            val gson = GsonBuilder().create()
            gson.fromJson<T>(json, type.type)
        } catch (e: Throwable) {
            null
        }
    }

}
