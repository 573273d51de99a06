/*
 * Callback for an update check's outcome, with three integer update-type constants: force, normal,
 * auto.
 */
package com.weltavan.module.strata.update

interface OnUpdateCheckResultListener {
    fun onUpdateCheck(isForceUpdate: Boolean, needUpdate: Boolean)
    companion object {
        const val UPDATE_TYPE_FORCE = 0
        const val UPDATE_TYPE_NORMAL = 1
        const val UPDATE_TYPE_AUTO = 2
    }
}
