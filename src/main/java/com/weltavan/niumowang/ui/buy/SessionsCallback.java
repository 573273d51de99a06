/*
 * Receives the sessions response for BuyActivity, converts its data to ShowSessionEn objects,
 * stores them on the activity and asks it to draw them.
 */
package com.weltavan.niumowang.ui.buy;

import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.ShowSessionEn;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the loaded sessions of the show.
 */
class SessionsCallback extends BaseEnResponseListener {

    private final BuyActivity activity;

    SessionsCallback(BuyActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        // A response that arrives after the screen began finishing is dropped.
        if (activity.isFinishing()) return;
        List<ShowSessionEn> sessions = BaseApiHelper.convertString2ListFromData(baseEn, ShowSessionEn.class);
        // A failed conversion becomes an empty list, so showSessions always gets a list.
        activity.sessions = sessions != null ? sessions : new ArrayList<ShowSessionEn>();
        activity.showSessions();
    }
}
