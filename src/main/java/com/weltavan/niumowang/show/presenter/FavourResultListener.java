/*
 * Handles the reply to an unfavour request sent by UnfavourConfirmListener, reaching the presenter
 * and the position through that listener. A failure only closes the loading dialog.
 */
package com.weltavan.niumowang.show.presenter;

import com.weltavan.niumowang.app.network.ResponseListener;

class FavourResultListener implements ResponseListener<Boolean> {
    final UnfavourConfirmListener listener;

    FavourResultListener(UnfavourConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String message, Throwable t) {
        listener.presenter.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Boolean loadingModelEn, String msg) {
        // A false result with an existing adapter updates the list: position 0 reloads everything,
        // while any other position removes just that row.
        if (!loadingModelEn && listener.presenter.adapter != null) {
            if (listener.position == 0) {
                listener.presenter.refreshLoadingData();
            } else {
                listener.presenter.adapter.removePosition(listener.position);
            }
        }
        listener.presenter.dismissLoadingDialog();
    }
}
