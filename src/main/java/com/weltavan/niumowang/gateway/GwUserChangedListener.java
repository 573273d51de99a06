/*
 * Ties push registration to the account session, calling MTLPushHelper.registerClient on login and
 * unregisterClient on logout, both with NMWAppHelper's context and ignoring the user id.
 */
package com.weltavan.niumowang.gateway;

import com.weltavan.module.strata.account.IUserChangedListener;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.gateway.push.MTLPushHelper;

public class GwUserChangedListener implements IUserChangedListener {

    @Override
    public void onLogin(String userId) {
        MTLPushHelper.registerClient(NMWAppHelper.getContext());
    }

    @Override
    public void onLogout(String userId) {
        MTLPushHelper.unregisterClient(NMWAppHelper.getContext());
    }

}
