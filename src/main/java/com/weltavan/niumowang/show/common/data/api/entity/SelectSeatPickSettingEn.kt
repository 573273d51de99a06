/*
 * Holds one optional svg string as a Serializable value, null by default.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

data class SelectSeatPickSettingEn(
    val svg: String? = null
) : Serializable
