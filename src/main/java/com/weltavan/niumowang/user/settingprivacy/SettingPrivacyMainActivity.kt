/*
 * Builds the privacy hub: six fixed rows, each with a subtitle and a click target that opens a
 * detail screen. The basic, social and trade rows check login when clicked and send signed-out
 * users to login instead. The device, location and media rows open without a login check and show
 * seven-day usage counts in their subtitles. The location and media counts are summed from
 * SettingPermissionPreference and capped as "99+"; the device count is shown as getFreqSizeForStr
 * returns it.
 */
package com.weltavan.niumowang.user.settingprivacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.MFAccountService
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyCommonActivityBinding
import com.weltavan.niumowang.user.settingprivacy.adapter.ISettingPrivacyInfo
import com.weltavan.niumowang.user.settingprivacy.adapter.SettingPrivacyAdapter
import com.weltavan.niumowang.user.settingprivacy.dialog.SettingPrivacyRangeDialog
import mf.common.res.R

class SettingPrivacyMainActivity : MFV2Activity() {

    /**
     * Each call to initData replaces the adapter's items with a new list.
     */
    private val privacyAdapter = SettingPrivacyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserSettingPrivacyCommonActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.privacyRecyclerView.adapter = privacyAdapter
        binding.privacyRecyclerView.layoutManager = LinearLayoutManager(this)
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
        // Login is checked when the row is clicked, not when the list is built, so signing in
        // later takes effect without rebuilding the list.
        list.add(object : ISettingPrivacyInfo("基本信息", true) {
            override fun getSubtitle() = "为您展示在注册摩天轮账户、绑定手机号码等安全信息时采集的个人基本信息"
            override fun gotoTarget() {
                if (!MFAccountService.isLogin()) {
                    MFAccountService.gotoLogin(this@SettingPrivacyMainActivity)
                } else {
                    SettingPrivacyBasicActivity.launch(this@SettingPrivacyMainActivity)
                }
            }
        })
        list.add(object : ISettingPrivacyInfo("社交信息", true) {
            override fun getSubtitle() = "为您展示在商品下单等场景下采集的个人信息"
            override fun gotoTarget() {
                if (!MFAccountService.isLogin()) {
                    MFAccountService.gotoLogin(this@SettingPrivacyMainActivity)
                } else {
                    SettingPrivacyMessageActivity.launch(this@SettingPrivacyMainActivity)
                }
            }
        })
        list.add(object : ISettingPrivacyInfo("交易信息", true) {
            override fun getSubtitle() =
                "为您展示在管理收货地址、观演人、想看的演出、订单等交易履约下采集的个人信息"

            override fun gotoTarget() {
                if (!MFAccountService.isLogin()) {
                    MFAccountService.gotoLogin(this@SettingPrivacyMainActivity)
                } else {
                    SettingPrivacyTradeActivity.launch(this@SettingPrivacyMainActivity)
                }
            }
        })
        list.add(object : ISettingPrivacyInfo("设备信息", true) {
            // This count is not capped at "99+", unlike the location and media counts.
            override fun getSubtitle() =
                "近7天累计使用了 ${
                    SettingPrivacyRangeDialog.getFreqSizeForStr(
                        SettingPermissionPreference.getInstance().getPrivacyDeviceFreq(),
                        "最近7天"
                    )
                }次设备信息"

            override fun gotoTarget() {
                SettingPrivacyDeviceActivity.launch(this@SettingPrivacyMainActivity)
            }
        })
        list.add(object : ISettingPrivacyInfo("位置信息", true) {
            // The getSubtitle bodies use expression syntax, so the count is worked out again each
            // time the subtitle is requested.
            override fun getSubtitle() = "近7天累计使用了 ${countCityTimeFreq()}次位置信息"

            override fun gotoTarget() {
                SettingPrivacyLocationActivity.launch(this@SettingPrivacyMainActivity)
            }
        })
        list.add(object : ISettingPrivacyInfo("图片/视频", true) {
            override fun getSubtitle() = "近7天累计使用了 ${countUploadFreq()}次图片/视频"
            override fun gotoTarget() {
                SettingPrivacyUploadActivity.launch(this@SettingPrivacyMainActivity)
            }
        })

        privacyAdapter.setNewInstance(list)
    }

    companion object {
        /**
         * Does nothing for a null context; a non-Activity context gets FLAG_ACTIVITY_NEW_TASK.
         */
        fun launch(context: Context?) {
            context?.let {
                val intent = Intent()
                intent.setClass(it, SettingPrivacyMainActivity::class.java)
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }

    /**
     * Adds up each city's seven-day count. For example, two cities with 60 and 50 give 110, shown
     * as "99+"; 40 and 5 give "45". A null or empty city list gives "0".
     */
    private fun countCityTimeFreq(): String {
        var freqTimes = 0
        val cityArray = SettingPermissionPreference.getInstance().getPrivacyCityList()
        cityArray?.forEach {
            val cityTimeFreq =
                SettingPermissionPreference.getInstance().getPrivacyCityTimeFreq(it)
            freqTimes += SettingPrivacyRangeDialog.getFreqSizeForInt(cityTimeFreq, "最近7天")
        }

        return if (freqTimes > 99) "99+" else "$freqTimes"
    }

    /**
     * Adds the seven-day counts for two separate upload sources. For example, 30 message uploads
     * plus 80 transfers give 110, shown as "99+"; 30 plus 20 give "50".
     */
    private fun countUploadFreq(): String {
        val freqTimes = SettingPermissionPreference.getInstance().getPrivacyUploadMessageFreq()
        val uploadFreqSizeForInt = SettingPrivacyRangeDialog.getFreqSizeForInt(freqTimes, "最近7天");
        val freqTransmit = SettingPermissionPreference.getInstance().getPrivacyUploadTransferFreq()
        val uploadTransmitSizeForInt = SettingPrivacyRangeDialog.getFreqSizeForInt(freqTransmit, "最近7天");

        val sumTimes = uploadFreqSizeForInt + uploadTransmitSizeForInt;
        return if (sumTimes > 99) "99+" else "$sumTimes"
    }


}
