package com.weltavan.niumowang.order.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of one order list page; OrderPresenter reaches it only for its context.
 */
public interface OrderFragmentView extends ICommonView {
}
