/*
 * Pairs a full text with the keyword entries highlighted inside it; every field is nullable.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.commonlight

import java.io.Serializable

data class TCommonHighLightInfo(
    val businessID: String? = null,
    val content: String? = null,
    val highLightList: ArrayList<TCommonHighLightInfoHigh>? = null
) : Serializable
