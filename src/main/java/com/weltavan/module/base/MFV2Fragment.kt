/*
 * Base fragment that hands visibility detection to a VisibleJobImpl, feeding it the lifecycle,
 * user-visible-hint and hidden-state callbacks. It reports a screen view through MFTrackUtils
 * whenever that job reports the fragment as visible. The job's helper is chosen in onViewCreated
 * from the container case of the view's parent. Each visibility callback also goes to Tracker
 * before super runs, and Rx subscriptions added with addToComposite are cleared in onDestroy.
 */
package com.weltavan.module.base

import android.os.Bundle
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.fragmentvisible.OnVisibleListener
import com.weltavan.module.base.fragmentvisible.VFunctionLayoutJob
import com.weltavan.module.base.fragmentvisible.VFunctionVP2Job
import com.weltavan.module.base.fragmentvisible.VFunctionVPJob
import com.weltavan.module.base.fragmentvisible.VisibleJobImpl
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

open class MFV2Fragment : Fragment(), OnVisibleListener {

    /**
     * 是否应该下次可见
     */
    private var nextShouldVisible: Boolean = false //是否应该下次可见

    private val compositeDisposable = CompositeDisposable()

    private val visibleJob = VisibleJobImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentContainerCase = onCreateContainerCase(view)

        LLogUtils.v("VisibleJobImpl case = $parentContainerCase")

        // Cases 0, 1 and 2 each map to their own job type. Any other value passes null to
        // setFunctionJob.
        val functionLayoutJob = when (parentContainerCase) {
            0 -> VFunctionLayoutJob()
            1 -> VFunctionVPJob()
            2 -> VFunctionVP2Job()
            else -> null
        }

        visibleJob.setFunctionJob(functionLayoutJob)
        visibleJob.setOnVisibleListener(this)
        visibleJob.onViewCreate(this)

    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        visibleJob.onResume()
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
        visibleJob.onPause()
    }

    override fun onDestroy() {
        visibleJob.onDestroy()
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        visibleJob.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
        visibleJob.onHiddenChanged(hidden)
    }


    /**
     * 在某些情况下，需要特殊重写容器类型
     */
    open fun onCreateContainerCase(view: View?): Int {
        // Passes the view's direct parent and 3 to findParentContainerCase. A view with no parent
        // passes null.
        val parent: ViewParent? = view?.parent
        return VisibleJobImpl.findParentContainerCase(parent, 3)
    }

    fun getVisibleJobImpl(): VisibleJobImpl {
        return visibleJob
    }

    /**
     * 父容器可见状态改变
     */
    override fun onParentFragmentVisibleChanged(parentVisible: Boolean) {
        visibleJob.print("onParentFragmentVisibleChanged($parentVisible)")
        // If the parent hides while this fragment is visible, the fragment is marked invisible and
        // nextShouldVisible becomes true. When the parent shows again, the fragment is marked
        // visible once and the flag is reset. A fragment that was already invisible is left
        // untouched in both directions.
        if (parentVisible) {
            if (nextShouldVisible) {
                visibleJob.updateVisible(true)
                nextShouldVisible = false
            }
        } else {
            if (isVisible) {
                //如果父容器要隐藏了，判断本身的可见状态，如果可见，改成不可见的，并设置应该可见的标志
                visibleJob.updateVisible(false)
                nextShouldVisible = true
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        trackViewScreen()
    }

    private fun trackViewScreen() {
        getScreenEnum()?.let {
            try {
                val properties = JSONObject()
                appendTrackParam(properties)
                MFTrackUtils.trackViewScreen(it.screenUrl, properties)
            } catch (e: Exception) {
            }
        }
    }

    open fun appendTrackParam(properties: JSONObject) {
        getScreenEnum().let {
            // Uses the key screen_name, without the dollar sign used by the activity, and puts a
            // null value when getScreenEnum returns null.
            properties.put("screen_name", it?.screenName)
        }
    }

    open fun getScreenEnum(): MTLScreenTrackEnum? {
        return null
    }

    fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

}
