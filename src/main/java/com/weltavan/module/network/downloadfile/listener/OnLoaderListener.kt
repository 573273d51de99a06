/*
 * Main-thread listener for outside callers; subclasses must implement onLoadSuccess, while
 * onLoadFailure does nothing unless overridden.
 */
package com.weltavan.module.network.downloadfile.listener

import androidx.annotation.MainThread

/**
 * 提供给外部的 监听
 */
abstract class OnLoaderListener {

    @MainThread
    abstract fun onLoadSuccess(loadUrl: String?, filePath: String?)

    @MainThread
    open fun onLoadFailure(code: Int, reason: String?, error: Throwable?) {
    }
}
