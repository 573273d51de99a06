/*
 * Settings screen that links each row to another screen, a web page, a stored preference or a
 * dialog, and shows the logout button and account row only while a user is logged in. onCreate
 * inflates the binding, attaches every click handler, then applies the login state.
 * onActivityResult applies that state again after an OK result. Logout goes through a confirmation
 * dialog, then a server call on the shared httpNet, then local cleanup that finishes the activity;
 * onDestroy cancels requests still pending on httpNet.
 */
package com.weltavan.niumowang.user.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.webkit.CookieManager

import androidx.appcompat.app.AlertDialog

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.MFAccountService
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.clickspan.CellphoneClickSpan
import com.weltavan.niumowang.app.MTLApplication
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.common.message.UnfinishedOrderCountMessage
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.common.data.api.UserApi
import com.weltavan.niumowang.user.databinding.UserActivitySettingBinding
import com.weltavan.niumowang.user.helper.UserTrackHelper
import com.weltavan.niumowang.user.settingaccount.AccountSecurityActivity
import com.weltavan.niumowang.user.settingpermission.SettingPermissionActivity
import com.weltavan.niumowang.user.settingprivacy.SettingPrivacyMainActivity

import org.greenrobot.eventbus.EventBus

import com.weltavan.module.network.callback.MFRespListener

@Route("setting")
class SettingActivity : MFV2Activity() {
    /**
     * Null until onCreate inflates it. Every access uses safe calls, so any use before inflation
     * does nothing instead of throwing.
     */
    private var binding: UserActivitySettingBinding? = null
    /**
     * Carries the logout request. Keeping one instance lets onDestroy cancel everything sent
     * through it.
     */
    private val httpNet = MFHttpNet(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        initViewClick()
        // Runs after initViewClick, so the logout button's visibility is set only here, and the
        // account row's visibility is set a second time from the same login check.
        refreshLoginStatus()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.asTitleView)
    }

    @SuppressLint("SetTextI18n")
    private fun initViewClick() {
        binding?.acPermission?.setOnClickListener {
            SettingPermissionActivity.launch(this@SettingActivity)
        }

        // Visibility is set at creation and refreshed with the logout button after an OK result.
        binding?.llAccount?.visibleOrGone(MFAccountService.isLogin())
        binding?.llAccount?.setOnClickListener {
            UserTrackHelper.trackClickUserService(MTLApplication.getInstance(), MTLScreenTrackEnum.SETTING.screenName, MTLScreenTrackEnum.SETTING.screenUrl)
            startActivity(Intent(this, AccountSecurityActivity::class.java))
        }

        binding?.settingPrivacy?.setOnClickListener {
            SettingPrivacyMainActivity.launch(this@SettingActivity)
        }

        // recommendSwitch
        binding?.llRecommendSwitch?.isChecked = SettingPreference.getInstance().getRecommendSwitchEnable()
        binding?.llRecommendSwitch?.setOnCheckedChangeListener { _, isChecked ->
            SettingPreference.getInstance().setRecommendSwitchEnable(isChecked)
        }

        // The version name is appended directly after the label, so a versionName of "2.3.0" shows
        // as "版本2.3.0".
        binding?.appVersion?.text = "版本${NMWAppManager.get().versionName}"
        binding?.aboutMe?.setOnClickListener {
            Router.build("about").go(this@SettingActivity)
        }
        binding?.acPrivacySummary?.setOnClickListener {
            // Both web rows use the same "home_web" route with sharing turned off. Only the URL
            // differs.
            Router.build("home_web").with("data:url", HtmlV2Url.getSettingPrivacySummary())
                .with("data:supportshare", false)
                .go(this)
        }
        binding?.acThirdSDK?.setOnClickListener {
            Router.build("home_web").with("data:url", HtmlV2Url.getSettingPrivacyThird())
                .with("data:supportshare", false)
                .go(this)
        }
        binding?.feedback?.setOnClickListener {
            if (MFAccountService.isLogin()) {
                UserTrackHelper.trackClickUserService(this@SettingActivity, MTLScreenTrackEnum.FEEDBACK.screenName, MTLScreenTrackEnum.FEEDBACK.screenUrl)
                Router.build("feedback").go(this@SettingActivity)
            } else {
                // When not logged in, this opens login instead. Returning here does not open
                // feedback. It only refreshes the logout button and the account row.
                MFAccountService.gotoLogin(this@SettingActivity, REQUEST_FEEDBACK)
            }
        }

        // tel
        val customPhone = NMWAppManager.get().properties.customerPhone
        // Without LinkMovementMethod, the click span built below would not receive taps on the
        // phone number.
        binding?.tel?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tel?.text = SpanUtils()
            .append(customPhone)
            .setClickSpan(CellphoneClickSpan(this, customPhone, MTLScreenTrackEnum.SETTING.screenUrl))
            .create()

        // logout
        binding?.logout?.setOnClickListener {
            showLogoutDialog()
        }
    }

    private fun showLogoutDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.logout_dialog_title))
            .setMessage(getString(R.string.logout_dialog_message))
            .setNegativeButton(getString(R.string.logout_cancel), null)
            .setPositiveButton(getString(R.string.logout_confirm)) { di, _ ->
                UserApi.logout(httpNet, object : MFRespListener<Any?>() {
                    override fun onSuccess(result: Any?) {
                        di.dismiss()
                        handleLogoutStatus()
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        di.dismiss()
                        handleLogoutStatus()
                    }
                })
            }
            .create()
        dialog.show()
    }

    /**
     * Signs out of the account service, removes all WebView cookies, and posts a zero
     * unfinished-order count so listeners reset their counts. It then closes the screen. It is
     * internal rather than private, so other code in the module can call it too.
     */
    internal fun handleLogoutStatus() {
        MFAccountService.logout()
        // 清除cookie
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        // 未完成订单状态重置
        EventBus.getDefault().post(UnfinishedOrderCountMessage(0))

        // Hides the button right away, even though finish() on the next line closes the screen.
        binding?.logout?.visibleOrGone(false)
        finish()
    }

    private fun refreshLoginStatus() {
        // Both rows follow the same login check, so a successful login shows them and a logout
        // hides them.
        binding?.logout?.visibleOrGone(MFAccountService.isLogin())
        binding?.llAccount?.visibleOrGone(MFAccountService.isLogin())
    }

    /**
     * Reports SETTING as this screen's tracking identity, the same enum value used for the account
     * row click event.
     */
    public override fun getScreenEnum(): MTLScreenTrackEnum? {
        return MTLScreenTrackEnum.SETTING
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result refreshes the logout button and the account row. The request
        // code is not checked, so any result that returns OK, including the login started from
        // feedback, does this.
        if (resultCode == Activity.RESULT_OK) {
            //判断是否登录
            refreshLoginStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        httpNet.cancelAll()
    }

    companion object {
        /**
         * Passed only to gotoLogin from the feedback row.
         */
        private const val REQUEST_FEEDBACK = 0x0102
        fun launch(context: Context?) {
            // A null context is ignored silently and no screen is opened.
            if (context == null) return

            val intent = Intent()
            intent.setClass(context, SettingActivity::class.java)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK, because there is no existing task to place
            // the activity in.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
