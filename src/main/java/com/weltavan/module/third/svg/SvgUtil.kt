/*
 * Turns SVG text into a PictureDrawable after recoloring chosen elements, and paints a drawable
 * onto a padded white bitmap. loadPickSeat passes the work to renderSvgDrawable, which parses on
 * the RxJava IO scheduler and posts the drawable, or null on failure, to the callback through
 * runOnUiThread. Parsing first runs colorSvgElements, which changes fills in a DOM of the text and
 * returns the unchanged text if the XML cannot be handled. The object keeps no state between
 * calls.
 */
package com.weltavan.module.third.svg

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.LLogUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element

object SvgUtil {

    /**
     * Returns null for a null drawable. Otherwise the bitmap is 100 px wider and 200 px taller
     * than the intrinsic size, with the drawable centred on white.
     */
    @SuppressLint("UseKtx")
    fun drawable2Bitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // 实际的图标大小
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val newWidth = width + 100
        val newHeight = height + 200
        val bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 背景
        canvas.drawColor(Color.WHITE)
        // 居中
        canvas.save()
        // A 48 x 48 icon gives a 148 x 248 bitmap and moves the origin by 50 and 100, so opposite
        // margins are equal.
        canvas.translate((newWidth - width) / 2F, (newHeight - height) / 2F)
        // 绘制
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
        return bitmap
    }

    /**
     * Null or empty text calls back with null at once on the caller's thread. Other input is
     * parsed asynchronously, and the callback then runs on the UI thread with either a drawable or
     * null.
     */
    fun loadPickSeat(
        svgStr: String?,
        ids: List<String>?,
        color: String?,
        logTag: String?, resultCallback: ((PictureDrawable?) -> Unit)?
    ) {
        if (svgStr.isNullOrEmpty()) {
            resultCallback?.invoke(null)
            return
        }
        renderSvgDrawable(logTag, resultCallback) {
            LLogUtils.v("svg parse start")
            val opts = RenderOptions()
            // Recoloring is applied to the text before parsing, so the rendered Picture already
            // shows the new fills.
            val svg = SVG.getFromString(
                colorSvgElements(
                    svgStr,
                    ids,
                    color
                )
            )
            val picture = svg.renderToPicture(opts)
            LLogUtils.v("svg parse success")
            PictureDrawable(picture)
        }
    }

    /**
     * svgParseCallback runs on the IO scheduler. Anything it throws is caught, logged and tracked
     * under logTag, and turned into a null result.
     */
    private fun renderSvgDrawable(
        logTag: String?,
        resultCallback: ((PictureDrawable?) -> Unit)?,
        svgParseCallback: () -> PictureDrawable
    ) {
        Schedulers.io().scheduleDirect {
            kotlin.runCatching {
                val pictureDrawable = svgParseCallback()
                runOnUiThread {
                    resultCallback?.invoke(pictureDrawable)
                }
            }.onFailure {
                LLogUtils.e("svg parse error: $logTag", it)
                LLogServiceUtil.trackError("$logTag", it)
                runOnUiThread {
                    resultCallback?.invoke(null)
                }
            }
        }
    }

    /**
     * 修改 SVG 中指定元素的填充颜色。
     *
     * @param origSVG 原始 SVG 字符串。
     * @param scGraphicIds 需要更改颜色的 SVG 元素 ID 列表。
     * @param color 需要更改为的颜色值（如 "#FF0000"）。
     * @return 返回修改后的 SVG 内容。
     * 如果解析或修改 XML 内容时出错，将打印堆栈跟踪并返回原始 SVG 内容。
     */
    internal fun colorSvgElements(origSVG: String, scGraphicIds: List<String>?, color: String?): String {
        val newSvgStr: String
        try {
            val factory = DocumentBuilderFactory.newInstance()
            // 禁止加载外部实体，平台不支持该特性时忽略
            runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
            runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
            val builder = factory.newDocumentBuilder()
            val stream = origSVG.toByteArray(StandardCharsets.UTF_8)
            val doc = builder.parse(ByteArrayInputStream(stream))
            doc.documentElement.normalize()
            // Only these shape tags are recolored directly. An id that names any other element,
            // such as a group, recolors each descendant that has one of these tags instead.
            val relevantTags = arrayListOf("path", "rect", "polygon", "circle", "ellipse", "line", "polyline")
            scGraphicIds?.forEach { scGraphicId ->
                val realScGraphicElement = doc.getElementById(scGraphicId)
                // Ids not found in the document are skipped.
                if (realScGraphicElement != null) {
                    if (relevantTags.contains(realScGraphicElement.tagName)) {
                        // A fill declared inside style would override the fill attribute, so it is
                        // also stripped below.
                        realScGraphicElement.setAttribute("fill", color)
                        var styleValue = realScGraphicElement.getAttribute("style")
                        if (styleValue.isNotEmpty()) {
                            // Example: "fill:#333;stroke:red" becomes "stroke:red", and
                            // "stroke:red;fill:#333" becomes "stroke:red;".
                            val regex = Regex("fill:[^;]+;?")
                            styleValue = regex.replace(styleValue, "").trimEnd()
                            realScGraphicElement.setAttribute("style", styleValue)
                        }
                    } else {
                        relevantTags.forEach { searchTag ->
                            val graphRelevantChildNodes = realScGraphicElement.getElementsByTagName(searchTag)
                            // getElementsByTagName matches descendants at any depth, so shapes
                            // inside nested groups are recolored too.
                            for (i in 0..<graphRelevantChildNodes.length) {
                                val childNode = graphRelevantChildNodes.item(i) as Element
                                childNode.setAttribute("fill", color)
                                var styleValue = childNode.getAttribute("style")
                                if (styleValue.isNotEmpty()) {
                                    val regex = Regex("fill:[^;]+;?")
                                    styleValue = regex.replace(styleValue, "").trimEnd()
                                    childNode.setAttribute("style", styleValue)
                                }
                            }
                        }
                    }
                }
            }
            // A default Transformer writes the edited DOM back to text, which is read back as
            // UTF-8, the same encoding used for the input bytes.
            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            val outputStream = ByteArrayOutputStream()
            val result = StreamResult(outputStream)
            transformer.transform(DOMSource(doc), result)
            newSvgStr = outputStream.toString(StandardCharsets.UTF_8.name())
        } catch (e: Exception) {
            e.printStackTrace()
            return origSVG
        }
        return newSvgStr
    }
}
