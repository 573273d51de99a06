package com.weltavan.niumowang.show.tabshowsingle.adapter.entity

import java.io.Serializable

//筛选tag展示数据
class FilterSimpleInfoEn : Serializable {
    //筛选tag列表信息
    var infoList: MutableList<FilterTagEn>? = null
    //筛选是否关联了空数据
    var filterShowEmpty: Boolean = false
}
