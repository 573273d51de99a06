/*
 * Shows the app version, opens the privacy summary page through the "home_web" route with sharing
 * turned off, and opens an environment chooser after rapid taps on the icon. The binding is
 * inflated in onCreate before initView and initViewClick use it.
 */
package com.weltavan.niumowang.other.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.app.AppEnvConst
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.other.databinding.OtherActivityAboutBinding

@Route(value = ["about"])
class AboutActivity : MFV2Activity() {
    private var binding: OtherActivityAboutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherActivityAboutBinding.inflate(layoutInflater)
        // binding is non-null here because it was assigned on the line above.
        setContentView(binding!!.root)

        initView()
        initViewClick()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val appName = NMWAppManager.get().versionName
        // The text is a label, the version name and a suffix fixed in code.
        binding?.versionName?.text = "版本名：$appName-3d524d04e"
    }

    private fun initViewClick() {
        binding?.tvAgreement?.setOnClickListener {
            Router.build("home_web").with("data:url", HtmlV2Url.getSettingPrivacySummary())
                .with("data:supportshare", false)
                .go(this@AboutActivity)
        }
        // Tapping the icon several times in quick succession opens the environment chooser
        binding?.ivIcon?.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            private var mSecretNumber = 0
            private val CONTINUOUS_CLICK_NUMBER = 4
            private val MIN_CLICK_INTERVAL: Long = 1000

            // The first tap only records its time, because the gap since 0 is large. Each later
            // tap within 1000 ms adds one, so taps at 0, 400, 800, 1200 and 1600 ms open the
            // dialog on the fifth tap. A gap of 1000 ms or more resets the count, but that tap
            // still sets the new start time.
            override fun onClick(v: View) {
                val currentTimeMillis = android.os.SystemClock.uptimeMillis()
                val intervalTime = currentTimeMillis - mLastClickTime
                mLastClickTime = currentTimeMillis
                if (intervalTime < MIN_CLICK_INTERVAL) {
                    mSecretNumber++
                    if (CONTINUOUS_CLICK_NUMBER == mSecretNumber) {
                        alertDialog = AppEnvConst.createChooseEnvDialog(this@AboutActivity)
                        alertDialog?.show()
                        // The last tap time is kept while the count resets, so four more quick
                        // taps reopen the dialog.
                        mSecretNumber = 0
                    }
                } else {
                    mSecretNumber = 0
                }
            }
        })
    }

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.ABOUT

    /**
     * The reference is kept so that onDestroy can dismiss a dialog that is still showing and avoid
     * leaking its window.
     */
    private var alertDialog: AlertDialog? = null
    override fun onDestroy() {
        alertDialog?.dismiss()
        super.onDestroy()
    }
}
