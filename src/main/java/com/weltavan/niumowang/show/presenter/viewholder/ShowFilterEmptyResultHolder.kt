/*
 * Builds the header row shown above filtered show results: a title chosen by whether the filter
 * found nothing, one tappable tag per active filter, and a clear-all button. createViewHolder
 * inflates the layout, wires every click to the supplied callback and wraps the view in a new
 * holder. It returns null when no context is given. The callback sits in a Ref.ObjectRef captured
 * by all the click listeners, so they all read the same reference.
 */
package com.weltavan.niumowang.show.presenter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.adapter.homeHolder.ShowFilterResultHolder
import com.weltavan.niumowang.app.entity.internal.FilterSimpleInfoEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.internal.Ref

class ShowFilterEmptyResultHolder(itemView: View?) : NoResultViewHolder(itemView) {

    companion object {
        fun createViewHolder(
            context: Context?, t: FilterSimpleInfoEn?,
            callback: ShowFilterResultHolder.FilterCallback?,
        ): ShowFilterEmptyResultHolder? {
            if (context == null) return null
            val filterCallback: Ref.ObjectRef<ShowFilterResultHolder.FilterCallback?> =
                Ref.ObjectRef<ShowFilterResultHolder.FilterCallback?>()
            filterCallback.element = callback
            // Inflated with no parent, so the root's own layout params from the XML are not
            // applied.
            val itemView: View = LayoutInflater.from(context).inflate(R.layout.show_filter_result_area, null)
            val typeTitle: TextView? = itemView.findViewById(R.id.typeTitle)
            val filterTagFx: ViewGroup? = itemView.findViewById<FlexboxLayout>(R.id.filterTagFx)
            val deleteTv: TextView? = itemView.findViewById(R.id.deleteTv)
            // A null info object and a false flag both lead to the second title.
            if (t?.filterShowEmpty == true) {
                typeTitle?.text = "暂无符合条件的演出，修改可重新查询"
            } else {
                typeTitle?.text = "以上是符合条件的演出，修改可重新查询"
            }
            deleteTv?.setOnClickListener { it: View? ->
                filterCallback.element?.delAll()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Cleared first so the flexbox ends up with exactly one view per entry of infoList.
            filterTagFx?.removeAllViews()
            t?.infoList?.let { dataList ->
                for (data: FilterTagEn? in dataList) {
                    val tagItemLayout: View =
                        LayoutInflater.from(itemView.getContext()).inflate(R.layout.filter_type_view, filterTagFx, false)
                    val tagTv: TextView = tagItemLayout.findViewById<TextView>(R.id.tagTv)
                    val deleteIcon: ImageView = tagItemLayout.findViewById<ImageView>(R.id.deleteIcon)
                    tagTv.text = data?.name
                    tagItemLayout.setOnClickListener { v: View? ->
                        data?.let { filterCallback.element?.delItem(it) }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                    filterTagFx?.addView(tagItemLayout)
                }
            }
            return ShowFilterEmptyResultHolder(itemView)
        }
    }
}
