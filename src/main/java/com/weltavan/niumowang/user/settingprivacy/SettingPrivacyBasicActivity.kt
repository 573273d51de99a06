/*
 * Screen listing the basic personal information that is collected, namely nickname and bound phone
 * number, as rows in a divider-separated RecyclerView backed by SettingPrivacyAdapter. onCreate
 * inflates the shared privacy layout, wires the adapter and then builds the fixed row list.
 * afterSetContentView pads the title view below the status bar. Each row is an anonymous
 * ISettingPrivacyInfo whose subtitle says when the data is collected and whose gotoTarget routes
 * to the user_info page.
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

/**
 * 基础信息收集清单页面
 */
class SettingPrivacyBasicActivity : MFV2Activity() {

    companion object {
        /**
         * A null context starts nothing. A context that is not an Activity gets
         * FLAG_ACTIVITY_NEW_TASK, because starting an activity from outside an Activity requires a
         * task.
         */
        fun launch(context : Context?) {
            context?.let {
                val intent = Intent()
                intent.setClass(context, SettingPrivacyBasicActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    private val privacyAdapter = SettingPrivacyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserSettingPrivacyCommonActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.privacyRecyclerView.adapter = privacyAdapter
        binding.privacyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.privacyRecyclerView.decorationDivider(1, R.color.color_EAEAEA)

        initData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        // The user module's R is named in full because the imported R refers to the common
        // resources module.
        LuxStatusBarHelper.viewTopPaddingStatusBar(findViewById(com.weltavan.niumowang.user.R.id.titleView))
    }

    private fun initData(){
        val list = mutableListOf<ISettingPrivacyInfo>()
        // Both rows pass true, where the device screen passes false, and both route to the same
        // user_info page.
        list.add(object : ISettingPrivacyInfo("昵称", true){
            override fun getSubtitle(): String {
                return "在您首次注册账号时创建昵称用于账号管理"
            }

            override fun gotoTarget() {
                Router.build("user_info").go(this@SettingPrivacyBasicActivity)
            }
        })

        list.add(object : ISettingPrivacyInfo("绑定手机号", true){
            override fun getSubtitle(): String {
                return "在您主动绑定手机号码时采集，用于账号管理"
            }

            override fun gotoTarget() {
                Router.build("user_info").go(this@SettingPrivacyBasicActivity)
            }
        })
        // The full list goes to the adapter in one call, after every row is built.
        privacyAdapter.setNewInstance(list)
    }
}
