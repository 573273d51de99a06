/*
 * Serializable config: a visibility flag that defaults to false, plus a nullable scene, config id
 * and image URL.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import java.io.Serializable

data class PresaleWeComMineConfigEn(
    val visible: Boolean = false,
    val scene: String? = null,
    val sceneConfigId: String? = null,
    val mineImageUrl: String? = null
) : Serializable
