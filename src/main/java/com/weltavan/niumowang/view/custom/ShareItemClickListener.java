package com.weltavan.niumowang.view.custom;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a share target tells the dialog's listener, if any, and closes the dialog.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {

    private final ShareDialog dialog;

    ShareItemClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.listener != null) {
            dialog.listener.onShare(dialog.adapter.getItem(position));
        }
        dialog.dismissAllowingStateLoss();
    }
}
