/*
 * Single shared facade that hands IM work to the group, phrase and user managers. Connecting is
 * skipped when the SDK already reports CONNECTED; otherwise the user manager fetches a token and
 * connects. initData asks a remote source whether a connection is needed and then forces that
 * token-and-connect path. Quick messages and quick phrases both come from the same cached phrase
 * data, mapped to fullWords or acronym.
 */
package com.weltavan.niumowang.im.manager

import com.weltavan.niumowang.im.common.ConnectCallback
import com.weltavan.niumowang.im.manager.group.GroupModelManager
import com.weltavan.niumowang.im.manager.phrase.PhraseModelManager
import com.weltavan.niumowang.im.manager.user.ImConnectSource
import com.weltavan.niumowang.im.manager.user.UserModelManager

import base.util.android.core.log.Logger

import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Group

class IMModelManager private constructor() {

    companion object {
        val instance: IMModelManager by lazy { IMModelManager() }
    }

    private val groupModelManager: GroupModelManager = GroupModelManager.instance
    private val phraseModelManager: PhraseModelManager = PhraseModelManager.instance
    private val userModelManager = UserModelManager.instance
    private val remoteSource: ImConnectSource = ImConnectSource()

    fun findGroup(groupId: String): Group? {
        return groupModelManager.findGroup(groupId)
    }

    fun getTokenAndConnectIM(force: Boolean, callback: ConnectCallback<String>?) {
        if (IMCenter.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (null != callback) {
                // When already connected, the callback succeeds at once with an empty string, and
                // no token request is made.
                callback.onSuccess("")
            }
        } else {
            userModelManager.getTokenAndConnectIM(force, callback)
        }
    }

    fun getTotalGroup() {
        groupModelManager.getTotalGroup()
    }

    fun initData() {
        // This passes a null callback, so the connect outcome is not reported anywhere, and a
        // failed status request is only logged.
        remoteSource.getIMConnect().subscribe(
            { imConnect -> if (imConnect.needConnect) getTokenAndConnectIM(true, null) },
            { throwable -> Logger.e("IMModelManager", throwable.message) }
        )
    }

    fun quickMessage() {
        phraseModelManager.quickMessage()
    }

    fun quickMessages(): List<String>? {
        // Returns null while nothing is cached; in that case the phrase manager starts a request,
        // so a later call may see the list.
        val quickMessage = phraseModelManager.quickPhrases()
        return quickMessage?.quickMessage?.map { it.fullWords }
    }

    fun quickPhrases(): List<String>? {
        val quickMessage = phraseModelManager.quickPhrases()
        return quickMessage?.quickPhrase?.map { it.acronym }
    }

}
