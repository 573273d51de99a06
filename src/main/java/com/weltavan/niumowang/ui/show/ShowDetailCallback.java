/*
 * Converts the show detail response into a ShowEn. A show with a status replaces the one on
 * ShowDetailActivity, and the screen is bound again.
 */
package com.weltavan.niumowang.ui.show;

import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.ShowEn;

import org.json.JSONObject;

/**
 * The loaded show replaces the one from the intent and is shown.
 */
class ShowDetailCallback extends BaseEnResponseListener {

    private final ShowDetailActivity activity;

    ShowDetailCallback(ShowDetailActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        // Responses that arrive after the screen began finishing are ignored.
        if (activity.isFinishing()) return;
        ShowEn show = BaseApiHelper.convertString2Object(BaseApiHelper.getData(baseEn), ShowEn.class);
        // A missing or status-less show leaves the activity's current show in place.
        if (show != null && show.showStatus != null) {
            activity.show = show;
            activity.bindShowData();
        }
    }
}
