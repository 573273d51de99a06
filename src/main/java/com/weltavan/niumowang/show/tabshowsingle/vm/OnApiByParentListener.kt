/*
 * Lets a parent refresh a single list page, read its category and clean it up on leave.
 */
package com.weltavan.niumowang.show.tabshowsingle.vm

import com.weltavan.module.api.entity.ShowHomeCategoryEn

interface OnApiByParentListener {
    fun refreshSelfByParent()

    fun getCategoryEn(): ShowHomeCategoryEn?

    fun cleanWhenPageLeave()

}
