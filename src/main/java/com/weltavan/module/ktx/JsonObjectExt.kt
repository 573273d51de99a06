/*
 * Null-safe readers for org.json objects and arrays. Each keyed getter first checks the receiver,
 * the key and has(key), returning its default or null without touching the value. It then wraps
 * the typed org.json getter, so a type mismatch also yields the fallback. safeGetClass hands an
 * array's JSON text to GsonUtil, and safe2ListString flattens an array into strings.
 */
package com.weltavan.module.ktx

import com.weltavan.module.third.gson.GsonUtil
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 *  @description  ： 安全取值
 */

fun JSONObject?.safeHas(key: String?): Boolean {
    return safeHasWithDefault(key, false)
}


fun JSONObject?.safeHasWithDefault(key: String?, defaultValue: Boolean): Boolean {
    // As with has, a key mapped to JSON null counts as present.
    return if (this != null && !key.isNullOrEmpty()) {
        has(key)
    } else {
        defaultValue
    }
}


fun JSONObject?.safeGetInt(key: String?): Int {
    return safeGetIntWithDefault(key, 0)
}

fun JSONObject?.safeGetIntWithDefault(key: String?, defaultValue: Int): Int {
    val jsonObject = this
    return if (jsonObject == null || key.isNullOrEmpty() || !jsonObject.has(key)) {
        defaultValue
    } else {
        try {
            // getInt coerces numbers and numeric strings: 3.9 or "3.9" both give 3, while "abc"
            // throws and falls back.
            jsonObject.getInt(key)
        } catch (e: Throwable) {
            defaultValue
        }
    }
}


fun JSONObject?.safeGetBoolean(key: String?): Boolean {
    return safeGetBooleanWithDefault(key, false)
}


fun JSONObject?.safeGetBooleanWithDefault(key: String?, defaultValue: Boolean): Boolean {
    val jsonObject = this
    return if (jsonObject == null || key.isNullOrEmpty() || !jsonObject.has(key)) {
        defaultValue
    } else {
        try {
            // getBoolean accepts true and false, or the strings "true" and "false" in any case;
            // anything else falls back.
            jsonObject.getBoolean(key)
        } catch (e: Throwable) {
            defaultValue
        }
    }
}


fun JSONObject?.safeGetDouble(key: String?): Double {
    return safeGetDoubleWithDefault(key, 0.0)
}

fun JSONObject?.safeGetDoubleWithDefault(key: String?, defaultValue: Double): Double {
    val jsonObject = this
    return if (jsonObject == null || key.isNullOrEmpty() || !jsonObject.has(key)) {
        defaultValue
    } else {
        try {
            jsonObject.getDouble(key)
        } catch (e: Throwable) {
            defaultValue
        }
    }
}


fun JSONObject?.safeGetString(key: String?): String? {
    val jsonObject = this
    return if (jsonObject == null || key.isNullOrEmpty() || !jsonObject.has(key)) {
        null
    } else {
        try {
            // Non-string values are converted to text, so the number 5 is returned as "5".
            jsonObject.getString(key)
        } catch (e: Throwable) {
            null
        }
    }
}


fun <T> JSONObject?.safeGetClass(key: String?, tClass: Class<T>?): T? {
    val jsonObject = this
    return if (jsonObject == null || key.isNullOrEmpty() || !jsonObject.has(key)) {
        null
    } else {
        try {
            // The value must be a JSON array; a JSON object or primitive under the key throws and
            // returns null before GsonUtil is called.
            val jsonString = jsonObject.getJSONArray(key).toString()
            GsonUtil.fromJson(jsonString, tClass)
        } catch (e: Throwable) {
            null
        }
    }
}


fun JSONObject?.safeGetJSONArray(key: String?): JSONArray? {
    val jsonObject = this
    return if (jsonObject == null || key.isNullOrEmpty() || !jsonObject.has(key)) {
        null
    } else {
        try {
            jsonObject.getJSONArray(key)
        } catch (e: Throwable) {
            null
        }
    }
}


fun JSONObject?.safeGetJSONObject(key: String?): JSONObject? {
    val jsonObject = this
    return if (jsonObject == null || key.isNullOrEmpty() || !jsonObject.has(key)) {
        null
    } else {
        try {
            jsonObject.getJSONObject(key)
        } catch (e: Throwable) {
            null
        }
    }
}

fun JSONArray?.safe2ListString(): ArrayList<String>? {
    return if (this == null) {
        null
    } else {
        val list = ArrayList<String>()
        // Any failure stops the loop, and the items collected so far are returned rather than
        // null.
        try {
            for (i in 0 until length()) {
                // Strings are kept as they are; other values, such as numbers or nested objects,
                // are added as their toString text, so 5 becomes "5".
                when (val item: Any? = get(i)) {
                    is String -> {
                        list.add(item)
                    }

                    else -> {
                        list.add(item.toString())
                    }
                }
            }
        } catch (e: Throwable) {

        }
        list
    }
}
