/*
 * Holds one shared User and fills it from two network paths. getIMConnect stores connection info
 * from ImConnectSource, while getTokenAndConnectIM fetches a token through ImTokenService, stores
 * it, and then hands it to IMConnector to connect. The single instance is created lazily on first
 * access. getUser returns that same mutable User, so callers see whatever the latest successful
 * calls stored.
 */
package com.weltavan.niumowang.im.manager.user

import com.weltavan.module.utils.LogUtils
import com.weltavan.niumowang.im.IMConnector
import com.weltavan.niumowang.im.common.ConnectCallback
import com.weltavan.niumowang.im.data.api.ImTokenService
import com.weltavan.niumowang.im.entity.api.IMConnect
import com.weltavan.niumowang.im.entity.api.Token

import core.base.app.network.NetworkModel
import core.base.app.network.callback.ResponseListener
import core.util.app.common.log.AppLogger

/**
 * User模型管理器
 * 负责获取IM连接信息、token，连接IM
 */
class UserModelManager private constructor() {

    private val user: User = User()
    private val imConnectSource: ImConnectSource = ImConnectSource()
    private val tokenRequest: NetworkModel = NetworkModel(null)

    /**
     * 获取IM连接信息
     */
    fun getIMConnect() {
        // Errors are only logged, so after a failure user.imConnect keeps its previous value.
        imConnectSource.getIMConnect()
            .subscribe({ imConnect -> onImConnectReceived(imConnect) }) { logError(it) }
    }

    fun getTokenAndConnectIM(autoConnect: Boolean, callback: ConnectCallback<String>?) {
        LogUtils.v("getTokenAndConnectIM $autoConnect")
        ImTokenService.imToken(tokenRequest, object : ResponseListener<Token?>() {
            override fun onSuccess(t: Token?) {
                val imToken = t?.token
                // A null or empty token stops here: nothing is stored, no connection is attempted
                // and the callback is never called.
                if (!imToken.isNullOrEmpty()) {
                    user.token = t
                    connectIM2(imToken, autoConnect, callback)
                }
            }

            override fun onFailure(httpCode: Int, msg: String?, e: Throwable?) {
                super.onFailure(httpCode, msg, e)
                // Only the HTTP code reaches the callback; the message and exception go to the
                // base listener alone.
                callback?.onFail(httpCode)
            }
        })
    }

    fun getUser(): User = user

    private fun connectIM2(token: String, autoConnect: Boolean, callback: ConnectCallback<String>?) {
        IMConnector.getInstance().connectIM(token, autoConnect, callback)
    }

    private fun onImConnectReceived(imConnect: IMConnect) {
        user.imConnect = imConnect
    }

    companion object {

        val instance: UserModelManager by lazy { UserModelManager() }

        private fun logError(e: Throwable) {
            AppLogger.e("UserModelManager", e.message)
        }
    }

}
