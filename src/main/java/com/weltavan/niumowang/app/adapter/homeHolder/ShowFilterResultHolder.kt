/*
 * Renders the active-filter header row: a status line picked by whether the filter found shows, a
 * flexbox of tag chips rebuilt on every bind, and a clear-all control. Taps on a chip or on
 * clear-all go to the FilterCallback, so setFilterCallback must be called first or the taps do
 * nothing.
 */
package com.weltavan.niumowang.app.adapter.homeHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder
import com.weltavan.niumowang.app.entity.internal.FilterSimpleInfoEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn
class ShowFilterResultHolder(inflater: LayoutInflater, parent: ViewGroup?): HomeMainViewHolder<FilterSimpleInfoEn>(inflater.inflate(R.layout.show_filter_result_area, parent, false)) {
    private val title: TextView?
    private val tagFx: FlexboxLayout?
    private val delIcon: TextView?
    private var filterCallback: FilterCallback? = null
    override fun onViewRecycled(holder: HomeMainViewHolder<*>?) {

    }

    override fun bindViewHolder(t: FilterSimpleInfoEn?) {
        // Only a non-null item with filterShowEmpty true gets the no-results wording; a null item
        // falls through to the matching-results wording.
        if(t==null||!t.filterShowEmpty){
            title?.setText("以上是符合条件的演出，修改可重新查询")
        }else{
            title?.setText("暂无符合条件的演出，修改可重新查询")
        }
        // The callback is looked up at tap time, so it may be set after binding.
        delIcon?.setOnClickListener {
            filterCallback?.delAll()
        }
        // A recycled holder keeps its old chips, so they are removed before the list is inflated
        // again.
        tagFx?.removeAllViews()
        t?.infoList?.forEach { tag ->
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.filter_type_view, tagFx, false)
            val tagTv=view.findViewById<TextView>(R.id.tagTv)
            val deleteIcon=view.findViewById<ImageView>(R.id.deleteIcon)
            tagTv.text=tag.name
            // The whole chip is the tap target and removes just that tag.
            view.setOnClickListener (View.OnClickListener {
                filterCallback?.delItem(tag)
            })
            tagFx?.addView(view)
        }
    }

    /**
     * Returns itself so registration can be chained onto construction.
     */
    fun setFilterCallback(callback: FilterCallback): ShowFilterResultHolder? {
        this.filterCallback = callback
        return this
    }

    interface FilterCallback{
        fun delAll()

        fun delItem(item: FilterTagEn)
    }

    /**
     * findViewById may return null, which is why each of these fields is nullable.
     */
    init {
        title = itemView.findViewById(R.id.typeTitle)
        tagFx = itemView.findViewById(R.id.filterTagFx)
        delIcon = itemView.findViewById(R.id.deleteTv)
    }

}
