package com.weltavan.niumowang.show.common.data.api.entity

import java.io.Serializable

/**
 *Function 艺人标签
 */
data class ArtistTagEn(
        val tagId:String?=null,//	标签ID
        val tagName:String?=null //	  标签名称
): Serializable
