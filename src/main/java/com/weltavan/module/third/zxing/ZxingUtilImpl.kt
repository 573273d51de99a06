/*
 * Renders QR codes as bitmaps with ZXing and can overlay a centered logo. createQRCode encodes at
 * error level H and trims the white margin with deleteWhite. It then paints set modules black and
 * the rest white, and resizeImage stretches the trimmed image back to the requested size.
 * appendLogo copies the code onto a new ARGB bitmap and draws the logo over the center, scaled to
 * a fifth of the code's width. The high correction level leaves room for the modules the logo
 * covers.
 */
package com.weltavan.module.third.zxing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlin.text.Charsets

object ZxingUtilImpl {
    //追加logo
    @Throws(Exception::class)
    fun appendLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        //返回值
        var bitmap: Bitmap? = null
        // Null input gives null, and a zero-sized code also gives null, but a zero-sized logo
        // returns the code unchanged.
        if (src == null || logo == null) {
            return bitmap
        }
        //源二维码图片的宽
        val srcWidth = src.width
        //源二维码图片的高
        val srcHeight = src.height
        //Logo图标的宽
        val logoWidth = logo.width
        //Logo图标的高
        val logoHeight = logo.height
        if (srcWidth == 0 || srcHeight == 0) {
            return bitmap
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }
        //logo大小为二维码整体大小的1/5
        val scaleFactor = srcWidth * 1.0f / 5 / logoWidth
        //创建一个Bitmap
        bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        //创建一个Canvas对象，准备绘图
        val canvas = Canvas(bitmap)
        //在Canvas上绘制一个二维码
        canvas.drawBitmap(src, 0f, 0f, null)
        //等比缩放
        canvas.scale(scaleFactor, scaleFactor, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
        //在Canvas上绘制Logo
        canvas.drawBitmap(
            logo,
            ((srcWidth - logoWidth) / 2).toFloat(),
            ((srcHeight - logoHeight) / 2).toFloat(),
            null
        )
        //保存
        canvas.save()
        canvas.restore()
        // Worked size: a 500 px code and a 200 px logo give scale 500/5/200 = 0.5, so the logo
        // drawn at 150..350 and scaled about 250 lands at 200..300, a 100 px square in the center.
        return bitmap
    }

    @Throws(Exception::class)
    fun createQRCode(content: String?, widthPix: Int, heightPix: Int): Bitmap? {
        if (content.isNullOrEmpty()) {
            return null
        }

        // Hints: UTF-8 so non-ASCII content encodes correctly, and error correction H, the highest
        // level.
        val hst: MutableMap<EncodeHintType?, Any?> = HashMap()
        hst[EncodeHintType.CHARACTER_SET] = Charsets.UTF_8.name()
        hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H//指定纠错等级H,最高H
        val writer = QRCodeWriter()
        // encode scales the modules to fill widthPix x heightPix and surrounds them with a white
        // quiet zone, which deleteWhite then removes.
        val matrix =
            writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst)
        val bm = deleteWhite(matrix)
        // 二维矩阵转为一维像素数组（一直横着排）
        val w = bm.width //去白边后二维码的宽度
        val h = bm.height //去白边后二维码的高度
        // Row-major layout: pixel (x, y) sits at index y * w + x, which matches the stride w
        // passed to setPixels below.
        val pixels = IntArray(w * h) //像素数组
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (bm[x, y]) {
                    pixels[y * w + x] = Color.BLACK
                } else {
                    pixels[y * w + x] = Color.WHITE
                }
            }
        }
        var bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        // Stretching the trimmed image back to the requested size makes the code fill the bitmap
        // with no margin.
        bitmap = resizeImage(bitmap, widthPix, heightPix) //拉伸位图对象
        return bitmap
    }

    /**
     * 删除白边
     *
     * @param matrix 二维码矩阵
     * @return BitMatrix 删除白边后的二维码矩阵
     */
    private fun deleteWhite(matrix: BitMatrix): BitMatrix {
        // enclosingRectangle returns left, top, width and height of the set modules. The +1 makes
        // the copy one column and one row larger, and that extra row and column are read from the
        // white margin.
        val rec = matrix.enclosingRectangle
        val resWidth = rec[2] + 1
        val resHeight = rec[3] + 1
        val resMatrix = BitMatrix(resWidth, resHeight)
        resMatrix.clear()
        for (i in 0 until resWidth) {
            for (j in 0 until resHeight) {
                if (matrix[i + rec[0], j + rec[1]]) {
                    // Kotlin's indexed set maps to BitMatrix.set(i, j), marking column i, row j,
                    // so the code is copied shifted to the top-left corner.
                    resMatrix[i] = j
                }
            }
        }
        return resMatrix
    }

    /**
     * 重新构建 Bitmap
     * bitmap 唯一资源，放大\缩小，就应该是 重新创建一个
     */
    private fun resizeImage(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // The x and y factors are independent; for example, 250 px stretched to 300 px uses 1.2 on
        // each axis, and unequal targets would change the aspect ratio.
        val scaleWidth = w.toFloat() / width
        val scaleHeight = h.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        // With filtering on, this returns a new scaled bitmap with smoothed module edges, and the
        // source bitmap is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
}
