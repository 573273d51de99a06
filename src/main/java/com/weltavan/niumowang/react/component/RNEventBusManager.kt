/*
 * Exposes a React Native module named "NMWEventEmitter" whose emitNativeEvent lets JavaScript
 * broadcast a named event to native code. A map or array payload is converted to JSON and posted
 * as an EmitNativeEvent on the default EventBus from the UI thread.
 */
package com.weltavan.niumowang.react.component

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableType
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.third.eventbus.react.EmitNativeEvent
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.react.util.ReactJsonUtil
import org.greenrobot.eventbus.EventBus

class RNEventBusManager(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {


    override fun getName(): String = "NMWEventEmitter"

    @ReactMethod
    fun emitNativeEvent(eventName: String, dynamic: Dynamic) {
        LLogUtils.v("emitNativeEvent: ${eventName}, dynamic = ${dynamic.type}")
        try {
            // Only map and array payloads produce an event, filling the object slot or the array
            // slot respectively. Null, string, number or boolean payloads return without posting
            // anything.
            val event = when (dynamic.type) {
                ReadableType.Map -> {
                    EmitNativeEvent(eventName, ReactJsonUtil.readableMap2JsonObject(dynamic.asMap()), null)
                }

                ReadableType.Array -> {
                    EmitNativeEvent(eventName, null, ReactJsonUtil.readableArray2JsonArray(dynamic.asArray()))
                }

                else -> return
            }
            runOnUiThread {
                // With EventBus's default posting mode, subscribers then also run on the UI thread
                // unless they declare another thread mode.
                EventBus.getDefault().post(event)
            }
        } catch (e: Exception) {
            LLogUtils.e("emitNativeEvent Exception", e)
        }
    }
}
