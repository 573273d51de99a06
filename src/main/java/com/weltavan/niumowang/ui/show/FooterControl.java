package com.weltavan.niumowang.ui.show;

import android.view.View;

/**
 * The show list's footer row, on the list adapter once it exists.
 */
class FooterControl implements com.weltavan.niumowang.common.helper.FooterControl {

    private final ShowFragment fragment;

    FooterControl(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hide() {
        if (fragment.adapter != null) {
            fragment.adapter.hideFooter();
        }
    }

    @Override
    public View getFooterView() {
        return fragment.adapter != null ? fragment.adapter.getFooterView() : null;
    }
}
