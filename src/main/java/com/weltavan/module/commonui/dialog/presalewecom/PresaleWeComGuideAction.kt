/*
 * Two button outcomes the guide can report: dismissing it or confirming it.
 */
package com.weltavan.module.commonui.dialog.presalewecom

/**
 * 用户按钮操作结果。
 */
enum class PresaleWeComGuideAction {
    CLOSE,
    CONFIRM
}
