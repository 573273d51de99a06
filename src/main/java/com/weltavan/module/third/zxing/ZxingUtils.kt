/*
 * Public entry point for QR bitmaps. It takes a width in dp, converts it to pixels and asks
 * ZxingUtilImpl for a square code, optionally with the shared logo drawn on top. Empty content or
 * a non-positive width gives null before any work is done.
 */
package com.weltavan.module.third.zxing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.weltavan.module.Lux
import com.weltavan.module.ktx.dp2px
import mf.common.res.R

object ZxingUtils {
    fun createQrcodeBitmapWithLogo(qrcode: String?, width: Int): Bitmap? {
        return try {
            if (qrcode.isNullOrEmpty() || width <= 0) {
                return null
            }
            // The same converted value is used for both width and height, so the bitmap is square.
            val realWith = width.dp2px
            val bitmap = BitmapFactory.decodeResource(
                Lux.appContext.getResources(),
                R.drawable.common_qrcode_logo
            )
            ZxingUtilImpl.appendLogo(
                ZxingUtilImpl.createQRCode(qrcode, realWith, realWith), bitmap
            )
        } catch (e: Throwable) {
            null
        }
    }

    fun createQrcodeBitmap(qrcode: String?, width: Int): Bitmap? {
        return try {
            if (qrcode.isNullOrEmpty() || width <= 0) {
                return null
            }
            val realWith = width.dp2px
            ZxingUtilImpl.createQRCode(qrcode, realWith, realWith)
        } catch (e: Throwable) {
            null
        }
    }
}
