/*
 * Lists every city stored in SettingPermissionPreference with a usage count for the chosen time
 * range, and lets the user change that range through SettingPrivacyRangeDialog. onCreate wires the
 * list, shows the filter bar, then calls refreshFilterRange and initData. The dialog callback
 * updates nowRange and repeats those two calls. nowRange is the one piece of shared state: the
 * header label shows it, and every row's count reads it.
 */
package com.weltavan.niumowang.user.settingprivacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyCommonActivityBinding
import com.weltavan.niumowang.user.settingprivacy.adapter.ISettingPrivacyInfo
import com.weltavan.niumowang.user.settingprivacy.adapter.SettingPrivacyAdapter
import com.weltavan.niumowang.user.settingprivacy.dialog.SettingPrivacyRangeDialog
import mf.common.res.R

class SettingPrivacyLocationActivity : MFV2Activity() {

    /**
     * Nullable so refreshFilterRange can use safe calls; it is assigned in onCreate before any
     * other use.
     */
    private var binding: UserSettingPrivacyCommonActivityBinding? = null
    private val privacyAdapter = SettingPrivacyAdapter()
    /**
     * Starts as the seven-day label that the main screen also uses for its counts. It is passed to
     * the dialog as the current choice and replaced by whatever the dialog returns.
     */
    private var nowRange: String? = "最近7天"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserSettingPrivacyCommonActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.privacyRecyclerView.adapter = privacyAdapter
        binding!!.privacyRecyclerView.layoutManager = LinearLayoutManager(this@SettingPrivacyLocationActivity)
        binding!!.privacyRecyclerView.decorationDivider(
            1, R.color.color_EAEAEA
        )

        // The shared layout's filter bar is made visible here; the other two screens that use this
        // binding leave it alone.
        binding!!.filterLayout.visibleOrGone(true)
        binding!!.filterTitle.text = "位置信息及次数"
        binding!!.filterLayout.setOnClickListener {
            // The order matters: store the new range first, because both the label and the rebuilt
            // rows read nowRange.
            SettingPrivacyRangeDialog.newInstance(nowRange) {
                nowRange = it
                refreshFilterRange()
                initData()
            }.show(supportFragmentManager)
        }
        // Shows the initial label before the first list is built.
        refreshFilterRange()

        initData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        // Adds status-bar top padding to titleView from the shared layout, so the title is not
        // drawn under the status bar.
        LuxStatusBarHelper.viewTopPaddingStatusBar(findViewById(com.weltavan.niumowang.user.R.id.titleView))
    }

    private fun refreshFilterRange() {
        binding?.filterNow?.text = nowRange
    }

    /**
     * Builds a fresh list on every call, and setNewInstance replaces the old rows. Calling it
     * again after a range change is what refreshes the counts.
     */
    private fun initData() {
        val list = ArrayList<ISettingPrivacyInfo>()

        val cityArray = SettingPermissionPreference.getInstance().getPrivacyCityList()
        cityArray?.forEach {
            // The frequency data is read once per city when the list is built. nowRange, however,
            // is read from the field each time getRightDesc runs.
            val cityTimeFreq =
                SettingPermissionPreference.getInstance().getPrivacyCityTimeFreq(it)
            list.add(object : ISettingPrivacyInfo(it, false) {
                override fun getRightDesc(): SpannableStringBuilder? {
                    val span = SpannableStringBuilder("获取")
                    span.append(SettingPrivacyRangeDialog.getFreqSizeForStr(cityTimeFreq, nowRange))
                    span.append("次")

                    return span
                }
            })
        }
        // A null or empty city list gives a single placeholder row with no right-hand description.
        if (cityArray == null || cityArray.isEmpty()) {
            list.add(object : ISettingPrivacyInfo("暂未获取位置信息", false) {})
        }

        privacyAdapter.setNewInstance(list)
    }

    companion object {
        /**
         * Does nothing for a null context.
         */
        fun launch(context: Context?) {
            context?.let {
                val intent = Intent()
                intent.setClass(it, SettingPrivacyLocationActivity::class.java)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
                // Android.
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }


}
