/*
 * Serializable payload of a group tip custom message, parsed from JSON.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.commontip

import java.io.Serializable

data class TCommonGroupTipInfo(
    //根据该业务ID区分群提示的类型
    val businessID: String? = null,
    val content:String? = null
): Serializable
