/*
 * Categories of verification-code use, per the comments: login, disabled user or normal.
 */
package com.weltavan.module.network.constant

enum class VerifyCodeUseType{
    verifyCodeUseType,
    /** 用户登录*/
    USER_LOGIN,
    /** 用户已失效*/
    USER_DISABLED,
    /** 一般情况*/
    NORMAL
}
