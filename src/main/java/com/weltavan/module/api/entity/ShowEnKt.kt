/*
 * Extends ShowEn with Serializable important-notice fields: a display flag defaulting to false,
 * plus title and description.
 */
package com.weltavan.module.api.entity

import com.weltavan.niumowang.app.entity.api.ShowEn
import java.io.Serializable

data class ShowEnKt(
    val importantNoticeShowStatus: Boolean=false,
    val importantNoticeTitle:String?=null,
    val importantNoticeDescription:String?=null
): ShowEn(), Serializable
