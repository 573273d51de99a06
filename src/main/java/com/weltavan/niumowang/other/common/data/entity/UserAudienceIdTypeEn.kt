/*
 * Parcelable pair of an ID type and its description, both defaulting to null.
 */
package com.weltavan.niumowang.other.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserAudienceIdTypeEn(var idType: String? = null,
                                var description: String? = null) : Parcelable
