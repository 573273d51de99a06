/*
 * Serializable carrier for session tag text and time descriptions; showTip defaults to false and
 * every string defaults to null.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class OrderSessionTagEn(
    val showTip: Boolean = false,
    val sessionTag: String? = null,
    val sessionTimeRemark: String? = null,
    val currentSessionTimeDesc: String? = null,
    val originalSessionTimeDesc: String? = null
) : Serializable
