/*
 * Callbacks that IMLoginService fans out to registered listeners on login and logout.
 */
package com.weltavan.niumowang.im.third.tencent.login

interface IMLoginChangeListener {
    fun onLogin()

    fun onLogout()
}
