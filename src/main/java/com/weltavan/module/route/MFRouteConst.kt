/*
 * Query parameter keys for show id, type, time range and sorting.
 */
package com.weltavan.module.route

object MFRouteConst {
    const val PARAM_SHOW_ID = "showId"
    const val PARAM_SHOW_TYPE = "showType"
    const val PARAM_START_TIME = "startTime"
    const val PARAM_END_TIME = "endTime"
    const val PARAM_SORTING = "sorting"
}
