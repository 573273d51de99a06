package com.weltavan.niumowang.order.checkin.view

import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn

/**
 * The SMS-code check before an e-ticket fulfilment (ETicketVerifyFragment) as
 * ETicketVerifyPresenter drives it.
 */
interface ETicketVerifyView : ICommonView {
    fun setSmsImgCode(photoImage: PhotoCodeEn?)

    /** True once the typed code is accepted. */
    fun verifyNotification(verifyResult: Boolean)

    /** Seconds left before the code may be sent again. */
    fun onTick(leftCount: Int)

    fun countDownFinish()
}
