/*
 * Shows the search suggestion list, picking one of four row layouts per suggestion from its
 * hintType string and passing row clicks to an outside listener. getItemType maps each item to a
 * view type constant, and the adapter hands the item to the provider registered with that
 * itemViewType; that provider's convert binds the row and sets its click handler. Every provider
 * shares one forwarding listener, which reads itemClickListener only when a click happens, so the
 * outer listener can be set or swapped after construction.
 */
package com.weltavan.niumowang.show.search.associate

import android.text.Layout

import androidx.core.text.HtmlCompat

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.SearchAssociateShowEn
import com.weltavan.niumowang.show.databinding.ShowSearchAssociateDefaultItemBinding
import com.weltavan.niumowang.show.databinding.ShowSearchAssociateLabelItemBinding
import com.weltavan.niumowang.show.databinding.ShowSearchAssociateShowItemBinding
import com.weltavan.niumowang.show.databinding.ShowSearchAssociateTourItemBinding
import com.weltavan.niumowang.show.search.listener.OnSearchAssociateListener

class SearchAssociateAdapter : BaseProviderMultiAdapter<SearchAssociateShowEn>() {
    /**
     * Set by the host screen; while it is null, clicks are still reported to Tracker but go
     * nowhere else.
     */
    var itemClickListener: OnSearchAssociateListener? = null

    /**
     * Providers are built in init, before any host can set itemClickListener, so they get this
     * fixed object; each method looks up the current itemClickListener at click time.
     */
    private val associateListener = object : OnSearchAssociateListener {
        override fun onDefaultItemClicked(item: SearchAssociateShowEn) {
            itemClickListener?.onDefaultItemClicked(item)
        }

        override fun onCityItemClicked(item: SearchAssociateShowEn) {
            itemClickListener?.onCityItemClicked(item)
        }

        override fun onShowTypeItemClicked(item: SearchAssociateShowEn) {
            itemClickListener?.onShowTypeItemClicked(item)
        }

        override fun onTagItemClicked(item: SearchAssociateShowEn) {
            itemClickListener?.onTagItemClicked(item)
        }

        override fun onTourItemClicked(item: SearchAssociateShowEn) {
            itemClickListener?.onTourItemClicked(item)
        }

        override fun onShowItemClicked(item: SearchAssociateShowEn) {
            itemClickListener?.onShowItemClicked(item)
        }
    }

    /**
     * Each value getItemType can return needs a provider registered here with the same
     * itemViewType.
     */
    init {
        addItemProvider(AssociateDefaultProvider(associateListener))
        addItemProvider(AssociateLabelProvider(associateListener))
        addItemProvider(AssociateStarTourProvider(associateListener))
        addItemProvider(AssociateShowProvider(associateListener))
    }

    /**
     * A null hintType, a position past the list end (getOrNull) and any unknown string all fall to
     * the default row. For example, hintType "SHOW" gives 2 and is bound by AssociateShowProvider,
     * while "CITY", "TAG" and "SHOW_TYPE" all share the label row.
     */
    override fun getItemType(data: List<SearchAssociateShowEn>, position: Int): Int {
        return when (data.getOrNull(position)?.hintType) {
            "CITY" -> ITEM_TYPE_LABEL
            // venue names are shown with the default item
            "VENUE_NAME" -> ITEM_TYPE_DEFAULT
            "TAG" -> ITEM_TYPE_LABEL
            "SHOW_TYPE" -> ITEM_TYPE_LABEL
            "STAR_TOUR" -> ITEM_TYPE_STAR_TOUR
            "SHOW" -> ITEM_TYPE_SHOW
            else -> ITEM_TYPE_DEFAULT
        }
    }

    /**
     * These numbers only need to differ from one another, since they are the keys that link
     * getItemType to providers.
     */
    companion object {
        private const val ITEM_TYPE_DEFAULT = 0
        private const val ITEM_TYPE_SHOW = 2
        private const val ITEM_TYPE_STAR_TOUR = 3
        private const val ITEM_TYPE_LABEL = 4
    }

    private class AssociateDefaultProvider(private val listener: OnSearchAssociateListener?) :
        BaseItemProvider<SearchAssociateShowEn>() {
        override val itemViewType: Int = ITEM_TYPE_DEFAULT

        override val layoutId: Int = R.layout.show_search_associate_default_item

        /**
         * Shows only the name and reports every click as a default-item click, whatever the
         * hintType.
         */
        override fun convert(helper: BaseViewHolder, item: SearchAssociateShowEn) {
            val binding = ShowSearchAssociateDefaultItemBinding.bind(helper.itemView)
            binding.tagItemDesc.text = item.name
            helper.itemView.setOnClickListener {
                Tracker.onClick(it)
                listener?.onDefaultItemClicked(item)
            }
        }
    }

