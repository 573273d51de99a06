/*
 * Marker view contract for the recent-order host, adding no methods.
 */
package com.weltavan.niumowang.order.checkin.view;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IRecentlyOrderInfoAdapterView extends ICommonView {
}
