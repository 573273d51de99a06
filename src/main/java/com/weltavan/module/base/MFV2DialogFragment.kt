/*
 * Base dialog fragment that inflates a subclass layout and restyles its window in onStart through
 * overridable hooks for dim, gravity, animation, width and height. It shows and dismisses itself
 * with commits that tolerate state loss. With bottom gravity it reads the navigation bar height,
 * pads the content bottom by that amount and lets the window draw under a translucent navigation
 * bar. Rx subscriptions added through addToComposite are cleared when the dialog is dismissed, not
 * when the fragment is destroyed.
 */
package com.weltavan.module.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.weltavan.module.base.impl.FixLeakDialog
import com.weltavan.module.ktx.activityIsDestroyed
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class MFV2DialogFragment : DialogFragment() {
    private val TAG = "[BaseDialogFrag-${javaClass.simpleName}]"

    private val compositeDisposable = CompositeDisposable()
    /**
     * Cached navigation bar height. -1 means it has not been read yet, and only positive values
     * are reused.
     */
    private var cacheNavHeight: Int = -1
    /**
     * customWindow runs on every start, so the window settings are applied again each time the
     * fragment starts.
     */
    override fun onStart() {
        super.onStart()
        LLogUtils.v("$TAG onStart()")

        customWindow(dialog?.window)
    }

    /**
     * Uses FixLeakDialog while an activity is attached, and falls back to the default dialog when
     * activity is null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            return FixLeakDialog(it, theme)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题栏
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside())//设置点击窗口外部是否取消
        val view = inflater.inflate(getLayoutResId(), container, false)
        // This is non-zero only for bottom gravity. The padding keeps content clear of the
        // navigation bar that customWindow lets the window extend under.
        val navHeight = navigationHeight
        if (navHeight > 0) {
            LuxStatusBarHelper.viewBottomPadding(view, navHeight)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LLogUtils.v("$TAG onViewCreated()")
    }

    abstract fun getLayoutResId(): Int


    /***
     * 自定义Dialog的窗口属性
     */
    open fun customWindow(window: Window?) {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setDimAmount(dimAmount())
        window?.setGravity(gravity())
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setWindowAnimations(windowAnimations())
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The attributes object is changed and then assigned back, so the new width and height
        // reach the window.
        window?.attributes?.apply {
            width = getWidth()
            height = getHeight()
        }?.also {
            window?.attributes = it
        }

        val navHeight = navigationHeight
        if (navHeight > 0) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION }
        }
    }

    /**
     * 窗体动画
     */
    open fun windowAnimations(): Int {
        return R.style.CommonMtlV2DialogFragmentAnimation
    }

    /**
     * 点击窗口外部是否關閉
     */
    open fun canceledOnTouchOutside(): Boolean {
        return true
    }

    /***
     * 遮罩层
     */
    open fun dimAmount(): Float {
        return 0.6f
    }

    /***
     * 自定义 Dialog 的显示位置
     */
    open fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 获取Dialog的宽度
     */
    open fun getWidth(): Int {
        // The default width is 80 percent of the screen width, so 1080 px gives 864.
        return (LuxScreenUtil.getScreenWidth() * 0.8f).toInt()
    }

    /***
     * 获取Dialog的高度
     */
    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    /**
     * 以 commitNowAllowingStateLoss 提交，避免在状态保存之后显示时出错
     */
    open fun show(fragmentManager: FragmentManager?) {
        LLogUtils.v("$TAG show()")
        fragmentManager ?: return
        // Returns early when the dialog is already shown. Otherwise it is added under its class's
        // simple name, unless a fragment with that tag already exists, so a second instance of the
        // same subclass is not added while the first one is present.
        if (isAdded && isVisible) {
            LLogUtils.e("fragment is visible")
            return
        }

        try {
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            val tag = javaClass.simpleName
            if (!isAdded && fragmentManager.findFragmentByTag(tag) == null) {
                ft.add(this, tag)
            }
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            LLogUtils.e("$TAG show()", e)
        }
    }

    /**
     * 以 dismissAllowingStateLoss 关闭，避免在状态保存之后关闭时出错
     */
    override fun dismiss() {
        LLogUtils.v("$TAG dismiss()")
        // Skips dismissal when activityIsDestroyed reports the host as destroyed. Other failures
        // are logged instead of thrown.
        if (activity.activityIsDestroyed()) {
            return
        }
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            LLogUtils.e("$TAG dismiss()", e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        compositeDisposable.clear()
    }

    fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    private val navigationHeight: Int
        get() {
            // With BOTTOM gravity and a 126 px bar, the first read stores 126 and later reads
            // reuse it. Other gravities return 0 without caching, and a zero height is read again
            // on every call.
            if (cacheNavHeight > 0) {
                return cacheNavHeight
            }

            if (gravity() != Gravity.BOTTOM) return 0

            cacheNavHeight = LuxScreenUtil.getNavMenuHeight(context)
            return cacheNavHeight

        }


}
