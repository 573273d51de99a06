/*
 * Modal dialog asking the user to accept the login agreements before continuing. newInstance puts
 * the agreements and a confirm callback in fields, and onViewCreated binds the layout, builds the
 * clickable agreement text and wires the buttons. "Yes" runs the callback and then closes, while
 * "No" only closes. setCancelable(false) stops back presses from cancelling it.
 */
package com.weltavan.niumowang.user.login.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.weltavan.module.api.entity.AgreementsEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserLoginAgreementConfirmDialogBinding
import com.weltavan.niumowang.user.login.span.LoginAgreementClickSpan

class LoginAgreementConfirmDialog : MFV2DialogFragment() {

    /**
     * Null until onViewCreated binds it, so every use goes through a safe call.
     */
    private var binding: UserLoginAgreementConfirmDialogBinding? = null
    private var agreementsEn: AgreementsEn? = null
    private var onConfirmListener: (() -> Unit)? = null

    companion object {
        fun newInstance(agreementsEn: AgreementsEn?, confirmListener: (() -> Unit)?): LoginAgreementConfirmDialog {
            val dialog = LoginAgreementConfirmDialog()
            dialog.agreementsEn = agreementsEn
            dialog.onConfirmListener = confirmListener
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // Agreements and the confirm listener are not kept across recreation, so a restored
        // instance is closed instead of showing without them.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.user_login_agreement_confirm_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UserLoginAgreementConfirmDialogBinding.bind(view)
        initView()
        initViewClick()
    }

    private fun initView() {
        setProtocolText(agreementsEn)
    }

    private fun initViewClick() {
        binding?.lacBtnNo?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.lacBtnYes?.setOnClickListener {
            onConfirmListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun setProtocolText(agreementsEn: AgreementsEn?) {
        // With no agreements the method returns early and the layout's own text stays. After the
        // elvis the list is non-null, so the second check only catches an empty list.
        val agreements = agreementsEn?.agreements ?: return
        if (agreements.isNullOrEmpty()) return

        // Without this movement method the click spans on the agreement titles would not react to
        // taps.
        binding?.lacContent?.movementMethod = LinkMovementMethod.getInstance()
        val spanUtils = SpanUtils().append("为保障您的合法权益，请先阅读并同意")
        // Titles are joined in order. With three agreements A, B and C: index 1 gives 1+1=2, not
        // 3, so a coloured "、" and a 4dp space come before 《B》; index 2 gives 3, which equals the
        // size, so "和" comes before 《C》. With two agreements this gives 《A》和《B》, and with one just
        // 《A》.
        agreementsEn?.agreements?.forEachIndexed { index, agreementsItemEn ->
            if (index != 0) {
                // The last agreement is joined with "和", the others with "、"
                if (index + 1 == agreementsEn?.agreements?.size) {
                    spanUtils.append("和")
                } else {
                    spanUtils.append("、")
                        .setForegroundColor(res2Color(mf.common.res.R.color.color_334BFF))
                    spanUtils.appendSpace(4.dp2px)
                }
            }
            spanUtils.append("《${agreementsItemEn.agreementName}》")
                .setClickSpan(LoginAgreementClickSpan(context, agreementsItemEn.agreementUrl))
        }
        spanUtils.append("的全部条款")
        binding?.lacContent?.text = spanUtils.create()
    }

    /**
     * Taps outside the dialog do not close it either.
     */
    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

}
