/*
 * Process-wide singleton created lazily on the first getInstance call through a holder object.
 */
package com.weltavan.module.network

class MFNetManager {

    private object SingletonHolder {
        val instance = MFNetManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): MFNetManager {
            return SingletonHolder.instance
        }
    }
}
