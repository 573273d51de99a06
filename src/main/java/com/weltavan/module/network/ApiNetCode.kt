/*
 * Holds the numeric status codes used by the network layer, from HTTP-style codes to large
 * service-specific codes and negative codes. The negative codes mark local failures rather than
 * server replies. Only one behavior sits here: isTrackIgnore decides whether a status code is left
 * out of tracking, using a fixed list.
 */
package com.weltavan.module.network

object ApiNetCode {

    const val SUCCESS = 200
    const val ERROR_CODE_VPN = 443
    const val ERROR_CODE_VPN_V2 = 418
    /**
     * This is private and used only inside TRACK_IGNORE.
     */
    private const val MEMBER_SHIP_CLOSE = 202
    /**
     * isTrackIgnore is true for these codes.
     */
    private val TRACK_IGNORE = listOf(SUCCESS, MEMBER_SHIP_CLOSE, SESSION_EXPIRED)
    /**
     * A linear search over three codes: 200, 202 and 1005 give true, while 1006 (LOGIN_EXPIRED)
     * gives false; SESSION_EXPIRED can be used in the list before it is declared because const
     * values are inlined.
     */
    fun isTrackIgnore(statusCode: Int): Boolean {
        return TRACK_IGNORE.contains(statusCode)
    }

    // 本地异常
    const val EXCEPTION = -10
    const val EXCEPTION_THROWABLE = -101
    const val EXCEPTION_CATCH = -102
    /**网络不通*/
    const val NOT_NETWORK_EXCEPTION = -1
    /**网络异常*/
    const val NETWORK_EXCEPTION = -1000

    const val LIMIT_IN_HTTP = 555
    const val LIMIT_IN_BODY = 556
    const val LOGIN_EXPIRED = 1006
    const val REFRESH_IMG_CODE = 1007
    const val TICKET_OUT_OF_STOCK = 1008
    const val SESSION_EXPIRED = 1005
    //余票不足
    const val TICKET_STOCKS_INSUFFICIENT = 1102
    const val EMPTY_DATA = 510
    const val TRANSFER_STOCKS_UPDATE = 1100

    //15012016 图形验证码
    const val PHOTO_CODE_ERROR = 15012016
    //15012012 跳转图形验证码页面
    const val NEED_PHOTO_CODE = 15012012

    //购票频繁
    const val user_reservation = 1106
    //没有商家开通api
    const val user_oos = 1107

    const val INSURANCE_PRICE_CHANGE_REMINDER = 12502056
    //邀请码绑定
    const val WH_BIND_REPEAT = 31202015

    const val CREATE_ORDER_DIALOG_MAX = 12505599
    const val CREATE_ORDER_DIALOG_MIN = 12505500



}
