package com.weltavan.module.api.entity

import android.os.Parcelable

import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn

import kotlinx.parcelize.Parcelize

/**
 * des: 订单履约V3 数据
 *
 */
@Parcelize
class OrderFulfillmentV3En(
    /** 订单履约版本号，可取值为V2、V3 */
    val orderFulfillmentVersion: String? = null,
    /** 订单履约V2 详情数据 [ETicketFulfillmentEn] */
    val fulfillmentVO2: ETicketFulfillmentEn? = null,
    /** 订单履约V3 详情数据 [OrderFulfillmentDetailEn] */
    val fulfillmentVO3: OrderFulfillmentDetailEn? = null
) : Parcelable
