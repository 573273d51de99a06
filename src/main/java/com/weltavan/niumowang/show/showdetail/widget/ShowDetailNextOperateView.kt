/*
 * Drives the single bottom action button of a show detail screen from a ShowEn. setShowEn picks
 * one private layout method; each hides leftBtn, shows rightBtn, and sets its background, text,
 * enabled flag and click handler. Some of them also record the chosen state in viewStatus. Clicks
 * are forwarded to the OnDetailBottomClickListener set by the host. The refresh methods change
 * only rightBtn's text and enabled flag, so they rely on setShowEn having already put the button
 * in the out-of-stock or reminder state.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.weltavan.module.api.apiconst.ShowStatusEnum
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowDetailNextOperateViewBinding

class ShowDetailNextOperateView : FrameLayout {

    /**
     * Stored so that purchase clicks check the overseas flag of the show bound most recently, read
     * at click time.
     */
    private var mShowEn: ShowEn? = null

    /**
     * 当前view status, 最后操作的需要刷新的view status
     */
    var viewStatus: Int = VIEW_STATUS_NONE

    /**
     * Nullable even though the constructor always inflates it, so every access goes through safe
     * calls.
     */
    private var binding: ShowDetailNextOperateViewBinding? = null

    private var clickListener: OnDetailBottomClickListener? = null
    /**
     * Handlers read clickListener when the click happens, so setting or replacing it also affects
     * buttons that are already configured.
     */
    fun setOnDetailBottomClickListener(listener: OnDetailBottomClickListener) {
        clickListener = listener
    }

    /**
     * Passing attachToParent as true adds the inflated layout as this FrameLayout's child.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ShowDetailNextOperateViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Decision order: a null show gives the ended state, then showButton takes precedence, and
     * only then is the status code examined. For example, an ONSALE show whose showButton is
     * SESSION_SALE_REMIND gets the reminder button, not a buy button.
     */
    fun setShowEn(showEn: ShowEn?) {
        // Resetting first means any branch that does not set its own status reports none.
        viewStatus = VIEW_STATUS_NONE

        this.mShowEn = showEn
        if (showEn == null) {
            close()
            return
        }
        if (showEn.showButton == SHOW_BTN_VIEW_SESSION_PRICE) {
            LLogUtils.v("查看场次票价")
            viewSessionPrice()
            return
        }
        if (showEn.showButton == SHOW_BTN_SESSION_SALE_REMIND) {
            LLogUtils.v("开售提醒")
            pendding()
            return
        }
        when (showEn.showStatusWrap.code) {
            ShowStatusEnum.ONSALE.code, ShowStatusEnum.PENDING.code -> {
                val isOrderDecision = showEn.isOrderDecisionSeatPick
                val isRandomPick = showEn.isOrderDecisionRandomPick
                when {
                    // A non-positive minPrice wins over the pick flags. An on-sale show with
                    // minPrice 0 and both flags true still gets the out-of-stock button.
                    showEn.minPrice <= 0 -> {
                        LLogUtils.v("virtual 缺票登记")
                        this.virtualSaleout()
                    }

                    // With both flags true, one buy button always routes to random pick. Exactly
                    // one true falls to else, where the seat-pick flag picks the callback. Both
                    // false means there is no way to buy, so it falls back to out-of-stock
                    // registration.
                    isOrderDecision && isRandomPick -> {
                        LLogUtils.v("virtual 选座购买 and 票面随机购票")
                        this.virtualSeatAndRandomPick(showEn)
                    }

                    !isOrderDecision && !isRandomPick -> {
                        LLogUtils.v("virtual else")
                        this.virtualSaleout()
                    }

                    else -> {
                        LLogUtils.v("virtual 选座购买 or 票面随机购票")
                        this.virtualSeatOrRandomPick(showEn)
                    }
                }
            }

            ShowStatusEnum.COMPLETED.code -> {
                LLogUtils.v("已结束")
                this.close()
            }

            ShowStatusEnum.CANCELED.code -> {
                LLogUtils.v("节目因故取消")
                this.cancel()
            }

            ShowStatusEnum.DISABLED.code -> {
                LLogUtils.v("未上架")
                this.notShelf()
            }

            else -> {
                LLogUtils.v("else")
                this.close()
            }
        }
    }

    /**
     * Null counts as false, which shows the already-registered text and disables the button.
     * Background and listener stay as virtualSaleout set them.
     */
    fun refreshOutStockState(enable: Boolean?) {
        val enableState = enable ?: false
        binding?.rightBtn?.isEnabled = enableState
        binding?.rightBtn?.text = if (enableState) {
            "缺票登记"
        } else {
            "已缺票登记"
        }
    }

    /**
     * Same pattern as refreshOutStockState, for the sale reminder; null counts as false, meaning a
     * reminder is already set.
     */
    fun refreshAppointmentState(enable: Boolean?) {
        val enableState = enable ?: false
        binding?.rightBtn?.isEnabled = enableState
        binding?.rightBtn?.text = if (enableState) {
            "开售提醒"
        } else {
            "已设置提醒"
        }
    }

    /**
     * 缺票登记
     */
    private fun virtualSaleout() {
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(R.drawable.show_buy_btn_noticket)
        binding?.rightBtn?.text = "缺票登记"
        binding?.rightBtn?.isEnabled = !NMWAppManager.get().isHasLogined
        binding?.rightBtn?.setOnClickListener {
            clickListener?.onOutStockRegister(binding?.rightBtn)
        }

        viewStatus = VIEW_OUT_STOCK
    }

    /**
     * 开售提醒
     */
    private fun pendding() {
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(R.drawable.show_buy_btn_pendding)
        binding?.rightBtn?.text = "开售提醒"
        binding?.rightBtn?.isEnabled = true
        binding?.rightBtn?.setOnClickListener {
            clickListener?.onAppointmentRegister(binding?.rightBtn)
        }

        viewStatus = VIEW_APPOINTMENT
    }

    /**
     * 查看场次票价
     */
    private fun viewSessionPrice() {
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(R.drawable.show_buy_btn_viewprice)
        binding?.rightBtn?.text = "查看场次票价"
        binding?.rightBtn?.isEnabled = true
        binding?.rightBtn?.setOnClickListener {
            clickListener?.onViewPriceClick(binding?.rightBtn)
        }

        viewStatus = VIEW_VIEW_PRICE
    }

    /**
     * 已结束，按钮置灰
     */
    private fun close() {
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(R.drawable.show_buy_btn_noticket)
        binding?.rightBtn?.text = "已结束"
        binding?.rightBtn?.isEnabled = false
        binding?.rightBtn?.setOnClickListener(null)
    }

    /**
     * 节目因故取消
     */
    private fun cancel() {
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(mf.common.res.R.drawable.common_app_btn_main)
        binding?.rightBtn?.text = "节目因故取消"
        binding?.rightBtn?.isEnabled = true
        binding?.rightBtn?.setOnClickListener {
            clickListener?.onCancelShowClick(binding?.rightBtn)
        }

        viewStatus = VIEW_CANCEL_SHOW
    }

    /**
     * 未上架
     */
    private fun notShelf() {
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(R.drawable.show_buy_btn_noticket)
        binding?.rightBtn?.text = "未上架"
        binding?.rightBtn?.isEnabled = false
        binding?.rightBtn?.setOnClickListener(null)
    }

    /**
     * 购票流程： 选座购买、随机选座购票
     *
     */
    private fun virtualSeatAndRandomPick(showEn: ShowEn) {
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(mf.common.res.R.drawable.common_app_btn_main)
        binding?.rightBtn?.text = "立即购买"
        binding?.rightBtn?.isEnabled = true
        binding?.rightBtn?.setOnClickListener {
            if (checkOverseaAndInvoke(binding?.rightBtn)) {
                return@setOnClickListener
            }
            clickListener?.onRandomPickClick(binding?.rightBtn)
        }
    }

    /**
     * 购票流程： 选座购买 or 随机选座购票
     *
     */
    private fun virtualSeatOrRandomPick(showEn: ShowEn?) {
        // The flag is read once when the layout is built and captured by the click lambda, so the
        // route is fixed until the next setShowEn. A null showEn means random pick.
        val isSeatPick = (showEn?.isOrderDecisionSeatPick ?: false)
        binding?.leftBtn?.visibleOrGone(false)
        binding?.rightBtn?.visibleOrGone(true)
        binding?.rightBtn?.setBackgroundResource(mf.common.res.R.drawable.common_app_btn_main)
        binding?.rightBtn?.text = "立即购买"
        binding?.rightBtn?.isEnabled = true
        binding?.rightBtn?.setOnClickListener {
            if (checkOverseaAndInvoke(binding?.rightBtn)) {
                return@setOnClickListener
            }
            if (isSeatPick) {
                clickListener?.onSeatPickClick(binding?.rightBtn)
            } else {
                clickListener?.onRandomPickClick(binding?.rightBtn)
            }
        }
    }

    /**
     * Returns true when the bound show needs the overseas flow and onOverseaBuyClick has already
     * been called, so the caller must stop. A null ShowEn, null version info or null flag all
     * count as false.
     */
    private fun checkOverseaAndInvoke(clickView: TextView?): Boolean {
        if (mShowEn?.mtsShowVersionInfo?.isNeedJumpMts == true) {
            clickListener?.onOverseaBuyClick(clickView)
            return true
        }
        return false
    }

    /**
     * Every callback receives rightBtn, so the host can update the button, for example through
     * refreshOutStockState after a registration.
     */
    interface OnDetailBottomClickListener {
        fun onOutStockRegister(
            clickView: TextView?
        )

        fun onAppointmentRegister(
            clickView: TextView?
        )

        fun onViewPriceClick(
            clickView: TextView?
        )

        fun onSeatPickClick(
            clickView: TextView?
        )

        fun onRandomPickClick(
            clickView: TextView?
        )

        fun onCancelShowClick(
            clickView: TextView?
        )

        fun onOverseaBuyClick(
            clickView: TextView?
        )
    }

    companion object {
        /**
         * Compared against showButton in setShowEn. Only VIEW_SESSION_PRICE and
         * SESSION_SALE_REMIND change the layout there; other values fall through to the
         * status-code decision.
         */
        const val SHOW_BTN_COMPLETED = "COMPLETED"
        const val SHOW_BTN_SESSION_CANCEL = "SESSION_CANCEL"
        const val SHOW_BTN_NO_SESSION_SALE = "NO_SESSION_SALE"
        const val SHOW_BTN_SESSION_SALE_REMIND = "SESSION_SALE_REMIND"

        // 缺货登记
        const val SHOW_BTN_NO_TICKET = "NO_TICKET"

        // 查看场次票价
        const val SHOW_BTN_VIEW_SESSION_PRICE = "VIEW_SESSION_PRICE"

        // 购票流程： 选座购买 or 随机选座购票
        const val SHOW_BTN_BUY = "BUY"


        /**
         * Values stored in viewStatus so the host can tell which button state needs refreshing.
         */
        const val VIEW_STATUS_NONE = 0
        const val VIEW_OUT_STOCK = 1
        const val VIEW_APPOINTMENT = 2
        const val VIEW_VIEW_PRICE = 3
        const val VIEW_CANCEL_SHOW = 4

        /**
         * 代拍
         */
        const val VIEW_DAIPAI_ONLY = 5
    }


}
