/*
 * Maps status codes to user-facing failure text. An expired login also logs the account out, and
 * VPN errors and rate limits get fixed messages. Other codes fall back to the server's comments or
 * to the given message.
 */
package com.weltavan.module.network.convert

import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.network.ApiNetCode

import mf.common.res.R

object MFHttpConvertHelp {
    fun handleFailureStatusCode(statusCode: Int, comments: String?): String? = when (statusCode) {
        ApiNetCode.LOGIN_EXPIRED -> {
            MFAccountService.logout()
            "登录信息已过期，请重新登陆"
        }
        else -> {
            // A null comment, an empty one or the literal string "null" all fall back to the
            // generic no-response resource string.
            if (comments == null || comments.isEmpty() || "null" == comments) {
                Lux.appContext.getString(R.string.common_result_no_response)
            } else {
                comments
            }
        }
    }

    fun handleFailureError(statusCode: Int, errorMsg: String?): String? = when (statusCode) {
        ApiNetCode.ERROR_CODE_VPN, ApiNetCode.ERROR_CODE_VPN_V2 -> "当前网络连接不稳定，可能会导致无法访问网站。我们建议您检查网络设置，并尝试关闭 VPN 以获得更好的连接。"
        ApiNetCode.LIMIT_IN_HTTP, ApiNetCode.LIMIT_IN_BODY -> {
            Lux.appContext.getString(com.weltavan.niumowang.app.R.string.net_limit_tip)
        }
        else -> errorMsg
    }
}
