/*
 * Decides which remote guarantee level (NORMAL or PLUS) a buyer gets for free from the order's
 * member rights, and whether family member checks apply. Every guarantee decision first requires
 * that the selected audience has a family (existSelfFamily true, with null counted as false) and
 * includes the buyer (containSelf); otherwise no level is free. A level only counts as covered
 * when its name is paired with the matching DISTANCE_GUARANTEE right. That same name pairing is
 * repeated in findDefaultInsure, isCurrentInsureFree and isRightInsureMatch, so a new level has to
 * be added to all three.
 */
package com.weltavan.niumowang.order.ensurebuy.helper

import com.weltavan.module.api.apiconst.VipRightEnum
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn
import com.weltavan.niumowang.order.common.data.entity.OrderAudienceFamilyEn
import com.weltavan.niumowang.order.ensurebuy.vm.IEnsureDataProvider

object EnsureInsureDataHelper{
    /**
     * Returns null when the provider, order, audience selection or level list is missing. PLUS
     * wins over NORMAL: with levels NORMAL and PLUS but only the DISTANCE_GUARANTEE_NORMAL right,
     * the PLUS lookup fails its right check and NORMAL is returned.
     */
    fun findDefaultInsure(dataProvider: IEnsureDataProvider?): GuaranteeDistanceLevelEn? {
        val orderEn = dataProvider?.getEnsureOrderEn()
        val selectAudienceFamilyEn = dataProvider?.selectAudienceFamilyEn
        val distanceGuaranteeLevels = dataProvider?.getEnsureOrderEn()?.distanceGuarantee?.levels
        if (orderEn != null && selectAudienceFamilyEn != null && !distanceGuaranteeLevels.isNullOrEmpty()) {
            val hasFamilyOption = selectAudienceFamilyEn.existSelfFamily ?: false
            val hasSelfOption = selectAudienceFamilyEn.containSelf

            // 不存在家人，没得选，无法购买任何无忧保
            // 存在家人，但一个也没选，无法购买任何无忧保
            if (!hasFamilyOption) return null
            if (!hasSelfOption) return null

            // 能走到这里，说明肯定存在家人和包含自己的
            val targetLevel = distanceGuaranteeLevels.find { it.name == "PLUS" }
            val targetMemberRight = orderEn.memberRights?.find { it.name == VipRightEnum.DISTANCE_GUARANTEE_PLUS.nameKey }
            if (targetLevel != null && targetMemberRight != null) {
                return targetLevel
            }
            val targetLevel1 = distanceGuaranteeLevels.find { it.name == "NORMAL" }
            val targetMemberRight1 = orderEn.memberRights?.find { it.name == VipRightEnum.DISTANCE_GUARANTEE_NORMAL.nameKey }
            if (targetLevel1 != null && targetMemberRight1 != null) {
                return targetLevel1
            }
        }
        return null
    }

    /**
     * True only when the selected level's name has its matching right in the order's memberRights.
     * Any other level name, or a missing order, selection or audience, yields false.
     */
    fun isCurrentInsureFree(dataProvider: IEnsureDataProvider?, selectInsure: GuaranteeDistanceLevelEn?): Boolean {
        val orderEn = dataProvider?.getEnsureOrderEn()
        val selectAudienceFamilyEn = dataProvider?.selectAudienceFamilyEn
        if (orderEn != null && selectInsure != null && selectAudienceFamilyEn != null) {
            val hasFamilyOption = selectAudienceFamilyEn.existSelfFamily ?: false
            val hasSelfOption = selectAudienceFamilyEn.containSelf

            // 不存在家人，肯定需要钱买
            // 存在家人，但一个也没选，肯定需要钱买
            if (!hasFamilyOption) return false
            if (!hasSelfOption) return false

            if (selectInsure.name == "NORMAL") {
                if (orderEn.memberRights?.find { it.name == VipRightEnum.DISTANCE_GUARANTEE_NORMAL.nameKey } != null) {
                    return true
                }
            } else if (selectInsure.name == "PLUS") {
                if (orderEn.memberRights?.find { it.name == VipRightEnum.DISTANCE_GUARANTEE_PLUS.nameKey } != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same pairing as isCurrentInsureFree, but tested against one given right instead of searching
     * the order's rights list.
     */
    fun isRightInsureMatch(rightEn: EnsureBuyMemberRightEn?, selectInsure: GuaranteeDistanceLevelEn?, familyEn: OrderAudienceFamilyEn?): Boolean {
        if (rightEn != null && selectInsure != null && familyEn != null) {
            val hasFamilyOption = familyEn.existSelfFamily ?: false
            val hasSelfOption = familyEn.containSelf

            if (!hasFamilyOption) return false
            if (!hasSelfOption) return false

            if (selectInsure.name == "NORMAL" && rightEn.name == VipRightEnum.DISTANCE_GUARANTEE_NORMAL.nameKey) {
                return true
            } else if (selectInsure.name == "PLUS" && rightEn.name == VipRightEnum.DISTANCE_GUARANTEE_PLUS.nameKey) {
                return true
            }
        }
        return false
    }

    fun needCheckFamilyMember(dataProvider: IEnsureDataProvider?): Boolean {
        val ensureOrderEn = dataProvider?.getEnsureOrderEn()
        // When the switch is on and the REFUND_ALL_SERVICE_FEE right exists, the check is required
        // regardless of guarantee setup. If the switch is on but that right is absent, the method
        // falls through to the guarantee checks below.
        if (ensureOrderEn?.newRefundMemberRightSwitch == true) {
            val targetMemberRight = ensureOrderEn.memberRights?.takeIf { it.isNotEmpty() }?.find { it.name == VipRightEnum.REFUND_ALL_SERVICE_FEE.nameKey }
            if (targetMemberRight != null){
                // 走退全服务费规则
                return true
            }
        }
        // 无忧保
        if (ensureOrderEn == null || ensureOrderEn.distanceGuarantee == null){
            // 没有(异地无忧)配置，不展示无忧保数据。
            LLogUtils.v("没有(异地无忧)模块")
            return false
        }

        // Either of the two guarantee rights is enough here; which level is picked is left to
        // findDefaultInsure.
        val memberRights = ensureOrderEn.memberRights
        val targetMemberRight = memberRights?.find { it.name == VipRightEnum.DISTANCE_GUARANTEE_NORMAL.nameKey }
        val targetMemberRight1 = memberRights?.find { it.name == VipRightEnum.DISTANCE_GUARANTEE_PLUS.nameKey }

        if (targetMemberRight == null && targetMemberRight1 == null){
            // 没有(异地无忧)权益，不展示无忧保数据。
            LLogUtils.v("没有(异地无忧)权益")
            return false
        }

        return true
    }
}
