/*
 * Serializable entry settings, hidden by default and with nullable text.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import java.io.Serializable

data class PresaleWeComGuideEntryEn(
    val visible: Boolean = false,
    val text: String? = null
) : Serializable
