/*
 * Holds a serializable scene configuration whose fields all default to null, grouping entry,
 * prompt and popup settings.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import java.io.Serializable

data class PresaleWeComGuideConfigEn(
    val scene: String? = null,
    val sceneConfigId: String? = null,
    val entry: PresaleWeComGuideEntryEn? = null,
    val prompt: PresaleWeComGuidePromptEn? = null,
    val popup: PresaleWeComGuidePopupEn? = null
) : Serializable
