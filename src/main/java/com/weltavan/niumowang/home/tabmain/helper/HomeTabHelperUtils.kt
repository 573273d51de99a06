/*
 * Holds two home-tab helpers. One grays out a view tree when the app's gray-mode flag is on. The
 * other decides whether to show the first banner as a poster dialog. That check reads a stored
 * banner id and time plus a flag kept in this object. It then loads the poster image. Only when
 * the image arrives are the id and time written, the flag set and the dialog shown.
 */
package com.weltavan.niumowang.home.tabmain.helper

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.weltavan.module.third.glide.MFImageLoaderNew
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.BannerEn
import com.weltavan.niumowang.app.util.DateUtil
import com.weltavan.niumowang.home.view.notice.NewUserNoticeDialog
import io.reactivex.rxjava3.disposables.Disposable

object HomeTabHelperUtils {

    /**
     * A saturation of 0 removes all color. Applying it through a hardware-layer paint grays the
     * whole subtree of rootView. Nothing is undone here when the flag is off.
     */
    fun setActivityGary(rootView: View?) {
        if (NMWAppManager.get().properties.isEnableGrayMode) {
            val paint = Paint()
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            rootView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    /**
     * Becomes true after a banner dialog is shown and is never reset in this object, so it blocks
     * further dialogs for as long as the object lives.
     */
    private var isShowDialogBanner = false
    fun checkBannerDialog(fragmentManager: FragmentManager?, bannerList: List<BannerEn>?): Disposable? {
        if (!bannerList.isNullOrEmpty()
            && fragmentManager != null
        ) {
            // Only the first banner of the list is considered.
            val en = bannerList[0]
            if (!en.bannerOID.isNullOrEmpty()
                && !en.posterUrl.isNullOrEmpty()
                && !isShowDialogBanner
            ) {
                // Skips the dialog when this same banner id was already stored with a time on
                // today's date. A different id, or the same id on a later day, passes.
                if (TextUtils.equals(SettingPreference.getInstance().homeDialogBannerId, en.bannerOID) &&
                    DateUtil.isSameDay(SettingPreference.getInstance().homeDialogBannerTime, System.currentTimeMillis())
                ) {
                    return null
                }
                // The returned Disposable lets the caller cancel the load. The image is requested
                // at 303x399 dp converted to pixels.
                return MFImageLoaderNew.loadDrawable(en.posterUrl, {
                    it.override(303.dp2px, 399.dp2px)
                }).subscribe { _ ->
                    SettingPreference.getInstance().homeDialogBannerId = en.bannerOID
                    SettingPreference.getInstance().homeDialogBannerTime = System.currentTimeMillis()
                    isShowDialogBanner = true
                    NewUserNoticeDialog.getInstance(en.posterUrl, en)
                        .setPriority(4)
                        .show(fragmentManager, "dialogAd")
                }
            }
        }
        return null
    }
}
