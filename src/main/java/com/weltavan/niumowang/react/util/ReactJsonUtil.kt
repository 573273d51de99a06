/*
 * Converts in both directions between React Native bridge containers and org.json values, and also
 * builds a flat string map for form and query parameters. The ReadableMap and ReadableArray
 * converters call each other, as do the JSONObject and JSONArray converters, so nested structures
 * are copied to any depth. Every converter catches all throwables and returns what it has built so
 * far, so a mid-way failure gives a partial result instead of an exception. A null input gives an
 * empty container.
 */
package com.weltavan.niumowang.react.util

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import org.json.JSONArray
import org.json.JSONObject

object ReactJsonUtil {

    /**
     * Flattens one level only: numbers become their Int or Double text, other values use toString,
     * and a null value becomes an empty string.
     */
    fun readableMap2HashMap(map: ReadableMap?): HashMap<String, Any?> {
        val dataMap = HashMap<String, Any?>()
        try {
            map?.entryIterator?.apply {
                while (hasNext()) {
                    val (k, v) = next()
                    if (map.getType(k) == ReadableType.Number) {
                        val value = map.getDouble(k).toIntOrDouble()
                        dataMap[k] = value.toString()
                    } else {
                        dataMap[k] = v?.toString() ?: ""
                    }
                }
            }
        } catch (th: Throwable) {
        }
        return dataMap
    }

    // Int when the value has no fractional part, otherwise the Double itself
    private fun Double.toIntOrDouble(): Any {
        // toInt saturates, so 1e20 gives Int.MAX_VALUE, which does not compare equal and so the
        // Double is kept; NaN gives 0 and also stays a Double.
        val intValue = this.toInt()
        return try {
            if (intValue.toDouble() == this) intValue else this
        } catch (th: Throwable) {
            this
        }
    }

    /**
     * Null-typed entries match no branch and are left out of the result.
     */
    fun readableMap2JsonObject(map: ReadableMap?): JSONObject {
        val jsonObject = JSONObject()
        map ?: return jsonObject
        try {
            map.entryIterator.run {
                while (hasNext()) {
                    val (k) = next()
                    when (map.getType(k)) {
                        // Whole numbers are stored as Int, so 5.0 from JavaScript is written as 5.
                        ReadableType.Number -> jsonObject.put(k, map.getDouble(k).toIntOrDouble())
                        ReadableType.String -> jsonObject.put(k, map.getString(k))
                        ReadableType.Boolean -> jsonObject.put(k, map.getBoolean(k))
                        ReadableType.Map -> jsonObject.put(k, readableMap2JsonObject(map.getMap(k)))
                        ReadableType.Array -> jsonObject.put(k, readableArray2JsonArray(map.getArray(k)))
                        else -> {
                        }
                    }
                }
            }
        } catch (th: Throwable) {
        }
        return jsonObject
    }

    /**
     * As in readableMap2JsonObject, null elements are skipped, so the output can be shorter than
     * the input and later indices shift down.
     */
    fun readableArray2JsonArray(array: ReadableArray?): JSONArray {
        val jsonArray = JSONArray()
        array ?: return jsonArray
        try {
            for (i in 0 until array.size()) {
                when (array.getType(i)) {
                    ReadableType.Boolean -> jsonArray.put(array.getBoolean(i))
                    ReadableType.Number -> jsonArray.put(array.getDouble(i).toIntOrDouble())
                    ReadableType.String -> jsonArray.put(array.getString(i))
                    ReadableType.Map -> jsonArray.put(readableMap2JsonObject(array.getMap(i)))
                    ReadableType.Array -> jsonArray.put(readableArray2JsonArray(array.getArray(i)))
                    else -> {
                    }
                }
            }
        } catch (th: Throwable) {
        }
        return jsonArray
    }

    /**
     * Int is checked before Double so whole JSON numbers stay integers. Other Number types, such
     * as Long, go through putDouble, and JSONObject.NULL falls through to putNull.
     */
    fun jsonObject2WritableMap(jsonObject: JSONObject?): WritableMap {
        val writableMap = WritableNativeMap()
        jsonObject ?: return writableMap
        try {
            jsonObject.keys().run {
                while (hasNext()) {
                    val k = next()
                    val v = jsonObject.get(k)
                    when (v) {
                        is JSONObject -> writableMap.putMap(k, jsonObject2WritableMap(v))
                        is JSONArray -> writableMap.putArray(k, jsonArray2WriteableArray(v))
                        is String -> writableMap.putString(k, v)
                        is Int -> writableMap.putInt(k, v)
                        is Double -> writableMap.putDouble(k, v)
                        is Number -> writableMap.putDouble(k, v.toDouble())
                        is Boolean -> writableMap.putBoolean(k, v)
                        else -> writableMap.putNull(k)
                    }
                }
            }
        } catch (th: Throwable) {
        }
        return writableMap
    }

    /**
     * Uses the same type order as jsonObject2WritableMap, and null elements are kept in place
     * through pushNull.
     */
    fun jsonArray2WriteableArray(jsonArray: JSONArray?): WritableArray {
        val writableArray = WritableNativeArray()
        jsonArray ?: return writableArray
        try {
            for (i in 0 until jsonArray.length()) {
                val v = jsonArray.get(i)
                when (v) {
                    is JSONObject -> writableArray.pushMap(jsonObject2WritableMap(v))
                    is JSONArray -> writableArray.pushArray(jsonArray2WriteableArray(v))
                    is String -> writableArray.pushString(v)
                    is Int -> writableArray.pushInt(v)
                    is Double -> writableArray.pushDouble(v)
                    is Number -> writableArray.pushDouble(v.toDouble())
                    is Boolean -> writableArray.pushBoolean(v)
                    else -> writableArray.pushNull()
                }
            }
        } catch (th: Throwable) {
        }
        return writableArray
    }
}
