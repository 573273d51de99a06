/*
 * Holds one title and description step, serializable so it can travel in ShowDisplayTagEn's
 * serviceFlowList.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class ShowDisplayFlowEn(
    val title: String? = null,
    val desc: String? = null
) : Serializable
