/*
 * Describes one highlighted keyword: the exact text to match, its color string and link target.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.commonlight

import java.io.Serializable

data class TCommonHighLightInfoHigh(
    val content: String? = null,
    val color: String? = null,
    val linkUrl: String? = null
) : Serializable
