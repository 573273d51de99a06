/*
 * Holds the newest system and activity message summaries; either may be absent.
 */
package com.weltavan.niumowang.message.common.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageLatestEn(
    val systemMessage: MessageLatestItemEn? = null,
    val activityMessage: MessageLatestItemEn? = null
) : Parcelable
