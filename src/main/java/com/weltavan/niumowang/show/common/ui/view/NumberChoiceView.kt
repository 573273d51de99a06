/*
 * Shows a horizontal row of numbers from ChoiceItem objects and lets the user pick one. setData
 * stores the initial selection in the adapter, then hands it the list. A tap on an enabled item
 * updates that stored selection, redraws every row and reports the item to the listener. The
 * adapter holds the only selection state, and each row reads it while binding to set its selected
 * flag and a dark or grey colour.
 */
package com.weltavan.niumowang.show.common.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowNumberChoiceViewBinding

class NumberChoiceView : FrameLayout {
    private var binding: ShowNumberChoiceViewBinding? = null
    private val choiceAdapter = NumberChoiceAdapter()
    private var selectListener: OnChoiceSelectListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflation must come before initView, which reads the RecyclerView from the binding.
        binding = ShowNumberChoiceViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    fun setOnChoiceSelectListener(selectListener: OnChoiceSelectListener?) {
        this.selectListener = selectListener
    }

    fun setData(choiceList: List<ChoiceItem>?, selectNum: Int) {
        // With duplicate numbers the first match wins; no match or a null list leaves nothing
        // selected. No notify is needed because setNewInstance redraws the rows.
        val item = choiceList?.firstOrNull { it.choiceNum == selectNum }
        choiceAdapter.setSelectItem(item, false)
        choiceAdapter.setNewInstance(choiceList?.toMutableList())
    }

    private fun initView() {
        binding?.choiceRv?.let { rv ->
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = choiceAdapter
        }
    }

    private fun initViewClick() {
        choiceAdapter.setOnItemClickListener { _, _, position ->
            choiceAdapter.getItemOrNull(position)?.let { item ->
                if (item.isItemEnable) {
                    choiceAdapter.setSelectItem(item, true)
                    selectListener?.onNumberChoiceSelect(item)
                }
            }
        }

    }

    private class NumberChoiceAdapter : BaseQuickAdapter<ChoiceItem, BaseViewHolder>(R.layout.show_number_choice_view_item) {
        private var nowSelect: ChoiceItem? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectItem(item: ChoiceItem?, needNotify: Boolean) {
            nowSelect = item
            if (needNotify)
                // Every row is rebound so the old highlight clears.
                notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: ChoiceItem) {
            holder.getViewOrNull<TextView>(R.id.choiceText)?.let { choiceTv ->
                choiceTv.text = item.choiceNum.toString()
                // Uses equals, so the highlight depends on how ChoiceItem implementations define
                // equality.
                choiceTv.isSelected = nowSelect == item
                if (item.isItemEnable)
                    choiceTv.setTextColor(res2Color(mf.common.res.R.color.color_323038))
                else
                    choiceTv.setTextColor(res2Color(mf.common.res.R.color.color_CCCCCC))
            }
        }
    }


    interface ChoiceItem {
        val isItemEnable: Boolean
        val choiceNum: Int
    }

    interface OnChoiceSelectListener {
        fun onNumberChoiceSelect(item: ChoiceItem)
    }
}
