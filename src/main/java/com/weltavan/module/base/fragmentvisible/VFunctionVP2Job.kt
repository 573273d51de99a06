/*
 * ViewPager2 visibility strategy. Only resume, pause and hidden changes decide visibility, and no
 * fragment reference is kept.
 */
package com.weltavan.module.base.fragmentvisible

import androidx.fragment.app.Fragment

/**
 * ViewPager2
 */
class VFunctionVP2Job : VFunctionLayoutJob() {

    override fun onViewCreate(fragment: Fragment?, jobImpl: VisibleJobImpl) {}

    override fun onResume(jobImpl: VisibleJobImpl) {
        // Unlike the layout job, this does not check whether the fragment is hidden, so a hidden
        // fragment is still reported visible on resume.
        jobImpl.updateVisible(true)
    }

    override fun onPause(jobImpl: VisibleJobImpl) {
        jobImpl.updateVisible(false)
    }

    override fun onHiddenChanged(jobImpl: VisibleJobImpl, hidden: Boolean) {
        jobImpl.updateVisible(!hidden)
    }

    override fun onDestroy(jobImpl: VisibleJobImpl) {}

    override fun setUserVisibleHint(jobImpl: VisibleJobImpl, isVisibleToUser: Boolean) {}
}
