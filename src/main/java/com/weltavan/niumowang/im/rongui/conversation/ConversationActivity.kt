/*
 * Shows a group chat screen for the intent's targetId. It hosts the chat fragment under a custom
 * title bar and asks the view model for the group's order. The posted group name becomes the
 * title, and posted order info reveals the call and more buttons. Call dials the seller from the
 * current order; more confirms, then opens online customer service with that order's details.
 * onCreate must create the view model before observing or loading, since every view model call is
 * skipped while it is null.
 */
package com.weltavan.niumowang.im.rongui.conversation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.annotation.Route
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.dialog.LuxAlertDialog
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.module.third.m7.CustomerInfo
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.m7.imkfsdk.weltavan.OpenCustomerHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Route(value = ["conversation"], interceptors = ["ConversationInterceptor"])
class ConversationActivity : MFV2Activity() {

    /**
     * Assigned only in addConversationFragment; the back button reads it, so the fragment must be
     * added before the listeners are set.
     */
    private lateinit var fragment: ConversationFragment
    private var targetId: String? = ""
    private var viewModel: ConversationViewModel? = null

    private var callButton: ImageView? = null
    private var moreButton: ImageView? = null

    /**
     * Runs on every onCreate, including after recreation, so replace swaps out any fragment
     * already in the container and the field tracks the new one.
     */
    private fun addConversationFragment(){
        supportFragmentManager.beginTransaction().apply {
            fragment = ConversationFragment()
            replace(R.id.containerView, fragment)
            commit()
        }
    }

    private fun initListeners() {
        callButton = findViewById(R.id.ivCall)
        callButton?.setOnClickListener(::onCallClick)
        moreButton = findViewById(R.id.ivMore)
        moreButton?.setOnClickListener(::onMoreClick)
        findViewById<View>(R.id.ivBack).setOnClickListener {
            // The activity finishes only when the fragment returns false for the back press; the
            // click is tracked either way.
            if (!fragment.onBackPressed()) {
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The seller cellphone is read at click time and can be null if no order info has been posted;
     * it is passed on unchanged.
     */
    @SensorsDataInstrumented
    private fun onCallClick(view: View) = SystemIntentCompatUtil.call(this, viewModel?.orderInfoData?.value?.sellerCellphone, null)
            .also { SensorsDataAutoTrackHelper.trackViewOnClick(view) }

    @SensorsDataInstrumented
    private fun onMoreClick(view: View) = showCustomerServiceDialog()
            .also { SensorsDataAutoTrackHelper.trackViewOnClick(view) }

    private fun loadGroupOrder(targetId: String?) {
        if (targetId == null) return

        viewModel?.getGroupOrder(targetId)
    }

    private fun observeData() {
        viewModel?.apply {
            orderInfoData.observe(this@ConversationActivity, ::showActionButtons)
            groupNameData.observe(this@ConversationActivity, ::updateTitle)
        }
    }

    private fun initStatusBar() {
        LuxStatusBarHelper.viewTopPaddingStatusBar(findViewById(R.id.conversationTitle))
    }

    /**
     * Ignores its argument: any posted order info makes both buttons visible, and the view model
     * posts only non-null orders.
     */
    private fun showActionButtons(data: OrderInfo?) {
        callButton?.isVisible = true
        moreButton?.isVisible = true
    }

    private fun updateTitle(title: String?) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    /**
     * Does nothing without order info; an exception from opening customer service is caught and
     * logged instead of escaping the click.
     */
    private fun openOnlineService(data: OrderInfo?) {
        if (data == null) return

        try {
            OpenCustomerHelper.openCustomer(this, buildCustomerEn(data))
        } catch (e: Exception) {
            LogUtils.e(LOG_TAG, "openOnlineService fail")
        }
    }

    /**
     * The confirm action reads the latest order info when tapped, not when the dialog is built.
     */
    private fun showCustomerServiceDialog() {
        LuxAlertDialog.Builder().apply {
            title = "联系在线客服？"
            confirmListener = {
                openOnlineService(viewModel?.orderInfoData?.value)
            }
        }
            .build()
            .show(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation)
        targetId = intent.getStringExtra("targetId")
        viewModel = ViewModelProvider(this).get(ConversationViewModel::class.java)

        initStatusBar()
        addConversationFragment()
        initListeners()
        observeData()

        loadGroupOrder(targetId)
    }

    companion object {
        private const val LOG_TAG = "ConversationActivity"

        private fun buildCustomerEn(data: OrderInfo?): CustomerInfo {
            // CustomerInfo fills the cellphone and user token of the logged-in user itself.
            return CustomerInfo.newByParams(data?.showName, null, data?.posterUrl)
        }
    }
}
