/*
 * Screen listing the device details the app reads (brand, model, device code, OS release and
 * screen resolution), together with how often they were obtained within a chosen period. On
 * opening, it first records a visit through SettingPermissionPreference and then reads back the
 * stored list of Long entries. The filter row opens SettingPrivacyRangeDialog with the current
 * range label. The dialog's callback stores the chosen label in nowRange, updates the filter text
 * and rebuilds the rows. Every row shows the same count, produced by
 * SettingPrivacyRangeDialog.getFreqSizeForStr from that list and nowRange.
 */
package com.weltavan.niumowang.user.settingprivacy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyCommonActivityBinding
import com.weltavan.niumowang.user.settingprivacy.adapter.ISettingPrivacyInfo
import com.weltavan.niumowang.user.settingprivacy.adapter.SettingPrivacyAdapter
import com.weltavan.niumowang.user.settingprivacy.dialog.SettingPrivacyRangeDialog
import mf.common.res.R

/**
 * 设备信息收集清单页面
 */
class SettingPrivacyDeviceActivity : MFV2Activity() {

    companion object {
        fun launch(context : Context?) {
            context?.let {
                val intent = Intent()
                intent.setClass(context, SettingPrivacyDeviceActivity::class.java)
                // As on the basic-info screen, a null context starts nothing and a context that is
                // not an Activity needs a new task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    private val privacyAdapter = SettingPrivacyAdapter()
    /**
     * Kept as a field so that refreshFilterRange can reach the filter text after onCreate; it is
     * null until onCreate assigns it.
     */
    private var binding: UserSettingPrivacyCommonActivityBinding? = null
    /**
     * Loaded once in onCreate and not reloaded when the range changes, so rebuilds differ only in
     * the nowRange they filter by.
     */
    private var deviceFreqList: List<Long>? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserSettingPrivacyCommonActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.privacyRecyclerView.adapter = privacyAdapter
        binding.privacyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.privacyRecyclerView.decorationDivider(1, R.color.color_EAEAEA)


        // This screen switches on the hint and the filter row of the shared layout, which the
        // basic-info screen leaves untouched.
        binding.privacyHint.visibleOrGone(true)
        binding.privacyHint.text =
            "使用说明:在获取您的授权后，在您登录账号、支付订单、浏览商品和服务等场景时，我们会收集您的设备信息用设备和账号安全保护，以及为您提供更契合您需求的页面展示。"

        binding.filterLayout.visibleOrGone(true)
        binding.filterTitle.text = "设备信息及次数"
        binding.filterLayout.setOnClickListener {
            // The dialog is given the current label. The text refresh and the list rebuild must
            // come after the assignment so that both use the new range.
            SettingPrivacyRangeDialog.newInstance(nowRange){
                nowRange = it
                refreshFilterRange()
                initData()
            }.show(supportFragmentManager)
        }
        // The visit is recorded before the read, so the list read next already contains whatever
        // this call stored.
        SettingPermissionPreference.getInstance().addPrivacyDeviceFreq()
        deviceFreqList = SettingPermissionPreference.getInstance().getPrivacyDeviceFreq()

        // refreshFilterRange needs binding, which is assigned above, and initData runs last so the
        // rows use the loaded deviceFreqList.
        refreshFilterRange()
        initData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(findViewById(com.weltavan.niumowang.user.R.id.titleView))
    }

    /**
     * The same string is shown in the filter row and passed to getFreqSizeForStr to choose the
     * counting period; it starts at the "last 7 days" label.
     */
    internal var nowRange : String? = "最近7天"

    internal fun refreshFilterRange(){
        // Does nothing until onCreate has set binding.
        binding?.filterNow?.text = nowRange
    }

    /**
     * Builds new row objects on every call. Each right-hand text is computed when getRightDesc is
     * called, from the nowRange and deviceFreqList current at that moment. For example, if
     * getFreqSizeForStr returns "3", the text reads 获取3次, "obtained 3 times".
     */
    private fun initData(){
        val list = mutableListOf<ISettingPrivacyInfo>()
        list.add(object : ISettingPrivacyInfo("手机品牌", false){
            override fun getSubtitle(): String {
                // Subtitles come from android.os.Build constants and LuxScreenUtil as read now,
                // not from the stored record.
                return Build.BRAND
            }

            override fun getRightDesc(): SpannableStringBuilder? {
                val builder = SpannableStringBuilder("获取")
                builder.append(SettingPrivacyRangeDialog.getFreqSizeForStr(deviceFreqList, nowRange))
                builder.append("次")
                return builder
            }
        })

        list.add(object : ISettingPrivacyInfo("设备型号", false){
            override fun getSubtitle(): String {
                return Build.MODEL
            }

            override fun getRightDesc(): SpannableStringBuilder? {
                val builder = SpannableStringBuilder("获取")
                builder.append(SettingPrivacyRangeDialog.getFreqSizeForStr(deviceFreqList, nowRange))
                builder.append("次")
                return builder
            }
        })

        list.add(object : ISettingPrivacyInfo("机型代码", false){
            override fun getSubtitle(): String {
                return Build.DEVICE
            }

            override fun getRightDesc(): SpannableStringBuilder? {
                val builder = SpannableStringBuilder("获取")
                builder.append(SettingPrivacyRangeDialog.getFreqSizeForStr(deviceFreqList, nowRange))
                builder.append("次")
                return builder
            }
        })
        list.add(object : ISettingPrivacyInfo("操作系统版本", false){
            override fun getSubtitle(): String {
                return Build.VERSION.RELEASE
            }

            override fun getRightDesc(): SpannableStringBuilder? {
                val builder = SpannableStringBuilder("获取")
                builder.append(SettingPrivacyRangeDialog.getFreqSizeForStr(deviceFreqList, nowRange))
                builder.append("次")
                return builder
            }
        })

        list.add(object : ISettingPrivacyInfo("屏幕分辨率", false){
            override fun getSubtitle(): String {
                // Formatted as width*height, for example 1080*2340.
                return "${LuxScreenUtil.getScreenWidth()}*${LuxScreenUtil.getScreenHeight()}"
            }

            override fun getRightDesc(): SpannableStringBuilder? {
                val builder = SpannableStringBuilder("获取")
                builder.append(SettingPrivacyRangeDialog.getFreqSizeForStr(deviceFreqList, nowRange))
                builder.append("次")
                return builder
            }
        })
        // Replaces the previous rows, so a range change redraws every count.
        privacyAdapter.setNewInstance(list)
    }
}
