/*
 * Serializable holder for a guide prompt's display type, title, guide text and phrase list, all
 * nullable.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import java.io.Serializable

data class PresaleWeComGuidePromptEn(
    val displayType: String? = null,
    val title: String? = null,
    val guide: String? = null,
    val phrases: MutableList<String>? = null
) : Serializable
