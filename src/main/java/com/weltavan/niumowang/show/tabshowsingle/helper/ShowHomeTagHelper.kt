/*
 * Keeps a short list of quick-access filter tags, capped at TOP_FAST_MAX_SIZE (8), plus the
 * currently selected tag. initSourceTags fills the list from the first eight source entries.
 * selectTagAndInsertToFast moves the chosen tag to the front and trims the tail, while selectTag
 * changes only the selection.
 */
package com.weltavan.niumowang.show.tabshowsingle.helper

import com.weltavan.niumowang.app.entity.api.ShowFilterType

class ShowHomeTagHelper {
    private val nowShowFastTagList: ArrayList<ShowFilterType> = arrayListOf()
    private var selectTagEn: ShowFilterType? = null


    fun initSourceTags(source: List<ShowFilterType>?) {
        nowShowFastTagList.clear()
        source?.also {
            for (tag in it){
                if (nowShowFastTagList.size < TOP_FAST_MAX_SIZE){
                    nowShowFastTagList.add(tag)
                }
            }
        }
    }


    /**
     * Example: with 8 tags and a new tag picked, insertion at 0 makes 9 and the iterator drops the
     * ninth; if the tag was already listed, remove() drops the old copy first, so nothing is
     * trimmed.
     */
    fun selectTagAndInsertToFast(filterType: ShowFilterType?, isFromCard:Boolean) {
        filterType?.also {
            selectTagEn = it
            it.selectFromCard = isFromCard
            nowShowFastTagList.remove(it)
            nowShowFastTagList.add(0, it)
            var index = 0
            val iterator = nowShowFastTagList.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                index++
                if (index > TOP_FAST_MAX_SIZE) iterator.remove()
            }
        }
    }

    fun selectTag(filterType: ShowFilterType?){
        selectTagEn = filterType
        filterType?.selectFromCard = false
    }

    /**
     * Matches by tagId only, so a null selection matches a null item.
     */
    fun isTagSelected(item: ShowFilterType?): Boolean {
        return selectTagEn?.tagId == item?.tagId
    }

    val selectTag: ShowFilterType?
        get() {
            return selectTagEn
        }

    val nowFastTagList: ArrayList<ShowFilterType>
        get() {
            return nowShowFastTagList
        }

    companion object {
        const val TOP_FAST_MAX_SIZE = 8
    }
}
