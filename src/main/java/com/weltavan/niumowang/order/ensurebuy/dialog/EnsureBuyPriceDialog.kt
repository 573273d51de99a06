/*
 * Shows a bottom-anchored price breakdown dialog, 520dp tall and full width, whose list rows are
 * assembled in bindData from an IEnsureDataProvider and a total price. The view binding is created
 * in onViewCreated, so bindData only changes the screen after that point. Each onResume hands the
 * dialog to the registered OnPriceClickListener, which lets the host push data once the view
 * exists. The close button and the bottom bar's detail area dismiss the dialog, while the next
 * button and the seat plan text are forwarded to the listener.
 */
package com.weltavan.niumowang.order.ensurebuy.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyPriceDialogBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.EnsureBuyPriceAdapter
import com.weltavan.niumowang.order.ensurebuy.vm.IEnsureDataProvider

import java.math.BigDecimal

class EnsureBuyPriceDialog : MFV2DialogFragment() {
    /**
     * Null until onViewCreated; every use goes through safe calls, so clicks wired or bindData
     * calls made before then are silently ignored.
     */
    private var binding: OrderEnsureBuyPriceDialogBinding? = null

    private val priceAdapter: EnsureBuyPriceAdapter = EnsureBuyPriceAdapter()
    override fun getLayoutResId(): Int {
        return R.layout.order_ensure_buy_price_dialog
    }

    override fun getHeight(): Int {
        return 520.dp2px
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    private var priceClickListener: OnPriceClickListener? = null

    fun setOnPriceClickListener(listener: OnPriceClickListener?) {
        priceClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderEnsureBuyPriceDialogBinding.bind(view)
        initView()
        initViewClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the listener may rebind data more than once; bindData rebuilds
        // the whole row list each time, so repeated calls do not stack rows.
        priceClickListener?.onResume(this)
    }

    private fun initView() {
        binding?.bottomNextView?.setDetailArrow(false)
        binding?.bottomNextView?.setNextEnable(true)
        binding?.priceInfoRecycler?.also {
            it.layoutManager = LinearLayoutManager(context).apply { setAutoMeasureEnabled(true) }
            it.adapter = priceAdapter
        }
    }

    private fun initViewClick() {
        binding?.priceClose?.setOnClickListener { this.dismiss() }
        binding?.bottomNextView?.setOnDetailClickListener { this.dismiss() }
        binding?.bottomNextView?.setOnNextClickListener {
            priceClickListener?.onNextClick()
        }
        binding?.seatPlanDesc?.setOnClickListener {
            priceClickListener?.onSeatPlanDescClick()
        }

    }

    fun bindData(dataProvider: IEnsureDataProvider?, totalPrice: BigDecimal?, isFromSelectSeat: Boolean) {
        // The seat plan text appears only when the flow came from seat selection.
        binding?.seatPlanDesc?.visibleOrGone(isFromSelectSeat)
        binding?.bottomNextView?.setPriceValue(totalPrice)
        // Rows are added in a fixed order: total, one row per provider price item, insurance fee,
        // coupon, then points, and any builder that returns null drops its row. The insurance fee
        // is the selected guarantee fee minus vipGuaranteeAmount, so 30 minus 10 gives 20, and a
        // missing member amount is counted as zero.
        val items = mutableListOf<ServiceFeeItemEn>()
        priceAdapter.buildTotalItem(totalPrice)?.also {
            items.add(it)
        }
        dataProvider?.getPriceItems()?.forEach {
            it.run {
                priceAdapter.buildNetItem(this)?.also {
                    items.add(it)
                }
            }
        }
        // 无忧保费用需扣除会员抵扣金额
        priceAdapter.buildInsureFeeItem(dataProvider?.getSelectInsureEn()?.title, dataProvider?.getSelectInsureEn()?.guaranteeFee?.subtract(dataProvider?.vipGuaranteeAmount ?: BigDecimal.ZERO))?.also { items.add(it) }
        priceAdapter.buildCouponItem(dataProvider?.getCurrentCouponEn())?.also { items.add(it) }
        priceAdapter.buildPointAvAItem(dataProvider?.getSelectPointEn())?.also { items.add(it) }
        priceAdapter.setNewInstance(items)
    }


    interface OnPriceClickListener {
        fun onResume(priceDialog: EnsureBuyPriceDialog)
        fun onNextClick()
        fun onSeatPlanDescClick()
    }

    companion object {
        private const val MAP_INFO = "MapV2Info"

        fun newInstance(): EnsureBuyPriceDialog {
            // Arguments are an empty bundle; all content arrives later through bindData.
            val bundle = Bundle()
            val priceDialog = EnsureBuyPriceDialog()
            priceDialog.arguments = bundle
            return priceDialog
        }
    }

}
