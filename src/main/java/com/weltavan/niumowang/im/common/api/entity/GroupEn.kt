/*
 * Serializable group record whose equality and hash depend on groupId alone.
 */
package com.weltavan.niumowang.im.common.api.entity

import com.facebook.common.util.HashCodeUtil

import java.io.Serializable

data class GroupEn(val groupId: String?, val groupName: String?, val groupImgUrl: String?) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other !is GroupEn) return false
        // Name and image URL may differ freely, and two null ids also compare equal.
        return this.groupId == other.groupId
    }

    override fun hashCode(): Int {
        return HashCodeUtil.hashCode(this.groupId)
    }
}
