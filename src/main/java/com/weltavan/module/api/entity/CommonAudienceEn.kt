/*
 * Describes an audience entry whose name is stored encrypted and decrypted on request; equality
 * compares both id and idNo.
 */
package com.weltavan.module.api.entity

import com.facebook.common.util.HashCodeUtil
import com.weltavan.module.network.ApiV2Url
import java.io.Serializable

data class CommonAudienceEn(
    val id: String? = null,
    val idNo: String? = null,
    val idType: String? = null,
    val description: String? = null,
    val encryptedName: String? = null,
    val cellphone: String? = null,
    val enable: Boolean? = null,
    val tips: String? = null
) : Serializable {
    fun getNamePure(): String? {
        // Decrypts on every call, since the plain name is never stored.
        return ApiV2Url.decryptAES(encryptedName)
    }

    override fun hashCode(): Int {
        // Hashing on id alone stays consistent with equals, because equal entries always share an
        // id.
        return HashCodeUtil.hashCode(id)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CommonAudienceEn) {
            return false
        }

        return id == other.id && idNo == other.idNo
    }

}
