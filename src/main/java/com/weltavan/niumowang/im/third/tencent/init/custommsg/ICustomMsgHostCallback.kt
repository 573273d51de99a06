/*
 * Declares one no-argument callback, gotoShowDetail, for hosts to implement.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg

interface ICustomMsgHostCallback {
    fun gotoShowDetail()
}
