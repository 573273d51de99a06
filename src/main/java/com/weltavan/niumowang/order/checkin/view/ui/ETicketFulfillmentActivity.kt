/*
 * Routed screen that loads an order's e-ticket fulfillment data and shows it in a fragment. init
 * reads the order id and operation code from the intent, and initData asks the presenter for the
 * data. displayTicketInfo receives the result and either closes the screen when it is null or
 * places ETicketFulfillmentFragment into contentFl. Back presses and the fragment's cancel
 * callback both go through finish. finish removes the fragment and plays the same animation used
 * on entry.
 */
package com.weltavan.niumowang.order.checkin.view.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.chenenyu.router.annotation.Route
import com.weltavan.android.utility.utils.app.ToastUtils
import com.weltavan.niumowang.app.base.NMWActivity
import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.fulfillment.view.ETicketFulfillmentView
import com.weltavan.niumowang.order.checkin.presenter.ETicketFulfillmentPresenter

@Route(value = ["e_ticket_info"])
class ETicketFulfillmentActivity : NMWActivity<ETicketFulfillmentPresenter>(),
    ETicketFulfillmentView, ETicketFulfillmentFragment.Callback {
    private lateinit var orderId: String
    private lateinit var operationCode: String

    override fun init() {
        // Missing extras become empty strings, so these lateinit fields are set even when the
        // intent lacks them.
        orderId = intent.getStringExtra("orderOID") ?: ""
        operationCode = intent.getStringExtra("orderOperationCode") ?: ""
    }

    override fun initData() {
        nmwPresenter.getETicketFulfillment(orderId, operationCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eticket_fulfillment)
        getWindow().setStatusBarColor(Color.TRANSPARENT)
        val contentFl: FrameLayout = findViewById(R.id.contentFl)
        // Lets the content lay out under the transparent status bar.
        contentFl.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        overridePendingTransition(R.anim.app_loading_dialog_appear, R.anim.app_loading_dialog_fade)
    }

    override fun createPresenter(): ETicketFulfillmentPresenter {
        return ETicketFulfillmentPresenter(this)
    }

    private fun showTicketFragment(en: ETicketFulfillmentEn) {
        val fragment: Fragment =
            ETicketFulfillmentFragment.newInstance(orderId, en, operationCode)
        val fragmentTransaction = getSupportFragmentManager().beginTransaction()
        fragmentTransaction.replace(R.id.contentFl, fragment)
        // Allowing state loss lets the swap go through even if the result arrives after the
        // activity state is saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun initView() {
    }

    override fun displayTicketInfo(data: ETicketFulfillmentEn?) {
        if (data == null) {
            // Null data shows an error toast and closes the screen instead of leaving it empty.
            ToastUtils.show("出了点小问题，请再试一次")
            finish()
            return
        }

        showTicketFragment(data)
    }

    override fun finish() {
        super.finish()
        // The fragment is removed explicitly after super.finish, and then the exit animation is
        // set.
        val fragment: Fragment? =
            getSupportFragmentManager().findFragmentById(R.id.contentFl)
        if (fragment != null) {
            val fragmentTransaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
        overridePendingTransition(R.anim.app_loading_dialog_appear, R.anim.app_loading_dialog_fade)
    }

    override fun onBackPressed() {
        // Back always closes the whole activity through finish.
        finish()
    }

    override fun onCancelExchangeFragment() {
        finish()
    }
}
