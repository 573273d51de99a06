/*
 * Holds one row of the home list: its view type and span size, plus either floor data or a
 * recommended show, together with its position in the list. Click handlers use these fields to
 * choose navigation and tracking.
 */
package com.weltavan.niumowang.home.tabmain.adapter

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.commonui.multitype.BaseMultiItemInfo
import com.weltavan.niumowang.home.common.data.entity.HomeFloorEn

class HomeItemInfo(viewItemType: Int, spanSize:Int) : BaseMultiItemInfo(viewItemType, spanSize) {

    /**
     * This value is passed to every tracking call as the row's index, and it may be null.
     */
    var itemIndex: Int? = null
    var homeFloorEn: HomeFloorEn? = null
    var recommendShowEn: ShowV2En? = null

    /**
     * These are the view types that getItemType returns. TITLE_ONE (0) is also the fallback for
     * out-of-range positions.
     */
    companion object {
        const val HOME_TYPE_TITLE_ONE = 0
        const val HOME_TYPE_TITLE_IMAGE = 2
        const val HOME_TYPE_TITLE_RECOMMEND = 3
        const val HOME_TYPE_CATEGORY = 10
        const val HOME_TYPE_HOT_SHOW = 12
        const val HOME_TYPE_BANNER = 13
        const val HOME_TYPE_ORDER_SINGLE = 14
        const val HOME_TYPE_ORDER_MULTI = 15
        const val HOME_TYPE_DISCOUNT = 16
        const val HOME_TYPE_RECOMMEND_ITEM = 20
    }

}
