/*
 * Fragment base that creates its view model when attached and registers it on the fragment
 * lifecycle, so the view model's resume and pause callbacks follow the fragment.
 */
package com.weltavan.niumowang.im.base.impl

import android.content.Context
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import com.weltavan.niumowang.im.base.IViewModel

abstract class CoreMvvmFragment<VM : IViewModel> : CoreFragment() {

    private var viewModel: VM? = null

    protected abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new view model is made on every attach, and it is held only in this private field.
        viewModel = createViewModel()
        registerLifecycleObserver(lifecycle)
    }

    @MainThread
    protected fun registerLifecycleObserver(lifecycle: Lifecycle) {
        // Adds nothing if no view model has been created yet.
        viewModel?.let { lifecycle.addObserver(it) }
    }
}
