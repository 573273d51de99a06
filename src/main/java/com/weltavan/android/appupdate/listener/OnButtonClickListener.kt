/*
 * Lets a caller react to taps on the update or cancel button, which are identified by the two
 * constant ids below.
 */
package com.weltavan.android.appupdate.listener

import androidx.annotation.IntDef

interface OnButtonClickListener {

    fun onButtonClick(id:Int)

    @IntDef(value = [UPDATE, CANCEL])
    @Retention(AnnotationRetention.SOURCE)
    annotation class ID

    companion object {
        const val UPDATE = 0
        const val CANCEL = 1
    }
}
