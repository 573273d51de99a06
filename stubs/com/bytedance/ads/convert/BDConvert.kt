// Stand-in for ByteDance's BDConvert (com.bytedance.ads.convert), the ad-conversion reporter. The conversion
// service is not reachable here: init is remembered and launch events are logged and dropped.
package com.bytedance.ads.convert

import android.content.Context
import android.util.Log
import com.bytedance.ads.convert.config.BDConvertConfig

object BDConvert {
    private var config: BDConvertConfig? = null

    @JvmStatic
    fun init(context: Context, config: BDConvertConfig) {
        this.config = config
    }

    @JvmStatic
    fun sendLaunchEvent(context: Context) {
        Log.d("BDConvert", if (config == null) "not initialised; launch event dropped" else "no conversion service; launch event dropped")
    }
}
