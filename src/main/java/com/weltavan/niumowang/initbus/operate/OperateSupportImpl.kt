/*
 * Decides whether an operation may show as a button on the order list or the order detail page.
 * Each page starts from every OperateV2Enum nameKey minus its own blacklist, and the result is
 * cached in a LinkedHashSet that keeps the enum order. The sets are filled lazily by
 * isOperateValid, or early by preInit, and after that they are only read.
 */
package com.weltavan.niumowang.initbus.operate

import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.niumowang.app.entity.api.OperationEn

/**
 * 订单操作至特定按钮提供
 */
object OperateSupportImpl {
    private val listBlackSet = setOf(
        OperateV2Enum.REFUND.nameKey,
        OperateV2Enum.OVERDUE_REFUND.nameKey,
        OperateV2Enum.ORDER_REMIND.nameKey,
        OperateV2Enum.AUDIENCES_SUPPLEMENT.nameKey,
        OperateV2Enum.ADDRESS_SUPPLEMENT.nameKey,
        OperateV2Enum.ADDRESS_UPDATE.nameKey,
        OperateV2Enum.USER_TRANSFER.nameKey,
        *OperateV2Enum.FULFILLMENT_SHEET_OPERATIONS
    )
    /**
     * Filled once by initSupportSet; while it is empty it is treated as not yet built.
     */
    private val listSupportSet = LinkedHashSet<String>()

    /**
     * Only deletion (and the e-ticket sheets' own operations, which no button handles) is kept off
     * the detail page, so REFUND passes for ORDER_DETAIL_BUTTON but fails for ORDER_LIST_BUTTON.
     */
    private val detailBlackSet = setOf(
        OperateV2Enum.DELETE_ORDER.nameKey,
        *OperateV2Enum.FULFILLMENT_SHEET_OPERATIONS
    )
    private val detailSupportSet = LinkedHashSet<String>()

    fun isOperateValid(operationEn: OperationEn?, ovc: OperateV2Case?): Boolean {
        // A null operation or case is never valid, and only the two button cases can pass.
        if (operationEn == null || ovc == null) return false
        initSupportSet()
        return when (ovc) {
            OperateV2Case.ORDER_LIST_BUTTON -> listSupportSet.contains(operationEn.name)
            OperateV2Case.ORDER_DETAIL_BUTTON -> detailSupportSet.contains(operationEn.name)
            else -> false
        }
    }

    /**
     * 提前填充支持集合
     */
    fun preInit() {
        initSupportSet()
    }

    private fun initSupportSet() {
        // The isEmpty check makes repeat calls cheap after the first fill; each set is built on
        // its own, so a filled list set does not stop the detail set from being built.
        if (listSupportSet.isEmpty()) {
            //添加所有 Operate 至支持
            OperateV2Enum.values().forEach { v2 ->
                //黑名单过滤
                if (!listBlackSet.contains(v2.nameKey)) {
                    listSupportSet.add(v2.nameKey)
                }
            }
        }
        if (detailSupportSet.isEmpty()) {
            //添加所有 Operate 至支持
            OperateV2Enum.values().forEach { v2 ->
                //黑名单过滤
                if (!detailBlackSet.contains(v2.nameKey)) {
                    detailSupportSet.add(v2.nameKey)
                }
            }
        }
    }
}
