/*
 * Callback that hands a possibly null Rx Disposable to a listener.
 */
package com.weltavan.module.third.rxjava

import io.reactivex.rxjava3.disposables.Disposable

interface OnDisposableRegisterListener {
    /**
     * 事件注册通知接口
     */
    fun registerDisposable(disposable: Disposable?)
}
