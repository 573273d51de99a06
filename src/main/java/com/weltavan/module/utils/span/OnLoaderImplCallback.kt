/*
 * Declares the hook that starts loading an image for a URI.
 */
package com.weltavan.module.utils.span

interface OnLoaderImplCallback {

    /**
     * 开始加载网络图片
     */
    fun startLoad(uri: String?, callback: OnLoaderCallback?)
}
