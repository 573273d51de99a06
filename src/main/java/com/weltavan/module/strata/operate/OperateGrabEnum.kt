/*
 * Lists three order operations, each paired with a fixed string key.
 */
package com.weltavan.module.strata.operate

enum class OperateGrabEnum(val nameKey: String) {
    DELETE_ORDER("DELETE_ORDER"),
    LOCAL_CANCEL_ORDER("local_cancel_order"),
    LOCAL_TO_PAY("local_to_pay"), // 本地意图 -> 去支付
}
