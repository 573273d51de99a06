/*
 * Walks a view tree and clears drawables, callbacks, focus and, when a screen is torn down,
 * listeners and TextView text, so views stop holding references that could keep them in memory.
 * recycleView wraps recycleViewDfs, which visits children before their parent, skips views whose
 * exact class is in the filter set, runs at most one type-specific cleaner and then the generic
 * cleanup. The scene value flows through every call and decides how much is cleared.
 */
package com.weltavan.module.utils.fix

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.weltavan.module.utils.LLogUtils

object MemLeakImplUtil {
    /**
     * Scene for a screen going away: on top of the drawable cleanup it also resets TextView
     * cursor, animation and text, and removes click, long-click, touch and drag listeners.
     */
    const val LEAK_SCENE_ACTIVITY_DESTROY = 0
    const val LEAK_SCENE_RECYCLE = 1

    fun recycleView(view: View?, filterSet: Set<Class<out View>>?, scene: Int) {
        try {
            recycleViewDfs(view, filterSet, scene)
        } catch (e: Throwable) {
            LLogUtils.e("clearView failed scene: $scene", e)
        }
    }

    private fun recycleViewDfs(view: View?, filterSet: Set<Class<out View>>?, scene: Int) {
        if (view == null) {
            return
        }
        (view as? ViewGroup)?.let {
            for (index in 0..it.childCount) {
                recycleViewDfs(it.getChildAt(index), filterSet, scene)
            }
        }

        // Checked after the children are visited, so a filtered view keeps its own drawables and
        // listeners while its descendants are still cleared. The match is on the exact runtime
        // class, so a subclass of a filtered type is not skipped.
        if (filterSet?.contains(view.javaClass) == true) {
            return
        }

        // 释放可能泄露的特定View
        (view as? ImageView)?.let {
            clearImageViewInner(it, scene)
        } ?: (view as? TextView)?.let {
            clearTextViewInner(it, scene)
        } ?: (view as? ProgressBar)?.let {
            clearProgressBarInner(it, scene)
        } ?: (view as? LinearLayout)?.let {
            clearLinearLayoutInner(it, scene)
        }

        clearSingleViewInner(view, scene)
    }

    private fun clearImageViewInner(imageView: ImageView, scene: Int) {
        // 释放ImageView可能泄露的drawable
        imageView.drawable?.let {
            it.callback = null
            imageView.setImageDrawable(null)
            imageView.setImageBitmap(null)
        }
    }

    private fun clearTextViewInner(textView: TextView, scene: Int) {
        for (drawable in textView.compoundDrawables) {
            // 释放TextView可能泄露的drawable
            drawable ?: continue
            drawable.callback = null
        }
        textView.setCompoundDrawables(null, null, null, null)

        // 如果是Activity销毁，TextView做下面处理
        if (scene == LEAK_SCENE_ACTIVITY_DESTROY) {
            // 释放光标的动画
            textView.isCursorVisible = false
            // 释放文字动画（如：跑马灯）
            textView.clearAnimation()
            textView.setText("")
        }
    }

    private fun clearProgressBarInner(progressBar: ProgressBar, scene: Int) {
        // 释放ProgressBar可能泄露的drawable
        if (progressBar.indeterminateDrawable != null) {
            // 中等进度条，无法确定执行进度的ProgressBar
            progressBar.indeterminateDrawable = null
        }
        if (progressBar.progressDrawable != null) {
            // 水平进度条，可以精确控制执行进度
            progressBar.progressDrawable = null
        }
    }

    private fun clearLinearLayoutInner(linearLayout: LinearLayout, scene: Int) {
        // 释放LinearLayout可能泄露的drawable
        if (linearLayout.dividerDrawable != null) {
            linearLayout.dividerDrawable = null
        }
    }

    private fun clearSingleViewInner(view: View, scene: Int) {
        if (view is MemLeakRecyclerListener) {
            view.onViewRecycled()
        }

        // View hold background
        val background: Drawable? = view.background
        if (background != null) {
            background.callback = null
        }
        view.background = null

        // 解除View焦点
        view.clearFocus()

        // 释放前景drawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val foreground: Drawable? = view.foreground
            if (foreground != null) {
                foreground.callback = null
            }
            view.foreground = null
        }

        // 如果是Activity销毁，释放监听器
        if (scene == LEAK_SCENE_ACTIVITY_DESTROY) {
            view.setOnClickListener(null)
            view.setOnLongClickListener(null)
            view.setOnTouchListener(null)
            view.setOnDragListener(null)
        }
    }

}
