package com.weltavan.niumowang.show.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The ticket list of one session zone as SessionZonePresenter and the ticket-count sheet see it.
 */
public interface SessionZoneView extends ICommonView {
    Fragment getFragment();

    /**
     * Loads the zone's tickets again.
     */
    void loadingData();

    /**
     * The fragment the ticket-count sheet reports to, and orders for.
     */
    default Fragment getViewFragment() {
        return getFragment();
    }

    /**
     * The manager the ticket-count sheet is shown in.
     */
    default FragmentManager getViewFragmentManager() {
        return getFragment().getChildFragmentManager();
    }
}
