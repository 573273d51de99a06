/*
 * Reports an IM operation's outcome: success, or failure with a code and reason.
 */
package com.weltavan.niumowang.im.common

interface IMResultCallback {

    fun onSuccess()

    fun onFailure(code: Int, reason: String?)

}
