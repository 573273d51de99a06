package com.weltavan.niumowang.view.custom;

import android.view.View;

/**
 * A tap on the loading image skips the rest of its time and closes the dialog.
 */
class LoadingImageClickListener implements View.OnClickListener {

    private final LoadingActivityDialog dialog;

    LoadingImageClickListener(LoadingActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handler.removeMessages(0);
        dialog.close();
    }
}
