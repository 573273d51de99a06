/*
 * One price-range tag, with its bounds held as nullable strings.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

data class ShowFilterPriceTagItemEn(val minPrice: String?,
                                    val maxPrice: String?) : Serializable
