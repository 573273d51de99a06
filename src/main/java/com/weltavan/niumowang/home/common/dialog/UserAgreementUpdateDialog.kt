/*
 * Shows a bottom sheet that tells the user their agreements have changed and asks them to accept
 * or decline. newInstance stores the agreement list and result callback directly on the instance,
 * and onViewCreated turns that list into one styled text block. In that block, each agreement name
 * is a link that opens its web page. Back presses and outside touches are disabled, so only the
 * two buttons end the dialog.
 */
package com.weltavan.niumowang.home.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.Router
import com.weltavan.module.api.entity.AgreementUpdateEn
import com.weltavan.module.api.entity.AgreementsItemEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.databinding.HomeDialogUserAgreementUpdateBinding

/**
 * @Description: - 用户协议更新
 */
class UserAgreementUpdateDialog : MFV2DialogFragment() {

    private var binding: HomeDialogUserAgreementUpdateBinding? = null
    private var resultCallback: OnResultCallback? = null
    private var agreementsEnList: List<AgreementUpdateEn>? = null

    override fun canceledOnTouchOutside(): Boolean = false
    override fun getLayoutResId(): Int = R.layout.home_dialog_user_agreement_update
    override fun gravity(): Int = Gravity.BOTTOM
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // A restored instance has lost its list and callback, so it closes instead of showing empty.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HomeDialogUserAgreementUpdateBinding.bind(view)
        val spanUtils = SpanUtils()

        // Each agreement contributes its tips line, with a newline between entries but not after
        // the last: for two entries the text is tips1, newline, tips2. A null list adds nothing,
        // so only the closing sentence is shown.
        agreementsEnList?.forEachIndexed { index, agreementsEn ->
            appendSpan(spanUtils, agreementsEn)
            if (index + 1 != agreementsEnList?.size) {
                spanUtils.append("\n")
            }
        }
        spanUtils.append("\n您可以通过阅读")
        // The closing sentence repeats every agreement name in 《》 brackets, each one a link to the
        // same page as in its tips line.
        agreementsEnList?.forEach { agreementsEn ->
            spanUtils.append("《${agreementsEn.agreementName}》")
                .setClickSpan(WebClickSpan(context, agreementsEn))
        }
        spanUtils.append("，了解最新的协议规则。")

        // ClickableSpan.onClick only fires when the TextView has a LinkMovementMethod, so this
        // must be set for any link to work.
        binding?.duaContent?.movementMethod = LinkMovementMethod.getInstance()
        binding?.duaContent?.text = spanUtils.create()
        initViewClick()
    }

    private fun initViewClick() {
        binding?.duaBtnNo?.setOnClickListener {
            Tracker.onClick(it)
            // Declining does not dismiss here, so the dialog stays open unless the callback closes
            // it.
            resultCallback?.onCancel(this)
        }
        binding?.duaBtnYes?.setOnClickListener {
            Tracker.onClick(it)
            // The callback runs before dismissal, while the fragment is still attached.
            resultCallback?.onConfirm(this)
            dismissAllowingStateLoss()
        }
    }

    private fun appendSpan(spanUtils: SpanUtils, updateEn: AgreementUpdateEn) {
        // The tips are split around the agreement name, and the code expects the name to come back
        // as a piece of its own.
        val splitTitle = MFStringUtils.split(updateEn.agreementTips, arrayListOf(updateEn.agreementName ?: ""))
        splitTitle.forEach {
            // Only pieces equal to the name become links. A null name matches no piece, so the
            // tips are appended with no link.
            if (it != updateEn.agreementName) {
                spanUtils.append(it)
            } else {
                spanUtils.append(it).setClickSpan(WebClickSpan(context, updateEn))
            }
        }
    }

    private fun agreementNameKey(itemEn: AgreementsItemEn?): String = "《${itemEn?.agreementName}》"

    interface OnResultCallback {
        fun onConfirm(dialogFragment: DialogFragment?)
        fun onCancel(dialogFragment: DialogFragment?)
    }

    /**
     * Opens the agreement page through the router, passing the agreement's URL and name as the
     * page title.
     */
    private class WebClickSpan(val context: Context?, val updateEn: AgreementUpdateEn) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.build("agreement_web")
                .with("data:url", updateEn.agreementUrl)
                .with("data:title", updateEn.agreementName)
                .go(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Link text takes its color from a shared resource and has no underline, overriding
            // the default link styling.
            ds.color = mf.common.res.R.color.color_334BFF.res2Color()
            ds.isUnderlineText = false
        }
    }

    companion object {
        fun newInstance(agreeList: ArrayList<AgreementUpdateEn>?, callback: OnResultCallback?): UserAgreementUpdateDialog {
            val fragment = UserAgreementUpdateDialog()
            fragment.resultCallback = callback
            fragment.agreementsEnList = agreeList
            return fragment
        }
    }
}
