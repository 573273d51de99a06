/*
 * Tracks one fragment's visibility and turns its lifecycle events into listener callbacks. The
 * fragment forwards its lifecycle calls here, and each one goes to the chosen
 * OnVisibleLifecycleJob, which calls back updateVisible. updateVisible drops repeated states,
 * fires the listener, then tells the added child fragments. setFunctionJob must run before
 * onViewCreate so that the job receives the fragment. updateVisible does nothing until
 * onViewCreate stores a host fragment.
 */
package com.weltavan.module.base.fragmentvisible

import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.weltavan.module.utils.LLogUtils

/**
 * 可视性 代理类
 */
class VisibleJobImpl {
    /**
     * 当前可视性
     */
    private var nowVisible = false

    /**
     * 是否有第一次回调
     */
    private var hasFirstVisible = false

    private var visibleListener: OnVisibleListener? = null

    private var functionJob: OnVisibleLifecycleJob? = null

    private var hostFragment: Fragment? = null
    private var logHeader: String = ""

    companion object {
        const val CASE_CONTAINER_LAYOUT = 0
        const val CASE_CONTAINER_VIEWPAGER = CASE_CONTAINER_LAYOUT + 1
        const val CASE_CONTAINER_VIEWPAGER2 = CASE_CONTAINER_VIEWPAGER + 1

        /**
         * Passes the parent's visibility change to every added child fragment
         * that implements [OnVisibleListener.onParentFragmentVisibleChanged]
         */
        fun dispatch2Child(fragment: Fragment, visible: Boolean) {
            fragment.childFragmentManager.fragments.let { list ->
                if (list.isEmpty()) {
                    return
                }
                list.forEach { child ->
                    if (child.isAdded && child is OnVisibleListener) {
                        child.onParentFragmentVisibleChanged(visible)
                    }
                }
            }
        }

        /**
         * Walks up at most three levels looking for a ViewPager, for example: with level 3, the
         * view, its parent and its grandparent are checked. A null at any step gives the
         * ViewPager2 case. A non-null great-grandparent gives the layout case, because the levels
         * have run out.
         */
        fun findParentContainerCase(view: ViewParent?, level: Int = 3): Int {
            if (view == null) {
                return CASE_CONTAINER_VIEWPAGER2
            }
            if (level <= 0) {
                return CASE_CONTAINER_LAYOUT
            }
            if (view is ViewPager) {
                return CASE_CONTAINER_VIEWPAGER
            }
            return findParentContainerCase(view.parent, level - 1)
        }

    }

    fun setOnVisibleListener(listener: OnVisibleListener) {
        this.visibleListener = listener
    }

    fun setFunctionJob(functionJob: OnVisibleLifecycleJob?) {
        // This print is the member method below, which logs through LLogUtils with logHeader as a
        // prefix. logHeader is still empty before onViewCreate.
        print("setFunctionJob: ${functionJob?.javaClass?.simpleName}")
        this.functionJob = functionJob
    }

    fun onViewCreate(fragment: Fragment?) {
        // The fragment is stored before forwarding, so any updateVisible that the job triggers
        // already finds a host fragment.
        hostFragment = fragment
        logHeader = fragment?.let {
            it.javaClass.simpleName
        } ?: ""
        print("onCreate")
        functionJob?.onViewCreate(fragment, this)
    }

    fun onResume() {
        print("onResume")
        functionJob?.onResume(this)
    }

    fun onPause() {
        print("onPause")
        functionJob?.onPause(this)
    }

    fun onDestroy() {
        print("onDestroy")
        // Goes through the job's onPause so that a still-visible fragment, and its children, are
        // reported invisible before hostFragment is cleared. After that, updateVisible ignores
        // every call.
        functionJob?.onPause(this)
        hostFragment = null
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        print("setUserVisibleHint($isVisibleToUser)")
        functionJob?.setUserVisibleHint(this, isVisibleToUser)
    }

    fun onHiddenChanged(hidden: Boolean) {
        print("onHiddenChanged($hidden)")
        functionJob?.onHiddenChanged(this, hidden)
    }

    fun updateVisible(visible: Boolean) {
        val fragment = hostFragment ?: return
        // Repeated states are dropped. The sequence true, true, false, true fires first-visible
        // plus visible, then nothing, then invisible, then visible only.
        if (nowVisible == visible) {
            return
        }
        nowVisible = visible
        if (nowVisible) {
            callVisible()
        } else {
            callInvisible()
        }
        // Children hear only of real changes, and only after this fragment's own listener has run.
        dispatch2Child(fragment,visible)
    }

    private fun callVisible() {
        // hasFirstVisible is never reset, so first-visible fires at most once per instance.
        if (!hasFirstVisible) {
            hasFirstVisible = true
            visibleListener?.onFragmentFirstVisible()
            print("onFragmentFirstVisible")
        }
        visibleListener?.onFragmentVisible()
        print("onFragmentVisible")
    }

    private fun callInvisible() {
        visibleListener?.onFragmentInvisible()
        print("onFragmentInvisible")
    }

    fun print(method: String?) {
        LLogUtils.v(logHeader + ":" + method)
    }
}
