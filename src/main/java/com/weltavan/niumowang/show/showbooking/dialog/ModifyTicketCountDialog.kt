/*
 * Bottom dialog that lists ticket counts from 1 up to the lower of the limit and ten, highlights
 * the current count and reports the count the user taps. The values come in through newInstance
 * arguments and are read in onViewCreated, which fills TicketCountAdapter. A tap sets the
 * adapter's selection, calls the confirm listener and dismisses the dialog. On dismissal the
 * dismiss listener runs and both listeners are dropped, so they must be set again before this
 * instance is shown once more.
 */
package com.weltavan.niumowang.show.showbooking.dialog

import com.weltavan.module.ktx.visibleOrGone
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager


import com.chad.library.adapter.base.BaseQuickAdapter
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowFragmentModifyTicketCountDialogBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ModifyTicketCountDialog : MFV2DialogFragment() {
    companion object {
        private const val MAX_SELECT_COUNT = 10
        private const val KEY_SELECT_COUNT = "selectCount"
        private const val KEY_LIMIT_COUNT = "limitCount"
        private const val KEY_CLOSE_VISIBLE = "closeVisible"

        /**
         * Values are passed in the arguments bundle, so they are restored when the fragment is
         * recreated.
         */
        fun newInstance(
            selectCount: Int,
            limitCount: Int,
            closeVisible: Boolean
        ): ModifyTicketCountDialog {
            val fragment = ModifyTicketCountDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_SELECT_COUNT, selectCount)
            bundle.putInt(KEY_LIMIT_COUNT, limitCount)
            bundle.putBoolean(KEY_CLOSE_VISIBLE, closeVisible)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: ShowFragmentModifyTicketCountDialogBinding? = null
    private val ticketCountAdapter = TicketCountAdapter()
    private var ticketCounts = mutableListOf<Int>()
    private var selectedCount = 0
    private var limitCount = 99
    private var maxSelectable = MAX_SELECT_COUNT

    private var confirmListener: ConfirmClickListener? = null
    private var dismissListener: DismissListener? = null

    /**
     * Also records the cap in maxSelectable. With limit 4 the list is 1..4, and with limit 25 it
     * is 1..10. With a limit of 0 or below the range is empty, and so is the list.
     */
    private fun buildTicketCounts(limit: Int): MutableList<Int> {
        val result = mutableListOf<Int>()
        maxSelectable = if (limit > MAX_SELECT_COUNT) MAX_SELECT_COUNT else limit
        for (i in 1..maxSelectable) {
            result.add(i)
        }
        return result
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutResId(): Int {
        return R.layout.show_fragment_modify_ticket_count_dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
        // Listeners are cleared after the callback, so a later dismissal does not reach old
        // references.
        dismissListener = null
        confirmListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowFragmentModifyTicketCountDialogBinding.bind(view)

        // getInt returns 0 for a missing key, so the fallbacks 0 and 99 only apply when there are
        // no arguments at all.
        selectedCount = arguments?.getInt(KEY_SELECT_COUNT) ?: 0
        limitCount = arguments?.getInt(KEY_LIMIT_COUNT) ?: 99

        binding?.rvTicketNum?.layoutManager = LinearLayoutManager(view.context)
        binding?.rvTicketNum?.adapter = ticketCountAdapter

        ticketCounts = buildTicketCounts(limitCount)
        // A current count above ten stays choosable by being appended. For example, selectCount 12
        // with limit 20 gives 1..10 followed by 12.
        if (selectedCount > MAX_SELECT_COUNT) {
            ticketCounts.add(selectedCount)
        }
        ticketCountAdapter.setNewInstance(ticketCounts)
        ticketCountAdapter.setSelectCount(selectedCount)

        ticketCountAdapter.setOnItemClickListener { adapter, view, position ->
            onTicketCountClick(adapter, view, position)
        }

        binding?.ivClose?.let { ivClose ->
            ivClose.visibleOrGone(arguments?.getBoolean(KEY_CLOSE_VISIBLE) ?: true)
        }
        binding?.ivClose?.setOnClickListener { onCloseClick(it) }
    }

    override fun gravity(): Int {
        // This is the value of Gravity.BOTTOM, which anchors the dialog to the bottom of the
        // screen.
        return 80
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onTicketCountClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // The position indexes ticketCounts, the same list given to the adapter, so it also covers
        // an appended count.
        selectedCount = ticketCounts[position]
        ticketCountAdapter.setSelectCount(selectedCount)
        // Confirm runs before dismissing, so the dismiss listener fires after the confirm
        // listener.
        confirmListener?.onConfirmClick(selectedCount)
        dismissAllowingStateLoss()
    }

    fun setOnConfirmClickListener(l: ConfirmClickListener?) {
        confirmListener = l
    }

    fun setOnDismissListener(l: DismissListener?) {
        dismissListener = l
    }

    interface DismissListener {
        fun onDismiss()
    }

    interface ConfirmClickListener {
        fun onConfirmClick(count: Int)
    }
}
