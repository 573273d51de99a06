/*
 * Renders a customer-service card inside a chat bubble, made of a title, a list of FAQ questions
 * and up to three bottom tabs. Each call to layoutVariableViews binds the views again, fills the
 * list through the inner adapter and fills each tab from the matching index of linkList. FAQ
 * clicks and most tab clicks go through handleLinkUrlClick and are tracked. One tab type is handed
 * to the hosting context instead.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.customer

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.module.route.MFRouteUtil
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.common.track.IMTrackImpl
import com.weltavan.niumowang.im.databinding.ImCustommsgCustomerBinding
import com.weltavan.niumowang.im.databinding.ImCustommsgCustomerQuestionItemBinding
import com.weltavan.niumowang.im.third.tencent.init.custommsg.ICustomMsgHostCallback
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import mf.common.res.R as CommonR

class TCustomerMessageHolder(itemView: View) : MessageContentHolder<TCustomerMessage>(itemView) {

    /**
     * Reassigned on every layoutVariableViews call, so it points at the views of the message most
     * recently bound to this recycled holder, and the setup helpers must run after it is set.
     */
    private var binding: ImCustommsgCustomerBinding? = null

    override fun getVariableLayout(): Int =
        R.layout.im_custommsg_customer

    override fun layoutVariableViews(msg: TCustomerMessage?, position: Int) {
        val customerInfo = msg?.customerInfo
        // If the container view is missing, nothing is bound and binding keeps its previous value.
        val customMessageView = itemView.findViewById<View>(R.id.customMsgCustomer) ?: return

        setMessageBubbleZeroPadding()
        setMessageBubbleBackground(CommonR.drawable.common_shape_transparent)

        binding = ImCustommsgCustomerBinding.bind(customMessageView)

        // Falls back to a fixed heading when the message or its title is null.
        binding?.customerTitle?.text = customerInfo?.title ?: "常见问题"
        setupQuestionsRecyclerView(customerInfo?.faqList)

        // Tabs are filled by position: index 0 goes to A, 1 to B and 2 to C. With a two-item list,
        // slot C gets null and is hidden, and items past the third are never shown.
        val typeFaqList = customerInfo?.linkList
        setupBottomNavigation(binding?.ccAItem, binding?.ccAIcon, binding?.ccAContent, typeFaqList?.getOrNull(0))
        setupBottomNavigation(binding?.ccBItem, binding?.ccBIcon, binding?.ccBContent, typeFaqList?.getOrNull(1))
        setupBottomNavigation(binding?.ccCItem, binding?.ccCIcon, binding?.ccCContent, typeFaqList?.getOrNull(2))
    }

    private fun setupQuestionsRecyclerView(faqList: ArrayList<CustomerFaq>?) {
        // A new adapter is built on every bind. The click reads the item by position and passes
        // its linkUrl to both navigation and tracking, even when the item is null.
        val adapter = CustomerQuestionAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItemOrNull(position)
                handleLinkUrlClick(item?.linkUrl)
                IMTrackImpl.clickImFaq(item?.linkUrl)
            }
        }
        binding?.questionsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Data is set after the adapter is attached, so the list shows this message's FAQs.
        adapter.setNewInstance(faqList)
    }

    private fun setupBottomNavigation(tabItem: View?, tabIcon: MFImageView?, tabContent: TextView?, customerTypeFaqInfo: CustomerTypeFaq?) {
        // A listener is still set on an empty slot, where a click would route a null linkUrl.
        tabItem?.visibleOrInvisible(customerTypeFaqInfo != null)
        tabItem?.setOnClickListener {
            // Entries of this type skip URL routing and tracking. They call gotoShowDetail only
            // when the context implements ICustomMsgHostCallback, so on any other context the
            // click does nothing.
            if (customerTypeFaqInfo?.type == "TICKET_REFUND_EXCHANGE_RULES") {
                (itemView.context as? ICustomMsgHostCallback)?.gotoShowDetail()
            } else {
                handleLinkUrlClick(customerTypeFaqInfo?.linkUrl)
                IMTrackImpl.clickImServiceAgreement(customerTypeFaqInfo)
            }
        }
        tabIcon?.load(customerTypeFaqInfo?.icon)
        tabContent?.text = customerTypeFaqInfo?.title
    }

    private fun handleLinkUrlClick(linkUrl: String?) {
        LLogUtils.v("handleLinkUrlClick: $linkUrl")
        // A null linkUrl is passed unchanged to the router.
        MFRouteUtil.navigation(itemView.context, linkUrl)
    }

    /**
     * Binds only the title into each row, while clicks are handled by the listener set in
     * setupQuestionsRecyclerView.
     */
    private inner class CustomerQuestionAdapter : BaseQuickAdapter<CustomerFaq, BaseViewHolder>(R.layout.im_custommsg_customer_question_item) {

        override fun convert(holder: BaseViewHolder, item: CustomerFaq) {
            val binding = ImCustommsgCustomerQuestionItemBinding.bind(holder.itemView)
            binding.questionText.text = item.title
        }
    }
}
