/*
 * Serializable group record with id, name and image URL, all nullable.
 */
package com.weltavan.niumowang.im.entity.api

import java.io.Serializable

data class GroupEn(
    val groupId: String?,
    val groupName: String?,
    val groupImgUrl: String?
) : Serializable
