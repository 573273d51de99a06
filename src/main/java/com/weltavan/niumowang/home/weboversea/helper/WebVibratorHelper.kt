/*
 * Gives web pages short haptic pulses through the system vibrator, throttled so that calls less
 * than 100 ms after the last pulse are dropped. init must run first to fetch the vibrator from the
 * application context.
 */
package com.weltavan.niumowang.home.weboversea.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.weltavan.module.Lux

import kotlin.math.max

@SuppressLint("MissingPermission")
class WebVibratorHelper {

    private var vibrator: Vibrator? = null

    private var lastVibratorTime: Long = 0

    fun init() {
        vibrator = Lux.appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator?
    }

    //震动milliSeconds毫秒（至少10毫秒），振幅为32
    fun vibratorWaveShot(milliSeconds: Long = 25) {
        // If the service is null this check passes, and the later vibrator calls then do nothing.
        if (vibrator?.hasVibrator() == false) return

        // Durations below 10 ms are raised to 10, so 5 becomes 10 while the default 25 stays.
        val min = max(10, milliSeconds)
        if (System.currentTimeMillis() - lastVibratorTime < 100) return

        // Above API 26 a one-shot effect is used with amplitude 32 of the 1–255 range, and older
        // versions use the plain duration call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            val vibratorEffect = VibrationEffect.createOneShot(min, 32)
            vibrator?.vibrate(vibratorEffect)
        } else {
            vibrator?.vibrate(min)
        }
        // The timestamp is set only after a pulse starts, so dropped calls do not extend the quiet
        // window.
        lastVibratorTime = System.currentTimeMillis()
    }

    fun vibratorCancel() {
        vibrator?.cancel()
    }

}
