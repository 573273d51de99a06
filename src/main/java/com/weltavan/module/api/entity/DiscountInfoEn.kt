/*
 * Holds a discount as a number string and a suffix, both optional.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class DiscountInfoEn(
    val num: String? = null,
    val suffix: String? = null
) : Serializable
