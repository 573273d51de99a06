/*
 * Wraps every dismiss, cancel and show listener passed to this Dialog in a small adapter that
 * holds the listener only through a WeakReference. The Dialog therefore keeps a strong reference
 * to the adapter but not to the caller's listener or anything it captures. Each overridden setter
 * hands the wrapper, never the raw listener, to the Dialog superclass, and the wrapper forwards an
 * event only while the listener is still reachable.
 */
package com.weltavan.module.base.impl

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StyleRes
import java.lang.ref.WeakReference

/**
 * 修复 Dialog 的 DecorView 持有 Activity 对象持续增加的问题
 *
 * 注：
 * 1、监听开启与关闭时，引用对象同样是 DecorView，切换到弱引用，判断，执行；
 */
class FixLeakDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {
    /**
     * A null listener still installs a wrapper, and its empty reference makes the callback do
     * nothing.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(OnWrapDismissListener(listener))
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(OnWrapCancelListener(listener))
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(OnWrapShowListener(listener))
    }

    /*** DecorView 持有及引用的是 Activity ，切换成弱引用 ***/
    private class OnWrapDismissListener(onDismissListener: DialogInterface.OnDismissListener?)
        : DialogInterface.OnDismissListener {
        /**
         * The caller must keep its own strong reference to the listener, because once it is
         * garbage-collected get() returns null and dismiss events are dropped silently.
         */
        private var referenceDismiss: WeakReference<DialogInterface.OnDismissListener>? = null

        init {
            referenceDismiss = WeakReference(onDismissListener)
        }

        override fun onDismiss(dialog: DialogInterface?) {
            referenceDismiss?.get()?.onDismiss(dialog)
        }
    }

    private class OnWrapCancelListener(onDismissListener: DialogInterface.OnCancelListener?)
        : DialogInterface.OnCancelListener {
        private var referenceCancel: WeakReference<DialogInterface.OnCancelListener>? = null

        init {
            referenceCancel = WeakReference(onDismissListener)
        }

        override fun onCancel(dialog: DialogInterface?) {
            referenceCancel?.get()?.onCancel(dialog)
        }
    }

    private class OnWrapShowListener(onDismissListener: DialogInterface.OnShowListener?)
        : DialogInterface.OnShowListener {
        private var referenceShow: WeakReference<DialogInterface.OnShowListener>? = null

        init {
            referenceShow = WeakReference(onDismissListener)
        }

        override fun onShow(dialog: DialogInterface?) {
            referenceShow?.get()?.onShow(dialog)
        }
    }
}
