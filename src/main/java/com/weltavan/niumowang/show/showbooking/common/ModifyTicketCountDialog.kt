/*
 * A bottom dialog that lets the user change the ticket count for one show session and turn the
 * adjacent-seat option on or off, then passes both values to a confirm callback. newInstance
 * stores the inputs in the arguments. onViewCreated reads them, sets up the session list, starts
 * two requests and sets up the clicks. nowSelectNum and isAdjacentSeat are the shared state: click
 * handlers write them, the session adapter reads them through its data provider, and the confirm
 * button passes them out. Both listeners are cleared in onDismiss.
 */
package com.weltavan.niumowang.show.showbooking.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.SelectSessionInitInfo
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.ShowSessionNumEn
import com.weltavan.niumowang.show.common.ui.view.NumberChoiceView
import com.weltavan.niumowang.show.databinding.ShowFragmentModifyTicketCountDialogBinding
import com.weltavan.niumowang.show.showbooking.selectsession.adapter.ShowSessionSelectorAdapter
import com.weltavan.niumowang.show.showbooking.selectsession.helper.ISelectSessionDataProvider

class ModifyTicketCountDialog : MFV2DialogFragment() {

    companion object {

        private const val EXTRA_SHOW_ID = "showId"
        private const val EXTRA_SESSION_ID = "sessionId"
        private const val EXTRA_SELECT_COUNT = "selectCount"
        private const val EXTRA_LIMIT_COUNT = "limitCount"
        private const val EXTRA_ADJACENT_SEAT = "adjacentSeat"

        /**
         * All inputs go into the arguments bundle, so they are read back from there in
         * onViewCreated and survive fragment recreation.
         */
        fun newInstance(
            showId: String?,
            sessionId: String?,
            selectCount: Int,
            limitCount: Int,
            adjacentSeat: Boolean
        ): ModifyTicketCountDialog {
            val fragment = ModifyTicketCountDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_SHOW_ID, showId)
            bundle.putString(EXTRA_SESSION_ID, sessionId)
            bundle.putInt(EXTRA_SELECT_COUNT, selectCount)
            bundle.putInt(EXTRA_LIMIT_COUNT, limitCount)
            bundle.putBoolean(EXTRA_ADJACENT_SEAT, adjacentSeat)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until onViewCreated binds the view, so each access uses a safe call and does nothing
     * before then.
     */
    private var binding: ShowFragmentModifyTicketCountDialogBinding? = null

    private val sessionAdapter = ShowSessionSelectorAdapter()

    private var onConfirmClickListener: OnConfirmClickListener? = null
    private var onDismissListener: OnDismissListener? = null

    private var nowSelectNum: Int = 0
    private var isAdjacentSeat: Boolean = true

    override fun getLayoutResId(): Int = R.layout.show_fragment_modify_ticket_count_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowFragmentModifyTicketCountDialogBinding.bind(view)

        val showId = arguments?.getString(EXTRA_SHOW_ID)
        val sessionId = arguments?.getString(EXTRA_SESSION_ID)
        // getInt returns 0 for a missing key, so the fallbacks of 0 and 99 apply only when there
        // is no arguments bundle at all.
        val selectCount = arguments?.getInt(EXTRA_SELECT_COUNT) ?: 0
        val limitCount = arguments?.getInt(EXTRA_LIMIT_COUNT) ?: 99
        // The field starts as true, but this line replaces it with the argument, or with false if
        // there are no arguments.
        this.isAdjacentSeat = arguments?.getBoolean(EXTRA_ADJACENT_SEAT, false) ?: false
        this.nowSelectNum = selectCount

        // The adapter is attached before the requests start so their callbacks have a list to
        // fill. The switch is drawn here from the caller's count, and drawn again once the stock
        // reply may have changed that count.
        initSessionAdapter()
        loadTicketInfo(showId, sessionId, limitCount)
        refreshAdjacentSeat()
        initViewClick()
    }

    private fun initViewClick() {
        binding?.modifyClose?.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }

        // Picking a number updates the shared count and refreshes the switch, which hides when
        // only one ticket is chosen.
        binding?.modifyChoice?.setOnChoiceSelectListener(object : NumberChoiceView.OnChoiceSelectListener {
            override fun onNumberChoiceSelect(item: NumberChoiceView.ChoiceItem) {
                nowSelectNum = item.choiceNum
                refreshAdjacentSeat()
            }
        })

        binding?.modifySwitchLayout?.setOnClickListener {
            Tracker.onClick(it)
            isAdjacentSeat = !isAdjacentSeat
            refreshAdjacentSeat()
        }

