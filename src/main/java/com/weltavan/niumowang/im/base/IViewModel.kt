/*
 * Redeclares both lifecycle callbacks for view models and repeats the annotations so ON_RESUME and
 * ON_PAUSE still map to them.
 */
package com.weltavan.niumowang.im.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

interface IViewModel : ILifecycleProvider {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner)
}
