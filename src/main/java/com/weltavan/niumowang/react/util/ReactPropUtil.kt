/*
 * Reads single typed props from a ReadableMap without throwing. Each getter returns null, or the
 * supplied default, when the key is null or empty, when the map is null, or when the map's own
 * getter throws. A list helper keeps only the string elements of a ReadableArray.
 */
package com.weltavan.niumowang.react.util

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import java.util.ArrayList

object ReactPropUtil {
    fun getString(properties: ReadableMap?, key: String?): String? {
        try {
            key ?: return null
            if (key.isEmpty()) return null
            properties ?: return null
            return properties.getString(key)
        } catch (th: Throwable) {
            return null
        }
    }

    /**
     * A wrong-typed or missing key surfaces only if the map's getInt throws, and that throw
     * becomes null.
     */
    fun getInt(properties: ReadableMap?, key: String?): Int? {
        try {
            key ?: return null
            if (key.isEmpty()) return null
            properties ?: return null
            return properties.getInt(key)
        } catch (th: Throwable) {
            return null
        }
    }

    fun getBoolean(properties: ReadableMap?, key: String?): Boolean? {
        try {
            key ?: return null
            if (key.isEmpty()) return null
            properties ?: return null
            return properties.getBoolean(key)
        } catch (th: Throwable) {
            return null
        }
    }

    /**
     * Runs the same checks as getBoolean, but every null or failing case returns defaultValue, so
     * callers always get a non-null Boolean.
     */
    fun getBooleanWithDefault(properties: ReadableMap?, key: String?, defaultValue: Boolean): Boolean {
        try {
            key ?: return defaultValue
            if (key.isEmpty()) return defaultValue
            properties ?: return defaultValue
            return properties.getBoolean(key)
        } catch (th: Throwable) {
            return defaultValue
        }
    }

    /**
     * Non-string elements, nulls and numbers included, are skipped rather than converted, so ["a",
     * 1, "b"] gives [a, b]. A throw stops the loop and returns the strings gathered so far.
     */
    fun readableArray2ListString(array: ReadableArray?): ArrayList<String> {
        val list = arrayListOf<String>()
        array ?: return list
        try {
            for (i in 0 until array.size()) {
                when (array.getType(i)) {
                    ReadableType.String -> list.add(array.getString(i))
                    else -> {
                    }
                }
            }
        } catch (th: Throwable) {
        }
        return list
    }
}
