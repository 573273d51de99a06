package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * 订单距离保障信息
 * @param desc 介绍内容
 * @param highlightText 高亮显示文案
 * @param guaranteeFee 保障费金额
 */
class OrderDistanceGuaranteeEn(
    val desc: String? = null,
    val highlightText: List<String>? = null,
    val guaranteeFee: Double = 0.0,
    val icon: String? = null,//图标的url
    val statusDesc: String? = null,//状态描述
    val isPlatformGift: Boolean = false,//是否为平台送给用户的保障费
    val distanceGuaranteeStatus: String? = null,//距离保障状态
    val allowCancel: Boolean = false,//是否允许撤单
    val cancelText: String? = null,//撤单文案
    val cancelHighlightText: List<String>? = null,//撤单文案高亮
    val extraDesc: String? = null,//额外说明
    val disableDetail: Boolean = false//是否禁用详情
) : Serializable
