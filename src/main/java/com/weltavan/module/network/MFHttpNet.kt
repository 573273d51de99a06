/*
 * Entry point for HTTP calls: each method forwards the url, the optional header or parameter map
 * and the MFRespListener unchanged to one MFOkHttpImpl owned by this instance, so the listener's
 * generic type travels with the request. The cancel methods query and act through that same
 * implementation object. Token refresh is reached statically, without an instance, through
 * RefreshTokenImpl.
 */
package com.weltavan.module.network

import android.content.Context

import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.impl.MFOkHttpImpl
import com.weltavan.module.network.refreshtoken.RefreshTokenEn
import com.weltavan.module.network.refreshtoken.RefreshTokenImpl

/**
 *
 * Description： 新网络请求
 * <p>
 */
class MFHttpNet @JvmOverloads constructor(context: Context? = null) {

    /**
     * Created per MFHttpNet, so requests made through two facades go through separate
     * implementation objects.
     */
    private val okHttpImpl: MFOkHttpImpl = MFOkHttpImpl()

    fun <T> get(url: String?, callback: MFRespListener<T>?) {
        okHttpImpl.getJson(url, callback)
    }

    fun <T> getWithHeader(url: String?, headerMap: Map<String, String>?, callback: MFRespListener<T>?) {
        okHttpImpl.getJsonWithHeader(url, headerMap, callback)
    }

    fun <T> getPure(url: String?, callback: MFRespListener<T>?) {
        okHttpImpl.getJsonPure(url, callback)
    }

    fun <T> postJsonPure(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        okHttpImpl.postJsonPure(url, keyMap, callback)
    }


    /**
     * postJson and postJsonPure differ only in which implementation method receives the call; a
     * null map is passed through as is.
     */
    fun <T> postJson(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        okHttpImpl.postJson(url, keyMap, callback)
    }


    /**
     * 仅仅 旧接口兼容使用
     */
    @Deprecated("仅仅 旧接口兼容使用")
    fun <T> postMultipart(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        okHttpImpl.postMultipart(url, keyMap, callback)
    }

    /**
     * 仅仅 旧接口兼容使用
     */
    @Deprecated("仅仅 旧接口兼容使用")
    fun <T> put(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        okHttpImpl.put(url, keyMap, callback)
    }

    /**
     * 仅仅 旧接口兼容使用
     */
    @Deprecated("仅仅 旧接口兼容使用")
    fun <T> delete(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        okHttpImpl.delete(url, keyMap, callback)
    }

    //region cancel function
    fun isCanceled(): Boolean {
        return okHttpImpl.isCanceled
    }

    fun cancelAll() {
        okHttpImpl.cancelAll()
    }
    //endregion

    companion object {
        /**
         * Static so a token refresh can run without a facade instance; the listener's onSuccess
         * receives a RefreshTokenEn.
         */
        fun refreshToken(listener: MFRespListener<RefreshTokenEn>?) {
            RefreshTokenImpl.fetchAsync(listener)
        }
    }
}
