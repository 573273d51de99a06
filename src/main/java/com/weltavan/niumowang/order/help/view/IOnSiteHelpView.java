/*
 * A single callback that lets the presenter hand its list adapter to the on-site help screen.
 */
package com.weltavan.niumowang.order.help.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.order.help.presenter.OnSiteHelpPresenter;

public interface IOnSiteHelpView extends ICommonView {

    void setAdapter(OnSiteHelpPresenter.OnSiteHelpAdapter onSiteHelpAdapter);
}
