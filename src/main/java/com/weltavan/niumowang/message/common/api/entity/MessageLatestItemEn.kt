/*
 * Describes one message summary. Every field is nullable and defaults to null, and the creation
 * time comes both as text and as a long.
 */
package com.weltavan.niumowang.message.common.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only unReadMsgCount can be changed after construction.
 */
@Parcelize
data class MessageLatestItemEn(
    val messageOID: String? = null,
    val messageTitle: String? = null,
    val messageContent: String? = null,
    val hasRead: Boolean? = null,
    val hasNewMsg: Boolean? = null,
    var unReadMsgCount: Int? = null,
    val messageType: String? = null,// 1系统消息/2活动消息
    val createTime: String? = null,//createTime string
    val createTime_long: Long? = null,  //createTime long
) : Parcelable
