/*
 * Builds a short price label from a filter's price tag and the chosen price item. The tag bounds
 * get defaults of 0 and 900 when absent, and the item bounds get the tag bounds as their defaults.
 * A when-chain then picks one label: "不限", an "up to" label, an "from" label, or a range whose top
 * is capped at the tag's upper bound.
 */
package com.weltavan.niumowang.app.util

import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagItemEn
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn
import com.weltavan.module.ktx.safeIntWithDefaultValue
import kotlin.math.min

object ShowFilterDescUtil {

    /**
     * Describes the chosen price range against the tag's bounds (default 0 to 900).
     */
    fun getPriceItemDesc(
            tagsEn: ShowFilterPriceTagsEn?,
            itemEn: ShowFilterPriceTagItemEn?
    ): String {
        val tagLowerBound = tagsEn?.minPrice.safeIntWithDefaultValue(0)
        val tagUpperBound = tagsEn?.maxPrice.safeIntWithDefaultValue(900)
        val priceLowerBound = itemEn?.minPrice.safeIntWithDefaultValue(tagLowerBound)
        val priceUpperBound = itemEn?.maxPrice.safeIntWithDefaultValue(tagUpperBound)

        return when {
            // With tag 0–900, an item of 0–1000 gives "不限", because the lower bounds match and the
            // item's top reaches the tag's top.
            tagLowerBound == priceLowerBound && priceUpperBound >= tagUpperBound -> {
                "不限"
            }
            // The lower bounds match but the item's top is lower. For example, item 0–300 gives
            // "¥300以下".
            tagLowerBound == priceLowerBound -> {
                "¥${min(tagUpperBound, priceUpperBound)}以下"
            }
            // For example, item 900–1000 gives "¥900以上". Only an item lying wholly at or above the
            // tag's top reaches this case.
            priceLowerBound >= tagUpperBound && priceUpperBound >= tagUpperBound -> {
                "¥${priceLowerBound}以上"
            }
            else -> {
                "¥${priceLowerBound} - ¥${min(tagUpperBound, priceUpperBound)}"
            }
        }
    }
}
