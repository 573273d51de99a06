/*
 * Base view model with empty resume and pause hooks that subclasses can override, and a shared set
 * of disposables that is cleared when the view model itself is cleared.
 */
package com.weltavan.niumowang.im.base.impl

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.weltavan.niumowang.im.base.IModel
import com.weltavan.niumowang.im.base.IViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class CoreViewModel<M : IModel> : ViewModel(), IViewModel {

    protected val disposables = CompositeDisposable()

    @MainThread
    override fun onResume(owner: LifecycleOwner) {
    }

    @MainThread
    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onCleared() {
        disposables.clear()
    }
}
