/*
 * Binds each category to a grid cell that shows its title and an icon. The icon is looked up by
 * the numeric `showType` in a fixed map, and any type missing from the map falls back to a neutral
 * rounded shape drawable, so an unknown type still gets a placeholder image.
 */
package com.weltavan.niumowang.show.showcategory.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ShowHomeCategoryEn
import com.weltavan.niumowang.show.R

class ShowCategoryAdapter : BaseQuickAdapter<ShowHomeCategoryEn, BaseViewHolder>(R.layout.recycle_show_category_item) {

    /**
     * Keys are showType codes. Codes 8 and 10–15 are absent, so for example showType 9 gets the
     * child icon while showType 8 gets the fallback shape.
     */
    private val showTypeMap = mutableMapOf<Int, Int>().apply {
        this[1] = R.drawable.show_category_icon_concert
        this[2] = R.drawable.show_category_icon_music
        this[3] = R.drawable.show_category_icon_opera
        this[4] = R.drawable.show_category_icon_drama
        this[5] = R.drawable.show_category_icon_dance
        this[6] = R.drawable.show_category_icon_sport
        this[7] = R.drawable.show_category_icon_display
        this[9] = R.drawable.show_category_icon_child
        this[0] = R.drawable.show_category_icon_all
        this[16] = R.drawable.show_category_icon_shop
    }

    override fun convert(holder: BaseViewHolder, item: ShowHomeCategoryEn) {
        // getViewOrNull means a layout without these ids skips binding instead of throwing.
        val categoryTv = holder.getViewOrNull<TextView>(R.id.categoryTv)
        categoryTv?.text = item.title

        val categoryIv = holder.getViewOrNull<ImageView>(R.id.categoryIv)
        categoryIv?.setImageResource(showTypeMap[item.showType]
            ?: mf.common.res.R.drawable.common_shape_f5f5f5_r40)
    }
}
