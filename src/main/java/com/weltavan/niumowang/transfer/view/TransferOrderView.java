package com.weltavan.niumowang.transfer.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The old list of the user's transfer orders, driven by TransferOrderPresenter.
 */
public interface TransferOrderView extends ICommonView {
}
