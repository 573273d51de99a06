/*
 * Activity base that builds its view model through the subclass factory in onCreate and adds it as
 * an observer of the activity lifecycle, so its onResume and onPause run with the activity's.
 */
package com.weltavan.niumowang.im.base.impl

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import com.weltavan.niumowang.im.base.IViewModel

abstract class CoreMvvmActivity<VM : IViewModel> : CoreActivity() {

    protected lateinit var mViewModel: VM

    protected abstract fun onCreateViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = onCreateViewModel()
        registerLifecycleObserver(lifecycle)
    }

    @MainThread
    protected fun registerLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(mViewModel)
    }

}
