/*
 * Holds the two home sort keys, "weight" and "discount", in that list order, and maps each key to
 * its display label for tracking. Null or any other key maps to an empty string. isDefaultFilter
 * matches only "weight".
 */
package com.weltavan.niumowang.show.tabshow.helper

object ShowHomeSortUtil {
    const val FILTER_SORT_HOT_VALUE = "weight"
    private const val FILTER_SORT_DISCOUNT_VALUE = "discount"
    fun newHomeList(): ArrayList<String> {
        return arrayListOf(
            FILTER_SORT_HOT_VALUE,
            FILTER_SORT_DISCOUNT_VALUE
        )
    }

    fun sorting2FilterName(sorting: String?): String {
        return when (sorting) {
            FILTER_SORT_HOT_VALUE -> "默认排序"
            FILTER_SORT_DISCOUNT_VALUE -> "折扣优先"
            else -> ""
        }
    }

    fun isDefaultFilter(sorting: String?): Boolean {
        return sorting == FILTER_SORT_HOT_VALUE
    }
}
