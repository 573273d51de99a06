/*
 * Handles the overseas authorization dialog. Agreeing passes the no-more-hint choice to the
 * activity's view model, which is skipped if that model is null, and cancelling closes the
 * activity.
 */
package com.weltavan.niumowang.show.showdetail

import com.weltavan.niumowang.show.showdetail.dialog.ShowDetailOverseaAuthDialog

/**
 * V2: 海外演出授权弹窗回调
 */
class AuthDialogCallback(private val activity: ShowDetailV2Activity)
    : ShowDetailOverseaAuthDialog.OnAuthCallback {

    override fun onAgreeClick(noMoreHint: Boolean, buttonName: String?) {
        activity.viewModel?.confirmAuthState(noMoreHint)
    }

    override fun onCancelClick() {
        activity.finish()
    }
}
