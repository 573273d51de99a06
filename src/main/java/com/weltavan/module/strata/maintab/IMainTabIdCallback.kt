/*
 * Lets a main tab report the name it goes by.
 */
package com.weltavan.module.strata.maintab

interface IMainTabIdCallback {
    fun getSelfTabName():String
}
