/*
 * Runs when the user confirms unfavouring a show: it shows the presenter's loading dialog and
 * sends the request, and FavourResultListener handles the reply.
 */
package com.weltavan.niumowang.show.presenter;

import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;

class UnfavourConfirmListener implements MTLAlertDialog.OnClickListener {
    final FavourPresenter presenter;
    final String showOid;
    final int position;

    UnfavourConfirmListener(FavourPresenter presenter, String showOid, int position) {
        this.presenter = presenter;
        this.showOid = showOid;
        this.position = position;
    }

    @Override
    public void onClick(MTLAlertDialog dialog) {
        // Creates the dialog only once and stores it on the presenter, so FavourResultListener can
        // close it later.
        if (presenter.loadingDialog == null) {
            presenter.loadingDialog = new NMWLoadingDialog();
        }
        presenter.loadingDialog.show(presenter.getFavourView().getActivityFragmentManager());
        presenter.getFavourModel().favour(showOid, new FavourResultListener(this));
    }
}
