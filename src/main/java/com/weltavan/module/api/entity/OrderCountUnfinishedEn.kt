package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description 未完成订单数量
 */
@Parcelize
data class OrderCountUnfinishedEn(val count: Int? = null) : Parcelable
