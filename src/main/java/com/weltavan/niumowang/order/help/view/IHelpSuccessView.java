/*
 * Marker view contract for the success screen; it adds nothing beyond ICommonView.
 */
package com.weltavan.niumowang.order.help.view;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IHelpSuccessView extends ICommonView {
}
