/*
 * Serializable grab-session payload with an ArrayList of ShowSessionGrabEn entries, a seat plan
 * URL and a token, each nullable and defaulting to null.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn
import java.io.Serializable
import java.util.ArrayList

data class GrabSessionWrapEn(
    val data: ArrayList<ShowSessionGrabEn>? = null,

    val seatPlanURL: String? = null,
    val token: String? = null
) : Serializable
