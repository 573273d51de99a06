/*
 * A login screen implements this so other code can read form input, toggle buttons and ask for
 * agreement confirmation.
 */
package com.weltavan.niumowang.user.login

interface ILoginDataProvider {

    fun getUiCode():String?
    fun getUiCellPhone():String?
    fun getUiImageCode():String?
    fun getUiAgreeProtocol():Boolean

    fun setLoginBtnEnable(enable:Boolean)

    fun needImageCode():Boolean

    fun setSendMsgEnabled(enable:Boolean)

    fun showAgreementConfirmDialog()
}
