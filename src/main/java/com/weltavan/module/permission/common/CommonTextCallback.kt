/*
 * Maps a permission name to the texts for its dialog and overlay.
 */
package com.weltavan.module.permission.common

interface CommonTextCallback {
    fun mapping(permission: String?): CommonTextModel
}
