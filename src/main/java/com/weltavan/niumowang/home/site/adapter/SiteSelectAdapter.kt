/*
 * Serves a city-picker list that mixes four row kinds: titles, a location row, compact city cells
 * and full-width city rows. It registers one provider per SiteSelectItemInfo type, and getItemType
 * routes each row to its provider through viewItemType. Providers report clicks through one fixed
 * inner listener, which forwards them to whatever outer listener is set at that moment. The
 * current site's city OID is read once, at construction, and decides which city is marked as
 * selected. Every row type except TYPE_SPAN_ITEM is set to full span, so it only lays out as
 * intended under buildLayoutManager's 3-column staggered grid.
 */
package com.weltavan.niumowang.home.site.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.SiteCityEn
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.home.site.adapter.provider.SiteSelectLocationProvider
import com.weltavan.niumowang.home.site.adapter.provider.SiteSelectNormalItemProvider
import com.weltavan.niumowang.home.site.adapter.provider.SiteSelectSpanItemProvider
import com.weltavan.niumowang.home.site.adapter.provider.SiteSelectTitleProvider

class SiteSelectAdapter : BaseProviderMultiAdapter<SiteSelectItemInfo>() {

    companion object {
        const val SPAN_COUNT: Int = 3
        fun buildLayoutManager(): RecyclerView.LayoutManager {
            return StaggeredGridLayoutManager(SPAN_COUNT, RecyclerView.VERTICAL)
        }
    }

    private var siteClickListener: OnSiteSelectClickListener? = null

    /**
     * Providers receive this object when they are built, so setOnSiteClickListener can be called
     * later, or called again, without rebuilding them; a null outer listener makes clicks do
     * nothing.
     */
    private val innerClickListener = object : OnSiteSelectClickListener {
        override fun onCityClick(cityEn: SiteCityEn?) {
            siteClickListener?.onCityClick(cityEn)
        }

        override fun onGpsLocationStart() {
            siteClickListener?.onGpsLocationStart()
        }
    }

    fun setOnSiteClickListener(listener: OnSiteSelectClickListener?) {
        this.siteClickListener = listener
    }

    init {
        // This is read only once, so a site change after construction does not move the selection
        // mark. The comparison uses en?.cityOID, so a null city counts as selected only when
        // siteCityOID is also null.
        val siteCityOID = NMWAppManager.get().currentSite.siteCityOID
        val selectCallback: (SiteCityEn?) -> Boolean = { en ->
            en?.cityOID == siteCityOID
        }
        addItemProvider(SiteSelectTitleProvider())
        addItemProvider(SiteSelectLocationProvider(innerClickListener))
        addItemProvider(SiteSelectSpanItemProvider(selectCallback, innerClickListener))
        addItemProvider(SiteSelectNormalItemProvider(selectCallback, innerClickListener))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Only span cells share a row, three to a line; titles, the location row and normal cities
        // each take the whole width.
        setFullSpan(baseViewHolder, viewType != SiteSelectItemInfo.TYPE_SPAN_ITEM)
        return baseViewHolder
    }

    /**
     * Existing staggered params are updated in both directions. Other params are replaced only
     * when full span is needed, so a span cell with non-staggered params is left unchanged.
     */
    private fun setFullSpan(holder: BaseViewHolder, b: Boolean) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val lp = layoutParams
            lp.isFullSpan = b
        } else {
            if (b) {
                val lp = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.isFullSpan = true
                holder.itemView.layoutParams = lp
            }
        }
    }

    override fun getItemType(data: List<SiteSelectItemInfo>, position: Int): Int {
        // A position outside the list falls back to 0, which equals TYPE_TITLE, so such a row is
        // drawn by the title provider.
        return if (position in data.indices) data[position].viewItemType else 0
    }

    interface OnSiteSelectClickListener {
        fun onCityClick(cityEn: SiteCityEn?)

        fun onGpsLocationStart()
    }
}
