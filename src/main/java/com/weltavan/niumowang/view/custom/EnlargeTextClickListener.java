package com.weltavan.niumowang.view.custom;

import android.view.View;

/**
 * A tap on the enlarged text closes the dialog.
 */
class EnlargeTextClickListener implements View.OnClickListener {
    final EnlargeTextDialog dialog;

    EnlargeTextClickListener(EnlargeTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
