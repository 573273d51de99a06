/*
 * Flowable subscriber that folds items and errors into onResult: each item arrives with success
 * true, and an error gives false and null, dropping the Throwable.
 */
package com.weltavan.module.third.rxjava

import io.reactivex.rxjava3.subscribers.DisposableSubscriber

abstract class SimpleSubscriber<T> : DisposableSubscriber<T>() {
    override fun onNext(t: T) {
        onResult(true, t)
    }

    override fun onError(t: Throwable?) {
        onResult(false, null)
    }

    override fun onComplete() {}

    /**
     * 任务结果回调
     * 成功或失败 + 数据
     */
    abstract fun onResult(success: Boolean, t: T?)
}
