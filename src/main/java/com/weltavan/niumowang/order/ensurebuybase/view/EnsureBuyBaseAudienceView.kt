/*
 * Shows a picker for the people attending, with a horizontal quick row of candidates and a
 * vertical list of the chosen ones. All selection state lives in one insertion-ordered set. Each
 * change goes through refreshIfSelectChanged, which rebuilds the title, the quick-row highlights
 * and the detail list from that set. Callers set the cap and the candidates with
 * initAudienceTotal, then seed or replace the choice with setAudienceSelectList, and read it back
 * with getAudienceNowSelect. A tap on the title row is only forwarded to the registered listener.
 */
package com.weltavan.niumowang.order.ensurebuybase.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyAudienceDetailItemBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyAudienceViewBinding

//通用的观演人选择View
class EnsureBuyBaseAudienceView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var binding: OrderEnsureBuyAudienceViewBinding? = null
    private val quickAdapter = EnsureAudienceQuickAdapter()
    private val detailAdapter = EnsureAudienceDetailAdapter()
    private var clickListener: OnAudienceClickListener? = null
    private var totalNum: Int = 0
    /**
     * The insertion order is the order shown in the detail list and returned to callers. Repeated
     * entries collapse under the item's own equality, and contains uses the same test to decide
     * the highlight.
     */
    private val nowSelectSet = LinkedHashSet<CommonAudienceEn>()

    fun getTotalNum() = totalNum

    init {
        binding = OrderEnsureBuyAudienceViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    interface OnAudienceClickListener {
        fun onChooseClick()
    }

    fun setOnAudienceClickListener(listener: OnAudienceClickListener?) {
        clickListener = listener
    }

    /**
     * Sets the cap and the candidates but leaves the current selection as it is. A null or empty
     * quickList hides the quick row.
     */
    fun initAudienceTotal(totalNum: Int, quickList: List<CommonAudienceEn>?) {
        this.totalNum = totalNum
        quickAdapter.setList(quickList)
        refreshAudienceNum(0, totalNum)
        binding?.audienceQuickRecycler.visibleOrGone(!quickList.isNullOrEmpty())
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAudienceNum(selectNum: Int, totalNum: Int) {
        binding?.audienceTitle?.text = "需填${totalNum}位观演人"
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAudienceSelectList(dataList: List<CommonAudienceEn>?) {
        nowSelectSet.clear()
        nowSelectSet.addAll(dataList ?: emptyList())
        refreshIfSelectChanged()
    }

    /**
     * Returns a new list, so a caller that edits it leaves the view's set unchanged.
     */
    fun getAudienceNowSelect(): MutableList<CommonAudienceEn> {
        return nowSelectSet.toMutableList()
    }


    private fun initView() {
        binding?.audienceQuickRecycler?.apply {
            layoutManager = LinearLayoutManager(this@EnsureBuyBaseAudienceView.context, RecyclerView.HORIZONTAL, false)
            adapter = quickAdapter
        }
        binding?.audienceDetailRecycler?.apply {
            layoutManager = LinearLayoutManager(this@EnsureBuyBaseAudienceView.context, RecyclerView.VERTICAL, false)
            adapter = detailAdapter
        }
    }

    private fun initViewClick() {
        binding?.audienceTitleLayout?.setOnClickListener {
            clickListener?.onChooseClick()
        }
        quickAdapter.selectListener = object : EnsureAudienceQuickAdapter.OnQuickItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(item: CommonAudienceEn) {
                // With totalNum 2 and two people already chosen, tapping a third shows the toast
                // and changes nothing. Tapping one of the chosen two still deselects it, because
                // the cap applies only to additions.
                val isSelected = nowSelectSet.contains(item)
                //未选中且已选人数已达总数时，提示后直接返回
                if (!isSelected && nowSelectSet.size >= totalNum) {
                    LuxToast.showToast("仅需填写${totalNum}位观演人")
                    return
                }
                if (!isSelected) {
                    nowSelectSet.add(item)
                } else {
                    nowSelectSet.remove(item)
                }
                refreshIfSelectChanged()
            }

            override fun isItemSelected(item: CommonAudienceEn): Boolean {
                return nowSelectSet.contains(item)
            }
        }
        // Removing from the detail list uses the same refresh path, so the quick-row highlight for
        // that person clears too.
        detailAdapter.removeListener = {
            nowSelectSet.remove(it)
            refreshIfSelectChanged()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun refreshIfSelectChanged() {
        refreshAudienceNum(nowSelectSet.size, totalNum)
        quickAdapter.notifyDataSetChanged()
        binding?.audienceDetailRecycler.visibleOrGone(nowSelectSet.isNotEmpty())

        detailAdapter.setNewInstance(nowSelectSet.toMutableList())
        binding?.audienceHintText?.visibleOrGone(nowSelectSet.size > 0)
    }

    private class EnsureAudienceQuickAdapter :
        BaseQuickAdapter<CommonAudienceEn, BaseViewHolder>(R.layout.order_ensure_buy_audience_quick_item) {
        /**
         * The adapter asks the view for the selection state instead of keeping its own copy, so
         * the set stays the only source of truth.
         */
        interface OnQuickItemClickListener {
            fun isItemSelected(item: CommonAudienceEn): Boolean
            fun onItemClick(item: CommonAudienceEn)
        }

        var selectListener: OnQuickItemClickListener? = null

        override fun convert(holder: BaseViewHolder, item: CommonAudienceEn) {
            // With no listener attached, every item is drawn as unselected.
            val isSelected = selectListener?.isItemSelected(item) ?: false
            holder.getViewOrNull<TextView>(R.id.quickText)?.apply {
                text = item.getNamePure()
                setBackgroundResource(
                    if (isSelected) {
                        mf.common.res.R.drawable.common_shape_ffffff_r100_stroke1_323038
                    } else {
                        mf.common.res.R.drawable.common_shape_f6f6f6_r2000
                    }
                )

                setOnClickListener {
                    selectListener?.onItemClick(item)
                }
            }
        }
    }

    private class EnsureAudienceDetailAdapter :
        BaseQuickAdapter<CommonAudienceEn, BaseViewHolder>(R.layout.order_ensure_buy_audience_detail_item) {
        var removeListener: ((CommonAudienceEn) -> Unit)? = null

        /**
         * Binds to the existing item view on each call. The second line is the description, a 12dp
         * gap, then the ID number. When a phone number exists it is followed by an 8dp gap, "|",
         * another 8dp gap and the number.
         */
        override fun convert(holder: BaseViewHolder, item: CommonAudienceEn) {
            val detailBinding = OrderEnsureBuyAudienceDetailItemBinding.bind(holder.itemView)
            detailBinding.detailName.text = item.getNamePure()
            detailBinding.detailDesc.text = SpanUtils().apply {
                append(item.description)
                appendSpace(12.dp2px)
                append(item.idNo)
                if (!item.cellphone.isNullOrEmpty()) {
                    appendSpace(8.dp2px)
                    append("|")
                    appendSpace(8.dp2px)
                    append(item.cellphone)
                }
            }.create()
            detailBinding.detailClose.setOnClickListener {
                removeListener?.invoke(item)
            }
        }
    }


}
