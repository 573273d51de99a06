/*
 * Launches activities for a result through a headless ActivityResultFragment kept in the host
 * activity under a fixed tag. A factory method finds that fragment by tag, or adds a new one with
 * an immediate commit, and stores it in the manager. Both startForResult overloads forward to that
 * fragment and pass the Callback along. If no fragment is held, they do nothing.
 */
package com.weltavan.module.utils.activityresult

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityResultManager {

    /**
     * Null when getResultFragment threw; both startForResult overloads then return without doing
     * anything.
     */
    private var activityResultFragment: ActivityResultFragment? = null

    fun startForResult(clazz: Class<*>?, requestCode: Int, callback: Callback?) {
        // Builds an explicit Intent from the fragment's host activity; if the fragment has no
        // activity, the request is dropped without a callback.
        activityResultFragment?.activity?.let {
            startForResult(Intent(it, clazz), requestCode, callback)
        }
    }

    fun startForResult(intent: Intent?, requestCode: Int, callback: Callback?) {
        activityResultFragment?.startForResult(intent, requestCode, callback)
    }


    companion object {

        private val TAG: String = ActivityResultManager::class.java.simpleName

        /**
         * Delegates through the fragment's host activity, so a fragment that is not attached
         * passes a null activity.
         */
        fun newInstance(fragment: Fragment?): ActivityResultManager = newInstance(fragment?.activity)

        fun newInstance(activity: FragmentActivity?): ActivityResultManager {
            return ActivityResultManager().let {
                it.activityResultFragment = getResultFragment(activity)
                it
            }
        }

        /**
         * Reusing a fragment already registered under TAG lets repeated newInstance calls on one
         * activity share one fragment. commitNowAllowingStateLoss attaches it synchronously, even
         * after state is saved, so it can be used as soon as this returns. Any throwable yields
         * null.
         */
        private fun getResultFragment(activity: FragmentActivity?): ActivityResultFragment? {
            return try {
                var fragment: ActivityResultFragment? = findResultFragment(activity)
                if (fragment == null) {
                    fragment = ActivityResultFragment()
                    // With a null activity there is no FragmentManager, so the new fragment is
                    // returned without being added anywhere.
                    val manager = activity?.supportFragmentManager
                    manager?.beginTransaction()?.add(fragment, TAG)?.commitNowAllowingStateLoss()
                    manager?.executePendingTransactions()
                }
                return fragment
            } catch (e: Throwable) {
                null
            }
        }

        private fun findResultFragment(activity: FragmentActivity?): ActivityResultFragment? {
            return activity?.supportFragmentManager?.findFragmentByTag(TAG) as? ActivityResultFragment
        }
    }

    interface Callback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