    private class AssociateLabelProvider(private val listener: OnSearchAssociateListener?) :
        BaseItemProvider<SearchAssociateShowEn>() {
        override val itemViewType: Int = ITEM_TYPE_LABEL

        override val layoutId: Int = R.layout.show_search_associate_label_item

        override fun convert(helper: BaseViewHolder, item: SearchAssociateShowEn) {
            val binding = ShowSearchAssociateLabelItemBinding.bind(helper.itemView)
            // The category title is hidden when hintTypeName is null or empty and shown otherwise,
            // so a reused row does not keep the last item's visibility.
            binding.labelItemTitle.visibleOrGone(!item.hintTypeName.isNullOrEmpty())
            binding.labelItemTitle.text = item.hintTypeName
            binding.labelItemDesc.text = item.name
            helper.itemView.setOnClickListener {
                Tracker.onClick(it)
                // The callback is chosen by hintType at click time; any type without its own
                // branch is sent as a tag click.
                when (item.hintType) {
                    "CITY" -> listener?.onCityItemClicked(item)
                    "VENUE_NAME" -> listener?.onTagItemClicked(item)
                    "TAG" -> listener?.onTagItemClicked(item)
                    "SHOW_TYPE" -> listener?.onShowTypeItemClicked(item)
                    else -> listener?.onTagItemClicked(item)
                }
            }
        }
    }

    private class AssociateStarTourProvider(private val listener: OnSearchAssociateListener?) :
        BaseItemProvider<SearchAssociateShowEn>() {
        override val itemViewType: Int = ITEM_TYPE_STAR_TOUR

        override val layoutId: Int = R.layout.show_search_associate_tour_item

        override fun convert(helper: BaseViewHolder, item: SearchAssociateShowEn) {
            val binding = ShowSearchAssociateTourItemBinding.bind(helper.itemView)
            // The name is parsed as HTML, so markup in it is rendered instead of shown as text; a
            // null name becomes an empty string first.
            binding.tourItemDesc.text = HtmlCompat.fromHtml(item.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            helper.itemView.setOnClickListener {
                Tracker.onClick(it)
                listener?.onTourItemClicked(item)
            }
        }
    }

    private class AssociateShowProvider(private val listener: OnSearchAssociateListener?) :
        BaseItemProvider<SearchAssociateShowEn>() {
        override val itemViewType: Int = ITEM_TYPE_SHOW

        override val layoutId: Int = R.layout.show_search_associate_show_item

        override fun convert(helper: BaseViewHolder, item: SearchAssociateShowEn) {
            val binding = ShowSearchAssociateShowItemBinding.bind(helper.itemView)
            binding.showItemCity.text = item.showCity
            binding.showItemDesc.text = HtmlCompat.fromHtml(item.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Only a "HOT_SALE" show gets the price, and only if priceInfo exists; any other
            // status hides the price and shows the status view. Both branches set both views'
            // visibility because rows are reused.
            if ("HOT_SALE" == item.showStatus) {
                binding.showItemPriceLayout.visibleOrGone(item.priceInfo != null)
                // Three pieces are chained: the prefix at size 12, bold and centred, then the yuan
                // amount bold at 22 in the DIN bold typeface, then the suffix at 10, centred.
                binding.showItemPrice.text = SpanUtils()
                    .append(item.priceInfo?.prefix).setFontSize(12, true)
                    .setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append(item.priceInfo?.yuanNumCompat)
                    .setBold().setFontSize(22, true).setTypeface(DinFontUtil.dinBoldTypeface)
                    .append(item.priceInfo?.suffix).setFontSize(10, true).setAlign(Layout.Alignment.ALIGN_CENTER).create()
                binding.showItemStatus.visibleOrGone(false)
            } else {
                binding.showItemPriceLayout.visibleOrGone(false)
                binding.showItemStatus.visibleOrGone(true)
                // Passes both the raw status code and its display name to fill.
                binding.showItemStatus.fill(item.showStatus, item.showStatusDisplayName)
            }
            binding.showItemTime.visibleOrGone(!item.showDate.isNullOrEmpty())
            binding.showItemTime.text = item.showDate
            // The venue name is parsed as HTML in the same way as the show name.
            binding.showItemVenue.text = HtmlCompat.fromHtml(item.venueName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            helper.itemView.setOnClickListener {
                Tracker.onClick(it)
                listener?.onShowItemClicked(item)
            }
        }
    }
}
