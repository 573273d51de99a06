/*
 * Marker view interface for the submit-success screen, adding nothing to ICommonView.
 */
package com.weltavan.niumowang.transfer.view;

import com.weltavan.android.baseapp.view.ICommonView;

public interface ITransferSubmitOrderSuccessView extends ICommonView {
}
