/*
 * Abstract base for operation click handlers, with one entry for order list screens and one for
 * order detail screens, plus a helper that hands Rx disposables to a context.
 */
package com.weltavan.module.strata.operate

import android.content.Context
import android.view.View
import com.weltavan.module.third.rxjava.OnDisposableRegisterListener
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import io.reactivex.rxjava3.disposables.Disposable

abstract class OperateImplCallback() {

    abstract fun doOrderListClick(
        clickView: View?,
        operate: OperationEn,
        operateCase: OperateV2Case,
        order: OrderEn?
    )

    abstract fun doOrderDetailClick(
        clickView: View?,
        operate: OperationEn,
        operateCase: OperateV2Case,
        order: OrderEn?
    )

    /**
     * Registers only when the context implements OnDisposableRegisterListener, so a null context
     * skips it; returns the same disposable for chaining.
     */
    fun Disposable.addToComposite(context: Context?): Disposable {
        if (context is OnDisposableRegisterListener) {
            context.registerDisposable(this)
        }
        return this
    }

    companion object{
        const val REQ_CODE_39_ADDRESS_SUPPLEMENT = 101
        const val REQ_CODE_40_ADDRESS_UPDATE = 103
    }
}
