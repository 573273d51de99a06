/*
 * Tracks whether a fragment is really visible to the user by combining four signals into one
 * state: the user-visible hint used by pagers, show and hide changes, resume and pause. Each
 * signal goes through dispatchUserVisibleHint, which ignores repeats. It calls
 * onFragmentFirstVisible once per created view, then onFragmentResume or onFragmentPause, and
 * passes the change to child CoreFragments. A child cannot become visible while its parent
 * CoreFragment is invisible. Each lifecycle override also reports to the Sensors Data tracking
 * helper.
 */
package com.weltavan.niumowang.im.base.impl

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class CoreFragment : Fragment() {

    protected lateinit var mContext: Context
    /**
     * Set once the host activity exists and reset with the view; until then hint changes are only
     * stored by super, and onActivityCreated applies the pending hint.
     */
    private var activityCreated = false
    /**
     * Last visibility that was dispatched; comparing against it turns repeated show, hint or
     * resume signals into no-ops.
     */
    private var userVisible = false
    /**
     * Stays true until the first visible dispatch; onDestroyView resets it so a recreated view
     * fires onFragmentFirstVisible again.
     */
    private var firstVisible = true
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        // A hidden fragment, or one whose hint is false, stays invisible here until
        // onHiddenChanged or setUserVisibleHint reports otherwise.
        if (!isHidden && userVisibleHint) {
            dispatchUserVisibleHint(true)
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        activityCreated = false
        firstVisible = true
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Dispatches only when the hint actually changes the dispatched state, and only after the
        // activity is created.
        if (activityCreated) {
            if (isVisibleToUser && !userVisible) {
                dispatchUserVisibleHint(true)
            } else if (!isVisibleToUser && userVisible) {
                dispatchUserVisibleHint(false)
            }

        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.i(TAG, javaClass.simpleName + "  onHiddenChanged dispatchChildVisibleState  hidden $hidden")
        if (hidden) {
            dispatchUserVisibleHint(false)
        } else {
            dispatchUserVisibleHint(true)
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Shows the fragment again after a pause, such as returning from another activity to a
        // visible tab; the first resume is skipped because onActivityCreated handles it.
        if (!firstVisible && !isHidden && !userVisible && userVisibleHint) {
            dispatchUserVisibleHint(true)
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Only a fragment that was shown and still has its hint reports a pause; a hidden fragment
        // has already dispatched false.
        if (userVisible && userVisibleHint) {
            dispatchUserVisibleHint(false)
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * 当前不可见，当前 tab 可见的时候，调用
     * [.onResume]
     */
    open fun onFragmentResume() {
        Log.i(TAG, javaClass.simpleName + "  对用户可见")
    }

    /**
     * 当前可见，切换 tab 或者 onPause 的时候调用
     * [.onPause]
     */
    open fun onFragmentPause() {
        Log.i(TAG, javaClass.simpleName + "  对用户不可见")
    }

    /**
     * 在 fragment 首次可见时回调，可以用于加载数据
     */
    open fun onFragmentFirstVisible() {
        Log.i(TAG, javaClass.simpleName + "  对用户第一次可见")
    }

    private fun dispatchUserVisibleHint(visible: Boolean) {
        // For example, a child inside a hidden parent tab gets true from its own onResume but
        // stays invisible until the parent dispatches to it.
        if (visible && isParentInvisible()) return
        if (userVisible == visible) return
        userVisible = visible
        if (visible) {
            if (firstVisible) {
                firstVisible = false
                onFragmentFirstVisible()
            }
            onFragmentResume()
            // Children are shown only after userVisible is set, so their isParentInvisible check
            // passes; on hide they pause before this fragment's onFragmentPause runs.
            dispatchChildVisibleState(true)
        } else {
            dispatchChildVisibleState(false)
            onFragmentPause()
        }
    }

    private fun dispatchChildVisibleState(visible: Boolean) {
        val fragmentManager = childFragmentManager
        val fragments = fragmentManager.fragments
        if (fragments.isNotEmpty()) {
            fragments.forEach { fragment ->
                if (fragment is CoreFragment && !fragment.isHidden && fragment.userVisibleHint) {
                    fragment.dispatchUserVisibleHint(visible)
                }
            }
        }
    }

    private fun isParentInvisible(): Boolean {
        // A missing parent, or one that is not a CoreFragment, never blocks visibility.
        val parentFragment = parentFragment as? CoreFragment
        return parentFragment != null && !parentFragment.userVisible
    }

    companion object {
        private const val TAG = "BaseLazyLoadFragment"
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
}
