/*
 * Defines the strategy that VisibleJobImpl forwards fragment lifecycle events to. Each
 * implementation decides when to call back updateVisible.
 */
package com.weltavan.module.base.fragmentvisible

import androidx.fragment.app.Fragment

interface OnVisibleLifecycleJob {
    fun onResume(jobImpl: VisibleJobImpl)
    fun onPause(jobImpl: VisibleJobImpl)
    fun onHiddenChanged(jobImpl: VisibleJobImpl, hidden: Boolean)
    fun onDestroy(jobImpl: VisibleJobImpl)
    fun onViewCreate(fragment: Fragment?, jobImpl: VisibleJobImpl)
    fun setUserVisibleHint(jobImpl: VisibleJobImpl, isVisibleToUser: Boolean)
}
