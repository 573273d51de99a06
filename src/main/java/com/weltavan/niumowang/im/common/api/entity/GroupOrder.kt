/*
 * Serializable order context for a group chat: the group, its order, the seller, user-side notice
 * text, a service-evaluation flag, a business code and detail and evaluation URLs.
 */
package com.weltavan.niumowang.im.common.api.entity

import java.io.Serializable

/**
 * Every field has a default, so an empty instance is valid, and unlike GroupEn equality compares
 * all eleven properties.
 */
data class GroupOrder(val groupId: String? = null,
                      val groupName: String? = null,
                      val orderInfo: OrderInfo? = null,
                      val sellerId: String? = null,
                      val sellerName: String? = null,
                      val imUserNoticeTitle: String? = null,//用户侧提示语
                      val imUserNoticeContent: String? = null,//用户侧内容
                      val displayServiceEvaluation: Boolean = false,//是否展示服务评价
                      val bizCode: String? = null,//当前业务类型标识
                      val orderDetailUrl: String? = null,//订单详情的链接地址
                      val imEvaluationUrl: String? = null,//评价入口地址
                      ) : Serializable
