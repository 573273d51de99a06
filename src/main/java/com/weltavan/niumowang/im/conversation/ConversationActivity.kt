/*
 * Shows a group conversation reached through the "conversation" route, with
 * ConversationInterceptor applied first. onCreate reads the target id from the intent and hosts
 * ConversationFragment. It then subscribes to ConversationViewModel and asks it to load the group
 * order. When data arrives, the group name becomes the title and the call and more buttons are
 * made visible. The call button dials the seller of the current order. The more button asks for
 * confirmation, then opens online customer service with a customer built from the logged-in user
 * and the order's show details.
 */
package com.weltavan.niumowang.im.conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.annotation.Route
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.utils.ui.StatusBarHelper
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.CustomerEn
import com.weltavan.niumowang.app.widgets.MTLAlertDialog
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.m7.imkfsdk.weltavan.OpenCustomerHelper

@Route(value = ["conversation"], interceptors = ["ConversationInterceptor"])
class ConversationActivity : MFV2Activity() {
    private lateinit var fragment: ConversationFragment
    private var viewModel: ConversationViewModel? = null
    private var callButton: ImageView? = null
    private var moreButton: ImageView? = null
    private var targetId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation)
        // A missing extra gives null, and loadGroupOrder then requests nothing, so the title and
        // buttons stay as the layout defines them.
        targetId = intent.getStringExtra("targetId")
        viewModel = ViewModelProvider(this).get(ConversationViewModel::class.java)
        applyStatusBarPadding()
        initFragment()
        initViews()
        // Observers are bound to this activity's lifecycle and receive the latest value even if it
        // was posted before they became active.
        observeData()
        loadGroupOrder(targetId)
    }

    private fun applyStatusBarPadding() {
        StatusBarHelper.viewTopPaddingStatusBar(findViewById(R.id.conversationTitle))
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        fragment = ConversationFragment()
        transaction.replace(R.id.containerView, fragment)
        transaction.commit()
    }

    private fun initViews() {
        callButton = findViewById(R.id.ivCall)
        // The order is read at click time. With no order loaded, the phone number is null and
        // dialPhone does nothing.
        callButton?.setOnClickListener { dialPhone(this@ConversationActivity, viewModel?.orderInfoData?.value?.sellerCellphone) }
        moreButton = findViewById(R.id.ivMore)
        moreButton?.setOnClickListener { showCustomerDialog() }
        findViewById<View>(R.id.ivBack).setOnClickListener {
            // The fragment gets the first chance to handle back, and the activity finishes only
            // when the fragment did not consume it.
            if (!fragment.onBackPressed()) {
                finish()
            }
        }
    }

    private fun loadGroupOrder(targetId: String?) {
        if (targetId == null) return
        viewModel?.getGroupOrder(targetId)
    }

    private fun observeData() {
        viewModel?.orderInfoData?.observe(this) { updateCallButtons(it) }
        viewModel?.groupNameData?.observe(this) { updateTitle(it) }
    }

    /**
     * Any order arriving makes both buttons visible. The values they use are read from the view
     * model when they are clicked.
     */
    private fun updateCallButtons(orderInfo: OrderInfo) {
        callButton?.visibility = View.VISIBLE
        moreButton?.visibility = View.VISIBLE
    }

    private fun updateTitle(groupName: String) {
        val title = findViewById<TextView>(R.id.tvTitle)
        title.text = groupName
    }

    fun openOnlineService(orderInfo: OrderInfo?) {
        if (orderInfo == null) return
        // Any exception while building the customer or opening the service is logged and
        // swallowed, so the screen stays open.
        try {
            val customer = buildCustomerFromOrder(orderInfo)
            OpenCustomerHelper.openCustomer(customer, this)
        } catch (e: Exception) {
            LogUtils.e("ConversationActivity", "openOnlineService fail")
        }
    }

    fun showCustomerDialog() {
        val builder = MTLAlertDialog.Builder(this)
        builder.setTitle(getString(R.string.connect_online_customer))
        builder.setNegativeButton(getString(R.string.im_cancel), null)
        // The order is read when the user confirms, so with no order loaded, openOnlineService
        // returns without doing anything.
        builder.setPositiveButton(getString(R.string.im_confirm)) { dialog -> openOnlineService(viewModel?.orderInfoData?.value) }
        val dialog = builder.create()
        dialog.show()
    }

    companion object {
        private fun dialPhone(context: Context?, phoneNumber: String?) {
            if (phoneNumber == null) return
            try {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself. Any throwable, such as no activity able to handle the intent, is
                // ignored.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                context?.startActivity(intent)
            } catch (ignored: Throwable) {
            }
        }

        private fun buildCustomer(): CustomerEn {
            val customer = CustomerEn()
            // The user's identity comes from the app-wide NMWAppManager login data, not from the
            // order.
            customer.cellphone = NMWAppManager.get().cellphone
            customer.userToken = NMWAppManager.get().loginUserId
            return customer
        }

        private fun buildCustomerFromOrder(orderInfo: OrderInfo?): CustomerEn {
            val customer = buildCustomer()
            val showInfo = orderInfo
            // Title and thumbnail come from the order's show name and poster URL, so a null order
            // leaves both null.
            customer.title = showInfo?.showName
            customer.thumbHttpUrl = showInfo?.posterUrl
            return customer
        }
    }
}
