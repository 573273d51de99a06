/*
 * Parcelable holder for an unread message count and a new-message flag, both nullable.
 */
package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MessageCenterHasNewEn(
    val unReadMsgCount: Int? = null,
    val hasNewMsg: Boolean? = null
) : Parcelable
