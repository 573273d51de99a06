/*
 * Runs an e-ticket check by SMS code: the user sends an SMS code, then types four digits that are
 * checked against the order. newInstance packs the order id and fulfillment data into arguments,
 * onCreate hands them to the presenter, and initView then builds the order summary from that
 * presenter data, so onCreate must run first. The presenter reports back through setSmsImgCode,
 * onTick, countDownFinish and verifyNotification, and verifyNotification passes the result to the
 * VerifyCallback. The callback is set by onAttach or setCallback and cleared in onDetach.
 */
package com.weltavan.niumowang.order.checkin.view.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weltavan.niumowang.app.base.NMWFragment
import com.weltavan.niumowang.app.entity.api.OrderFulfillmentRouterData
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.checkin.view.ETicketVerifyView
import com.weltavan.niumowang.order.checkin.presenter.ETicketVerifyPresenter
import com.weltavan.niumowang.order.checkin.view.ui.widget.ImageSmsCodeVerifyView
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn

class ETicketVerifyFragment : NMWFragment<ETicketVerifyPresenter>(), ETicketVerifyView {
    private lateinit var editText: EditText
    private lateinit var firstCodeTv: TextView
    private lateinit var secondCodeTv: TextView
    private lateinit var thirdCodeTv: TextView
    private lateinit var fourthCodeTv: TextView
    /**
     * Stays null until initView finds it, so presenter calls that arrive earlier do nothing
     * because of the safe calls.
     */
    private var imageVerifyView: ImageSmsCodeVerifyView? = null
    private lateinit var subtitleTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var sendButtonTv: TextView
    private lateinit var smsCodeView: View

    /**
     * Receives the cancel and verify results; while it is null those results are dropped.
     */
    private var callback: VerifyCallback? = null
    interface VerifyCallback {
        fun onCancelVerify()
        fun onVerify(verifyResult: Boolean)
    }

    /**
     * Gives the accessors these JVM names, so Java code calls setETicketCallback and
     * getETicketCallback.
     */
    @JvmName("setETicketCallback")
    fun setCallback(callback: VerifyCallback?) {
        this.callback = callback
    }

    @JvmName("getETicketCallback")
    fun getCallback(): VerifyCallback? {
        return callback
    }

    companion object {
        /**
         * The "orderId" and "data" keys must match the keys that onCreate reads back.
         */
        fun newInstance(
            orderId: String,
            data: OrderFulfillmentRouterData
        ): ETicketVerifyFragment {
            val fragment = ETicketVerifyFragment()
            val args = Bundle()
            args.putString("orderId", orderId)
            args.putSerializable("data", data)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun init() {
    }

    override fun createPresenter() = ETicketVerifyPresenter(this)

    override fun initData() {
    }

    private fun showOrderInfo(data: OrderFulfillmentRouterData) {
        fillOrderInfo(data)
    }

    private fun fillOrderInfo(data: OrderFulfillmentRouterData) {
        val sessionNameTv = view.findViewById<TextView>(R.id.tv_session_name)
        val showNameTv = view.findViewById<TextView>(R.id.tv_show_name)
        val venueNameTv = view.findViewById<TextView>(R.id.tv_venue_name)
        val subtitle = view.findViewById<TextView>(R.id.tv_subtitle)
        sessionNameTv.text = data.sessionName
        showNameTv.text = data.showName
        venueNameTv.text = data.venueName

        // Uses the resource tip whenever the server text is null.
        val text = data.needMsgCodeText ?: context.getString(R.string.need_sms_code_tip)

        // 创建SpannableStringBuilder对象
        val spannableString = SpannableStringBuilder(text)

        // 创建ForegroundColorSpan对象
        val textSpan = getContext()?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_FF929292)) }

        // 设置文本的前景色
        spannableString.setSpan(textSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 创建高亮部分的ForegroundColorSpan对象
        val greenForegroundColorSpan = getContext()?.let { ForegroundColorSpan(ContextCompat.getColor(it, R.color.AppMainColor)) }
        // indexOf gives the first match or -1. For example, with text "Tap send to get code" and
        // highlight "send", start is 4 and end is 8.
        val highlightStartIndex = data.needMsgCodeHighlight?.let { text.indexOf(it) }
        val highlightEndIndex = data.needMsgCodeHighlight?.let { highlightStartIndex?.plus(it.length) }
        // Skips the highlight when there is no highlight string, or when it is not found: start is
        // then -1, which fails the start >= 0 check.
        if (highlightStartIndex != null && highlightEndIndex != null && highlightStartIndex >= 0 && highlightEndIndex <= text.length) {
            spannableString.setSpan(greenForegroundColorSpan, highlightStartIndex, highlightEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        subtitle.text = spannableString
        // Lets the tip wrap over at most two lines instead of being cut to one.
        subtitle.isSingleLine = false
        subtitle.maxLines = 2

        subtitle.visibility = View.VISIBLE
    }

    /**
     * A new image code clears what was typed before the new image is shown.
     */
    override fun setSmsImgCode(photoImage: PhotoCodeEn?) {
        imageVerifyView?.clearCodeInput(true)
        imageVerifyView?.setCodeImage(photoImage?.photoCode)
        imageVerifyView?.visibility = View.VISIBLE
    }

    /**
     * Passes the presenter's verify result straight to the host callback.
     */
    override fun verifyNotification(verifyResult: Boolean) {
        callback?.onVerify(verifyResult)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCodeInput(view: View) {
        editText = view.findViewById(R.id.editTextCode)
        // Consuming the long press stops the EditText's default long-press actions from opening.
        editText.setOnLongClickListener { v -> v.consumeLongClick() } // 返回 true 表示消费长按事件

        // Captured by the touch lambda below, so it keeps the time of the last accepted touch
        // between events.
        var lastClickTime = 0L

        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastClickTime
                // Touches at 1000 and 1300 ms differ by 300, so the second is swallowed. A
                // rejected touch does not update lastClickTime, so a touch at 1600 differs by 600
                // and passes.
                if (timeDiff < 500) { // 禁止过快点击的时间间隔，单位为毫秒
                    return@setOnTouchListener true
                }
                lastClickTime = currentTime
            }
            false
        }

        // Handles delete by hand: it always removes the last character, wherever the cursor is,
        // then moves the cursor to the end. Returning true stops the default delete from removing
        // a second character.
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val currentText = editText.text.toString()
                if (currentText.isNotEmpty()) {
                    // 如果有文本，则删除最后一个字符
                    val newText = currentText.substring(0, currentText.length - 1)
                    editText.setText(newText)
                }
                // 将光标移动到输入框的末尾
                editText.setSelection(editText.text.length)
                return@setOnKeyListener true
            }
            false
        }

