/*
 * Declares the callback that receives an image drawable once it has loaded.
 */
package com.weltavan.module.utils.span

import android.graphics.drawable.Drawable

interface OnLoaderCallback {

    /**
     * 资源获取后返回
     */
    fun onResourceReady(resource: Drawable)
}
