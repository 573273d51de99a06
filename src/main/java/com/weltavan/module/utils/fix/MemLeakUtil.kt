/*
 * Public entry points that choose the scene and filter set for MemLeakImplUtil: the screen
 * variants use the activity-destroy scene with no filter, and the item variants use the recycle
 * scene, which leaves text and listeners in place.
 */
package com.weltavan.module.utils.fix

import android.app.Activity
import android.view.View

import androidx.cardview.widget.CardView

/**
 * 内存泄露处理工具
 */
object MemLeakUtil {
    private const val TAG = "MemLeakUtil"

    /**
     * Used by recycleItemView(view), so a CardView keeps its own background and other state while
     * its children are still cleared.
     */
    private val DEFAULT_FILTER_SET = setOf(CardView::class.java)

    /**
     * Activity界面销毁时，处理View内存泄露（从decorView开始释放）
     */
    fun recycleView(activity: Activity?) {
        // A null activity or window gives null, and the walk then returns without doing anything.
        val contentView = activity?.window?.decorView
        MemLeakImplUtil.recycleView(contentView, null, MemLeakImplUtil.LEAK_SCENE_ACTIVITY_DESTROY)
    }

    /**
     * Activity界面销毁时，处理View内存泄露
     */
    fun recycleView(view: View?) {
        MemLeakImplUtil.recycleView(view, null, MemLeakImplUtil.LEAK_SCENE_ACTIVITY_DESTROY)
    }

    /**
     * 处理被回收的item view内存泄露（默认跳过CardView）
     */
    fun recycleItemView(view: View?) {
        MemLeakImplUtil.recycleView(view, DEFAULT_FILTER_SET, MemLeakImplUtil.LEAK_SCENE_RECYCLE)
    }

    /**
     * 处理被回收的item view内存泄露
     * @param filterSet 不做释放处理的View类型
     */
    fun recycleItemView(view: View?, filterSet: Set<Class<out View>>?) {
        MemLeakImplUtil.recycleView(view, filterSet, MemLeakImplUtil.LEAK_SCENE_RECYCLE)
    }
}