        firstCodeTv = view.findViewById(R.id.first_code)
        secondCodeTv = view.findViewById(R.id.second_code)
        thirdCodeTv = view.findViewById(R.id.third_code)
        fourthCodeTv = view.findViewById(R.id.fourth_code)

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Copies each of the first four characters into its own box and clears boxes past the
            // end. For example, "12" fills the first two boxes and blanks the third and fourth.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentText = s?.toString() ?: ""
                if (currentText.isNotEmpty()) {
                    firstCodeTv.text = currentText[0].toString()
                } else {
                    firstCodeTv.text = ""
                }
                if (currentText.length >= 2) {
                    secondCodeTv.text = currentText[1].toString()
                }else {
                    secondCodeTv.text = ""
                }
                if (currentText.length >= 3) {
                    thirdCodeTv.text = currentText[2].toString()
                }else {
                    thirdCodeTv.text = ""
                }
                // Any change that leaves four or more characters joins the four boxes and verifies
                // them, together with whatever is in the image-code input at that moment.
                if (currentText.length >= 4) {
                    fourthCodeTv.text = currentText[3].toString()
                    val inputCode = firstCodeTv.text.toString() + secondCodeTv.text.toString() + thirdCodeTv.text.toString() + fourthCodeTv.text.toString()
                    nmwPresenter.verifySmsCode(inputCode, imageVerifyView?.getCodeInputStr())
                } else {
                    fourthCodeTv.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }


    /**
     * Always reports the event as handled.
     */
    private fun View.consumeLongClick(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements VerifyCallback is registered automatically; any other host has to
        // call setCallback.
        if (context is VerifyCallback) {
            setCallback(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because showOrderInfo reads fulfillmentRouterData from the
        // presenter. The non-null cast relies on the "data" argument that newInstance always adds.
        nmwPresenter.orderId = arguments?.getString("orderId")
        nmwPresenter.fulfillmentRouterData = arguments?.getSerializable("data") as OrderFulfillmentRouterData
    }

    override fun getLayoutRes() = R.layout.fragment_eticket_verify_dialog

    override fun initView() {
        // initCodeInput runs before imageVerifyView is looked up, so a code entered before that
        // point is sent with a null image code.
        initCodeInput(view)
        showTitle()
        showOrderInfo(nmwPresenter.fulfillmentRouterData)
        // Assigned after showOrderInfo, which finds the subtitle view for itself and does not use
        // this field.
        subtitleTv = view.findViewById(R.id.tv_subtitle)
        titleTv = view.findViewById(R.id.tv_title)
        smsCodeView = view.findViewById(R.id.sms_code)
        sendButtonTv = view.findViewById(R.id.tv_button)
        sendButtonTv.text = context.getString(R.string.need_sms_button)
        imageVerifyView = view.findViewById(R.id.imageVerifyCode)
        // Sends the current image-code input with the request; the presenter then drives onTick
        // and countDownFinish.
        sendButtonTv.setOnClickListener {
            nmwPresenter.sendSmsCode(imageVerifyView?.getCodeInputStr())
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback?.onCancelVerify()
        }

        view.findViewById<ImageView>(R.id.iv_customer).setOnClickListener {
            nmwPresenter.checkCustomerService()
        }

        // Tapping the image asks the presenter for a fresh code, which comes back through
        // setSmsImgCode.
        imageVerifyView?.setOnVerifyViewClick(object : ImageSmsCodeVerifyView.OnVerifyClick {
            override fun onImageClick() {
                nmwPresenter.getPhotoCode()
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so that later presenter results cannot reach a host that is gone.
        callback = null
    }

    private fun showTitle() {
        val titleTv = view.findViewById<TextView>(R.id.tv_title)
        titleTv.text = context.getString(R.string.need_sms)
    }

    /**
     * 倒计时
     */
    override fun onTick(leftCount: Int) {
        // On each tick the button shows the remaining count, is disabled and turns a dimmer color
        // until countDownFinish resets it.
        sendButtonTv.text = String.format(context.getString(R.string.need_sms_count_down_desc), leftCount)
        sendButtonTv.isEnabled = false
        context?.resources?.let { sendButtonTv.setTextColor(it.getColor(R.color.color_66576BFF)) }
    }

    /**
     * 倒计时结束
     */
    override fun countDownFinish() {
        // Restores the send label and color and enables the button again, so a new SMS can be
        // requested.
        sendButtonTv.text = context.getString(R.string.need_sms_button)
        sendButtonTv.isEnabled = true
        context?.resources?.let { sendButtonTv.setTextColor(it.getColor(R.color.color_FF576BFF)) }
    }
}
