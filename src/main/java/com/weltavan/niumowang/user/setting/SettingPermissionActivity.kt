/*
 * Settings screen that lists the notification, location, storage, camera and microphone
 * permissions and shows whether each is granted. The rows send the user to system settings pages
 * rather than asking for permissions in place. Statuses are refreshed in onResume, which also runs
 * when the user comes back from those pages. The export row opens a routed screen, but only for a
 * logged-in user.
 */
package com.weltavan.niumowang.user.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.account.helper.login.LoginChecker
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.permission.PermissionChecker
import com.weltavan.module.permission.PermissionSettings
import com.weltavan.niumowang.app.helper.MtlNotificationHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.user.databinding.UserActivitySettingPermissionBinding

class SettingPermissionActivity : MFV2Activity() {

    companion object {
        /**
         * A null context is ignored. Android requires FLAG_ACTIVITY_NEW_TASK when an activity is
         * started from a context that is not an Activity, such as the application context.
         */
        fun launch(context: Context?) {
            if (context == null) return
            val intent = Intent()
            intent.setClass(context, SettingPermissionActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate and null before then, so every access uses safe calls.
     */
    private var binding: UserActivitySettingPermissionBinding? = null

    private fun bindClickListeners() {
        binding?.aspNotify?.setOnClickListener { onNotifyClick() }
        binding?.aspLocation?.setOnClickListener { onLocationClick() }
        binding?.aspStorage?.setOnClickListener { onStorageClick() }
        binding?.aspCamera?.setOnClickListener { onCameraClick() }
        binding?.aspAudio?.setOnClickListener { onAudioClick() }
        binding?.aspExportLayout?.setStatusText("去导出")
        binding?.aspExportLayout?.setOnClickListener { onExportClick() }
    }

    private fun onNotifyClick() = MtlNotificationHelper.toOpenNotification(this)

    /**
     * The location, storage, camera and audio rows all open the same settings page.
     */
    private fun onLocationClick() = PermissionSettings.gotoSetting(this)

    private fun onStorageClick() = PermissionSettings.gotoSetting(this)

    private fun onCameraClick() = PermissionSettings.gotoSetting(this)

    private fun onAudioClick() = PermissionSettings.gotoSetting(this)

    private fun onExportClick() {
        // When the user is logged out, the tap does nothing and shows nothing.
        if (LoginChecker.isLogin(this)) {
            Router.build("app_react")
                    .with("module", MTLScreenTrackEnum.EXPORT_EMAIL.screenUrl)
                    .go(this)
        }
    }

    /**
     * Asks the system again on every call. Storage shows as granted only when both read and write
     * are granted.
     */
    private fun refreshPermissionStatus() {
        // 是否授权通知权限
        binding?.aspNotify?.setStatus(PermissionChecker.canNotification(this))
        // 是否授权位置权限
        binding?.aspLocation?.setStatus(PermissionChecker.isPermissionGPSGranted(this))
        // 是否授权存储权限
        binding?.aspStorage?.setStatus(
                PermissionChecker.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        PermissionChecker.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE))
        // 是否授权相机权限
        binding?.aspCamera?.setStatus(PermissionChecker.isPermissionGranted(this, Manifest.permission.CAMERA))
        // 是否授权麦克风权限
        binding?.aspAudio?.setStatus(PermissionChecker.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivitySettingPermissionBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        bindClickListeners()
    }

    /**
     * Runs after onCreate and again on every return to this screen, such as coming back from
     * system settings, so a change made there shows at once.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissionStatus()
    }
}
