package com.weltavan.niumowang.user.loginwh

/**登录绑定弹窗的数据接口*/
interface ILoginWhDataProvider {

    /**
     * 设置获取验证码按钮的可用状态
     *
     * @param enable true：获取验证码按钮可用，false：其他情况
     */
    fun setSendMsgEnabled(enable: Boolean)

    /**
     * 设置绑定按钮状态
     *
     * @param enable true：绑定按钮可用，false：其他情况
     */
    fun setBindBtnEnable(enable: Boolean)

    /**
     * 获取用户输入的手机号
     *
     * @return 用户输入的手机号
     */
    fun getUiCellPhone(): String?

    /**
     * 获取用户输入的验证码
     *
     * @return 用户输入的验证码
     */
    fun getUiCode(): String?

    /**
     * 获取用户是否需要图片验证码
     *
     * @return 是否展示了图片验证码的flag
     */
    fun needImageCode(): Boolean

    /**
     * 获取用户输入的图片验证码
     *
     * @return 用户输入的图片验证码
     */
    fun getUiImageCode(): String?
}
