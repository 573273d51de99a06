/*
 * Bottom-sheet dialog for picking at most one show filter type from grouped lists. Callers supply
 * the groups and the current choice through setFilterList, and a confirm callback through
 * setOnConfirmClickListener. While binding, the adapter asks isTagSelected and reports taps
 * through onTagClick; both read or write nowSelectType. The child adapter and position of the last
 * selected chip are cached so a new choice can redraw the old chip. Confirm passes the choice,
 * which may be null, to the callback and dismisses.
 */
package com.weltavan.niumowang.show.tabshowsingle.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes
import com.weltavan.niumowang.show.databinding.ShowHomeFilterTypeDialogBinding
import com.weltavan.niumowang.show.tabshowsingle.dialog.adapter.IShowFilterTagListener
import com.weltavan.niumowang.show.tabshowsingle.dialog.adapter.ShowHomeFilterAdapter
import com.weltavan.niumowang.show.tabshowsingle.dialog.adapter.ShowHomeFilterChildAdapter

import mf.common.res.R

class ShowHomeFilterTypeDialog : MFV2DialogFragment() {
    /**
     * This is null until onViewCreated, and every use is safe-called, so earlier calls only update
     * the adapter data.
     */
    private var binding: ShowHomeFilterTypeDialogBinding? = null
    private val filterAdapter = ShowHomeFilterAdapter()
    /**
     * The backing list handed to the adapter; it is cleared on dismiss.
     */
    private val showTypesList = arrayListOf<ShowFilterTypes>()
    override fun getLayoutResId(): Int = com.weltavan.niumowang.show.R.layout.show_home_filter_type_dialog

    /**
     * The single selection across all groups; null means no type is chosen.
     */
    private var nowSelectType: ShowFilterType? = null

    //记录最后一个选择的二级标签
    private var lastChildAdapter: ShowHomeFilterChildAdapter? = null
    /**
     * This is meaningful only while lastChildAdapter is non-null.
     */
    private var lastChildPosition: Int = 0

    private var clickListener: ((ShowFilterType?) -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowHomeFilterTypeDialogBinding.bind(view)
        initView()
        refreshUIByData()
    }

    private fun initView() {
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }
        binding?.cancelBt?.setOnClickListener {
            // The whole list is redrawn because the previously selected chip may sit in any group.
            nowSelectType = null
            refreshCancelBtnState()
            filterAdapter.notifyDataSetChanged()
        }
        binding?.confirmBt?.setOnClickListener {
            // The value is null after cancel or when nothing was picked.
            clickListener?.invoke(nowSelectType)
            dismiss()
        }
        binding?.rvType?.run {
            layoutManager = LinearLayoutManager(this@ShowHomeFilterTypeDialog.context)
            adapter = filterAdapter
        }
        filterAdapter.setFilterTagListener(object : IShowFilterTagListener {
            override fun onTagClick(item: ShowFilterType) {
                nowSelectType = item
                // This redraws the previously selected chip so it loses its selected look.
                lastChildAdapter?.notifyItemChanged(lastChildPosition)
                refreshCancelBtnState()
            }

            override fun isTagSelected(adapter: ShowHomeFilterChildAdapter?, item: ShowFilterType, nowPosition: Int): Boolean {
                // The cache is filled as a side effect of binding, so the last child adapter to
                // bind an item equal to the selection wins.
                return (nowSelectType == item).apply {
                    if (this) {
                        lastChildAdapter = adapter
                        lastChildPosition = nowPosition
                    }
                }
            }
        })
    }

    private fun refreshCancelBtnState() {
        // The text is grey when nothing is selected and black otherwise.
        binding?.cancelBt?.setTextColor(res2Color(if (nowSelectType == null) {
            R.color.color_95949D
        } else {
            android.R.color.black
        }))
    }

    private fun refreshUIByData() {
        refreshCancelBtnState()
        filterAdapter.setList(showTypesList)
    }

    fun setOnConfirmClickListener(listener: ((ShowFilterType?) -> Unit)?) {
        clickListener = listener
    }

    /**
     * This may run before the view exists; onViewCreated calls refreshUIByData again to apply the
     * state.
     */
    fun setFilterList(valueList: List<ShowFilterTypes>?, selectType: ShowFilterType?) {
        this.showTypesList.clear()
        this.showTypesList.addAll(valueList ?: listOf())
        this.nowSelectType = selectType
        refreshUIByData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the list is cleared, not nowSelectType, so showing the dialog again needs a new
        // setFilterList call.
        showTypesList.clear()
    }


    /**
     * A fixed 520 dp height, converted to pixels.
     */
    override fun getHeight(): Int = 520.dp2px
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun gravity(): Int = Gravity.BOTTOM
}
