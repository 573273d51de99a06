/*
 * Price filter data: the overall minimum and maximum as strings, plus the range tags to pick from.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class ShowFilterPriceTagsEn(val minPrice: String?,
                                 val maxPrice: String?,
                                 val items: List<ShowFilterPriceTagItemEn>?) : Serializable
