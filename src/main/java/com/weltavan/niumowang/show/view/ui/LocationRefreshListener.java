/*
 * Refreshes the show lists on the main pager with filter type 3 once a location fix succeeds; any
 * exception from that refresh is printed and swallowed, and a failed fix does nothing.
 */
package com.weltavan.niumowang.show.view.ui;

import com.weltavan.niumowang.app.helper.AMapHelper;

class LocationRefreshListener implements AMapHelper.LocationSuccessListen{
    final ShowHomeFragment homeFragment;

    LocationRefreshListener(ShowHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void loadLocationSuccess(String siteName, String province) {
        try {
            homeFragment.presenter.refreshFragmentByFilterTypeChanged(3, homeFragment.pager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadLocationFailure() {

    }
}
