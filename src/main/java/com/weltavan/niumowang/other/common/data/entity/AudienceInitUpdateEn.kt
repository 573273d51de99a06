/*
 * Parcelable result of the audience update requests, holding one nullable flag.
 */
package com.weltavan.niumowang.other.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AudienceInitUpdateEn(
    val supportCollectTicketCellphone: Boolean? = null
) : Parcelable
