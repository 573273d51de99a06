/*
 * Shows search history strings as chips and collapses them to a short leading run until the expand
 * button is clicked. setRecordList stores the full list, makes sure the expand footer exists, then
 * asks getMatchTakeCount how many leading entries fit. getMatchTakeCount sizes each entry with
 * countStrSize, which caches widths in countMap. Clicking the button shows the full list and sets
 * hasExpandClick, so later setRecordList calls never collapse again.
 */
package com.weltavan.niumowang.show.search.record

import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSearchRecordExpandViewBinding
import com.weltavan.niumowang.show.databinding.ShowSearchRecordHotItemBinding
import java.util.regex.Pattern

class SearchRecordHistoryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.show_search_record_hot_item, null) {
    var itemClickListener: OnRecycleItemClickListener<String?>? = null
    private val letterNumPattern = Pattern.compile("[a-zA-Z0-9]")
    /**
     * Stays true after the first expand click, so later lists are shown in full.
     */
    private var hasExpandClick = false
    private var totalHistoryList: List<String>? = null
    private var mExpandBinding: ShowSearchRecordExpandViewBinding? = null
    private val countMap: HashMap<String?, Float?> = HashMap<String?, Float?>()
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ShowSearchRecordHotItemBinding.bind(holder.itemView)
        binding.recordHotItemIcon.visibleOrGone(false)
        binding.recordHotItemText.text = item
        binding.recordHotItem.setOnClickListener {
            itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
        }
    }

    fun setRecordList(historyList: List<String>?) {
        initFootView()
        totalHistoryList = historyList
        val matchTakeCount = getMatchTakeCount(historyList)
        // Collapse only for a positive cut shorter than the list; -1, or a cut equal to the size,
        // shows everything and hides the button.
        if (matchTakeCount > 0 && matchTakeCount < historyList.orEmpty().size && !hasExpandClick) {
            setList(historyList?.take(matchTakeCount))
            mExpandBinding?.srExpandMore?.visibleOrGone(true)
        } else {
            setList(historyList)
            mExpandBinding?.srExpandMore?.visibleOrGone(false)
        }
    }

    /**
     * 向FlexboxLayout中添加添加展开的view
     */
    private fun initFootView() {
        // The footer is inflated once and reused by every later setRecordList call.
        if (mExpandBinding != null) {
            return
        }
        removeAllFooterView()
        val binding = ShowSearchRecordExpandViewBinding.inflate(LayoutInflater.from(context))
        binding.srExpandMore.setOnClickListener {
            setList(totalHistoryList)
            hasExpandClick = true
            binding.srExpandMore.visibleOrGone(false)
        }
        val layoutView = binding.root
        setFooterView(layoutView)
        // Wrap-content Flexbox params size the footer by its content inside the flex layout.
        footerLayout?.layoutParams = FlexboxLayoutManager.LayoutParams(
            FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
            FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
        )
        mExpandBinding = binding
    }

    /**
     * 返回匹配的数量
     */
    private fun getMatchTakeCount(historyList: List<String>?): Int {
        // Adds entry widths until the total passes 32 units and returns the count including the
        // entry that crossed it. For example, widths 10, 10, 10, 10 reach 40 at the fourth entry,
        // so the result is 4. At index 8 it returns 9 regardless of width, and it returns -1 if
        // neither limit is hit.
        var lineWidthCount = 0f
        historyList?.forEachIndexed { index, it ->
            val count = index + 1
            val itemWidth = countStrSize(it)
            lineWidthCount += itemWidth
            if (lineWidthCount > 4 * 8f) {
                return@getMatchTakeCount count
            }
            if (index == 8) {
                return@getMatchTakeCount count
            }
        }
        return -1
    }

    private fun countStrSize(str: String?): Float {
        countMap[str]?.let {
            return it
        }
        var len = 0f
        try {
            val matcher = letterNumPattern.matcher(str)
            var index = 0
            while (matcher.find()) {
                len++
                index++
            }
            // Letters and digits count a third each, other characters one each; e.g. "abc中文" gives
            // 3/3 + 2 = 3.
            len /= 3f
            len += str?.length?.minus(index) ?: 0
            countMap[str] = len
        } catch (_: Throwable) {

        }

        return len
    }
}
