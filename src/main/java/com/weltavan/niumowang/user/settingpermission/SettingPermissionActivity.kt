/*
 * Shows a permission settings screen with status rows for notifications, location, storage, camera
 * and audio, plus an export entry. Tapping a row opens the matching system settings page, requests
 * location, or opens the location sub-screen. onCreate inflates the binding and then wires the
 * clicks. onResume recolours every row from the current permission state, so changes made in
 * system settings appear when the user comes back.
 */
package com.weltavan.niumowang.user.settingpermission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.MFAccountService
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.permission.MFForbiddenUtil
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.user.databinding.UserActivitySettingPermissionBinding

@Route("setting_permission")
class SettingPermissionActivity : MFV2Activity() {
    /**
     * Null until onCreate assigns it; every access uses safe calls, so any call made before then
     * does nothing.
     */
    private var binding: UserActivitySettingPermissionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val innerBinding = UserActivitySettingPermissionBinding.inflate(layoutInflater)
        setContentView(innerBinding.root)
        // Assigned before initViewClick runs, because every listener is attached through this
        // field; with the order reversed, no click handler would be set.
        binding = innerBinding
        initViewClick()
    }

    private fun initViewClick() {
        binding?.aspNotify?.setOnClickListener {
            SystemIntentCompatUtil.openNotification(this)
        }
        binding?.aspLocation?.setOnClickListener {
            // The sub-screen opens only when both fine and coarse location are granted; if either
            // is missing, the request path runs instead.
            val permissions = arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (MFPermission.isPermissionListGranted(this, permissions)) {
                SettingPermissionLocationActivity.launch(this)
            } else {
                // The callback recolours all rows at once, so the result of the request shows
                // without waiting for onResume.
                MFPermission.requestLocation(this) {
                    refreshAllItemView()
                }
            }
        }
        // Storage, camera and audio only open system settings; their rows update through onResume
        // on return.
        binding?.aspStorage?.setOnClickListener {
            MFForbiddenUtil.gotoSetting(this)
        }
        binding?.aspCamera?.setOnClickListener {
            MFForbiddenUtil.gotoSetting(this)
        }
        binding?.aspAudio?.setOnClickListener {
            MFForbiddenUtil.gotoSetting(this)
        }

        binding?.aspExportLayout?.setStatusText("去导出")
        binding?.aspExportLayout?.setOnClickListener {

            val accountService: MFAccountService = MFAccountService
            // Export needs a logged-in account; otherwise the login flow opens and export is not
            // started.
            if (accountService.isLogin()) {
                Router.build("app_react").with("module", MTLScreenTrackEnum.EXPORT_EMAIL.screenUrl).go(this)
            } else {
                accountService.gotoLogin(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshAllItemView()
    }

    /**
     * Public so the location request callback can call it; each row's status is recomputed from
     * scratch.
     */
    fun refreshAllItemView() {
        binding?.aspNotify?.setStatus(MFPermission.canNotification(this))
        binding?.aspLocation?.setStatus(MFPermission.isPermissionGPSGranted(this))
        // Storage counts as granted only when both write and read are granted; one of them alone
        // shows as not granted.
        binding?.aspStorage?.setStatus(
            MFPermission.isPermissionGranted(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && MFPermission.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        )
        binding?.aspCamera?.setStatus(
            MFPermission.isPermissionGranted(
                this,
                Manifest.permission.CAMERA
            )
        )
        binding?.aspAudio?.setStatus(
            MFPermission.isPermissionGranted(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }

    companion object {
        fun launch(context: Context?) {
            // A null context is ignored, so nothing starts.
            if (context == null)
                return
            val intent: Intent = Intent()
            intent.setClass(context, SettingPermissionActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, because such a context has no task to join.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
