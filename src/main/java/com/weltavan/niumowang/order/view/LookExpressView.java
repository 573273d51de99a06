package com.weltavan.niumowang.order.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The express tracking screen as its presenter sees it.
 */
public interface LookExpressView extends ICommonView {
}
