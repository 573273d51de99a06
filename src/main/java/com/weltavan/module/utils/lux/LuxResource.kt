/*
 * Reads colors, drawables, strings and pixel dimensions from the application context; each has an
 * extension-call form except dimensions.
 */
package com.weltavan.module.utils.lux

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.weltavan.module.Lux

/**
 * Resource lookups on the application context, callable as res2Color(R.color.x) or R.color.x.res2Color().
 */
fun res2Color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(Lux.appContext, colorRes)

fun res2Drawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(Lux.appContext, drawableRes)

fun res2String(@StringRes stringRes: Int): String = Lux.appContext.getString(stringRes)

/**
 * getDimensionPixelSize rounds to whole pixels, and a nonzero size never becomes 0.
 */
fun res2Dimension(@DimenRes dimenRes: Int): Int = Lux.appContext.resources.getDimensionPixelSize(dimenRes)

/**
 * Java sees an extension as a static method that takes the receiver first, so without a distinct
 * JVM name it would clash with res2Color(int).
 */
@JvmName("res2ColorOf")
fun @receiver:ColorRes Int.res2Color(): Int = res2Color(this)

@JvmName("res2DrawableOf")
fun @receiver:DrawableRes Int.res2Drawable(): Drawable? = res2Drawable(this)

@JvmName("res2StringOf")
fun @receiver:StringRes Int.res2String(): String = res2String(this)
