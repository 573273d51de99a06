/*
 * Callbacks for the tips screen: replace the tip text, reveal the customer-service button and
 * report success.
 */
package com.weltavan.niumowang.order.help.view;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IHelpTipsView extends ICommonView {

    void showHasCallSellerStatus(String status);

    void showCallSeller();

    void helpSuccess(String helpSuccessComment);
}
