/*
 * Reads a string field from an org.json object, giving null when the object, key or field is
 * missing or the key is empty.
 */
package com.weltavan.module.third.gson

import org.json.JSONException
import org.json.JSONObject

object MFJSONUtil {

    @Throws(JSONException::class)
    fun getString(jsonObject: JSONObject?, key: String?): String? {
        return if (jsonObject != null && key != null && key.isNotEmpty() && jsonObject.has(key)) {
            jsonObject.getString(key)
        } else null
    }
}
