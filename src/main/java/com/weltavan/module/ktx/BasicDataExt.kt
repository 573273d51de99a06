/*
 * Null-safe conversions that turn nullable primitives, strings and JSON text into usable values,
 * falling back to a default instead of throwing. Each short form delegates to its WithDefaultValue
 * twin with a fixed fallback (0, 0.0, false, empty string, white or null), and the string parsers
 * catch any Throwable so malformed input yields that fallback.
 */
package com.weltavan.module.ktx

import android.annotation.SuppressLint
import android.graphics.Color
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/**
 *  @description  ： shareKtx BasicDataExt
 */

fun Long?.safeLong(): Long {
    return this.safeLongWithDefaultValue(0)
}

fun Long?.safeLongWithDefaultValue(
    defaultValue: Long
): Long {
    return this ?: defaultValue
}


fun Int?.safeInt(): Int {
    return this.safeIntWithDefaultValue(0)
}

fun Int?.safeIntWithDefaultValue(
    defaultValue: Int
): Int {
    return this ?: defaultValue
}


fun Float?.safeFloat(): Float {
    return this.safeFloatWithDefaultValue(0.0f)
}

fun Float?.safeFloatWithDefaultValue(
    defaultValue: Float
): Float {
    return this ?: defaultValue
}


fun Boolean?.safeBoolean(): Boolean {
    return this.safeBooleanWithDefaultValue(false)
}

fun Boolean?.safeBooleanWithDefaultValue(
    defaultValue: Boolean
): Boolean {
    return this ?: defaultValue
}


fun Float?.safeToBigDecimal(): BigDecimal? {
    return this.safeToBigDecimalWithDefaultValue(null)
}

fun Float?.safeToBigDecimalWithDefaultValue(
    defaultValue: BigDecimal?
): BigDecimal? {
    if (this == null)
        return defaultValue
    // The Float is widened to Double first, so its binary value is what gets rounded: 0.1f becomes
    // 0.10000000149011612, then 0.10 at two decimals, half up.
    return BigDecimal.valueOf(this.toDouble()).setScale(2, RoundingMode.HALF_UP)
}


fun String?.safeString(): String {
    return this.safeStringWithDefaultValue("")
}

fun String?.safeStringWithDefaultValue(
    defaultValue: String
): String {
    return this ?: defaultValue
}


fun String?.safeFloat(): Float {
    return this.safeFloatWithDefaultValue(0.0f)
}


fun String?.safeFloatWithDefaultValue(
    defaultValue: Float
): Float {
    return try {
        // Null short-circuits to the default, and unparsable text such as "" or "abc" throws
        // NumberFormatException, which is caught below.
        this?.toFloat() ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }
}


fun String?.safeDouble(): Double {
    return this.safeDoubleWithDefaultValue(0.0)
}

fun String?.safeDoubleWithDefaultValue(
    defaultValue: Double
): Double {
    return try {
        this?.toDouble() ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }
}


fun String?.safeInt(): Int {
    return safeIntWithDefaultValue(0)
}

fun String?.safeIntWithDefaultValue(
    defaultValue: Int
): Int {
    // Empty skips parsing; only whole-number text parses, so "12.5" or "1e3" falls back to the
    // default.
    return if (this.isNullOrEmpty()) {
        defaultValue
    } else {
        try {
            this.toInt()
        } catch (e: Throwable) {
            defaultValue
        }
    }
}


fun String?.safeColor(): Int {
    return safeColorWithDefaultValue(Color.WHITE)
}

@SuppressLint("UseKtx")
fun String?.safeColorWithDefaultValue(
    defaultValue: Int
): Int {
    return if (this.isNullOrEmpty()) {
        defaultValue
    } else {
        try {
            // parseColor throws IllegalArgumentException for unknown formats or names, such as hex
            // digits without a leading #, and that maps to the default.
            Color.parseColor(this)
        } catch (e: Throwable) {
            defaultValue
        }
    }
}


fun String?.safeJSONObject(): JSONObject? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        try {
            // Text that is not a JSON object, including a JSON array, throws JSONException and
            // yields null.
            JSONObject(this)
        } catch (e: Throwable) {
            null
        }
    }
}
