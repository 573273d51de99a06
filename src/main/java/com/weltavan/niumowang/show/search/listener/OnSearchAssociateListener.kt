package com.weltavan.niumowang.show.search.listener

import com.weltavan.niumowang.show.common.data.api.entity.SearchAssociateShowEn

/**
 * 所有点击事件
 */
interface OnSearchAssociateListener {
    /**
     * 点击默认关联项
     */
    fun onDefaultItemClicked(item: SearchAssociateShowEn)

    /**
     * 点击演出项
     */
    fun onShowItemClicked(item: SearchAssociateShowEn)

    /**
     * 点击类型项
     */
    fun onShowTypeItemClicked(item: SearchAssociateShowEn)

    /**
     * 点击标签项
     */
    fun onTagItemClicked(item: SearchAssociateShowEn)

    /**
     * 点击巡演项
     */
    fun onTourItemClicked(item: SearchAssociateShowEn)

    /**
     * 点击城市项
     */
    fun onCityItemClicked(item: SearchAssociateShowEn)
}
