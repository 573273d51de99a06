/*
 * Serializable preparation settings: a nullable needWechatBinding flag and a nullable imageUrl.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import java.io.Serializable

data class PresaleWeComGuidePrepareEn(
    val needWechatBinding: Boolean? = null,
    val imageUrl: String? = null
) : Serializable
