package com.weltavan.niumowang.ui.show;

import android.view.View;

/**
 * Shows and hides the dimming overlay behind the sort panel.
 */
class SortPanelController {

    private final ShowFragment fragment;

    SortPanelController(ShowFragment fragment) {
        this.fragment = fragment;
    }

    void show() {
        fragment.overlayView.setVisibility(View.VISIBLE);
    }

    void hide() {
        fragment.overlayView.setVisibility(View.GONE);
    }
}
