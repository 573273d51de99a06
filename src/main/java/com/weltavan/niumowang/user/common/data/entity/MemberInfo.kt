/*
 * Holds one member's level snapshot (current and next level, this year's spend, both level
 * thresholds and progress) as an immutable Serializable value whose strings default to empty and
 * other fields to null or zero.
 */
package com.weltavan.niumowang.user.common.data.entity

import com.weltavan.module.api.entity.CommonEnumEn
import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization of an instance throws NotSerializableException if a non-null CommonEnumEn
 * value is not itself serializable; BigDecimal and String are.
 */
data class MemberInfo(
    /** 会员等级 */
    val memberLevel: CommonEnumEn? = null,
    /** 有效期时间 */
    val validEndTime: String = "",
    /** 当前年消费金额 */
    val currentYearAmount: BigDecimal? = null,
    /** 进度*/
    val progress: BigDecimal? = null,
    /** 升级提醒*/
    val upgradeRemind: String = "",
    /** 可用会员权益数量*/
    val availableRightCount: Int = 0,
    /** 会员等级升级提示语*/
    val memberUpgradeInviteDesc: String? = null,
    /** 当前等级的阈值*/
    val currentThresholdAmount: BigDecimal? = null,
    /** 下一等级的阈值*/
    val nextThresholdAmount: BigDecimal? = null,
    /** 下一等级*/
    val nextLevel: CommonEnumEn? = null
) : Serializable
