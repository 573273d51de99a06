/*
 * Binds the row that explains a search with no direct match, using the item's
 * SearchResultRecommendWord. When that object reports isSearchListEmpty, the recommended words
 * appear as tappable items in a horizontal list, and a tap starts a new search with that word;
 * otherwise the words are folded into the title sentence and the list is hidden. A private adapter
 * draws each word and reports taps back through the provider's listener.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSearchResultRecommendWordBinding
import com.weltavan.niumowang.show.tabshowsingle.adapter.OnShowV2MultiClickListener
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn

class SearchResultRecommendWordProvider(private val listener: OnShowV2MultiClickListener?) : BaseItemProvider<HomeShowMultiItemEn>() {
    override val itemViewType: Int = HomeShowMultiItemEn.SEARCH_TYPE_RECOMMEND_WORD
    override val layoutId: Int = R.layout.show_search_result_recommend_word

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: HomeShowMultiItemEn) {
        val binding = ShowSearchResultRecommendWordBinding.bind(helper.itemView)
        val recommendWord = item.recommendWord

        // A null recommendWord takes the else branch, where the null-safe calls add no quoted
        // words.
        if (recommendWord != null && recommendWord.isSearchListEmpty) {
            //搜索为空 在这里展示搜索推荐词汇
            binding.reWordTitle.text = "暂未找到${recommendWord.keyword}相关演出。"
            binding.reWordSubTitle.visibleOrGone(true)
            binding.reWordRecycler.visibleOrGone(true)
            // A new adapter and layout manager are attached on every bind, so a recycled row never
            // keeps the previous item's words.
            val adapter = SearchWordRecordAdapter()
            binding.reWordRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.reWordRecycler.adapter = adapter
            adapter.setList(recommendWord.recommendWord)
            // This is set after setList, but the adapter reads the field only when a word is
            // tapped, so the order does not affect clicks.
            adapter.itemClickListener = object : OnRecycleItemClickListener<String?> {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, item1: String?, position: Int) {
                    listener?.doSearch(item1)
                }
            }
        } else {
            // Example: keyword jazz and words [A, B] give 暂未找到jazz相关演出，以下为您展示“A”“B”相关演出.
            val utils = SpanUtils().append("暂未找到${recommendWord?.keyword}相关演出，以下为您展示")
            recommendWord?.recommendWord?.forEach {
                utils.append("“$it”")
            }
            utils.append("相关演出")
            binding.reWordTitle.text = utils.create()
            // Hidden here so a recycled row that showed the word list before does not keep it.
            binding.reWordSubTitle.visibleOrGone(false)
            binding.reWordRecycler.visibleOrGone(false)
        }
    }

    /**
     * Draws one recommended word per row and hides the icon that the reused layout contains.
     */
    private class SearchWordRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.show_search_record_hot_item) {
        var itemClickListener: OnRecycleItemClickListener<String?>? = null

        override fun convert(holder: BaseViewHolder, item: String) {
            val icon = holder.getViewOrNull<MFImageView>(R.id.recordHotItemIcon)
            if (icon != null) {
                icon.visibleOrGone(false)
            }
            holder.getViewOrNull<TextView>(R.id.recordHotItemText)?.text = item
            // absoluteAdapterPosition is read at tap time, so the reported position follows later
            // list changes.
            holder.getViewOrNull<View>(R.id.recordHotItem)?.setOnClickListener {
                itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            }
        }
    }
}
