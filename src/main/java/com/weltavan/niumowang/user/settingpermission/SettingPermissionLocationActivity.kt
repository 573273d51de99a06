/*
 * Shows location permission details: a title that leads to system settings, and four switches that
 * each mirror one location flag in SettingPermissionPreference. initView reads the stored flags
 * into the switches. Only after that does initViewClick attach listeners that write each change
 * straight back, so seeding the switches cannot trigger a write. The switches are read only in
 * onCreate and are not refreshed on resume.
 */
package com.weltavan.niumowang.user.settingpermission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.permission.MFForbiddenUtil
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.user.databinding.UserActivitySettingPermissionLocationBinding

import mf.common.res.R

class SettingPermissionLocationActivity : MFV2Activity() {
    private var binding: UserActivitySettingPermissionLocationBinding? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivitySettingPermissionLocationBinding.inflate(layoutInflater)
        // binding is set before setContentView, so it already holds a value if the base class
        // calls afterSetContentView while setContentView runs.
        setContentView(binding?.root)
        initView()
        initViewClick()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        // Reads binding, so it depends on binding having been assigned before setContentView.
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
    }

    private fun initView() {

        // Only the middle segment gets the highlight colour, because setForegroundColor styles the
        // text appended just before it.
        val spanBuilder = SpanUtils()
            .append("您可以设置是否允许以下功能使用该权限，或前往")
            .append("系统设置").setForegroundColor(res2Color(R.color.color_576BFF))
            .append("更改授权")
        binding?.detailTitle?.text = spanBuilder.create()

        binding?.detailHome?.setSwitchChecked(SettingPermissionPreference.getInstance().isLocationHomeEnable())
        binding?.detailSite?.setSwitchChecked(SettingPermissionPreference.getInstance().isLocationSiteEnable())
        binding?.detailShowInfo?.setSwitchChecked(SettingPermissionPreference.getInstance().isLocationShowInfoEnable())
        binding?.detailImLocation?.setSwitchChecked(SettingPermissionPreference.getInstance().isLocationIMSendEnable())
    }

    private fun initViewClick() {
        // The whole title is clickable, not only the highlighted span; any tap opens system
        // settings.
        binding?.detailTitle?.setOnClickListener {
            MFForbiddenUtil.gotoSetting(this)
        }
        // Each toggle is saved at once with the new checked state, and the view argument is
        // ignored.
        binding?.detailHome?.setOnSwitchChangeListener { _, checked ->
            SettingPermissionPreference.getInstance().setLocationHomeEnable(checked)
        }
        binding?.detailSite?.setOnSwitchChangeListener { _, checked ->
            SettingPermissionPreference.getInstance().setLocationSiteEnable(checked)
        }
        binding?.detailShowInfo?.setOnSwitchChangeListener { _, checked ->
            SettingPermissionPreference.getInstance().setLocationShowInfoEnable(checked)
        }
        binding?.detailImLocation?.setOnSwitchChangeListener { _, checked ->
            SettingPermissionPreference.getInstance().setLocationIMSendEnable(checked)
        }
    }

    companion object {
        fun launch(context: Context?) {
            // A null context is ignored; a context that is not an Activity gets NEW_TASK, as in
            // the parent screen.
            if (context == null) {
                return
            }
            val intent: Intent = Intent()
            intent.setClass(context, SettingPermissionLocationActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
