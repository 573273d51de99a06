/*
 * Shows the tracking history of a shipment: a header with carrier name, tracking number and
 * delivery status above a list of tracking entries. Callers start it through one of two launch
 * overloads, which put the carrier code, carrier name and tracking number into the intent under
 * "express:" keys that onCreate reads back. initView attaches the adapter and header, then
 * loadNewData asks ExpressDetailViewModel for the record by carrier code and number and fills both
 * list and header from the result. Both buttons close through finish, which adds a custom exit
 * animation.
 */
package com.weltavan.niumowang.order.expressdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.api.entity.ExpressDetailEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.compat.VersionCompatUtil
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.order.databinding.OrderExpressDetailActivityBinding
import com.weltavan.niumowang.order.expressdetail.adapter.ExpressDetailAdapter
import com.weltavan.niumowang.order.expressdetail.adapter.head.ExpressDetailHeadView
import com.weltavan.niumowang.order.expressdetail.vm.ExpressDetailViewModel

/**
 * Express Detail screen
 */
@Route(value = ["order_express_detail"])
class ExpressDetailActivity : MFV2Activity() {

    /**
     * Created with the activity so initView and the request callback work on the same adapter.
     */
    private val expressAdapter = ExpressDetailAdapter()
    private var binding: OrderExpressDetailActivityBinding? = null

    private var viewModel: ExpressDetailViewModel? = null

    /**
     * Carrier code sent with the query, while expressName is only displayed in the header.
     */
    private var expressCom: String? = null
    private var expressName: String? = null
    private var expressNumber: String? = null

    /**
     * Kept so the request callback can set the status text on the header built earlier.
     */
    private var headerView: ExpressDetailHeadView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the window and content setup.
        VersionCompatUtil.fix26Orientation(this)
        super.onCreate(savedInstanceState)
        val binding1 = OrderExpressDetailActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding1.root)
        binding = binding1
        // Scoped to this activity via ViewModelProvider(this), so the same instance is returned
        // across configuration changes.
        viewModel = ViewModelProvider(this).get(ExpressDetailViewModel::class.java)
        //初始化参数
        expressCom = intent?.getStringExtra("express:com")
        // Keys must match those written by launch; a missing extra leaves the field null and it is
        // passed on as null.
        expressName = intent?.getStringExtra("express:name")
        expressNumber = intent?.getStringExtra("express:no")

        // 初始view
        initView()
        initViewClick()
        // Called after initView so the adapter and header already exist when the callback arrives.
        loadNewData()
    }

    private fun initViewClick() {
        // Close and back both just call finish, so each gets the exit animation from the override.
        binding?.let { binding_ ->
            binding_.expressClose.setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
            binding_.expressBack.setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
        }
    }

    private fun initView() {
        binding?.expressRecycler?.apply {
            layoutManager =
                LinearLayoutManager(this@ExpressDetailActivity)
            adapter = expressAdapter
        }

        // Filled with name and number right away; the delivery status is only added once data
        // arrives.
        val headView = ExpressDetailHeadView(this, null)
        headView.initExpress(expressName, expressNumber)
        headerView = headView
        headerView?.let { headView ->
            expressAdapter.setHeaderView(headView)
        }
    }

    private fun loadNewData() {
        viewModel?.requestExpress(expressCom, expressNumber, object:MFRespListener<ExpressDetailEn?>(){
            override fun onSuccess(data: ExpressDetailEn?) {
                expressAdapter.setNewInstance(data?.list)
                // The status text comes from the response's own conversion; a null response passes
                // null to the header.
                headerView?.updateExpressStatus(data?.deliverStatus2String())
            }
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // The list is reset with null while the header keeps its name and number but gets
                // no status.
                expressAdapter.setNewInstance(null)
            }
        })
    }

    override fun finish() {
        super.finish()
        // Called after super.finish: no enter animation for the revealed screen and the push-out
        // resource for this one.
        overridePendingTransition(0, R.anim.transparent_activity_push_out)
    }

    companion object {

        /**
         * 打开物流信息详情
         */
        fun launch(context: Context?, express: TypeEn?, expressNumber: String?) {
            // A null context opens nothing.
            context ?: return
            val intent = Intent()
            intent.setClass(context, ExpressDetailActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // from an Activity the screen joins the caller's task.
            if(context !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // From the TypeEn, text becomes the carrier code used in the query and displayName the
            // shown name; a null express stores both as null.
            intent.putExtra("express:com", express?.text)
            intent.putExtra("express:name", express?.displayName)
            intent.putExtra("express:no", expressNumber)
            context.startActivity(intent)
        }

        /**
         * Same flow as the other overload for callers that already hold the carrier code and name
         * as strings.
         */
        fun launch(context: Context?, expressCom: String?, expressName: String?, expressNumber: String?) {
            context ?: return
            val intent = Intent()
            intent.setClass(context, ExpressDetailActivity::class.java)
            if(context !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("express:com", expressCom)
            intent.putExtra("express:name", expressName)
            intent.putExtra("express:no", expressNumber)
            context.startActivity(intent)
        }

    }

}
