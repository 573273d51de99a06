/*
 * Bottom sheet that lets the user pick one of two ticket sort orders: price ascending or overdue
 * deadline. The current choice arrives as an enum name in the arguments and is kept as a string in
 * sortType. That string decides which row shows its icon and a bold title. Tapping a row updates
 * sortType, repaints both rows and reports the enum to the result listener without closing the
 * sheet, while the close button dismisses it. The caller sets both listeners after newInstance,
 * and they are dropped on dismissal.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entityreq.TicketSortTypeEnum
import com.weltavan.niumowang.show.databinding.ShowFragmentModifySortDialogBinding

class ModifyTicketSortDialog : MFV2DialogFragment() {

    private var binding: ShowFragmentModifySortDialogBinding? = null
    /**
     * Held as the enum name so it compares directly with the argument string; defaults to price
     * ascending.
     */
    private var sortType: String = TicketSortTypeEnum.TICKET_PRICE_ASC.name
    private var filterResultListener: ((sort: TicketSortTypeEnum) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    override fun getLayoutResId(): Int = R.layout.show_fragment_modify_sort_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowFragmentModifySortDialogBinding.bind(view)

        // A missing key, or a null passed to newInstance, falls back to price ascending.
        sortType = arguments?.getString(EXTRA_SORT_TYPE) ?: TicketSortTypeEnum.TICKET_PRICE_ASC.name

        initView()
        initViewClick()
    }

    private fun initView() {
        initSingleItem(binding?.sortItemA, binding?.sortItemATitle, TicketSortTypeEnum.TICKET_PRICE_ASC)
        initSingleItem(binding?.sortItemB, binding?.sortItemBTitle, TicketSortTypeEnum.OVERDUE_DEADLINE)
        refreshBySortType()
    }

    /**
     * Each row's click handler captures its own nowSortType, so row A always reports price
     * ascending and row B always reports overdue deadline.
     */
    private fun initSingleItem(itemView: View?, titleView: TextView?, nowSortType: TicketSortTypeEnum) {
        itemView?.setOnClickListener {
            Tracker.onClick(it)
            sortType = nowSortType.name
            refreshBySortType()
            // The sheet stays open after a choice; only the close button or an outside dismissal
            // closes it.
            this@ModifyTicketSortDialog.filterResultListener?.invoke(nowSortType)
        }
        titleView?.text = nowSortType.displayName
    }

    fun setOnFilterResultListener(resultListener: ((sort: TicketSortTypeEnum) -> Unit)?) {
        this.filterResultListener = resultListener
    }

    fun setOnDismissListener(onDismissListener: (() -> Unit)?) {
        this.onDismissListener = onDismissListener
    }

    private fun initViewClick() {
        binding?.apply {
            modifyClose.setOnClickListener {
                Tracker.onClick(it)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only the price-ascending name highlights row A; any other string, including one that matches
     * no enum value, highlights row B.
     */
    private fun refreshBySortType() {
        if (sortType == TicketSortTypeEnum.TICKET_PRICE_ASC.name) {
            binding?.sortItemAIcon?.visibility = View.VISIBLE
            binding?.sortItemATitle?.setTypeface(null, Typeface.BOLD)
            binding?.sortItemBIcon?.visibility = View.GONE
            binding?.sortItemBTitle?.setTypeface(null, Typeface.NORMAL)
        } else {
            binding?.sortItemAIcon?.visibility = View.GONE
            binding?.sortItemATitle?.setTypeface(null, Typeface.NORMAL)
            binding?.sortItemBIcon?.visibility = View.VISIBLE
            binding?.sortItemBTitle?.setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * Fires the dismiss callback once, then clears both listeners, so later clicks or dismissals
     * report nothing until the listeners are set again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
        onDismissListener = null
        filterResultListener = null
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun gravity() = Gravity.BOTTOM

    companion object {
        private const val EXTRA_SORT_TYPE = "sortType"

        /**
         * The string is stored unchecked; onViewCreated applies the default when it is null.
         */
        fun newInstance(sortType: String?): ModifyTicketSortDialog {
            val args = Bundle()
            args.putString(EXTRA_SORT_TYPE, sortType)
            val fragment = ModifyTicketSortDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
