/*
 * Carries one home-page room entry as a parcelable value object. Every field is nullable and
 * defaults to null, so a caller can build it from any subset of data.
 */
package com.weltavan.niumowang.home.common.data.entity

import android.os.Parcelable
import com.weltavan.module.api.entity.OrderSessionTagEn
import com.weltavan.niumowang.app.entity.api.PriceInfoEn
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties, so each
 * nested type used here must itself be parcelable for this to compile.
 */
@Parcelize
data class HomeRoomItemEn(
    val id: String? = null,
    val title: String? = null,
    val recommendRemark: String? = null,
    val imgUrl: String? = null,
    val navigateUrlV2: String? = null,
    val navigateUrl: String? = null,  // navigateUrlV2 为空时的跳转地址
    val cityName: String? = null,
    val siteName: String? = null,  // 场馆名称
    val showName: String? = null,
    val showDate: String? = null,
    val orderSessionTagVO: OrderSessionTagEn? = null,
    val showCity: String? = null,
    val showStatus: String? = null,
    val showStatusDisplayName: String? = null,
    val rollTagList: List<HomeRoomItemTagInfo>? = null,
    val priceInfo: PriceInfoEn? = null,
    val discountInfo: HomeRoomItemDiscountInfo? = null,
    val state: String? = null,
    val subTitle: String? = null,  // 副标题
    val subShowType: String? = null, //演出类型
    val reserveTime: Long? = null,
    val venueName: String? = null, //场馆名称
    val itemSortType: String? = null,
    val type: String? = null,
    val showSupplierNote: String? = null
) : Parcelable
