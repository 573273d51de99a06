/*
 * Holds an image verification challenge whose csrfCode string becomes a Bitmap on demand.
 */
package com.weltavan.niumowang.user.common.data.entity

import android.graphics.Bitmap
import com.weltavan.niumowang.app.util.MTLBitmapUtils
import java.io.Serializable

data class ImageVerifyEn(val csrfCode: String? = null,
                         val authorizationId: String? = null) : Serializable {
    /**
     * Decodes anew on each call; nothing is cached.
     */
    fun getCodeBitmap(): Bitmap? = MTLBitmapUtils.stringToBitmap(csrfCode)
}
