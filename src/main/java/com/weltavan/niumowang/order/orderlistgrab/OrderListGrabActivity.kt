/*
 * Shows a paged list of grab-ticket agent orders with pull-to-refresh and load-more, backed by
 * OrderListGrabViewModel. onCreate builds the views, wires the clicks, subscribes to the view
 * model's refresh and load-more LiveData, then starts the first load. Refreshes and paging only
 * ask the view model for data, and the rows reach the adapter only through the two observers,
 * which also stop the spinner and decide when paging ends. Cancel and delete ask for confirmation
 * first and reload the whole list on success, while pay opens the shared payment dialog. Finishing
 * the screen always routes back to the main screen.
 */
package com.weltavan.niumowang.order.orderlistgrab

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.strata.operate.OperateGrabEnum
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.module.view.dialog.LuxAlertDialog
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrabAgentOrderEn
import com.weltavan.niumowang.order.databinding.OrderListGrabActivityBinding
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.orderlistgrab.adapter.OnOrderGrabItemClickListener
import com.weltavan.niumowang.order.orderlistgrab.adapter.OrderListGrabAdapter
import com.weltavan.niumowang.order.orderlistgrab.vm.OrderListGrabViewModel

/**
 * Other modules open this screen through Router with the key "snapup_order_list", not by class.
 */
@Route(value = ["snapup_order_list"])
class OrderListGrabActivity : MFV2Activity() {