        // The callback is called before dismiss(), because dismissing leads to onDismiss, which
        // clears the listener.
        binding?.modifyBtn?.setOnClickListener {
            Tracker.onClick(it)
            onConfirmClickListener?.onConfirmClick(nowSelectNum, isAdjacentSeat)
            dismiss()
        }
    }


    private fun initSessionAdapter() {
        binding?.sessionShowRv?.apply {
            layoutManager = LinearLayoutManager(this@ModifyTicketCountDialog.context)
            adapter = sessionAdapter
        }
        // Only the note tag is registered for child clicks. Tapping it opens the purchase-notes
        // rules for that row's session, using its serviceNoteTags.
        sessionAdapter.addChildClickViewIds(R.id.tv_session_note_tag)
        sessionAdapter.setOnItemChildClickListener { _, view, position ->
            val sessionEn = sessionAdapter.getItem(position)
            val fragmentManager = context.toFragmentActivity()?.supportFragmentManager

            when (view.id) {
                R.id.tv_session_note_tag -> {
                    NounDescDataUtil.showApRulesWithRequest(
                        MFHttpNet(),
                        fragmentManager,
                        sessionEn.serviceNoteTags,
                        null,
                        null,
                        "购买须知"
                    )
                }
            }
        }
        // Getters read the fields on each access, so the adapter always sees the current count and
        // seat choice. No init info or current session is supplied.
        sessionAdapter.setIDataProvider(object : ISelectSessionDataProvider {
            override val currentTicketCount: Int
                get() = nowSelectNum

            override val currentIsAdjacentSeat: Boolean
                get() = isAdjacentSeat

            override val initInfo: SelectSessionInitInfo?
                get() = null

            override val currentShowSessionEn: ShowSessionV2En?
                get() = null
        })
    }

    private fun loadTicketInfo(showId: String?, sessionId: String?, limitCount: Int) {
        //场次信息
        val net = MFHttpNet(null)
        // Both requests share one MFHttpNet. If either one fails, the reason is shown as a toast
        // and the dialog closes.
        ShowApi.loadShowSession(net, showId, "RANDOM", object : MFRespListener<ArrayList<ShowSessionV2En>?>() {
            override fun onSuccess(t: ArrayList<ShowSessionV2En>?) {
                // Only the session whose id matches is kept. If none matches, nothing is selected
                // and the list is empty. If the reply is null, both calls get null.
                val list = t?.filter { it.sessionId == sessionId }
                sessionAdapter.setSelectData(list?.getOrNull(0))
                sessionAdapter.setList(list)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
                dismissAllowingStateLoss()
            }
        })

        //票量信息
        ShowApi.findSaleTicketNumber(net, sessionId, object : MFRespListener<ShowSessionNumEn?>() {

            // A null reply is passed on as well, and in that case every count choice becomes
            // disabled.
            override fun onSuccess(t: ShowSessionNumEn?) {
                initTicketChoice(limitCount, t)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Builds one choice for each count from 1 to limitCount. A limitCount of 0 or less gives no
     * choices. Each item checks stock with isStockSupport each time isItemEnable is read.
     */
    private fun initTicketChoice(limitCount: Int, sessionNumEn: ShowSessionNumEn?) {
        //数量选择
        val tickCheckList: MutableList<NumberChoiceView.ChoiceItem> = mutableListOf()
        (1..limitCount).forEach { choiceCount ->
            tickCheckList.add(object : NumberChoiceView.ChoiceItem {
                override val choiceNum: Int
                    get() = choiceCount

                override val isItemEnable: Boolean
                    get() {
                    return sessionNumEn?.isStockSupport(choiceCount) == true
                }
            })
        }
        // The count from the arguments is kept only if it exists and is in stock. For example,
        // with count 3 and limitCount 2 there is no match, so the count moves to the first enabled
        // number, or to 1 if none is enabled, and a long toast asks the user to choose another
        // number.
        val defaultSelectItem = tickCheckList.firstOrNull { it.choiceNum == nowSelectNum }
        if (defaultSelectItem == null || !defaultSelectItem.isItemEnable) {
            nowSelectNum = tickCheckList.firstOrNull { it.isItemEnable }?.choiceNum ?: 1
            LuxToast.showLongToast("该场次当前数量已无可售票品，请重新选择数量")
        }

        binding?.modifyChoice?.setData(tickCheckList, nowSelectNum)

        refreshAdjacentSeat()
    }

    private fun refreshAdjacentSeat() {
        // The switch row shows only for counts above 1. The image still follows isAdjacentSeat
        // even while the row is hidden.
        binding?.modifySwitchLayout?.visibleOrGone(nowSelectNum > 1)
        if (isAdjacentSeat) {
            binding?.modifySwitchImage?.setImageResource(R.drawable.show_icon_switch_on)
        } else {
            binding?.modifySwitchImage?.setImageResource(R.drawable.show_icon_switch_off)
        }
    }

    override fun gravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int {
        // The height is 70% of the screen height in pixels. For example, a 1920 px screen gives
        // 1344, which is above 420 and is used as is. If the result is 420 or less, 420 dp
        // converted to pixels is used instead.
        val height = LuxScreenUtil.getScreenHeight() * 7 / 10
        return if (height > 420) {
            height
        } else {
            420.dp2px
        }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener?) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * The dismiss listener is told first, and then both listeners are dropped so the dialog holds
     * no references to them after it closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
        this.onDismissListener = null
        this.onConfirmClickListener = null
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(count: Int, adjacentSeat: Boolean)
    }
}
