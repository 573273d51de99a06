/*
 * Walks a Context's ContextWrapper chain through baseContext to find the hosting Activity, and
 * reads the screen orientation. A null receiver, or a chain that ends in a context that is not a
 * wrapper, gives false or null.
 */
package com.weltavan.module.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity

/**
 *  @description  ： shareKtx ContextExt
 */

fun Context?.activityIsDestroyed(): Boolean {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            // A finishing Activity counts as destroyed too; when no Activity is reached, the
            // result is false.
            return context.isDestroyed || context.isFinishing
        }
        context = context.baseContext
    }
    return false
}

fun Context?.toFragmentActivity(): FragmentActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Context?.toActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Context?.isVertical(): Boolean {
    // A null context gives false, and so do landscape and undefined orientations.
    return this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
}
