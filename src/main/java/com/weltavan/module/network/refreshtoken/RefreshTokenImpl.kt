/*
 * Refreshes the session tokens with a blocking GET to the refresh endpoint, sending the stored
 * uuid and refresh token, and saves the returned values to the cookie store. An AtomicBoolean lets
 * only one refresh run at a time, and a caller arriving during one gets null at once. A failed
 * reply or one without an access token logs the user out on the UI thread. fetchAsync runs the
 * same work on the IO scheduler and hands the result to the listener on the main thread.
 */
package com.weltavan.module.network.refreshtoken

import android.annotation.SuppressLint
import android.util.Base64
import com.weltavan.module.MFAccountService
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.convert.MFNetCookies
import com.weltavan.module.network.convert.MFResponseEn
import com.weltavan.module.network.impl.MFOkHttpImplUtil
import com.weltavan.module.network.okhttp.OkHttpClientManager
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Headers
import okhttp3.Request
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

object RefreshTokenImpl {
    private val isRequesting = AtomicBoolean(false)
    @SuppressLint("CheckResult")
    fun fetchAsync(listener:MFRespListener<RefreshTokenEn>?) {
        // Written inside the callable on the IO thread and read in subscribe after the main-thread
        // hop; the listener also receives null when another refresh was running or the user is
        // logged out.
        var tokenEn: RefreshTokenEn? = null
        Observable.fromCallable(Callable { tokenEn = fetchWithBlock() })//耗时操作（IO）
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                listener?.onSuccess(tokenEn)
            }
    }

    fun fetchWithBlock(): RefreshTokenEn? {
        // Returns null without logging out when a refresh is already in progress, so the
        // interceptor falls back to the original response.
        if (!isRequesting.compareAndSet(false, true)) {
            LLogUtils.e("fetchWithBlock isRequesting")
            return null
        }
        // The flag is released here because this early return skips the reset in the try/catch.
        if (!NMWAppManager.get().isHasLogined()) {
            isRequesting.set(false)
            LLogUtils.e("fetchWithBlock is logout")
            return null
        }
        var newToken: RefreshTokenEn? = null
        try {
            isRequesting.set(true)
            LLogUtils.v("fetchWithBlock start")
            val header: Headers = MFOkHttpImplUtil.buildRequestHeader(ApiV2Url.headerMap)
            val url = getRefreshTokenUrl()
            val request: Request = Request.Builder().url(url).headers(header).build()
            // Runs synchronously on the calling thread.
            val response = OkHttpClientManager.getInstance().downloadClient.newCall(request).execute()
            val result: String? = response.body?.string()
            val responseEn: MFResponseEn? = MFResponseEn.buildResultBaseEnJson(result)
            // Only a success status code yields a token; any other status or an unparsable reply
            // leaves newToken null.
            newToken = if (responseEn != null && responseEn.statusCode == ApiNetCode.SUCCESS) {
                GsonUtil.fromJson(responseEn.data, RefreshTokenEn::class.java)
            } else {
                null
            }
            isRequesting.set(false)
        } catch (e: Throwable) {
            isRequesting.set(false)
        }
        // A missing access token counts as failure too, including after an exception, and it
        // triggers logout instead of saving.
        if (newToken == null || newToken.accessToken.isNullOrEmpty()) {
            runOnUiThread {
                MFAccountService.logout()
            }
        } else saveToken(newToken)
        LLogUtils.v("fetchWithBlock newToken = ${if (newToken?.accessToken.isNullOrEmpty()) "empty" else "***"}")
        return newToken
    }

    private fun saveToken(newToken: RefreshTokenEn?) {
        if (newToken == null) return
        MFNetCookies.get().saveUUID(newToken.uuid)
        MFNetCookies.get().saveTSessionId(newToken.tsessionid)
        MFNetCookies.get().saveAccessToken(newToken.accessToken)
        MFNetCookies.get().saveRefreshToken(newToken.refreshToken)
    }

    private fun getRefreshTokenUrl(): String {
        val url = ApiV2Url.getApiUrl("/userapi/pub/v1/user_refresh")
        val params: MutableMap<String, String?> = LinkedHashMap()
        val str = MFNetCookies.get().getUUID() ?: ""
        val byteString = str.toByteArray(Charsets.UTF_8)
        // Base64.DEFAULT ends the output with a newline, which trim removes, e.g. abc becomes YWJj
        // rather than YWJj followed by a newline.
        params["uuid"] = Base64.encodeToString(byteString, Base64.DEFAULT).trim()
        params["refreshToken"] = MFNetCookies.get().getRefreshToken()

        return UrlStringUtils.wrapParams(url, params)
    }
}
