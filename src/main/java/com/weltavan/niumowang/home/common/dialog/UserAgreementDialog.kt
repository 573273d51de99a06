/*
 * Shows a bottom sheet that cannot be cancelled and asks the user to accept a list of agreements.
 * Agreement names in the body text become tappable links. The factory stores the content text, the
 * agreement list and a callback on a new instance. onViewCreated binds the layout, logs a display
 * event, builds the linked text, sets the recommend icon from SettingPreference and wires the
 * buttons. Confirm passes the list to the callback and dismisses; cancel only notifies the
 * callback. The recommend row switches a shared SettingPreference flag and asks the user to
 * confirm before turning it off.
 */
package com.weltavan.niumowang.home.common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.Router
import com.weltavan.module.api.entity.AgreementsEn
import com.weltavan.module.api.entity.AgreementsItemEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.manager.sp.MFUserPreference
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.dialog.LuxAlertDialog
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.track.NMWAppTrackHelper
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.databinding.HomeDialogUserAgreementBinding

class UserAgreementDialog : MFV2DialogFragment() {
    private var agreeContent: String? = null
    private var agreementsEnList: List<AgreementsItemEn>? = null
    private var resultCallback: OnResultCallback? = null
    private var binding: HomeDialogUserAgreementBinding? = null

    companion object {
        /**
         * Assigns the values straight to fields on the new instance, so they exist only for this
         * object and are read later in onViewCreated and the click handlers.
         */
        fun newInstance(
            agreeList: List<AgreementsItemEn>?,
            httpContent: String?,
            fromFirst: Boolean,
            callback: OnResultCallback?
        ): UserAgreementDialog {
            return UserAgreementDialog().apply {
                this.agreeContent = httpContent
                this.resultCallback = callback
                this.agreementsEnList = agreeList
            }
        }

        /**
         * Builds a fallback agreement set with two items. Each item name appears in the
         * description wrapped in 《》, so initContentText can match it against agreementNameKey and
         * turn it into a link.
         */
        fun buildDefaultAgreements(): AgreementsEn {
            val dataList = arrayListOf<AgreementsItemEn>()
            dataList.add(
                AgreementsItemEn(
                    "655f222ce226db0001b6a215",
                    "星河平台交易服务协议",
                    agreementUrl = HtmlV2Url.getSettingTradeLogin()
                )
            )
            dataList.add(
                AgreementsItemEn(
                    "65152cdf183c0800018da2db",
                    "星河平台基本功能隐私政策",
                    agreementUrl = HtmlV2Url.getSettingPrivacySummary()
                )
            )
            return AgreementsEn(
                "尊敬的用户，星河票务主要功能为票品交易，根据《常见类型移动互联网应用程序必要个人信息范围规定》，演出购票类功能必要信息为注册用户移动电话号码，观演场次、座位号（如有），支付时间、支付渠道、支付金额等。您同意《星河平台基本功能隐私政策》仅代表同意我们在您使用演出购票功能时收集、处理相关必要信息，不代表您同意我们收集、处理非必要个人信息。\n" +
                        "请您了解，您需要注册成为星河票务用户后方可使用本软件的基本功能（关于注册，您可参考《星河平台交易服务协议》）。",
                dataList
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_dialog_user_agreement
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with canceledOnTouchOutside returning false, this blocks back-press and
        // outside-tap dismissal, so the user must press one of the two buttons.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HomeDialogUserAgreementBinding.bind(view)

        NMWAppTrackHelper.displayAgreementDialog()

        // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod, so without
        // this the agreement links would do nothing.
        binding?.duaContent?.movementMethod = LinkMovementMethod.getInstance()
        initContentText(binding?.duaContent)
        refreshRecommendView()
        initViewClick()
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    private fun initViewClick() {
        binding?.duaBtnNo?.setOnClickListener {
            Tracker.onClick(it)
            // Does not dismiss the dialog itself; the callback owner decides what happens after a
            // refusal.
            resultCallback?.onCancel(this)
            NMWAppTrackHelper.clickAgreementCancel()
        }
        binding?.duaBtnYes?.setOnClickListener {
            Tracker.onClick(it)
            // A null list becomes an empty list, so onConfirm always receives a non-null list.
            val agreements = agreementsEnList ?: arrayListOf()
            resultCallback?.onConfirm(this, agreements)
            NMWAppTrackHelper.clickAgreementSubmit()
            // Dismisses allowing state loss, so a tap that arrives after the host's state has been
            // saved does not throw.
            dismissAllowingStateLoss()
        }
        binding?.duaRecommend?.setOnClickListener {
            Tracker.onClick(it)
            checkRecommendSwitch()
        }
    }

    private fun initContentText(textView: TextView?) {
        // Text passed to newInstance wins; an empty or null value falls back to the app-wide
        // userAgreementDesc property.
        val globalContent = if (agreeContent.isNullOrEmpty()) {
            NMWAppManager.get().properties.userAgreementDesc
        } else {
            agreeContent
        }
        // With no text or no agreements, the method returns early and the TextView keeps whatever
        // the layout gave it.
        if (globalContent.isNullOrEmpty()) return
        val itemAgreementList = agreementsEnList
        if (itemAgreementList.isNullOrEmpty()) return
        try {
            val targetList = itemAgreementList.map { agreementNameKey(it) }
            // Only a piece that exactly equals some item's 《name》 key becomes a link; every other
            // piece is appended as plain text. For example, with the key 《A》, if the text "read
            // 《A》 now" splits into "read ", "《A》" and " now", only the middle piece is clickable.
            val splitList = MFStringUtils.split(globalContent, targetList)
            val spanUtils = SpanUtils()
            splitList.forEach {
                // If two items share a name, the first one in the list supplies the link target.
                val agreements = itemAgreementList.firstOrNull { item ->
                    it == agreementNameKey(item)
                }
                if (agreements == null) {
                    spanUtils.append(it)
                } else {
                    spanUtils.append(it).setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            doJumpHtml(agreements)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Draws the link in the common accent colour with no underline, so it
                            // differs from a default link.
                            ds.color = mf.common.res.R.color.color_334BFF.res2Color()
                            ds.isUnderlineText = false
                        }
                    })
                }
            }
            textView?.text = spanUtils.create()
        } catch (e: Throwable) {
            textView?.text = globalContent
        }
    }

