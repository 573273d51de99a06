/*
 * Rewrites image URLs according to per-domain CDN rules from PropertyManager: it adds a
 * width-based crop or a watermark, or strips a crop off again. The rules are copied once into a
 * domain-to-rules map, and the stripping regexes are built once from that map, so changes to the
 * property after the first successful load are not picked up.
 */
package com.weltavan.module.utils.image

import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.manager.property.normal.ImageCDNRules
import com.weltavan.module.manager.property.normal.ImageRules

import java.util.regex.Pattern

object ImageCDNUtil {
    const val RESERVED_KEY_WIDTH = "{w}"
    private const val RESERVED_KEY_WIDTH_DONE = "[0-9]{2,4}"
    private const val ESCAPE_CHARACTER = "?"
    private const val ESCAPE_CHARACTER_DONE = "\\?"

    /**
     * Keyed by domain. A URL matches an entry when it contains the domain as a substring, and when
     * several entries match, the HashMap's iteration order decides which rule applies.
     */
    private val imageCDNRules = hashMapOf<String, ImageCDNRules>()
    private val cropRegFormatSet = hashSetOf<String>()

    /**
     * 获取CDN裁剪后的链接
     */
    fun getCropUrl(originUrl: String?, width: Int): String? {
        if (originUrl.isNullOrEmpty() || width <= 0) {
            return originUrl
        }
        // URLs that already carry a query string are returned unchanged.
        if (originUrl.contains(ESCAPE_CHARACTER)) {
            return originUrl
        }

        initImageCDNRules()
        imageCDNRules.forEach { entry ->
            val domain = entry.key
            if (domain.isEmpty() || !originUrl.contains(domain)) {
                return@forEach
            }
            val rule: ImageRules? = entry.value.getWebpOrCropRule()
            if (rule != null) {
                return rule.getUrl(originUrl, width)
            }
        }
        return originUrl
    }

    /**
     * 获取CDN不裁剪的链接
     */
    fun getOriginUrlWithoutCrop(cropUrl: String?): String? {
        initImageCDNRules()
        initCropRegFormatSet()

        if (cropUrl.isNullOrEmpty()) {
            return cropUrl
        }

        cropRegFormatSet.forEach {
            try {
                val pattern = Pattern.compile(it)
                val matcher = pattern.matcher(cropUrl)
                if (!matcher.find()) {
                    return@forEach
                }
                // A crop format such as ?w={w} becomes the pattern \?w=[0-9]{2,4}, so a.jpg?w=720
                // turns into a.jpg; widths outside two to four digits are not matched. An invalid
                // pattern is silently passed over and the next one is tried.
                return matcher.replaceAll("")
            } catch (e: Throwable) {}
        }
        return cropUrl
    }

    /**
     * 获取CDN水印链接
     */
    fun getWatermarkUrl(originUrl: String?, width: Int): String? {
        if (originUrl.isNullOrEmpty() || width <= 0) {
            return originUrl
        }

        initImageCDNRules()
        imageCDNRules.forEach { entry ->
            val domain = entry.key
            if (domain.isEmpty() || !originUrl.contains(domain)) {
                return@forEach
            }
            val rule: ImageRules? = entry.value.getWatermarkRule()
            if (rule != null) {
                return rule.getUrl(originUrl, width)
            }
        }
        return originUrl
    }

    /**
     * 初始化CDN裁剪域名
     */
    private fun initImageCDNRules() {
        // With no property yet, nothing is cached and the next call tries again; once the map is
        // filled it is never rebuilt.
        val watermarkRules = PropertyManager.getInstance().imageCdnRules ?: return
        if (imageCDNRules.isNotEmpty()) {
            return
        }

        watermarkRules.forEach { rules: ImageCDNRules ->
            rules.domains?.forEach {
                if (it.isNotEmpty()) {
                    imageCDNRules[it] = rules
                }
            }
        }
    }

    /**
     * 构建CDN链接裁剪正则表达式
     */
    private fun initCropRegFormatSet() {
        if (imageCDNRules.isEmpty()) {
            return
        }
        if (cropRegFormatSet.isNotEmpty()) {
            return
        }

        imageCDNRules.forEach { entry ->
            val rule: ImageRules? = entry.value.getWebpOrCropRule()
            val format = rule?.format
            if (!format.isNullOrEmpty()) {
                cropRegFormatSet.add(format.replace(RESERVED_KEY_WIDTH, RESERVED_KEY_WIDTH_DONE)
                    .replace(ESCAPE_CHARACTER, ESCAPE_CHARACTER_DONE))
            }
        }
    }

}
