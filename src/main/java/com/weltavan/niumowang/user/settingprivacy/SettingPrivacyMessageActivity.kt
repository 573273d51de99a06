/*
 * Shows the social-information detail screen, a list with a single chat row. Clicking that row
 * routes to the app's main screen with the IM tab selected. The screen is opened through launch
 * from the hub's social row, which first checks login.
 */
package com.weltavan.niumowang.user.settingprivacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyCommonActivityBinding
import com.weltavan.niumowang.user.settingprivacy.adapter.ISettingPrivacyInfo
import com.weltavan.niumowang.user.settingprivacy.adapter.SettingPrivacyAdapter
import mf.common.res.R

class SettingPrivacyMessageActivity : MFV2Activity() {

    /**
     * Filled once in onCreate; nothing here changes it afterwards.
     */
    private val privacyAdapter = SettingPrivacyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserSettingPrivacyCommonActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.privacyRecyclerView.adapter = privacyAdapter
        binding.privacyRecyclerView.layoutManager = LinearLayoutManager(this@SettingPrivacyMessageActivity)
        binding.privacyRecyclerView.decorationDivider(
            1,
            R.color.color_EAEAEA
        )

        initData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        // Pads the shared layout's titleView by the status-bar height.
        LuxStatusBarHelper.viewTopPaddingStatusBar(findViewById(com.weltavan.niumowang.user.R.id.titleView))
    }

    private fun initData() {
        val list = ArrayList<ISettingPrivacyInfo>()
        list.add(object : ISettingPrivacyInfo("聊天", true) {
            override fun getSubtitle() = "在您收发消息时采集，用于社交联系和分享"
            override fun gotoTarget() {
                // Builds a Router request for "app_main" with the extra TAB_TYPE set to "im_tab",
                // then starts it from this activity.
                Router.build("app_main").with("TAB_TYPE", "im_tab").go(this@SettingPrivacyMessageActivity)
            }
        })
        privacyAdapter.setNewInstance(list)
    }

    companion object {
        /**
         * Does nothing for a null context; a non-Activity context gets FLAG_ACTIVITY_NEW_TASK so
         * the start succeeds.
         */
        fun launch(context: Context?) {
            context?.let {
                val intent = Intent()
                intent.setClass(it, SettingPrivacyMessageActivity::class.java)
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }
}
