package com.weltavan.niumowang.ui.show;

import android.view.View;

/**
 * A tap on the overlay closes the sort panel.
 */
class BannerClickListener implements View.OnClickListener {

    private final ShowFragment fragment;

    BannerClickListener(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hideFilterPanel();
    }
}
