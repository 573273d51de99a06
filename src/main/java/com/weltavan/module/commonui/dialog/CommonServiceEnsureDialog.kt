/*
 * Shows a bottom-anchored, full-width service-guarantee image dialog only after its image has
 * loaded. The show entry point reads the image URL from app properties and loads it as a Drawable.
 * On a successful non-null result it builds the dialog through newInstance, which stores the URL
 * in the fragment arguments, and onViewCreated then reads the URL back to fill the image view and
 * wires the close button.
 */
package com.weltavan.module.commonui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.third.glide.MFImageLoaderNew
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.module.third.rxjava.SimpleSubscriber
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.R
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 服务保障弹框
 *
 * 服务保障图片加载成功后展示；
 */
class CommonServiceEnsureDialog : MFV2DialogFragment() {
    /**
     * Set only by newInstance and kept in the fragment arguments, so a recreated dialog loads it
     * again.
     */
    private val ensureContentUrl : String?
        get() = arguments?.getString(KEY_CONTENT_URL)

    override fun gravity(): Int = Gravity.BOTTOM

    override fun getLayoutResId(): Int = R.layout.common_dialog_service_ensure

    override fun getWidth(): Int = LuxScreenUtil.getScreenWidth()
    /**
     * Height keeps a 1125:1749 aspect ratio to the screen width and multiplies before the integer
     * division, so a 1080-pixel width gives 1080 * 1749 / 1125 = 1679.
     */
    override fun getHeight(): Int = LuxScreenUtil.getScreenWidth() * 1749 / 1125

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }

        view.findViewById<MFImageView?>(R.id.serviceEnsureImage)
            ?.load(ensureContentUrl)
    }

    companion object {
        /**
         * 返回异步操作状态 Disposable
         */
        fun show(fragmentManager: FragmentManager?) : Disposable {
            // Without a FragmentManager nothing is loaded and an already-empty Disposable is
            // returned, so callers can dispose the result unconditionally.
            if (fragmentManager == null) {
                return Disposable.empty()
            }

            val serviceEnsureContentUrl = NMWAppManager.get().properties.serviceEnsureContentUrl
            return MFImageLoaderNew.loadDrawable(serviceEnsureContentUrl, false)
                .subscribeWith(object : SimpleSubscriber<Drawable>() {
                    override fun onResult(success: Boolean, t: Drawable?) {
                        // A failed load or a null drawable leaves the dialog unshown, so no empty
                        // image is displayed.
                        if (success && t != null) {
                            newInstance(serviceEnsureContentUrl).show(fragmentManager)
                        }
                    }
                })
        }

        internal fun newInstance(contentUrl: String?): CommonServiceEnsureDialog {
            val dialog = CommonServiceEnsureDialog()
            dialog.arguments = Bundle().apply { putString(KEY_CONTENT_URL, contentUrl) }
            return dialog
        }

        private const val KEY_CONTENT_URL = "ensureContentUrl"
    }
}
