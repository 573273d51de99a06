/*
 * Reports a push registration id to the server along with the current login user id, through one
 * shared instance.
 */
package com.weltavan.niumowang.message.common.manager

import com.weltavan.module.MFAccountService
import com.weltavan.module.api.api.CommonUserApi
import com.weltavan.module.network.MFHttpNet

class PushClientManager private constructor() {

    companion object {
        @JvmStatic
        val instance: PushClientManager
            get() = SingletonHolder.instance
    }

    /**
     * The JVM initialises this holder on first use, so the single instance is created lazily.
     */
    private object SingletonHolder {
        val instance = PushClientManager()
    }

    fun clientRegister(registrationId: String?) {
        val userId = MFAccountService.getLoginUserId()
        CommonUserApi.registerClient(MFHttpNet(null), userId, registrationId, null)
    }

}
