/*
 * Serializable CDN image settings holding a domain list and optional webp, crop and watermark
 * rules.
 */
package com.weltavan.module.manager.property.normal

import java.io.Serializable

data class ImageCDNRules(
    val domains: MutableList<String>? = null,
    val webp: ImageRules? = null,
    val crop: ImageRules? = null,
    val watermark: ImageRules? = null
) : Serializable {
    /**
     * Returns the crop rule only when webp is null.
     */
    fun getWebpOrCropRule(): ImageRules? {
        return webp ?: crop
    }

    fun getWatermarkRule(): ImageRules? {
        return watermark
    }
}
