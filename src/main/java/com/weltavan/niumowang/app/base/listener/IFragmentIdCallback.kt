/*
 * Declares one hook through which an implementer reports its Fragment page ID as an Int.
 */
package com.weltavan.niumowang.app.base.listener

interface IFragmentIdCallback {
    /**
     * 获取Fragment的页面ID
     */
    fun getNMWFragmentID(): Int
}
