/*
 * Marker view contract for the ticket-collected screen, adding no methods.
 */
package com.weltavan.niumowang.order.checkin.view;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IGotTicketSuccessView extends ICommonView {
}
