/*
 * ViewPager visibility strategy. The user-visible hint drives visibility directly. Resume and
 * pause only count while the stored fragment's hint is true, so they change nothing for a page
 * whose hint is false.
 */
package com.weltavan.module.base.fragmentvisible

import androidx.fragment.app.Fragment

/**
 * ViewPager: onResume/onPause only count while the host fragment's userVisibleHint is set
 */
class VFunctionVPJob : VFunctionLayoutJob() {
    private var hostFragment: Fragment? = null
    override fun onViewCreate(fragment: Fragment?, jobImpl: VisibleJobImpl) {
        hostFragment = fragment
    }

    override fun onResume(jobImpl: VisibleJobImpl) {
        // Before onViewCreate or after onDestroy, hostFragment is null and resume is ignored.
        if (hostFragment != null && hostFragment?.userVisibleHint == true) {
            jobImpl.updateVisible(true)
        }
    }

    override fun onPause(jobImpl: VisibleJobImpl) {
        if (hostFragment != null && hostFragment?.userVisibleHint == true) {
            jobImpl.updateVisible(false)
        }
    }

    override fun onDestroy(jobImpl: VisibleJobImpl) {
        hostFragment = null
    }

    /**
     * The hint decides visibility on its own here, with no check on the resume state.
     */
    override fun setUserVisibleHint(jobImpl: VisibleJobImpl, isVisibleToUser: Boolean) {
        jobImpl.updateVisible(isVisibleToUser)
    }

    override fun onHiddenChanged(jobImpl: VisibleJobImpl, hidden: Boolean) {
        jobImpl.updateVisible(!hidden)
    }
}
