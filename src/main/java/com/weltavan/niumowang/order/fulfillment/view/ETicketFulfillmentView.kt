package com.weltavan.niumowang.order.fulfillment.view

import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn

/**
 * The e-ticket fulfilment screen (ETicketFulfillmentActivity): it gets the loaded fulfilment,
 * null when the request failed.
 */
interface ETicketFulfillmentView : ICommonView {
    fun displayTicketInfo(data: ETicketFulfillmentEn?)
}