    /**
     * Assigned in onCreate. Every use goes through ?., so a call made before assignment silently
     * does nothing.
     */
    private var viewModel: OrderListGrabViewModel? = null
    private var binding: OrderListGrabActivityBinding? = null
    /**
     * Created with the activity, so listeners and the load-more module can be attached in onCreate
     * before any data exists.
     */
    private val grabAdapter: OrderListGrabAdapter = OrderListGrabAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding and viewModel must be assigned before the init calls below, since each of them
        // reaches those fields only through ?. and would otherwise be skipped.
        OrderListGrabActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            binding = it
        }
        viewModel = ViewModelProvider(this).get(OrderListGrabViewModel::class.java)
        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    private fun initView() {
        binding?.grabListRv?.run {
            layoutManager = LinearLayoutManager(this@OrderListGrabActivity)
            adapter = grabAdapter
        }

        binding?.grabListRefresh?.run {
            // The spinner starts at offset 0 and ends 64dp down, with no scaling.
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
    }

    private fun initViewClick() {
        binding?.grabListRefresh?.setOnRefreshListener {
            loadNewData()
        }

        grabAdapter.setOnGrabItemClickListener(object : OnOrderGrabItemClickListener {
            override fun onItemClicked(orderEn: GrabAgentOrderEn?, position: Int) {
                // The order id may be null when the row entity is null. It is passed on as is.
                OrderDetailIntent.toGrabTicketOrderDetail(this@OrderListGrabActivity, orderEn?.orderId)
                OrderTrackHelper.trackClickOrderDetailOrder(this@OrderListGrabActivity, orderEn)
            }

            override fun onOperateClicked(clickView: View?, orderEn: GrabAgentOrderEn?, operationEn: OperationEn?) {
                // The operation name is matched against the nameKey of three OperateGrabEnum
                // values. Any other name is ignored.
                if (operationEn?.name == OperateGrabEnum.DELETE_ORDER.nameKey) {
                    doDeleteImpl(orderEn)
                } else if (operationEn?.name == OperateGrabEnum.LOCAL_CANCEL_ORDER.nameKey) {
                    doCancelImpl(orderEn)
                } else if (operationEn?.name == OperateGrabEnum.LOCAL_TO_PAY.nameKey) {
                    doPayImpl(orderEn)
                }
            }

        })

        grabAdapter.loadMoreModule.setOnLoadMoreListener {
            // The offset is the number of rows already shown. For example, after two full pages of
            // 10, skip is 20.
            val skip = grabAdapter.data.size
            viewModel?.loadMoreData(skip)
        }
    }

    private fun doPayImpl(agentOrder: GrabAgentOrderEn?) {
        agentOrder?.let {
            // Only the converted order supplies the unpaid transaction ids and order id for the
            // payment request. A null order does nothing.
            val grabOrderEn: GrapTicketOrderEn = agentOrder.convertToSnapUpTicketOrder()
            val payRequestEn: PayRequestEn = PayRequestEn.newInstance(
                PaymentFromEnum.GRAP_TICKET_ORDER_LIST,
                grabOrderEn.unPaidTransactionIds, PayRequestEn.OrderType.TYPE_AGENT, grabOrderEn.orderId
            )
            MFModuleManager.showPaymentDialog(this, payRequestEn)
            OrderTrackHelper.trackClickOrderPayOrder(this, it)
        }
    }

    private fun doCancelImpl(orderEn: GrabAgentOrderEn?) {
        LuxAlertDialog.Builder().apply {
            title = "确认要取消抢票订单么？！"
            cancelText = "我再想想"
            cancelAutoDismiss = true
            confirmText = "确认取消"
            confirmAutoDismiss = true
            // On success the first page is reloaded rather than the row being edited. On failure
            // the server's reason is shown as a toast after the base handling.
            confirmListener = {
                viewModel?.cancelAgentOrder(orderEn?.orderId, object : MFRespListener<Any?>() {
                    override fun onSuccess(t: Any?) {
                        loadNewData()
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        LuxToast.showToast(reason)
                    }
                })
            }
        }.build().show(supportFragmentManager)
    }

    private fun doDeleteImpl(orderEn: GrabAgentOrderEn?) {
        LuxAlertDialog.Builder().apply {
            title = "确认要删除抢票订单么？！"
            cancelText = "我再想想"
            cancelAutoDismiss = true
            confirmText = "确认删除"
            confirmAutoDismiss = true
            // Same flow as cancel: the list is reloaded on success, and the reason is shown as a
            // toast on failure.
            confirmListener = {
                viewModel?.deleteAgentOrder(orderEn?.orderId, object : MFRespListener<Any?>() {
                    override fun onSuccess(t: Any?) {
                        loadNewData()
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        LuxToast.showToast(reason)
                    }
                })
            }
        }.build().show(supportFragmentManager)
    }

    private fun initObservers() {
        viewModel?.refreshLiveData?.run {
            observe(this@OrderListGrabActivity) {
                // Replaces all rows, so a null result clears the list instead of keeping stale
                // rows.
                grabAdapter.setNewInstance(it ?: arrayListOf())
                binding?.grabListRefresh?.isRefreshing = false
                // A page is assumed to hold 10 rows. For example, 7 rows means there is no next
                // page, so paging ends and the end footer stays hidden.
                if (null == it || it.size < 10) {
                    grabAdapter.loadMoreModule.loadMoreEnd(true) // 第一页如果不够一页就不显示没有更多数据布局
                }
                // The empty view is attached only when there are no rows, and it is rebuilt on
                // each empty refresh.
                if (it.isNullOrEmpty()) {
                    showEmptyView()
                }
            }
        }

        viewModel?.loadMoreLiveData?.run {
            observe(this@OrderListGrabActivity) {
                // Appends the page. With 10 rows, loadMoreComplete keeps paging open; with 3 rows,
                // paging ends, again without the end footer.
                grabAdapter.addData(it ?: arrayListOf())
                if (null == it || it.size < 10) {
                    grabAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    grabAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    fun loadNewData() {
        // The spinner is turned on here by hand, because a call made in code does not show it. The
        // refresh observer turns it off.
        binding?.grabListRefresh?.isRefreshing = true
        viewModel?.refreshData()
    }

    private fun showEmptyView() {
        // If newInstance returns null, no empty view is set.
        LuxCommonAdapterEmptyView.newInstance(this, "")?.let {
            it.setIcon(R.drawable.app_result_order_no_data)
            it.setMessage("暂无相关的订单")
            it.setTextTips("去看看有什么感兴趣的节目")
            it.setMoreBtn("去看看")
            it.setMoreBtnClickListener {
                // Opens the main screen on the "shows" tab.
                Router.build("app_main").with("TAB_TYPE", "shows").go(this)
            }
            grabAdapter.setEmptyView(it)
        }
    }

    override fun finish() {
        // Every exit, back press included, starts the main screen with NEW_TASK and CLEAR_TOP, so
        // any activities above an existing main screen are cleared.
        Router.build("app_main")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .go(this)
        super.finish()
    }

    /**
     * Tags this screen for tracking as the snap-up order list.
     */
    override fun getScreenEnum(): MTLScreenTrackEnum? = MTLScreenTrackEnum.SNAP_UP_ORDER_LIST

}
