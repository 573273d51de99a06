/*
 * Holds one cached QuickMessage from the phrase remote source. quickMessage() requests it,
 * overwrites the cache on success and only logs failure. quickPhrases() returns the cache and
 * first starts that request if the cache is empty.
 */
package com.weltavan.niumowang.im.manager.phrase

import com.weltavan.niumowang.im.entity.api.QuickMessage

import base.util.android.core.log.Logger

class PhraseModelManager private constructor() {

    companion object {
        val instance: PhraseModelManager by lazy { PhraseModelManager() }
    }

    private val remoteSource = PhraseRemoteSource()
    private var quickMessageCache: QuickMessage? = null

    fun quickMessage() {
        remoteSource.quickMessageList().subscribe(
            { quickMessageCache = it },
            { throwable -> Logger.e("IMModelManager", throwable.message) }
        )
    }

    fun quickPhrases(): QuickMessage? {
        quickMessageCache ?: run { quickMessage() }
        return quickMessageCache
    }

}
