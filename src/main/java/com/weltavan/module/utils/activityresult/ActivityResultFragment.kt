package com.weltavan.module.utils.activityresult

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment

/**
 * Headless fragment that starts activities for a result and hands each result to the callback
 * registered with its request code.
 */
class ActivityResultFragment : Fragment() {

    private val callbacks = SparseArray<ActivityResultManager.Callback>()

    fun startForResult(intent: Intent?, requestCode: Int, callback: ActivityResultManager.Callback?) {
        if (intent == null) return
        if (callback != null) callbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = callbacks.get(requestCode) ?: return
        callbacks.remove(requestCode)
        callback.onActivityResult(requestCode, resultCode, data)
    }
}
