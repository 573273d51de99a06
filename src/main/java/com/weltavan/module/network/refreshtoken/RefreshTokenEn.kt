/*
 * Parcelable holder for the refresh endpoint's reply; every field is nullable and defaults to
 * null, and saveToken stores all four.
 */
package com.weltavan.module.network.refreshtoken

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefreshTokenEn(val uuid: String? = null,
                          val refreshToken: String? = null,
                          val tsessionid: String? = null,
                          val accessToken: String? = null) : Parcelable
