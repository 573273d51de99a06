/*
 * Lets tag cells ask whether a tag is selected and report taps to their owner.
 */
package com.weltavan.niumowang.show.tabshowsingle.dialog.adapter

import com.weltavan.niumowang.app.entity.api.ShowFilterType

interface IShowFilterTagListener {
    fun isTagSelected(adapter: ShowHomeFilterChildAdapter?, item: ShowFilterType, nowPosition: Int): Boolean
    fun onTagClick(item: ShowFilterType)
}