    private fun checkRecommendSwitch() {
        val settingPreference = SettingPreference.getInstance()
        // Turning the flag off needs confirmation: the alert's cancel button performs the disable,
        // and its confirm button keeps the flag on. Turning the flag on happens at once with no
        // prompt.
        if (settingPreference.getRecommendSwitchEnable()) {
            LuxAlertDialog.Builder().run {
                title = "关闭后可能无法为您推荐周边演出！"
                cancelText = "确认关闭"
                cancelListener = {
                    SettingPreference.getInstance().setRecommendSwitchEnable(false)
                    refreshRecommendView()
                }
                cancelAutoDismiss = true
                confirmText = "保持打开"
                confirmAutoDismiss = true
                build()
            }.show(activity?.supportFragmentManager)
        } else {
            settingPreference.setRecommendSwitchEnable(true)
            refreshRecommendView()
        }
    }

    /**
     * Reads the current flag each time, so the icon matches the stored value after the first bind
     * and after every change.
     */
    private fun refreshRecommendView() {
        val settingPreference = SettingPreference.getInstance()
        binding?.duaRecommendIcon?.setImageResource(
            if (settingPreference.getRecommendSwitchEnable()) {
                mf.common.res.R.drawable.common_icon_app_selected
            } else {
                mf.common.res.R.drawable.common_icon_app_un_selected
            }
        )
    }

    /**
     * The key is the item name wrapped in 《》; a null item or a null name yields the literal text
     * "《null》".
     */
    private fun agreementNameKey(itemEn: AgreementsItemEn?) = "《${itemEn?.agreementName}》"

    private fun doJumpHtml(agreements: AgreementsItemEn) {
        // After privacy consent, the link opens the in-app agreement_web route with the URL and
        // title and logs a tracking event. Before consent, it opens the URL through a system view
        // intent and logs nothing.
        if (MFUserPreference.getInstance().isPrivacyDone()) {
            NMWAppTrackHelper.clickAgreementDetail(agreements.agreementOID, agreements.agreementName)
            Router.build("agreement_web")
                .with("data:url", agreements.agreementUrl)
                .with("data:title", agreements.agreementName).go(context)
        } else {
            openUrl(agreements.agreementUrl)
        }
    }

    private fun openUrl(url: String?) {
        // A null or empty URL is ignored, so no intent is sent.
        if (TextUtils.isEmpty(url)) {
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            val content_url = Uri.parse(url)
            intent.data = content_url
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented by the host to react to the two buttons; onConfirm receives the agreement list,
     * or an empty list when none was given.
     */
    interface OnResultCallback {
        fun onCancel(dialogFragment: DialogFragment?)
        fun onConfirm(dialogFragment: DialogFragment?, agreeList: List<AgreementsItemEn>)
    }
}
