/*
 * Gson deserializer for a String field that may arrive either as a plain value or as an object, in
 * which case its "desc" member's text is used.
 */
package com.weltavan.module.third.gson.deserial

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TypeEnDeserializer : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
        // A JsonNull, an array, or an object without a desc member yields null.
        return if (json != null && json.isJsonPrimitive) json.asString else
            return if (json != null && json.isJsonObject) json.asJsonObject?.get("desc")?.asString else
                null
    }
}
