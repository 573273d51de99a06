/*
 * Records stretchable ranges as start/end pixel pairs centred on the bitmap. build() serialises
 * them into the chunk that NinePatchDrawable reads, with zero padding and no name. Regions are
 * sorted by start when the chunk is built, so the order of the add calls doesn't matter.
 */
package com.weltavan.module.third.glide.nine

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 把普通位图做成点9图：用 add*CenteredRegion 指定可拉伸的横向/纵向区域，build 生成 NinePatchDrawable。
 * 未指定任何区域时返回普通的 BitmapDrawable。
 */
class NinePatchBuilder(private val resources: Resources, private val bitmap: Bitmap) {

    private val xRegions = ArrayList<IntArray>()
    private val yRegions = ArrayList<IntArray>()

    /**
     * 以位图横向中心为中心、宽为 width 的可拉伸区域
     */
    fun addXCenteredRegion(width: Int): NinePatchBuilder {
        // Bitmap width 100 and width 20 give start 40 and the range 40..60; integer division drops
        // the odd pixel, so bitmap width 101 gives the same range.
        val start = (bitmap.width - width) / 2
        xRegions.add(intArrayOf(start, start + width))
        return this
    }

    /**
     * 以位图纵向中心为中心、高为 height 的可拉伸区域
     */
    fun addYCenteredRegion(height: Int): NinePatchBuilder {
        val start = (bitmap.height - height) / 2
        yRegions.add(intArrayOf(start, start + height))
        return this
    }

    fun build(): Drawable {
        if (xRegions.isEmpty() && yRegions.isEmpty()) return BitmapDrawable(resources, bitmap)
        return NinePatchDrawable(resources, bitmap, buildChunk(), Rect(), null)
    }

    /**
     * 序列化的 Res_png_9patch：32 字节头、xDivs、yDivs、每格颜色(NO_COLOR)
     */
    private fun buildChunk(): ByteArray {
        // Pairs are flattened in order: ranges 40..60 and 10..20 give xDivs 10, 20, 40, 60.
        val xDivs = xRegions.sortedBy { it[0] }.flatMap { it.toList() }
        val yDivs = yRegions.sortedBy { it[0] }.flatMap { it.toList() }
        val numColors = (xDivs.size + 1) * (yDivs.size + 1)
        // The header is 4 bytes plus 7 ints, 32 bytes in all. One x range and one y range give 2 +
        // 2 divs and 3 x 3 = 9 cells, so the buffer is 32 + 13 * 4 = 84 bytes.
        val buffer = ByteBuffer.allocate(32 + (xDivs.size + yDivs.size + numColors) * 4).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(numColors.toByte())
        buffer.putInt(0)
        buffer.putInt(0)
        repeat(4) { buffer.putInt(0) } // padding left/right/top/bottom
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        repeat(numColors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }

    companion object {
        private const val NO_COLOR = 0x00000001
    }
}
