/*
 * View contract for a fragment that the presenter can ask to cancel a refund.
 */
package com.weltavan.niumowang.order.checkin.view

import com.weltavan.android.baseapp.view.ICommonView

interface IETicketFulfillmentFragmentView : ICommonView {
    fun cancelRefund()
}
