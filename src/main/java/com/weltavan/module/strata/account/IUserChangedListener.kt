/*
 * Receives login and logout events, each with the login id.
 */
package com.weltavan.module.strata.account

interface IUserChangedListener {
    /**
     * 登录成功回调接口
     */
    fun onLogin(loginOID: String?)

    /**
     * 登出回调接口
     */
    fun onLogout(loginOID: String?)
}
