/*
 * Shows the unpaid orders that block a new purchase. It reads the triggering OrderLockEn from the
 * intent and asks OrderLockViewModel for the reserve list on create. Each list the ViewModel emits
 * updates the tip text, restarts the countdown and replaces the adapter data, and every countdown
 * tick is passed to the adapter. Item buttons either open the payment dialog for that order or
 * only record a tracking event. The footer button asks the ViewModel to cancel unpaid orders. The
 * close button and the back key both finish with RESULT_OK.
 */
package com.weltavan.niumowang.order.orderlock

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chenenyu.router.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.OrderLockEn
import com.weltavan.niumowang.order.databinding.OrderLockActivityBinding
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.orderlock.adapter.OrderLockV2Adapter
import com.weltavan.niumowang.order.orderlock.helper.OrderLockCountdownHelper
import com.weltavan.niumowang.order.orderlock.vm.OrderLockViewModel

import java.util.concurrent.TimeUnit

import org.json.JSONObject

@Route("route_order_lock")
class OrderLockV2Activity : MFV2Activity() {
    private var binding: OrderLockActivityBinding? = null
    private var viewModel: OrderLockViewModel? = null

    private var lockAdapter = OrderLockV2Adapter()
    private val countdownHelper = OrderLockCountdownHelper()

    /**
     * The order passed in by the intent. Here it is used only to track clicks on the footer
     * button.
     */
    private var initOrderEn: OrderLockEn? = null
    /**
     * The last order sent to payment. appendTrackParam merges its info into tracking data.
     */
    private var payOrderLockEn: OrderLockEn? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderLockActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(OrderLockViewModel::class.java)
        setContentView(binding?.root)

        // A missing extra gives null, which only skips the footer tracking call.
        initOrderEn = intent.getSerializableExtra("bundle_order_lock") as OrderLockEn?
        initView()
        initViewClick()
        initObservers()
        // 获取订单列表数据
        viewModel?.getReserveList()
    }

    private fun initView() {
        binding?.rvOrder?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = lockAdapter
        }
    }

    private fun initViewClick() {
        // throttleLast acts on the last tap in each 1-second window. The footer button uses
        // throttleFirst instead, so it acts on the first tap and drops repeats within the second.
        binding?.btnClose?.clicks()
            ?.throttleLast(1, TimeUnit.SECONDS)
            ?.subscribe { onBackPressed() }
            ?.let { it.addToComposite() }
        // 取消未支付订单
        binding?.llNext?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                viewModel?.cancelUnpaidOrders(this)
                initOrderEn?.let { orderEn ->
                    OrderTrackHelper.trackClickNextBtnLockOrder(this, orderEn)
                }
            }
            ?.let { it.addToComposite() }

        // Only these two child views fire the item-child listener. Any other id reaches the empty
        // else branch.
        lockAdapter.addChildClickViewIds(R.id.tvToPayment, R.id.tvCancelOrder)
        lockAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemOrNull = lockAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvToPayment -> {
                    showPayment(itemOrNull)
                    OrderTrackHelper.trackClickPayBtnLockOrder(this@OrderLockV2Activity, itemOrNull)
                }
                // This branch records a tracking event and nothing else.
                R.id.tvCancelOrder -> {
                    OrderTrackHelper.trackCanceledBtnLockOrder(this@OrderLockV2Activity, itemOrNull)
                }
                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObservers() {
        viewModel?.orderLockListLiveData?.observe(this) {
            // A null or empty list shows the wording without a count. A list of 3 orders shows the
            // wording with the count 3.
            binding?.tvTip?.text = if (it.isNullOrEmpty()) {
                "您还有待支付订单未完成，演出较火爆余票紧张，请先处理待支付订单"
            } else {
                "您还有${it.size}笔待支付订单未完成，演出较火爆余票紧张，请先处理待支付订单"
            }
            // The countdown restarts for every new list, before the adapter receives that list.
            countdownHelper.stopAndStartCountdown()
            lockAdapter.setNewInstance(it)
        }
        countdownHelper.setOnCountdownListener {
            lockAdapter.notifyForCountdown(it)
        }
    }

    /**
     * 去支付
     */
    private fun showPayment(orderLockEn: OrderLockEn?) {
        orderLockEn ?: return
        payOrderLockEn = orderLockEn
        val entity = OrderEn()
        entity.fristShowName = orderLockEn.showName
        entity.orderOID = orderLockEn.orderId
        entity.showOID = orderLockEn.showId
        entity.qty = orderLockEn.qty
        // A null total is sent to payment as 0f.
        entity.total = orderLockEn.total?.toFloat() ?: 0f
        entity.unPaidTransactionIds = orderLockEn.unPaidTransactionIds
        // The payment request is tagged with ORDER_LOCK as its origin, built from the fields
        // copied above.
        val payRequestEn = PayRequestEn.newInstance(PaymentFromEnum.ORDER_LOCK, entity)
        MFModuleManager.showPaymentDialog(this, payRequestEn)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The caller always gets RESULT_OK on back, whether or not any order was paid or
            // cancelled.
            setResult(RESULT_OK)
            finish()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        // Routes back presses through onKeyDown, so the close button and the system back key share
        // one result-and-finish path.
        onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }

    override fun onDestroy() {
        // The countdown is stopped when the screen is destroyed, before the base teardown.
        countdownHelper.stopCountDown()
        super.onDestroy()
    }

    override fun appendTrackParam(properties: JSONObject) {
        super.appendTrackParam(properties)
        // Nothing is added until a payment button has been tapped, because payOrderLockEn stays
        // null until then.
        payOrderLockEn?.mergeOrderTrackInfo(properties)
    }
}
