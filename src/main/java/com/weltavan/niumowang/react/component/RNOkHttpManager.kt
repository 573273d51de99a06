/*
 * Bridges HTTP calls and the current login and site context to JavaScript as the
 * "NMWRNHTTPManager" module. request passes method, URL, params and both callbacks to RNHttpImpl,
 * which decides which callback fires. getUserInfo answers at once through its callback.
 */
package com.weltavan.niumowang.react.component

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.react.helper.RNHttpImpl
import java.util.Locale

class RNOkHttpManager(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {
    private val httpImpl: RNHttpImpl = RNHttpImpl()

    override fun getName(): String {
        return "NMWRNHTTPManager"
    }

    @ReactMethod
    fun request(method: String?, url: String?, params: ReadableMap?, success: Callback?, failure: Callback?) {
        try {
            // Locale.ROOT turns "POST" into "post" on every device locale, avoiding
            // locale-specific case rules such as the Turkish dotted i.
            httpImpl.request(method?.lowercase(Locale.ROOT), url, params, success, failure)
        } catch (throwable: Throwable) {
            // Any throwable is logged and reported under the "RNOkHttpManager.request" tag rather
            // than thrown back to the bridge. Neither callback is invoked here, so JavaScript gets
            // no reply in that case.
            LLogUtils.e("Rxjava.setErrorHandler: ", throwable)
            LLogServiceUtil.trackCrash(throwable,"RNOkHttpManager.request")
        }
    }

    @ReactMethod
    fun getUserInfo(callback: Callback?) {
        // Four string fields are returned: the user, site, site city and location city
        // identifiers, all read from NMWAppManager at call time.
        val userInfo = WritableNativeMap()
        val appManager = NMWAppManager.get()
        userInfo.putString("userOID", appManager.getLoginUserId())
        userInfo.putString("siteOID", appManager.getCurrentSite().siteOID)
        userInfo.putString("siteCityOID", appManager.getCurrentSite().siteCityOID)
        userInfo.putString("localCityOID", appManager.getCurrentSite().getLocationCityOID())
        callback?.invoke(userInfo)
    }

}
