/*
 * Shows a dialog-style screen for one of three e-ticket fulfilment modes: exchange code, account
 * and password, or ticket-information confirmation. The operation code passed in the arguments
 * picks the mode. newInstance stores the order id, fulfilment data and operation code in a Bundle,
 * and onCreate copies them into the presenter and a field. initView finds the views, hides every
 * section and then reveals only the one matching the code. Action buttons delegate to the
 * presenter, while the close icon and cancelRefund notify a host Callback picked up in onAttach.
 */
package com.weltavan.niumowang.order.checkin.view.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.utility.utils.app.ToastUtils
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.niumowang.app.base.NMWFragment
import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.checkin.view.IETicketFulfillmentFragmentView as ETicketFulfillmentView
import com.weltavan.niumowang.order.checkin.presenter.ETicketFulfillmentPresenter

class ETicketFulfillmentFragment : NMWFragment<ETicketFulfillmentPresenter>(), ETicketFulfillmentView {
    companion object {
        const val TAG = "ETicketFulfillmentFragment"
        /**
         * The Bundle keys here must match the ones read in onCreate; putSerializable requires the
         * fulfilment entity to be Serializable.
         */
        fun newInstance(orderId: String, data: ETicketFulfillmentEn, orderOperationCode: String): ETicketFulfillmentFragment {
            val args = Bundle()
            val fragment = ETicketFulfillmentFragment()
            args.putString("orderOperationCode", orderOperationCode)
            args.putString("orderId", orderId)
            args.putSerializable("data", data)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * These view fields are assigned in initView, so any use before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exchangeInfoView: View
    private lateinit var sendButtonTv: TextView
    private lateinit var checkBox: ImageView
    private lateinit var subTitleTv: TextView
    /**
     * Set only in onCreate and read in displayTicketInfo, so onCreate must run before initView.
     */
    private lateinit var orderOperationCode: String
    private lateinit var titleTv: TextView
    private lateinit var accountInfoView: View
    private lateinit var bindInfoView: View
    private lateinit var smsCodeView: View

    override fun createPresenter(): ETicketFulfillmentPresenter {
        return ETicketFulfillmentPresenter(this)
    }

    /**
     * Implemented by the host to dismiss this screen; both the close icon and cancelRefund end
     * here.
     */
    interface Callback {
        fun onCancelExchangeFragment()
    }

    /**
     * Public, so it can be assigned from outside, but onAttach replaces it when the context
     * implements Callback and onDetach clears it.
     */
    var callback: Callback? = null

    override fun init() = Unit

    /**
     * Does nothing when no callback is set, for example after onDetach.
     */
    override fun cancelRefund() {
        callback?.onCancelExchangeFragment()
    }

    override fun initData() = Unit

    override fun getLayoutRes(): Int {
        return R.layout.eticket_fulfillment_dialog
    }

    /**
     * Sections are hidden before displayTicketInfo runs, so only the section for the current
     * operation code ends up visible.
     */
    override fun initView() {
        sendButtonTv = view.findViewById(R.id.tv_button)
        subTitleTv = view.findViewById(R.id.tv_subtitle)
        titleTv = view.findViewById(R.id.tv_title)
        smsCodeView = view.findViewById(R.id.sms_code)
        bindInfoView = view.findViewById(R.id.bind_detail)
        exchangeInfoView = view.findViewById(R.id.exchange_code)
        accountInfoView = view.findViewById(R.id.account_info)
        checkBox = view.findViewById(R.id.ivAgree)
        view.findViewById<ImageView>(R.id.iv_customer).setOnClickListener { onCustomerServiceClick() }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick() }
        hideAllSections()
        // The data may be null, and each show method then hides its fields instead of filling
        // them.
        displayTicketInfo(nmwPresenter.fulfillmentEn)
    }

    private fun hideAllSections() {
        smsCodeView.visibility = View.GONE
        bindInfoView.visibility = View.GONE
        exchangeInfoView.visibility = View.GONE
        accountInfoView.visibility = View.GONE
    }

    private fun displayTicketInfo(data: ETicketFulfillmentEn?) {
        // An unknown code leaves all four sections hidden and the title and button as defined in
        // the layout.
        when (orderOperationCode) {
            OperateV2Enum.VIEW_EXCHANGE_CODE.nameKey -> showExchangeCode(data)
            OperateV2Enum.VIEW_ACCOUNT_PASSWORD.nameKey -> showAccountPassword(data)
            OperateV2Enum.CONFIRM_TICKETING_INFORMATION.nameKey -> showConfirmTicketing(data)
            else -> { }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback keeps whatever callback was assigned directly.
        if (context is Callback) {
            callback = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value is cast to a non-null type, so a fragment created without these arguments
        // fails here.
        nmwPresenter.orderId = arguments?.getString("orderId") as String
        nmwPresenter.fulfillmentEn = arguments?.getSerializable("data") as ETicketFulfillmentEn
        orderOperationCode = arguments?.getString("orderOperationCode") as String
    }

    /**
     * With null data only the title changes; subtitle, button text and button action keep their
     * layout defaults.
     */
    private fun showAccountPassword(en: ETicketFulfillmentEn?) {
        accountInfoView.visibility = View.VISIBLE
        val accountTv = view.findViewById<TextView>(R.id.tv_account_id)
        val passwordTv = view.findViewById<TextView>(R.id.tv_password_id)
        val copyAccountIdTv = view.findViewById<TextView>(R.id.tv_account_copy)
        val copyPasswordTv = view.findViewById<TextView>(R.id.tv_password_copy)

        titleTv.text = context.getString(R.string.account_password)
        if (en == null) {
            accountTv.visibility = View.GONE
            passwordTv.visibility = View.GONE
            copyAccountIdTv.visibility = View.GONE
            copyPasswordTv.visibility = View.GONE
        } else {
            bindSessionInfo(en)
            sendButtonTv.text = en.accountPasswordOperationText
            subTitleTv.text = en.accountPasswordText
            subTitleTv.visibility = View.VISIBLE
            accountTv.visibility = View.VISIBLE
            passwordTv.visibility = View.VISIBLE
            copyAccountIdTv.visibility = View.VISIBLE
            copyPasswordTv.visibility = View.VISIBLE

            accountTv.text = en.account
            passwordTv.text = en.password

            // Copies the text currently shown in the TextView rather than reading the entity
            // again, then confirms with a toast.
            copyAccountIdTv.setOnClickListener { copyToClipboard(accountTv.text.toString())
                ToastUtils.show(context.getString(R.string.copy_succeed))
            }
            copyPasswordTv.setOnClickListener { copyToClipboard(passwordTv.text.toString())
                ToastUtils.show(context.getString(R.string.copy_succeed))
            }
            // The account and password mode shares the exchange action with the exchange-code
            // mode.
            sendButtonTv.setOnClickListener { nmwPresenter.toExchange() }
        }
    }

    /**
     * The confirm button starts disabled with the faded colour and is enabled only through
     * toggleAgreement.
     */
    private fun showConfirmTicketing(en: ETicketFulfillmentEn?) {
        bindInfoView.visibility = View.VISIBLE
        subTitleTv.visibility = View.GONE
        val rvTicketInfosView = view.findViewById<RecyclerView>(R.id.rv_ticket_infos)
        val tvBindNotify = view.findViewById<TextView>(R.id.tv_bind_notify)
        val tvBindImportantNotify = view.findViewById<TextView>(R.id.tv_bind_important_notify)
        titleTv.text = context.getText(R.string.confirm_ticket_info)
        sendButtonTv.text = context.getString(R.string.confirm_title)
        sendButtonTv.isEnabled = false
        context?.resources?.let { sendButtonTv.setTextColor(it.getColor(R.color.color_66576BFF)) }
        // With null data the check box is hidden, so the button can never be enabled in this mode.
        if (en == null) {
            rvTicketInfosView.visibility = View.GONE
            checkBox.visibility = View.GONE
        } else {
            bindSessionInfo(en)
            rvTicketInfosView.visibility = View.VISIBLE
            checkBox.visibility = View.VISIBLE
            rvTicketInfosView.layoutManager = LinearLayoutManager(getContext())
            // The list gets an adapter only when audiences are present; otherwise it shows no
            // rows.
            if (en.orderAudiences != null) {
                en.orderAudiences?.let { rvTicketInfosView.adapter = AudienceAdapter(it) }
            }

            val confirmTicketingText = en.confirmTicketingText
            val spannableString = SpannableStringBuilder(confirmTicketingText)
            val allTextSpan = getContext()?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_FF929292)) }
            // The whole notice is greyed first and the highlight span is layered over part of it
            // afterwards. For example, with text "Tickets cannot be refunded" and highlight
            // "refunded", the grey span covers 0–26 and the main-colour span covers 18–26.
            spannableString.setSpan(allTextSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val highlightSpan = getContext()?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.AppMainColor)) }

