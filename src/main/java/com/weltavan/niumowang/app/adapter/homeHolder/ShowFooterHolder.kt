/*
 * Footer row that shows the entity's footerStr when it has text and hides the row's text view
 * otherwise.
 */
package com.weltavan.niumowang.app.adapter.homeHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder
import com.weltavan.niumowang.app.entity.internal.TabShowFooterEn

class ShowFooterHolder(inflater: LayoutInflater, parent: ViewGroup?): HomeMainViewHolder<TabShowFooterEn>(inflater.inflate(R.layout.layout_footer_view_tab_show, parent, false)) {
    private val title: TextView?
    override fun onViewRecycled(holder: HomeMainViewHolder<*>?) {

    }

    override fun bindViewHolder(t: TabShowFooterEn?) {
        // TextUtils.isEmpty is true for null, so a null entity, a null footerStr and an empty
        // string all hide the view. GONE also frees its layout space.
        if(!TextUtils.isEmpty(t?.footerStr)){
            title?.setText(t?.footerStr)
            title?.visibility = View.VISIBLE
        }else{
            title?.visibility= View.GONE
        }
    }

    init {
        title = itemView.findViewById(R.id.footer_result)
    }
}
