package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equals compares instances by reference, not by field values.
 */
@Parcelize
class MessageCenterHasNewEn(
    val unReadMsgCount: Int = 0,
    val hasNewMsg: Boolean = false
) : Parcelable
