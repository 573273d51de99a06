/*
 * Hosts an e-ticket verification fragment in a full-screen container and acts on what it reports.
 * Setup reads the fulfillment data from the intent, then adds the fragment only when none is
 * attached yet. A successful verification routes to the data's jump URL with the order id and
 * operation code, then closes the screen.
 */
package com.weltavan.niumowang.order.checkin.view.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.niumowang.app.entity.api.OrderFulfillmentRouterData
import com.weltavan.niumowang.order.R

@Route(value = ["e_ticket_verify"])
class ETicketVerifyActivity : MFV2Activity(), ETicketVerifyFragment.VerifyCallback {
    private lateinit var orderFulfillmentRouterData: OrderFulfillmentRouterData

    override fun finish() {
        super.finish()
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Removing the hosted fragment requires one to be in contentFl, because the !! throws
        // otherwise.
        ft.remove(fm.findFragmentById(R.id.contentFl)!!)
        ft.commitAllowingStateLoss()
        overridePendingTransition(R.anim.app_loading_dialog_appear, R.anim.app_loading_dialog_fade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eticket_fulfillment)

        window.statusBarColor = Color.TRANSPARENT
        findViewById<FrameLayout>(R.id.contentFl).systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        overridePendingTransition(R.anim.app_loading_dialog_appear, R.anim.app_loading_dialog_fade)
        init()
    }

    fun init() {
        orderFulfillmentRouterData = intent.getSerializableExtra("fulfillmentRouterData") as OrderFulfillmentRouterData
        // The null check stops a second fragment from being added when the fragment manager has
        // already restored one after the activity is recreated.
        if (supportFragmentManager.findFragmentById(R.id.contentFl) == null) addVerifyFragment()
    }

    private fun addVerifyFragment() {
        // The order id must be present, because a null id throws here.
        val oid = orderFulfillmentRouterData.orderId!!
        val fragment = ETicketVerifyFragment.newInstance(oid, this.orderFulfillmentRouterData)
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(R.id.contentFl, fragment)
        ft.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back goes through finish so the fragment is removed and the exit animation plays.
        finish()
    }

    override fun onVerify(verifyResult: Boolean) {
        // A false result is ignored, which leaves the screen open.
        if (verifyResult) {
            Router.build(orderFulfillmentRouterData.jumpUrl)
                    .with("orderOID", orderFulfillmentRouterData.orderId)
                    .with("orderOperationCode", orderFulfillmentRouterData.operationCode)
                    .go(this)
            finish()
        }
    }

    override fun onCancelVerify() {
        finish()

    }
}
