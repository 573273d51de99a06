/*
 * Lets the view model ask its host for the filter summary row shown at list end.
 */
package com.weltavan.niumowang.show.tabshowsingle.vm

import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterSimpleInfoEn

interface OnShowSingleVMBuilderListener {
    fun buildFilterSimpleInfoEn(showEmpty: Boolean): FilterSimpleInfoEn
}
