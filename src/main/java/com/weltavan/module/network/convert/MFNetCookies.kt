/*
 * Process-wide store for session values (cookies, session id, uuid, access and refresh tokens),
 * backed by a private SharedPreferences file with an in-memory ConcurrentHashMap in front. The
 * cache is filled from preferences at construction, reads fall back to preferences when the cached
 * value is null or empty, and saves write to both. Construction uses Lux.appContext, so the
 * application context must be ready before the first get().
 */
package com.weltavan.module.network.convert

import android.content.Context
import android.content.SharedPreferences

import com.weltavan.module.Lux

import java.util.concurrent.ConcurrentHashMap

class MFNetCookies private constructor() {

    private val caches = ConcurrentHashMap<String, String?>()
    private var cookiePrefs: SharedPreferences? =
        Lux.appContext.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)

    init {
        caches[COOKIES] = cookiePrefs?.getString(COOKIES, "")
        caches[TSESSIONID] = cookiePrefs?.getString(TSESSIONID, "")
        caches[UUID] = cookiePrefs?.getString(UUID, "")
        caches[ACCESS_TOKEN] = cookiePrefs?.getString(ACCESS_TOKEN, "")
        caches[REFRESH_TOKEN] = cookiePrefs?.getString(REFRESH_TOKEN, "")
    }

    companion object {
        private const val COOKIE_PREFS = "CookiePrefsFile"
        private const val COOKIES = "cookies"
        const val TSESSIONID = "tsessionid"
        private const val UUID = "uuid"

        private const val ACCESS_TOKEN = "accessToken"
        const val PARAM_ACCESS_TOKEN = "access-token"

        private const val REFRESH_TOKEN = "refreshToken"

        @JvmStatic
        fun get(): MFNetCookies {
            return SingletonHolder.instance
        }
    }

    private object SingletonHolder {
        val instance = MFNetCookies()
    }

    fun init(context: Context) {
    }

    fun clear() {
        // Clearing empties both layers, so later reads return the empty default from preferences.
        cookiePrefs?.edit()?.clear()?.apply()
        caches.clear()
    }

    fun saveUUID(uuid: String?) {
        saveInner(UUID, uuid)
    }

    fun getUUID(): String? {
        return getInner(UUID)
    }

    fun saveTSessionId(tSessionId: String?) {
        saveInner(TSESSIONID, tSessionId)
    }

    fun getTSessionId(): String? {
        return getInner(TSESSIONID)
    }

    fun saveAccessToken(accessToken: String?) {
        saveInner(ACCESS_TOKEN, accessToken)
    }

    fun getAccessToken(): String? {
        return getInner(ACCESS_TOKEN)
    }

    fun getCookies(): String? {
        return getInner(COOKIES)
    }

    fun saveRefreshToken(refreshToken: String?) {
        saveInner(REFRESH_TOKEN, refreshToken)
    }

    fun getRefreshToken(): String? {
        return getInner(REFRESH_TOKEN)
    }


    private fun getInner(key: String?): String? {
        if (key.isNullOrEmpty()) return null
        var value = caches[key]
        // An empty cached value triggers a preferences read on every call, so an absent key is
        // looked up again each time.
        if (value.isNullOrEmpty()) {
            value = cookiePrefs?.getString(key, "")
            caches[key] = value
        }
        return value
    }

    private fun saveInner(key: String?, value: String?) {
        // Null or empty values are ignored rather than stored, so saving "" cannot erase a token;
        // only clear() removes values.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) return
        cookiePrefs?.edit()?.apply {
            putString(key, value)
            // apply writes to disk asynchronously while the cache is updated at once, so reads in
            // this process see the new value immediately.
            apply()
            caches[key] = value
        }
    }
}
