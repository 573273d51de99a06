/*
 * Fetches the app update configuration once and keeps it in memory for later calls. The first call
 * posts to the environment's force-update URL with a time parameter; on success the result is
 * cached and handed to the callback. On failure the callback gets null and the cache stays empty,
 * so the next call tries again.
 */
package com.weltavan.niumowang.initbus.update

import com.weltavan.module.manager.appenv.AppEnvService
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils

class MFUpdateDataHelper {
    private val httpNet = MFHttpNet(null)
    private var cacheNetUpdateEn: UpdateEn? = null

    /**
     * 获取跟新配置化数据
     */
    fun fetchUpdateNetConfig(callback: ((updateEn: UpdateEn?) -> Unit)?){
        // Read into a local so the null check and the invoke see the same value.
        val cache = cacheNetUpdateEn
        if (cache != null) {
            callback?.invoke(cache)
            return
        }
        val versionForceUpdateUrl = AppEnvService.versionForceUpdateUrl
        val map = hashMapOf<String,Any>("time" to System.currentTimeMillis())
        val urlStr = UrlStringUtils.wrapParams(versionForceUpdateUrl,map)
        httpNet.postJsonPure(urlStr, null, object : MFRespListener<UpdateEn?>(){
            override fun onSuccess(t: UpdateEn?) {
                cacheNetUpdateEn = t
                callback?.invoke(t)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                callback?.invoke(null)
            }
        })

    }


}
