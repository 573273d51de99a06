package com.weltavan.niumowang.view.custom;

/**
 * Posted by LoadingDialog.show; closes the dialog when it runs.
 */
class LoadingRunnable implements Runnable {
    final LoadingDialog dialog;

    LoadingRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
