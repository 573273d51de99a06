/*
 * Parcelable upload result holding the remote URL, which may be null.
 */
package com.weltavan.module.network.uploadfile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadFileEn(val url: String? = null) : Parcelable
