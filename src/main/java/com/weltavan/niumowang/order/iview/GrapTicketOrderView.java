package com.weltavan.niumowang.order.iview;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of the grab-ticket order list page; its presenter reaches it only for the activity.
 */
public interface GrapTicketOrderView extends ICommonView {
}
