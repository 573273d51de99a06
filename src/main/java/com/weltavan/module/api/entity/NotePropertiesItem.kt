package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * Uses Serializable, not Parcelable; all three strings, url included, default to null.
 */
data class NotePropertiesItem(
    val title: String? = null,
    val displayName: String? = null,
    val url: String? = null
) : Serializable
