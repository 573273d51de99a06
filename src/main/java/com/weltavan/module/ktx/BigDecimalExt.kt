/*
 * Comparison and formatting helpers for nullable BigDecimal values. Comparisons use compareTo, so
 * scale is ignored (2.0 equals 2.00) and a null operand returns the caller's default. The string
 * helpers return fixed fallbacks for null, and the discount formatter builds on the zero and one
 * checks.
 */
package com.weltavan.module.ktx

import java.math.BigDecimal

/**
 *  @description  ： shareKtx BigDecimalExt
 */

fun BigDecimal?.isOverThan(value: BigDecimal?, defaultValue: Boolean): Boolean {
    return when {
        this == null || value == null -> {
            defaultValue
        }

        // BigDecimal compareTo returns exactly -1, 0 or 1, so equal values give false.
        this.compareTo(value) == 1 -> {
            true
        }

        else -> {
            false
        }
    }
}

fun BigDecimal?.isOverThan0(): Boolean {
    return this.isOverThan0WithDefault(false)
}

fun BigDecimal?.isOverThan0WithDefault(defaultValue: Boolean): Boolean {
    return when {
        this == null -> {
            defaultValue
        }

        this.compareTo(BigDecimal.ZERO) == 1 -> {
            true
        }

        else -> {
            false
        }
    }
}


fun BigDecimal?.isUnderThan1(): Boolean {
    return this.isUnderThan1WithDefault(false)
}

fun BigDecimal?.isUnderThan1WithDefault(defaultValue: Boolean): Boolean {
    return when {
        this == null -> {
            defaultValue
        }

        this.compareTo(BigDecimal.ONE) == -1 -> {
            true
        }

        else -> {
            false
        }
    }
}


fun BigDecimal?.safeStringStrip(): String {
    return this.safeStringStripWithDefault("")
}

fun BigDecimal?.safeStringStripWithDefault(defaultValue: String): String {
    return if (this == null) {
        defaultValue
    } else {
        // stripTrailingZeros alone would print 100 as 1E+2; toPlainString keeps it as "100", and
        // 1.500 becomes "1.5".
        this.stripTrailingZeros().toPlainString()
    }
}

fun BigDecimal?.safeStringPoint2(): String {
    return this.safeStringPoint2WithDefault("0.00")
}

fun BigDecimal?.safeStringPoint2WithDefault(defaultValue: String): String {
    return if (this == null) {
        defaultValue
    } else {
        // Rounds half up to two decimals: 1.005 gives "1.01" and 3 gives "3.00".
        this.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}

fun BigDecimal?.safeDiscountString(suffix: String): String? {
    return when {
        this == null -> {
            null
        }

        this.isOverThan0() && this.isUnderThan1() -> {
            // Only values strictly between 0 and 1 pass this branch. For example, 0.85 becomes
            // "8.5" plus suffix and 0.855 rounds to "8.6"; 0, 1 and larger values give null.
            this.multiply(BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + suffix
        }

        else -> {
            null
        }
    }
}
