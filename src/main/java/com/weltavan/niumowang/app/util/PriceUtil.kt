package com.weltavan.niumowang.app.util

import com.weltavan.module.ktx.safeStringStrip
import java.math.BigDecimal

object PriceUtil {

    /** A price without trailing zeros: 380.0 gives "380", 12.50 gives "12.5", null gives "". */
    @JvmStatic
    fun toPriceIntegerDisplay(price: Float?): String {
        price ?: return ""
        return BigDecimal(price.toString()).safeStringStrip()
    }
}
