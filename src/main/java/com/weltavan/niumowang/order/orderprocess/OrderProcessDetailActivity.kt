/*
 * Shows the tracking steps of one order in a list and lets the user open the express details or
 * call a phone number from a step. launch puts the order id and three express fields into the
 * intent. onCreate inflates the view and wires up the adapter and its click listener, then
 * loadNewData asks the view model for the track by that order id. The express extras are read back
 * only when the user taps through to the express page. A failed load shows the reason and closes
 * the page, and every close uses the exit animation set in finish.
 */
package com.weltavan.niumowang.order.orderprocess

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.utils.compat.VersionCompatUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.order.common.data.entity.OrderProcessItemEn
import com.weltavan.niumowang.order.databinding.OrderActivityProcessDetailBinding
import com.weltavan.niumowang.order.expressdetail.ExpressDetailActivity
import com.weltavan.niumowang.order.orderprocess.adapter.OrderProcessDetailAdapter
import com.weltavan.niumowang.order.orderprocess.vm.OrderProcessDetailViewModel

class OrderProcessDetailActivity : MFV2Activity() {

    private var binding: OrderActivityProcessDetailBinding? = null
    private var viewModel: OrderProcessDetailViewModel? = null
    /**
     * Created with the activity, before the view exists, so initView only has to attach it.
     */
    private var detailAdapter = OrderProcessDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that its effect is in place before the base class's
        // onCreate runs.
        VersionCompatUtil.fix26Orientation(this)
        super.onCreate(savedInstanceState)
        binding = OrderActivityProcessDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this)[OrderProcessDetailViewModel::class.java]
        initView()
        initViewClick()
        // Runs last so the adapter is already attached before any data arrives.
        loadNewData()
    }

    private fun initView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = detailAdapter
        }
    }

    private fun initViewClick() {
        binding?.processBack?.setOnClickListener {
            finish()
        }
        binding?.processClose?.setOnClickListener {
            finish()
        }
        detailAdapter.setOnProcessDetailListener(object :
            OrderProcessDetailAdapter.OnProcessDetailListener {
            override fun toViewOrderExpress() {
                // The extras are read at click time; a launch that did not supply them passes
                // nulls to ExpressDetailActivity.
                val expressCom = intent?.getStringExtra(KEY_EXPRESS_COM)
                val expressDisplay = intent?.getStringExtra(KEY_EXPRESS_DISPLAY)
                val expressNo = intent?.getStringExtra(KEY_EXPRESS_NO)
                ExpressDetailActivity.launch(
                    this@OrderProcessDetailActivity,
                    expressCom,
                    expressDisplay,
                    expressNo
                )
            }

            override fun callPhone(phoneNum: String?) {
                SystemIntentCompatUtil.call(this@OrderProcessDetailActivity, phoneNum, "无电话应用")
            }
        })
    }

    private fun loadNewData() {
        // This key must match the literal used in launch; it is not one of the constants in the
        // companion.
        val orderId = intent?.getStringExtra("orderOID")
        viewModel?.requestOrderTrack(orderId, object :
            MFRespListener<ArrayList<OrderProcessItemEn>>() {
            override fun onSuccess(data: ArrayList<OrderProcessItemEn>?) {
                // A null list from a successful call is passed to the adapter unchanged.
                detailAdapter.setNewInstance(data)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
                // The page has nothing to show without the track, so it closes after the toast.
                finish()
            }

        })
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish, so every close uses no enter animation and the push-out
        // exit, including the close on a load failure.
        overridePendingTransition(
            0,
            R.anim.transparent_activity_push_out
        )
    }

    companion object {
        private const val KEY_EXPRESS_COM: String = "express_com"
        private const val KEY_EXPRESS_DISPLAY: String = "express_display"
        private const val KEY_EXPRESS_NO: String = "expressNo"

        fun launchByOrderEn(
            context: Context?, orderEn: OrderEn?
        ) {
            // Maps express.text to the company extra and express.displayName to the display extra;
            // a null order launches with all extras null.
            launch(
                context,
                orderEn?.orderOID,
                orderEn?.express?.text,
                orderEn?.express?.displayName,
                orderEn?.expressNo
            )
        }

        /**
         * 页面跳转
         */
        fun launch(
            context: Context?,
            orderId: String?,
            expressCom: String?,
            expressDisplay: String?,
            expressNo: String?
        ) {
            // A null context makes the launch a silent no-op.
            if (context == null) {
                return
            }
            val intent = Intent()
            intent.setClass(context, OrderProcessDetailActivity::class.java)
            if (context !is Activity) {
                // Starting an activity from a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("orderOID", orderId)
            intent.putExtra(KEY_EXPRESS_COM, expressCom)
            intent.putExtra(KEY_EXPRESS_DISPLAY, expressDisplay)
            intent.putExtra(KEY_EXPRESS_NO, expressNo)
            context.startActivity(intent)
        }
    }

    override fun getScreenEnum() = MTLScreenTrackEnum.ORDER_DETAIL


}
