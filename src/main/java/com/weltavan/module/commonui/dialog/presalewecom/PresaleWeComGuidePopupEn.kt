/*
 * Serializable popup settings: a nullable config id and a nullable prompt.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import java.io.Serializable

data class PresaleWeComGuidePopupEn(
    val sceneConfigId: String? = null,
    val prompt: PresaleWeComGuidePromptEn? = null
) : Serializable