            // Colour the highlighted part of the notice when it occurs in the text
            val confirmTicketingHighlight = en.confirmTicketingHighlight
            if (confirmTicketingText != null && confirmTicketingHighlight != null) {
                // Only the first occurrence is coloured; a highlight missing from the text gives
                // -1, and the bounds check skips it.
                val startIndex = confirmTicketingText.indexOf(confirmTicketingHighlight)
                val endIndex = startIndex + confirmTicketingHighlight.length
                if (startIndex >= 0 && endIndex <= confirmTicketingText.length) {
                    spannableString.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tvBindNotify.text = spannableString
            tvBindNotify.isSingleLine = false
            // The notice is limited to two lines, so longer text is cut off; the highlight is
            // repeated in full below it.
            tvBindNotify.maxLines = 2

            // Covers both null and empty highlight text.
            if (TextUtils.isEmpty(en.confirmTicketingHighlight)) {
                tvBindImportantNotify.visibility = View.GONE
            } else {
                tvBindImportantNotify.visibility = View.VISIBLE
                tvBindImportantNotify.text = en.confirmTicketingHighlight
            }

            // Tapping either the check box or the notice toggles agreement, so both stay in step
            // with the button state.
            checkBox.setOnClickListener { toggleAgreement() }
            tvBindNotify.setOnClickListener { toggleAgreement() }

            // Runs only while the button is enabled, meaning after the user has ticked the
            // agreement.
            sendButtonTv.setOnClickListener { nmwPresenter.renounceRefundRight() }
        }
    }

