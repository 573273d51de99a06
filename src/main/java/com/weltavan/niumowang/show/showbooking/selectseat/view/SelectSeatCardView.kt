/*
 * A card that shows the session and ticket-count header, the show name, a close button, an expand
 * button and a horizontal list of seat plans, and passes every tap to one OnCardViewClickListener.
 * Button taps go through RxBinding with throttleFirst(500 ms), so repeated taps within half a
 * second fire once. Their subscriptions live in compositeDisposable, which is cleared on detach
 * and rebuilt on the next attach. The host pushes data in with updateByPlanList and
 * updateByInitPost, and the chosen plan is held only in the adapter's selectItem, which
 * setSelectSeatPlanId sets and getCurrentSeatPlanId reads.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.recyclerview.decoration.LinearSpacingLayoutManager
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanV2En
import com.weltavan.niumowang.show.databinding.ShowSelectSeatCardViewBinding
import com.weltavan.niumowang.show.showbooking.selectseat.adapter.SelectSeatPlanAdapter
import com.weltavan.niumowang.show.showbooking.selectseat.helper.ISelectSeatProvider

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import mf.common.res.R

class SelectSeatCardView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view in init, so it is non-null for the whole life of the
     * view.
     */
    private var binding: ShowSelectSeatCardViewBinding? = null

    /**
     * Holds the click subscriptions; its size tells onAttachedToWindow whether they have to be
     * rebuilt.
     */
    private val compositeDisposable = CompositeDisposable()

    private val seatPlanAdapter: SelectSeatPlanAdapter = SelectSeatPlanAdapter()

    private var cardViewListener: OnCardViewClickListener? = null

    init {
        binding = ShowSelectSeatCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        clipToPadding = false
        initView()
        initViewClick()
    }

    private fun initView() {
        binding?.cardPlanRv?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adds 6dp of spacing between plan items.
            it.addItemDecoration(LinearSpacingLayoutManager(0, 6.dp2px, 0))
            it.adapter = seatPlanAdapter

        }
    }

    private fun initViewClick() {
        binding?.cardClose?.let { view ->
            view.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
                cardViewListener?.onBackClick()
            }?.addToComposite()
        }
        binding?.cardSessionLayout?.let { view ->
            view.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
                cardViewListener?.onTicketCountClick()
            }?.addToComposite()
        }
        binding?.cardShowName?.let { view ->
            view.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
                cardViewListener?.onTicketCountClick()
            }?.addToComposite()
        }
        binding?.expandPlanOpen?.let {
            it.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
                cardViewListener?.onSeatPlanExpandClick()
            }?.addToComposite()
        }
        // Calling setOnItemClickListener again on a re-attach replaces this listener rather than
        // adding a second one.
        seatPlanAdapter.setOnItemClickListener { _, v, position ->
            seatPlanAdapter.getItemOrNull(position)?.let { planEn ->
                if (planEn.available) {
                    // Plans that are not available are ignored. isCancel is true when the tapped
                    // plan is the one already selected. The card does not change selectItem
                    // itself, so the host must call setSelectSeatPlanId to apply the choice.
                    cardViewListener?.onSeatPlanSelected(planEn, planEn.seatPlanOID == seatPlanAdapter.selectItem?.seatPlanOID)
                }
            }
        }
    }

    fun updateByPlanList(planList: List<SeatPlanV2En>?) {
        // Hides the whole plan section when the list is null or empty.
        binding?.cardPlanLayout?.visibleOrGone(!planList.isNullOrEmpty())
        seatPlanAdapter.setList(planList)

    }


    @SuppressLint("SetTextI18n")
    fun updateByInitPost(provider: ISelectSeatProvider?) {
        provider ?: return
        // Uses the current session's name when there is one, and otherwise falls back to the
        // session name in initInfo.
        val sessionNameStr = provider.currentSessionEn?.sessionName ?: provider.initInfo?.getSessionName()
        val ticketCount = provider.currentTicketCount
        binding?.cardSessionInfo?.text = "$sessionNameStr · ${ticketCount}人"
        val showEn = provider.initInfo?.showEn
        binding?.cardShowName?.text = showEn?.showName

    }

    fun setOnCardViewClickListener(clickListener: OnCardViewClickListener?) {
        this.cardViewListener = clickListener
    }

    interface OnCardViewClickListener {
        fun onBackClick()

        fun onTicketCountClick()

        fun onSeatPlanExpandClick()

        fun onSeatPlanSelected(planEn: SeatPlanV2En?, isCancel: Boolean)
    }

    fun setSelectSeatPlanId(seatPlanId: String?) {
        // Searches the list as it is now, so call this after updateByPlanList. If no plan has this
        // id, the selection is cleared.
        seatPlanAdapter.selectItem = seatPlanAdapter.data.find { it.seatPlanOID == seatPlanId }
    }

    fun scrollToTargetId(seatPlanId: String?) {
        // indexOf returns -1 when the id is not in the list. For ids [a, b, c] and target c, the
        // index is 2.
        val scrollIndex = seatPlanAdapter.data.map { it.seatPlanOID }.indexOf(seatPlanId)
        if (seatPlanId.isNullOrEmpty() || scrollIndex < 0) {
            return
        }
        val layoutManager = binding?.cardPlanRv?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            binding?.cardPlanRv?.scrollToPosition(scrollIndex)
            // Offset 0 lines the target plan up with the start edge of the list, not just anywhere
            // in view.
            layoutManager.scrollToPositionWithOffset(scrollIndex, 0)
        }
    }

    fun getCurrentSeatPlanId(): String? {
        return seatPlanAdapter.selectItem?.seatPlanOID
    }

    fun setCountSelectState(select: Boolean) {
        // The arrow points up while the ticket-count selector is open and down while it is closed.
        binding?.cardSessionArrow?.setImageResource(if (select) R.drawable.common_arrow_up else R.drawable.common_arrow_down)
    }

    /**
     * Shows the top-shadow drawable when content scrolls beneath the bottom area, and plain white
     * otherwise.
     */
    fun setBottomBackground(showShadow: Boolean) {
        if (showShadow) {
            binding?.cardPlanBottom?.setBackgroundResource(com.weltavan.niumowang.show.R.drawable.show_select_seat_shadow_top)
        } else {
            binding?.cardPlanBottom?.setBackgroundColor(R.color.white.res2Color())
        }
    }

    /**
     * Registers the subscription for cleanup and returns the same Disposable so it can sit at the
     * end of a call chain.
     */
    private fun Disposable.addToComposite(): Disposable = apply { compositeDisposable.add(this) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach, init has already subscribed, so the size is non-zero and nothing is
        // repeated. After a detach has cleared the set, the size is 0 and the clicks are
        // subscribed again.
        if (compositeDisposable.size() == 0) {
            initViewClick()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes the subscriptions but keeps the container usable, which the
        // re-subscribe on the next attach relies on.
        compositeDisposable.clear()
    }

}
