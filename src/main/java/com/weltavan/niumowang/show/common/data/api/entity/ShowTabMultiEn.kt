package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.module.api.entity.ShowHomeCategoryEn
import com.weltavan.module.api.entity.ShowV2En

import java.io.Serializable
import java.util.ArrayList

// 显示页通用列表相关实体类
data class ShowTabMultiEn(
    val isLastPage: Boolean = false,
    val recommend: ArrayList<ShowV2En>? = null,
    val searchData: ArrayList<ShowV2En>? = null,
    val recommendWord:ArrayList<String>? = null,
    val showTypeOption: ArrayList<ShowHomeCategoryEn>? = null,
    val filters: ShowTabMultiFilterEn? = null
) : Serializable
