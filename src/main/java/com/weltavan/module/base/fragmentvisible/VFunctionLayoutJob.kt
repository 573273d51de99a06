/*
 * Visibility strategy for a fragment placed directly in a layout. Resume and pause map to visible
 * and invisible, a hidden fragment stays invisible on resume, and the user-visible hint is
 * ignored.
 */
package com.weltavan.module.base.fragmentvisible

import androidx.fragment.app.Fragment

open class VFunctionLayoutJob : OnVisibleLifecycleJob {

    private var fragment: Fragment? = null

    override fun onViewCreate(fragment: Fragment?, jobImpl: VisibleJobImpl) {
        this.fragment = fragment
    }

    override fun onResume(jobImpl: VisibleJobImpl) {
        // When no fragment is stored, this check still passes, so resume marks the fragment
        // visible.
        if (fragment?.isHidden != true) {
            jobImpl.updateVisible(true)
        }
    }

    override fun onPause(jobImpl: VisibleJobImpl) {
        jobImpl.updateVisible(false)
    }

    override fun onHiddenChanged(jobImpl: VisibleJobImpl, hidden: Boolean) {
        jobImpl.updateVisible(!hidden)
    }

    override fun onDestroy(jobImpl: VisibleJobImpl) {
        fragment = null
    }

    override fun setUserVisibleHint(jobImpl: VisibleJobImpl, isVisibleToUser: Boolean) {
    }
}
