/*
 * Binds recently viewed shows as image-and-name cells. Cells with a prefix name are dimmed, and a
 * more button appears only on the third cell when needShowMore is set. Taps on a cell or on the
 * more button go to the listener given to setOnRecordRecentListener.
 */
package com.weltavan.niumowang.show.search.record

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSearchRecordRecentAdapterBinding

class SearchRecordRecentAdapter :
    BaseQuickAdapter<ShowV2En, BaseViewHolder>(R.layout.show_search_record_recent_adapter, null) {

    private var recentListener: OnRecordRecentListener? = null
    private var needShowMore: Boolean = false

    interface OnRecordRecentListener {
        fun onItemClick(item: ShowV2En)
        fun onMoreClick()
    }

    /**
     * Only affects cells bound afterwards, because no refresh is triggered here.
     */
    fun setNeedShowMore(showMore: Boolean) {
        this.needShowMore = showMore
    }

    fun setOnRecordRecentListener(listener: OnRecordRecentListener?) {
        this.recentListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ShowV2En) {
        val binding = ShowSearchRecordRecentAdapterBinding.bind(holder.itemView)
        val prefix = item.prefixName
        binding.srRecentImage.load(item.imgUrl)
        binding.srRecentText.text = prefix + item.showName
        binding.srRecentMore.visibleOrGone(needShowMore && holder.bindingAdapterPosition == 2)
        // A non-empty prefixName gives 0.4 alpha; a null or empty one gives full opacity.
        binding.srRecentLayout.alpha = if ((prefix?.length
                ?: 0) > 0
        ) 0.4f else 1f
        binding.srRecentLayout.setOnClickListener {
            recentListener?.onItemClick(item)
        }
        binding.srRecentMore.setOnClickListener {
            recentListener?.onMoreClick()
        }
    }
}
