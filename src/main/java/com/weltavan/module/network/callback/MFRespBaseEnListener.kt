/*
 * Listener variant whose extra onSuccess also receives the whole response envelope alongside the
 * parsed bean.
 */
package com.weltavan.module.network.callback

import com.weltavan.module.network.convert.MFResponseEn

abstract class MFRespBaseEnListener<T> : MFRespListener<T>() {
    @Throws(Throwable::class)
    open fun onSuccess(baseEn: MFResponseEn?, bean: T?) {}
}
