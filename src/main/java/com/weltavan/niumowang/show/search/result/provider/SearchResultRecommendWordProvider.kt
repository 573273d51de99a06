/*
 * Renders the row shown when a search finds no match for its keyword, choosing between two layouts
 * from item.recommendWord. When isSearchListEmpty is not true, a single styled title names the
 * keyword and each suggested word. When it is true, a plain title is shown above a horizontal
 * strip of suggested words built by the nested SearchWordRecordAdapter. Tapping a word in that
 * strip calls the listener's doSearch with the word and the source tag "recommendWord".
 */
package com.weltavan.niumowang.show.search.result.provider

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
import com.weltavan.niumowang.show.search.listener.OnSearchResultMultiClickListener
import com.weltavan.niumowang.show.search.result.SearchResultItemInfo

internal class SearchResultRecommendWordProvider(private val listener: OnSearchResultMultiClickListener?) : BaseItemProvider<SearchResultItemInfo>() {
    override val itemViewType = 1
    override val layoutId = R.layout.show_search_result_recommend_word

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SearchResultItemInfo) {
        val binding = ShowSearchResultRecommendWordBinding.bind(helper.itemView)
        val recommendWord = item.recommendWord
        // A null recommendWord or a null flag also lands in this branch, since only an explicit
        // true takes the other one.
        if (recommendWord?.isSearchListEmpty != true) {
            val create = SpanUtils()
            create.append("暂未找到${recommendWord?.keyword}相关演出，以下为您展示")
            recommendWord?.recommendWord?.forEach {
                // Each suggestion is wrapped in curly quotes and appended back to back, so the
                // words a and b give “a”“b” between the fixed phrases.
                create.append("“$it”")
            }
            create.append("相关演出")
            binding.reWordTitle.text = create.create()
            // Both views are hidden here so that a recycled row which last took the other branch
            // does not keep showing its word strip.
            binding.reWordSubTitle.visibleOrGone(false)
            binding.reWordRecycler.visibleOrGone(false)
        } else {
            binding.reWordTitle.text = "暂未找到${recommendWord.keyword}相关演出。"
            binding.reWordSubTitle.visibleOrGone(true)
            binding.reWordRecycler.visibleOrGone(true)
            // A new adapter and layout manager are set on every bind, replacing whatever the
            // recycled view held before.
            val wordRecordAdapter = SearchWordRecordAdapter()
            binding.reWordRecycler.run {
                layoutManager = LinearLayoutManager(this@SearchResultRecommendWordProvider.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = wordRecordAdapter
                wordRecordAdapter.setList(recommendWord.recommendWord)
                wordRecordAdapter.itemClickListener = object : OnRecycleItemClickListener<String> {
                    override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, t: String?, position: Int) {
                        listener?.doSearch(t, "recommendWord")
                    }
                }
            }
        }
    }


    private class SearchWordRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.show_search_record_hot_item) {
        var itemClickListener: OnRecycleItemClickListener<String>? = null

        override fun convert(holder: BaseViewHolder, item: String) {
            val icon = holder.getViewOrNull<MFImageView>(R.id.recordHotItemIcon)
            icon?.visibleOrGone(false)
            holder.getViewOrNull<TextView>(R.id.recordHotItemText)?.text = item
            holder.getViewOrNull<View>(R.id.recordHotItem)?.setOnClickListener {
                // absoluteAdapterPosition is read when the click happens, not captured at bind
                // time.
                itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            }
        }
    }

}
