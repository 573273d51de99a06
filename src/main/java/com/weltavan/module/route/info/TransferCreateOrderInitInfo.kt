/*
 * Serializable init data for order creation; isReQuoteCase reads a null flag as false.
 */
package com.weltavan.module.route.info

import java.io.Serializable

class TransferCreateOrderInitInfo(
    var isReQuote: Boolean? = false
) : Serializable {

    fun isReQuoteCase(): Boolean {
        return isReQuote ?: false
    }
}