    /**
     * isSelected is the only agreement state; an even number of taps returns the button to
     * disabled and faded.
     */
    private fun toggleAgreement() {
        checkBox.isSelected = !checkBox.isSelected
        if (checkBox.isSelected) {
            sendButtonTv.isEnabled = true
            context?.resources?.let { sendButtonTv.setTextColor(it.getColor(R.color.color_FF576BFF)) }
        } else {
            sendButtonTv.isEnabled = false
            context?.resources?.let { sendButtonTv.setTextColor(it.getColor(R.color.color_66576BFF)) }
        }
    }

    /**
     * The exchange code is copied by a long press, with no separate copy button.
     */
    private fun showExchangeCode(en: ETicketFulfillmentEn?) {
        exchangeInfoView.visibility = View.VISIBLE
        titleTv.text = context.getText(R.string.exchange_title)
        val exchangeCodeTv = view.findViewById<TextView>(R.id.tv_exchange_code)
        if (en == null) {
            exchangeCodeTv.visibility = View.GONE
        } else {
            bindSessionInfo(en)
            sendButtonTv.text = en.exchangeCodeOperationText
            subTitleTv.text = en.exchangeCodeText
            subTitleTv.visibility = View.VISIBLE
            exchangeCodeTv.visibility = View.VISIBLE
            exchangeCodeTv.text = en.exchangeCode

            exchangeCodeTv.setOnLongClickListener {
                copyToClipboard(exchangeCodeTv.text.toString())
                ToastUtils.show(context.getString(R.string.copy_succeed))
                // Returning true consumes the long press, so no other click handling follows it.
                return@setOnLongClickListener true
            }
            sendButtonTv.setOnClickListener { nmwPresenter.toExchange() }
        }
    }
 
    /**
     * Needs an attached context; a null getContext() makes the cast to ClipboardManager throw.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed and does not affect what is pasted.
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Fills the show, session and venue header shared by all three modes. It is called only when
     * data is present, so with null data the header keeps its layout text.
     */
    private fun bindSessionInfo(en: ETicketFulfillmentEn) {
        val sessionNameTv = view.findViewById<TextView>(R.id.tv_session_name)
        val showNameTv = view.findViewById<TextView>(R.id.tv_show_name)
        val venueNameTv = view.findViewById<TextView>(R.id.tv_venue_name)
        sessionNameTv.text = en.sessionName
        showNameTv.text = en.showName
        venueNameTv.text = en.venueName
    }

    private fun onCustomerServiceClick() {
        // The presenter handles the customer-service navigation; this fragment only forwards the
        // tap.
        nmwPresenter.toOnlineService()
    }

    private fun onCloseClick() {
        // Same path as cancelRefund, so closing and cancelling look identical to the host.
        callback?.onCancelExchangeFragment()
    }
}
