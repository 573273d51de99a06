/*
 * Keeps one shared instance that owns an HTTP client and caches quick-reply data loaded through
 * IMApi. The quick-message data loads asynchronously. The phrase and word getters read the cache,
 * and when it is empty they start a fetch and return whatever is cached at that moment. A caller
 * may therefore get null first and the lists on a later call, once the fetch has succeeded. Token
 * requests hand back a cached token if one is held, otherwise they go to IMApi.imToken with the
 * caller's callback.
 */
package com.weltavan.niumowang.im.common.manager

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.im.common.api.api.IMApi
import com.weltavan.niumowang.im.common.api.entity.IMConnect
import com.weltavan.niumowang.im.common.api.entity.QuickMessage
import com.weltavan.niumowang.im.common.api.entity.Token

class IMApiManager private constructor() {
    private val apiClient = MFHttpNet(null)
    private var quickMessage: QuickMessage? = null
    private var token: Token? = null

    /**
     * Returns the cached value as it stands when fetchQuickMessage returns, because the fetched
     * result arrives later through the listener.
     */
    private fun ensureQuickMessage(): QuickMessage? {
        if (quickMessage == null) {
            this.fetchQuickMessage()
        }
        return quickMessage
    }

    fun fetchQuickMessage() {
        IMApi.quickMessage(apiClient, object : MFRespListener<QuickMessage>() {
            override fun onSuccess(result: QuickMessage?) {
                // A null result leaves the cache empty, so the next getter call fetches again.
                quickMessage = result
            }
        })
    }

    fun getToken(callback: MFRespListener<Token>?) {
        if (token != null) {
            callback?.onSuccess(token)
        } else {
            IMApi.imToken(apiClient, callback)
        }
    }

    fun imNeedConnect(callback: MFRespListener<IMConnect>?) {
        IMApi.imNeedConnect(apiClient, callback)
    }

    fun quickMessagePhrases(): List<String>? {
        val message = ensureQuickMessage()
        if (message != null && message.quickPhrase != null) {
            // The capacity of 10 is only a starting size and the list grows as needed.
            val result = ArrayList<String>(10)
            for (e in message.quickPhrase!!) {
                // Each phrase entry contributes its acronym, while quickMessageWords below takes
                // fullWords from the quickMessage entries.
                result.add(e.acronym)
            }
            return result
        }
        return null
    }

    fun quickMessageWords(): List<String>? {
        val message = ensureQuickMessage()
        if (message != null && message.quickMessage != null) {
            val result = ArrayList<String>(10)
            for (e in message.quickMessage!!) {
                result.add(e.fullWords)
            }
            return result
        }
        return null
    }

    companion object {
        /**
         * Synchronized lazy creation means that concurrent first accesses still build exactly one
         * instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMApiManager() }
        val instance: IMApiManager
            get() = instanceLazy.value
    }
}
