/*
 * Validates a phone number only by length: non-null and exactly 11 characters.
 */
package com.weltavan.module.utils.compat

object MobileCompatUtil {

    @JvmStatic
    fun validateCellPhone(cellphone: String?): Boolean {
        cellphone ?: return false
        return cellphone.length == 11
    }
}
