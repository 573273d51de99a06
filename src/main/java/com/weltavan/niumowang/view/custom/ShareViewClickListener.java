package com.weltavan.niumowang.view.custom;

import android.view.View;

/**
 * A tap on the dialog's view outside the grid closes the dialog.
 */
class ShareViewClickListener implements View.OnClickListener {

    private final ShareDialog dialog;

    ShareViewClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
