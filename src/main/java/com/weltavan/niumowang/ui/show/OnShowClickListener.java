/*
 * Opens the show detail through the router's "show_detail" route, passing the tapped show's
 * showOID.
 */
package com.weltavan.niumowang.ui.show;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.entity.ShowEn;
import com.weltavan.niumowang.model.adapter.ShowListener;

/**
 * A tapped show opens its detail.
 */
class OnShowClickListener implements ShowListener {

    private final ShowFragment fragment;

    OnShowClickListener(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowClick(ShowEn show) {
        // A null show, or a fragment no longer attached to an activity, is ignored, because the
        // route is started from that activity.
        if (show != null && fragment.getActivity() != null) {
            Router.build("show_detail").with("showOID", show.showOID).go(fragment.getActivity());
        }
    }
}
