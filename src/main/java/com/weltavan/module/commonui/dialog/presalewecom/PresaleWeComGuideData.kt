/*
 * Pairs a nullable scene with the non-null prompt that newInstance reads.
 */
package com.weltavan.module.commonui.dialog.presalewecom

internal data class PresaleWeComGuideData(
    val scene: String?,
    val prompt: PresaleWeComGuidePromptEn
)
